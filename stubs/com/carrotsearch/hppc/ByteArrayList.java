// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import java.util.Arrays;

/** A growable list of bytes; the size is always the public {@link #elementsCount}. */
public class ByteArrayList {
    public byte[] buffer;
    public int elementsCount;

    public ByteArrayList() { this(16); }

    public ByteArrayList(int capacity) { buffer = new byte[Math.max(0, capacity)]; }

    public static ByteArrayList newInstance() { return new ByteArrayList(); }

    public static ByteArrayList newInstanceWithCapacity(int capacity) { return new ByteArrayList(capacity); }

    public void add(byte e) {
        if (buffer.length <= elementsCount) buffer = Arrays.copyOf(buffer, Math.max(elementsCount + 1, buffer.length + (buffer.length >> 1) + 8));
        buffer[elementsCount++] = e;
    }

    public byte get(int index) {
        checkIndex(index);
        return buffer[index];
    }

    public byte set(int index, byte e) {
        checkIndex(index);
        byte old = buffer[index];
        buffer[index] = e;
        return old;
    }

    /**
     * This stub always throws outside the size; HPPC checks the range only with Java assertions.
     */
    private void checkIndex(int index) {
        if (index < 0 || index >= elementsCount) throw new IndexOutOfBoundsException("Index " + index + ", size " + elementsCount);
    }

    public int size() { return elementsCount; }

    public boolean isEmpty() { return elementsCount == 0; }

    public void clear() { elementsCount = 0; }

    /** The first {@code elementsCount} bytes; zero-filled past the buffer if the count was set beyond it. */
    public byte[] toArray() { return Arrays.copyOf(buffer, elementsCount); }

    @Override public String toString() { return Arrays.toString(toArray()); }
}
