// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc.cursors;

/** One element seen while iterating: its position and value. */
public final class IntCursor {
    public int index;
    public int value;

    public IntCursor(int index, int value) { this.index = index; this.value = value; }

    @Override public String toString() { return "[cursor, index: " + index + ", value: " + value + "]"; }
}
