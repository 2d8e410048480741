// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import com.carrotsearch.hppc.cursors.IntIntCursor;

import java.util.Iterator;
import java.util.Map;

/**
 * A hash map from int to int: the object-keyed map with boxed keys, iterated with cursors.
 */
public class IntIntOpenHashMap extends ObjectIntOpenHashMap<Integer> implements Iterable<IntIntCursor> {
    public static IntIntOpenHashMap newInstance() { return new IntIntOpenHashMap(); }

    @Override
    public Iterator<IntIntCursor> iterator() {
        final Iterator<Map.Entry<Integer, Integer>> it = map.entrySet().iterator();
        return new Iterator<IntIntCursor>() {
            public boolean hasNext() { return it.hasNext(); }
            public IntIntCursor next() {
                Map.Entry<Integer, Integer> e = it.next();
                // New cursor each step; HPPC reuses one cursor.
                return new IntIntCursor(e.getKey(), e.getValue());
            }
        };
    }
}
