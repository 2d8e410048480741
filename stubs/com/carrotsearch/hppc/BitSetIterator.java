// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

/** Walks the set bits of a {@link BitSet} in increasing order. */
public class BitSetIterator {
    public static final int NO_MORE = -1;

    private final java.util.BitSet bits;
    private int next;

    BitSetIterator(java.util.BitSet bits) { this.bits = bits; }

    /** The next set bit, or -1 when there are no more. */
    public int nextSetBit() {
        int r = next < 0 ? NO_MORE : bits.nextSetBit(next);
        next = (r < 0 || r == Integer.MAX_VALUE) ? -1 : r + 1;
        return r;
    }
}
