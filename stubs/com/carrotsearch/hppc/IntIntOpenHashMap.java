// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import com.carrotsearch.hppc.cursors.IntIntCursor;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * A hash map from int to int, backed by {@link HashMap}; a missing key reads as 0.
 * {@link #lget()} and {@link #lset(int)} act on the key last found by {@link #containsKey(int)}.
 */
public class IntIntOpenHashMap implements Iterable<IntIntCursor> {
    private final HashMap<Integer, Integer> map;
    private int lastKey;
    private boolean found;

    public IntIntOpenHashMap() { map = new HashMap<Integer, Integer>(); }

    public IntIntOpenHashMap(int capacity) { map = new HashMap<Integer, Integer>(Math.max(16, capacity * 4 / 3 + 1)); }

    public static IntIntOpenHashMap newInstance() { return new IntIntOpenHashMap(); }

    public static IntIntOpenHashMap newInstanceWithCapacity(int capacity) { return new IntIntOpenHashMap(capacity); }

    /** Returns the previous value, or 0. */
    public int put(int key, int value) {
        Integer old = map.put(key, value);
        return old == null ? 0 : old;
    }

    /** Puts the value only if the key is absent; true if it was added. */
    public boolean putIfAbsent(int key, int value) { return map.putIfAbsent(key, value) == null; }

    /** Puts {@code putValue} for a new key, else adds {@code addValue}; returns the value now held. */
    public int putOrAdd(int key, int putValue, int addValue) {
        Integer old = map.get(key);
        int v = old == null ? putValue : old + addValue;
        map.put(key, v);
        return v;
    }

    public int get(int key) {
        Integer v = map.get(key);
        return v == null ? 0 : v;
    }

    public boolean containsKey(int key) {
        lastKey = key;
        return found = map.containsKey(key);
    }

    /** The value of the key just found by {@link #containsKey(int)}. */
    public int lget() {
        if (!found) throw new IllegalStateException("lget() without a successful containsKey()");
        return map.get(lastKey);
    }

    /** Replaces the value of the key just found by {@link #containsKey(int)}; returns the old one. */
    public int lset(int value) {
        if (!found) throw new IllegalStateException("lset() without a successful containsKey()");
        return map.put(lastKey, value);
    }

    /** Removes the key; returns its value, or 0. */
    public int remove(int key) {
        Integer v = map.remove(key);
        return v == null ? 0 : v;
    }

    public int size() { return map.size(); }

    public boolean isEmpty() { return map.isEmpty(); }

    public void clear() {
        map.clear();
        found = false;
    }

    @Override
    public Iterator<IntIntCursor> iterator() {
        final Iterator<Map.Entry<Integer, Integer>> it = map.entrySet().iterator();
        return new Iterator<IntIntCursor>() {
            public boolean hasNext() { return it.hasNext(); }
            public IntIntCursor next() {
                Map.Entry<Integer, Integer> e = it.next();
                return new IntIntCursor(e.getKey(), e.getValue());
            }
        };
    }

    @Override public String toString() { return map.toString(); }
}
