package bellatro;

import com.carrotsearch.hppc.IntArrayList;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Collects word indices into a sorted list without duplicates. Equal built lists get equal ids.
 */
public class WordListBuilder
{
    private final IntArrayList words = new IntArrayList();
    private final Map<WordSequence, Integer> ids = new HashMap<WordSequence, Integer>();
    /**
     * -1 until the first build(); clear() leaves it and the ids map as they are.
     */
    private int id = -1;

    public void add(int word)
    {
        words.add(word);
    }

    public void add(int [] words)
    {
        this.words.add(words, 0, words.length);
    }

    /** The distinct words added since the last {@link #clear()}, in increasing order. */
    public int [] build()
    {
        final int [] sorted = words.toArray();
        Arrays.sort(sorted);
        int n = 0;
        for (int i = 0; i < sorted.length; i++)
        {
            // Deduplicates in place after sorting. n counts the kept values, so [3, 1, 3] sorts to
            // [1, 3, 3] and keeps [1, 3].
            if (n == 0 || sorted[i] != sorted[n - 1]) sorted[n++] = sorted[i];
        }
        final int [] result = Arrays.copyOf(sorted, n);
        final WordSequence key = WordSequence.of(result);
        // Ids start at 0 and follow the order in which distinct lists are first built. clear()
        // does not reset them.
        if (!ids.containsKey(key)) ids.put(key, ids.size());
        id = ids.get(key);
        return result;
    }

    /** Id of the last built list; lists of the same words built by this builder share it. */
    public int id()
    {
        return id;
    }

    public void clear()
    {
        words.clear();
    }
}
