// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc.cursors;

/** One entry seen while iterating an int-to-object map. */
public final class IntObjectCursor<T> {
    public int key;
    public T value;

    public IntObjectCursor(int key, T value) { this.key = key; this.value = value; }

    @Override public String toString() { return "[cursor, key: " + key + ", value: " + value + "]"; }
}
