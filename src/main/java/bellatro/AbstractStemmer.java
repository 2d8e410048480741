package bellatro;

import org.welnorix.text.util.MutableCharArray;

/**
 * Reduces words to their (lower-cased) stems.
 */
public abstract class AbstractStemmer
{
    /** Puts the stem of the source word into the target. */
    public abstract void stemInto(MutableCharArray source, MutableCharArray target);

    /** Stems of the words, at the same indexes (null for a null word). */
    public abstract char [][] stemAll(char [][] words);
}
