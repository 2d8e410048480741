// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import java.lang.reflect.Array;
import java.util.Arrays;

/** A growable list of objects. */
public class ObjectArrayList<T> {
    public Object[] buffer;
    public int elementsCount;

    public ObjectArrayList() { this(16); }

    public ObjectArrayList(int capacity) { buffer = new Object[Math.max(0, capacity)]; }

    public static <T> ObjectArrayList<T> newInstance() { return new ObjectArrayList<T>(); }

    public static <T> ObjectArrayList<T> newInstanceWithCapacity(int capacity) { return new ObjectArrayList<T>(capacity); }

    public void add(T e) {
        if (buffer.length <= elementsCount) buffer = Arrays.copyOf(buffer, buffer.length + (buffer.length >> 1) + 8);
        buffer[elementsCount++] = e;
    }

    @SuppressWarnings("unchecked")
    public T get(int index) {
        // In this stub an index outside 0 to size - 1 always throws, but HPPC's own list checks
        // indices only with assert statements, so there it throws only when assertions are
        // enabled.
        if (index < 0 || index >= elementsCount) throw new IndexOutOfBoundsException("Index " + index + ", size " + elementsCount);
        return (T) buffer[index];
    }

    public T set(int index, T e) {
        T old = get(index);
        buffer[index] = e;
        return old;
    }

    public T remove(int index) {
        T old = get(index);
        System.arraycopy(buffer, index + 1, buffer, index, elementsCount - index - 1);
        buffer[--elementsCount] = null;
        return old;
    }

    public int size() { return elementsCount; }

    public boolean isEmpty() { return elementsCount == 0; }

    public void clear() {
        Arrays.fill(buffer, 0, elementsCount, null);
        elementsCount = 0;
    }

    public Object[] toArray() { return Arrays.copyOf(buffer, elementsCount); }

    /** The elements in an array of the given component type, e.g. {@code int[].class} gives an {@code int[][]}. */
    @SuppressWarnings("unchecked")
    public <E> E[] toArray(Class<E> componentType) {
        E[] out = (E[]) Array.newInstance(componentType, elementsCount);
        System.arraycopy(buffer, 0, out, 0, elementsCount);
        return out;
    }

    @Override public String toString() { return Arrays.toString(toArray()); }
}
