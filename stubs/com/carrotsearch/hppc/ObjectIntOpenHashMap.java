// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import java.util.HashMap;

/**
 * A hash map from object (by equals/hashCode) to int, backed by {@link HashMap}; a missing key
 * reads as 0. {@link #lget()} acts on the key last found by {@link #containsKey(Object)}.
 */
public class ObjectIntOpenHashMap<K> {
    protected final HashMap<K, Integer> map = new HashMap<K, Integer>();
    private K lastKey;
    private boolean found;

    public static <K> ObjectIntOpenHashMap<K> newInstance() { return new ObjectIntOpenHashMap<K>(); }

    /** Returns the previous value, or 0. */
    public int put(K key, int value) {
        Integer old = map.put(key, value);
        return old == null ? 0 : old;
    }

    /** Puts the value only if the key is absent; true if it was added. */
    public boolean putIfAbsent(K key, int value) { return map.putIfAbsent(key, value) == null; }

    /** Puts {@code putValue} for a new key, else adds {@code addValue}; returns the value now held. */
    public int putOrAdd(K key, int putValue, int addValue) {
        return map.merge(key, putValue, (old, v) -> old + addValue);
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
        // HPPC checks this only by assert; this stub always throws.
        if (!found) throw new IllegalStateException("lget() without a successful containsKey()");
        return map.get(lastKey);
    }

    public int size() { return map.size(); }

    public void clear() {
        map.clear();
        found = false;
    }

    @Override public String toString() { return map.toString(); }
}
