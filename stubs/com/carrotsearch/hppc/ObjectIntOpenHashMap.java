// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import java.util.HashMap;

/**
 * A hash map from object (by equals/hashCode) to int, backed by {@link HashMap}; a missing key
 * reads as 0. {@link #lget()} and {@link #lset(int)} act on the key last found by
 * {@link #containsKey(Object)}.
 */
public class ObjectIntOpenHashMap<K> {
    private final HashMap<K, Integer> map;
    private K lastKey;
    private boolean found;

    public ObjectIntOpenHashMap() { map = new HashMap<K, Integer>(); }

    public ObjectIntOpenHashMap(int capacity) { map = new HashMap<K, Integer>(Math.max(16, capacity * 4 / 3 + 1)); }

    public static <K> ObjectIntOpenHashMap<K> newInstance() { return new ObjectIntOpenHashMap<K>(); }

    public static <K> ObjectIntOpenHashMap<K> newInstanceWithCapacity(int capacity) { return new ObjectIntOpenHashMap<K>(capacity); }

    /** Returns the previous value, or 0. */
    public int put(K key, int value) {
        Integer old = map.put(key, value);
        return old == null ? 0 : old;
    }

    /** Puts the value only if the key is absent; true if it was added. */
    public boolean putIfAbsent(K key, int value) { return map.putIfAbsent(key, value) == null; }

    /** Puts {@code putValue} for a new key, else adds {@code addValue}; returns the value now held. */
    public int putOrAdd(K key, int putValue, int addValue) {
        Integer old = map.get(key);
        int v = old == null ? putValue : old + addValue;
        map.put(key, v);
        return v;
    }

    public int get(K key) {
        Integer v = map.get(key);
        return v == null ? 0 : v;
    }

    public boolean containsKey(K key) {
        lastKey = key;
        return found = map.containsKey(key);
    }

    /** The value of the key just found by {@link #containsKey(Object)}. */
    public int lget() {
        if (!found) throw new IllegalStateException("lget() without a successful containsKey()");
        return map.get(lastKey);
    }

    /** Replaces the value of the key just found by {@link #containsKey(Object)}; returns the old one. */
    public int lset(int value) {
        if (!found) throw new IllegalStateException("lset() without a successful containsKey()");
        return map.put(lastKey, value);
    }

    public int remove(K key) {
        Integer v = map.remove(key);
        return v == null ? 0 : v;
    }

    public int size() { return map.size(); }

    public boolean isEmpty() { return map.isEmpty(); }

    public void clear() {
        map.clear();
        found = false;
        lastKey = null;
    }

    @Override public String toString() { return map.toString(); }
}
