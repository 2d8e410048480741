// Stand-in for the host framework's org.welnorix.util.CharSequenceUtils, written here from its callers.
package org.welnorix.util;

import org.welnorix.text.util.MutableCharArray;

/**
 * Helpers for {@link CharSequence}s.
 */
public final class CharSequenceUtils
{
    private CharSequenceUtils()
    {
    }

    /** The characters in a new array. */
    public static char [] toCharArray(CharSequence chars)
    {
        if (chars instanceof String) return ((String) chars).toCharArray();
        final char [] result = new char [chars.length()];
        if (chars instanceof MutableCharArray)
        {
            final MutableCharArray array = (MutableCharArray) chars;
            System.arraycopy(array.getBuffer(), array.getStart(), result, 0, result.length);
        }
        else
        {
            for (int i = 0; i < result.length; i++) result[i] = chars.charAt(i);
        }
        return result;
    }
}
