package bellatro;

import java.util.Arrays;

/**
 * A sequence of word (or stem) ids, equal to another by content; a key for hashing.
 */
public final class WordSequence
{
    private final int [] words;

    private WordSequence(int [] words)
    {
        // The array is kept, not copied. Changing it after use as a key changes its hash and loses
        // the map entry.
        this.words = words;
    }

    public static WordSequence of(int [] words)
    {
        return new WordSequence(words);
    }

    @Override
    public boolean equals(Object other)
    {
        return other instanceof WordSequence && Arrays.equals(words, ((WordSequence) other).words);
    }

    @Override
    public int hashCode()
    {
        return Arrays.hashCode(words);
    }
}
