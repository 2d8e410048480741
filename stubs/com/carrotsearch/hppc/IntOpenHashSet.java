// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import com.carrotsearch.hppc.cursors.IntCursor;

import java.util.HashSet;
import java.util.Iterator;

/** A hash set of ints, backed by {@link HashSet}. */
public class IntOpenHashSet implements IntSet {
    private final HashSet<Integer> set;

    public IntOpenHashSet() { set = new HashSet<Integer>(); }

    public IntOpenHashSet(int capacity) { set = new HashSet<Integer>(Math.max(16, capacity * 4 / 3 + 1)); }

    public static IntOpenHashSet newInstance() { return new IntOpenHashSet(); }

    public static IntOpenHashSet newInstanceWithCapacity(int capacity) { return new IntOpenHashSet(capacity); }

    public boolean add(int e) { return set.add(e); }

    /** Adds every value and returns how many were new. */
    public int addAll(Iterable<? extends IntCursor> values) {
        int added = 0;
        for (IntCursor c : values) if (set.add(c.value)) added++;
        return added;
    }

    public boolean contains(int e) { return set.contains(e); }

    public boolean remove(int e) { return set.remove(e); }

    public int size() { return set.size(); }

    public boolean isEmpty() { return set.isEmpty(); }

    public void clear() { set.clear(); }

    public int[] toArray() {
        int[] out = new int[set.size()];
        int i = 0;
        for (int e : set) out[i++] = e;
        return out;
    }

    @Override
    public Iterator<IntCursor> iterator() {
        final Iterator<Integer> it = set.iterator();
        return new Iterator<IntCursor>() {
            int index;
            public boolean hasNext() { return it.hasNext(); }
            // Each element gets a new cursor whose index counts from 0 in iteration order, whereas
            // HPPC's own iterator reuses one cursor and sets index to the element's slot in its
            // hash buffer.
            public IntCursor next() { return new IntCursor(index++, it.next()); }
        };
    }

    @Override public boolean equals(Object o) { return o instanceof IntOpenHashSet && set.equals(((IntOpenHashSet) o).set); }

    @Override public int hashCode() { return set.hashCode(); }

    @Override public String toString() { return set.toString(); }
}
