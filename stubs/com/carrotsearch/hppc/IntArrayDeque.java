// Stand-in, written here, for the primitive-collections package com.carrotsearch.hppc.
package com.carrotsearch.hppc;

import java.util.NoSuchElementException;

/** A double-ended queue of ints in a growable ring buffer. */
public class IntArrayDeque {
    private int[] buffer;
    private int head, size;

    public IntArrayDeque() { this(16); }

    public IntArrayDeque(int capacity) { buffer = new int[Math.max(4, capacity)]; }

    private void grow() {
        if (size < buffer.length) return;
        int[] b = new int[buffer.length * 2];
        for (int i = 0; i < size; i++) b[i] = buffer[(head + i) % buffer.length];
        buffer = b;
        head = 0;
    }

    public void addLast(int e) {
        grow();
        buffer[(head + size++) % buffer.length] = e;
    }

    public int removeFirst() {
        // This stub always throws on an empty deque; HPPC checks that only with an assertion.
        if (size == 0) throw new NoSuchElementException();
        int e = buffer[head];
        head = (head + 1) % buffer.length;
        size--;
        return e;
    }

    public int size() { return size; }

    public boolean isEmpty() { return size == 0; }

    public void clear() { head = size = 0; }
}
