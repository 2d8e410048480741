// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

/**
 * A growable bit set with long-typed indexes, backed by {@link java.util.BitSet} (so indexes must
 * stay below 2^31). Equality and hash code follow the set bits only, whatever the capacity.
 */
public class BitSet implements Cloneable {
    private java.util.BitSet bits;

    public BitSet() { bits = new java.util.BitSet(); }

    public BitSet(long numBits) { bits = new java.util.BitSet((int) Math.max(0, numBits)); }

    public boolean get(long index) { return index >= 0 && index < Integer.MAX_VALUE && bits.get((int) index); }

    /**
     * Indexes are cast to int in this stub, unlike HPPC, whose BitSet takes long indexes beyond
     * 2^31.
     */
    public void set(long index) { bits.set((int) index); }

    /** Sets bits from {@code from} (inclusive) to {@code to} (exclusive). */
    public void set(long from, long to) { bits.set((int) from, (int) to); }

    public void clear(long index) { bits.clear((int) index); }

    public void clear() { bits.clear(); }

    public long cardinality() { return bits.cardinality(); }

    public boolean isEmpty() { return bits.isEmpty(); }

    /** Index of the highest set bit plus one. */
    public long length() { return bits.length(); }

    /** First set bit at or after {@code index}, or -1. */
    public int nextSetBit(int index) { return bits.nextSetBit(Math.max(0, index)); }

    public long nextSetBit(long index) { return index >= Integer.MAX_VALUE ? -1 : bits.nextSetBit((int) Math.max(0, index)); }

    public void or(BitSet other) { bits.or(other.bits); }

    public void and(BitSet other) { bits.and(other.bits); }

    /** Same as {@link #and}. */
    public void intersect(BitSet other) { bits.and(other.bits); }

    public void andNot(BitSet other) { bits.andNot(other.bits); }

    public static long intersectionCount(BitSet a, BitSet b) {
        java.util.BitSet t = (java.util.BitSet) a.bits.clone();
        t.and(b.bits);
        return t.cardinality();
    }

    public BitSetIterator iterator() { return new BitSetIterator(bits); }

    @Override
    public Object clone() {
        try {
            BitSet c = (BitSet) super.clone();
            c.bits = (java.util.BitSet) bits.clone();
            return c;
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override public boolean equals(Object o) { return o instanceof BitSet && bits.equals(((BitSet) o).bits); }

    @Override public int hashCode() { return bits.hashCode(); }

    /** Set bits as {@code {1, 3}}. */
    @Override public String toString() { return bits.toString(); }
}
