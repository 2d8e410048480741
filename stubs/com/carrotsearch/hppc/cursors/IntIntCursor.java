// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc.cursors;

/** One entry seen while iterating an int-to-int map. */
public final class IntIntCursor {
    public int key;
    public int value;

    public IntIntCursor(int key, int value) { this.key = key; this.value = value; }

    @Override public String toString() { return "[cursor, key: " + key + ", value: " + value + "]"; }
}
