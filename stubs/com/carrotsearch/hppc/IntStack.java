// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

/** A stack of ints on top of {@link IntArrayList}: the top is {@code buffer[elementsCount - 1]}. */
public class IntStack extends IntArrayList {
    public IntStack() { super(); }

    public IntStack(int capacity) { super(capacity); }

    public static IntStack newInstance() { return new IntStack(); }

    public static IntStack newInstanceWithCapacity(int capacity) { return new IntStack(capacity); }

    public void push(int e) { add(e); }

    /** Pushes {@code length} values from {@code values[offset]} on; the last ends on top. */
    public void push(int[] values, int offset, int length) { add(values, offset, length); }

    public int pop() {
        // HPPC only asserts a nonempty stack; this stub always throws.
        if (elementsCount == 0) throw new IllegalStateException("Empty stack");
        return buffer[--elementsCount];
    }
}
