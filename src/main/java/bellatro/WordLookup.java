package bellatro;

import java.util.Set;

import org.welnorix.text.util.MutableCharArray;

/**
 * Flags words found in the word dictionaries.
 */
public class WordLookup
{
    private final Set<String> stopWords;

    /** @param stopWords lower-cased function and stop words */
    public WordLookup(Set<String> stopWords)
    {
        this.stopWords = stopWords;
    }

    /** 0x10 for a function or stop word (by its base form or lower-cased text), else 0. */
    public int lookup(MutableCharArray term, MutableCharArray baseForm)
    {
        // Only the term is lower-cased; the base form is matched exactly as given, so the set must
        // hold lower-cased entries.
        if (stopWords.contains(baseForm.toString())
            || stopWords.contains(term.toString().toLowerCase()))
        {
            return 0x10;
        }
        return 0;
    }
}
