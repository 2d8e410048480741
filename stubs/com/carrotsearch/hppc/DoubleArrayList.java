// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import java.util.Arrays;

/** A growable list of doubles. */
public class DoubleArrayList {
    public double[] buffer;
    public int elementsCount;

    public DoubleArrayList() { this(16); }

    public DoubleArrayList(int capacity) { buffer = new double[Math.max(0, capacity)]; }

    public static DoubleArrayList newInstance() { return new DoubleArrayList(); }

    public void add(double e) {
        if (buffer.length <= elementsCount) buffer = Arrays.copyOf(buffer, buffer.length + (buffer.length >> 1) + 8);
        buffer[elementsCount++] = e;
    }

    public double get(int index) {
        // This stub always checks the index and throws IndexOutOfBoundsException, whereas HPPC
        // checks it only with an assertion.
        if (index < 0 || index >= elementsCount) throw new IndexOutOfBoundsException("Index " + index + ", size " + elementsCount);
        return buffer[index];
    }

    public double set(int index, double e) {
        double old = get(index);
        buffer[index] = e;
        return old;
    }

    /** Removes the value at {@code index}, shifting later ones down, and returns it. */
    public double remove(int index) {
        double old = get(index);
        System.arraycopy(buffer, index + 1, buffer, index, elementsCount - index - 1);
        elementsCount--;
        return old;
    }

    public int size() { return elementsCount; }

    public boolean isEmpty() { return elementsCount == 0; }

    public void clear() { elementsCount = 0; }

    public double[] toArray() { return Arrays.copyOf(buffer, elementsCount); }

    @Override public String toString() { return Arrays.toString(toArray()); }
}
