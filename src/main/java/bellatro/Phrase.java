package bellatro;

/**
 * A piece of text used as a value and as a dictionary key: equal when the characters are equal.
 */
public final class Phrase
{
    private final String text;

    private Phrase(String text)
    {
        this.text = text;
    }

    /**
     * new String copies the characters, so later changes to the array leave the phrase unchanged.
     */
    public static Phrase of(char [] chars)
    {
        return new Phrase(new String(chars));
    }

    public static Phrase of(CharSequence chars)
    {
        return new Phrase(chars.toString());
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof Phrase && ((Phrase) obj).text.equals(text);
    }

    /**
     * Hashes the same text that equals compares, so equal phrases land in the same hash bucket.
     */
    @Override
    public int hashCode()
    {
        return text.hashCode();
    }

    @Override
    public String toString()
    {
        return text;
    }
}
