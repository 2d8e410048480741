package bellatro;

/**
 * Case normalisation of word texts, in place.
 */
public final class TextNormalizer
{
    private TextNormalizer()
    {
    }

    /** Lower-cases the characters in the range. */
    public static void normalize(char [] buf, int off, int len)
    {
        for (int i = off; i < off + len; i++)
        {
            // Per-char lower-casing keeps the length, which makes the in-place change possible.
            buf[i] = Character.toLowerCase(buf[i]);
        }
    }

    public static void normalize(char [] buf)
    {
        normalize(buf, 0, buf.length);
    }
}
