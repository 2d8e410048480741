// Stand-in for the host framework's org.welnorix.text.util.MutableCharArray, written here from its callers.
package org.welnorix.text.util;

import java.util.Arrays;

/**
 * A {@link CharSequence} view over a range of a char buffer. {@link #reset(char[])} and
 * {@link #reset(char[], int, int)} share the caller's buffer; the {@link CharSequence} forms copy.
 * Equal to another instance with the same characters.
 */
public final class MutableCharArray implements CharSequence
{
    private static final char [] EMPTY = new char [0];

    private char [] buffer = EMPTY;
    private int start;
    private int length;

    public MutableCharArray()
    {
    }

    public MutableCharArray(CharSequence chars)
    {
        reset(chars);
    }

    public MutableCharArray(char [] buffer)
    {
        reset(buffer);
    }

    /** Copies the characters (so the argument may be this array or a view of its buffer). */
    public void reset(CharSequence chars)
    {
        final char [] copy = new char [chars.length()];
        for (int i = 0; i < copy.length; i++) copy[i] = chars.charAt(i);
        reset(copy, 0, copy.length);
    }

    public void reset(char [] buffer)
    {
        reset(buffer, 0, buffer.length);
    }

    public void reset(char [] buffer, int start, int length)
    {
        if (start < 0 || length < 0 || start + length > buffer.length)
        {
            throw new IndexOutOfBoundsException(
                "start " + start + ", length " + length + ", buffer " + buffer.length);
        }
        this.buffer = buffer;
        this.start = start;
        this.length = length;
    }

    public char [] getBuffer()
    {
        return buffer;
    }

    public int getStart()
    {
        return start;
    }

    @Override
    public int length()
    {
        return length;
    }

    @Override
    public char charAt(int index)
    {
        if (index < 0 || index >= length) throw new IndexOutOfBoundsException("index " + index);
        return buffer[start + index];
    }

    /** A copy of the range. */
    @Override
    public CharSequence subSequence(int from, int to)
    {
        if (from < 0 || to > length || from > to)
        {
            throw new IndexOutOfBoundsException("from " + from + ", to " + to);
        }
        return new MutableCharArray(Arrays.copyOfRange(buffer, start + from, start + to));
    }

    @Override
    public String toString()
    {
        return new String(buffer, start, length);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (!(obj instanceof MutableCharArray)) return false;
        final MutableCharArray other = (MutableCharArray) obj;
        return Arrays.equals(buffer, start, start + length,
            other.buffer, other.start, other.start + other.length);
    }

    @Override
    public int hashCode()
    {
        int h = 0;
        for (int i = start, end = start + length; i < end; i++) h = 31 * h + buffer[i];
        return h;
    }
}
