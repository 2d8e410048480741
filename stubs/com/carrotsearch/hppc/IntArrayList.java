// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import com.carrotsearch.hppc.cursors.IntCursor;

import java.util.Arrays;
import java.util.Iterator;
import java.util.NoSuchElementException;

/**
 * A growable list of ints. {@link #buffer} and {@link #elementsCount} are public and may be set
 * directly; the size is always {@code elementsCount}.
 */
public class IntArrayList implements Iterable<IntCursor> {
    public int[] buffer;
    public int elementsCount;

    public IntArrayList() { this(16); }

    public IntArrayList(int capacity) { buffer = new int[Math.max(0, capacity)]; }

    public static IntArrayList newInstance() { return new IntArrayList(); }

    public static IntArrayList newInstanceWithCapacity(int capacity) { return new IntArrayList(capacity); }

    public void ensureCapacity(int n) {
        if (buffer.length < n) buffer = Arrays.copyOf(buffer, Math.max(n, buffer.length + (buffer.length >> 1) + 8));
    }

    public void add(int e) {
        ensureCapacity(elementsCount + 1);
        buffer[elementsCount++] = e;
    }

    /** Adds both values, {@code a} first. */
    public void add(int a, int b) {
        add(a);
        add(b);
    }

    public void add(int[] values, int offset, int length) {
        ensureCapacity(elementsCount + length);
        System.arraycopy(values, offset, buffer, elementsCount, length);
        elementsCount += length;
    }

    public void addAll(IntArrayList other) { add(other.buffer, 0, other.size()); }

    public int get(int index) {
        // This stub always checks the index and throws IndexOutOfBoundsException, whereas HPPC
        // checks it only with an assertion.
        checkIndex(index);
        return buffer[index];
    }

    /** Replaces the value at {@code index} and returns the old one. */
    public int set(int index, int e) {
        checkIndex(index);
        int old = buffer[index];
        buffer[index] = e;
        return old;
    }

    /** Removes the value at {@code index}, shifting later ones down, and returns it. */
    public int remove(int index) {
        int old = get(index);
        System.arraycopy(buffer, index + 1, buffer, index, elementsCount - index - 1);
        elementsCount--;
        return old;
    }

    public int indexOf(int e) {
        for (int i = 0; i < elementsCount; i++) if (buffer[i] == e) return i;
        return -1;
    }

    public boolean contains(int e) { return indexOf(e) >= 0; }

    public int size() { return elementsCount; }

    public boolean isEmpty() { return elementsCount == 0; }

    public void clear() { elementsCount = 0; }

    public int[] toArray() { return Arrays.copyOf(buffer, elementsCount); }

    private void checkIndex(int index) {
        if (index < 0 || index >= elementsCount) throw new IndexOutOfBoundsException("Index " + index + ", size " + elementsCount);
    }

    @Override
    public Iterator<IntCursor> iterator() {
        return new Iterator<IntCursor>() {
            int i;
            public boolean hasNext() { return i < elementsCount; }
            public IntCursor next() {
                if (!hasNext()) throw new NoSuchElementException();
                // This stub allocates a new cursor for each element, whereas HPPC reuses one
                // cursor object across the whole iteration, so a kept cursor here keeps its
                // values.
                IntCursor c = new IntCursor(i, buffer[i]);
                i++;
                return c;
            }
        };
    }

    @Override
    public boolean equals(Object o) {
        return o != null && o.getClass() == getClass()
            && Arrays.equals(toArray(), ((IntArrayList) o).toArray());
    }

    @Override public int hashCode() { return Arrays.hashCode(toArray()); }

    @Override public String toString() { return Arrays.toString(toArray()); }
}
