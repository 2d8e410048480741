// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import com.carrotsearch.hppc.cursors.IntCursor;

/** A set of ints, iterated with {@link IntCursor}s. */
public interface IntSet extends Iterable<IntCursor> {
    boolean add(int e);

    boolean contains(int e);

    boolean remove(int e);

    int size();

    boolean isEmpty();

    void clear();

    int[] toArray();
}
