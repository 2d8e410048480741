// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import com.carrotsearch.hppc.cursors.IntObjectCursor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A hash map from int to object, backed by {@link HashMap}; a missing key reads as null, and null
 * values are kept (the key stays present). {@link #lget()} and {@link #lset(Object)} act on the key
 * last found by {@link #containsKey(int)}.
 */
public class IntObjectOpenHashMap<V> implements Iterable<IntObjectCursor<V>> {
    private final HashMap<Integer, V> map;
    private int lastKey;
    private boolean found;

    public IntObjectOpenHashMap() { map = new HashMap<Integer, V>(); }

    public IntObjectOpenHashMap(int capacity) { map = new HashMap<Integer, V>(Math.max(16, capacity * 4 / 3 + 1)); }

    public static <V> IntObjectOpenHashMap<V> newInstance() { return new IntObjectOpenHashMap<V>(); }

    public static <V> IntObjectOpenHashMap<V> newInstanceWithCapacity(int capacity) { return new IntObjectOpenHashMap<V>(capacity); }

    /** Returns the previous value, or null. */
    public V put(int key, V value) { return map.put(key, value); }

    /** Puts the value only if the key is absent; true if it was added. */
    public boolean putIfAbsent(int key, V value) {
        if (map.containsKey(key)) return false;
        map.put(key, value);
        return true;
    }

    public V get(int key) { return map.get(key); }

    public boolean containsKey(int key) {
        lastKey = key;
        return found = map.containsKey(key);
    }

    /** The value of the key just found by {@link #containsKey(int)}. */
    public V lget() {
        // HPPC checks this only by assert; this stub always throws.
        if (!found) throw new IllegalStateException("lget() without a successful containsKey()");
        return map.get(lastKey);
    }

    /** Replaces the value of the key just found by {@link #containsKey(int)}; returns the old one. */
    public V lset(V value) {
        if (!found) throw new IllegalStateException("lset() without a successful containsKey()");
        return map.put(lastKey, value);
    }

    public V remove(int key) { return map.remove(key); }

    public int size() { return map.size(); }

    public boolean isEmpty() { return map.isEmpty(); }

    public void clear() {
        map.clear();
        found = false;
    }

    /** Cursors read the value current when reached, so values changed during iteration show. */
    @Override
    public Iterator<IntObjectCursor<V>> iterator() {
        final Iterator<Map.Entry<Integer, V>> it = map.entrySet().iterator();
        return new Iterator<IntObjectCursor<V>>() {
            public boolean hasNext() { return it.hasNext(); }
            public IntObjectCursor<V> next() {
                Map.Entry<Integer, V> e = it.next();
                // A new cursor per entry; HPPC reuses one cursor across steps.
                return new IntObjectCursor<V>(e.getKey(), e.getValue());
            }
        };
    }

    @Override public String toString() { return map.toString(); }
}
