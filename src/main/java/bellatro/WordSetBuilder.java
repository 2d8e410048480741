package bellatro;

import java.util.Map;
import java.util.TreeMap;

/**
 * Counts occurrences per document and builds (document, tf) pairs, document at even indexes,
 * sorted by document.
 */
public class WordSetBuilder
{
    private final TreeMap<Integer, Integer> counts = new TreeMap<Integer, Integer>();

    /** Adds occurrences given as (position, document) pairs. */
    public void add(int [] positionDocumentPairs)
    {
        // Starts at 1 so it reads only the document of each pair and counts it once. With an odd
        // length, the trailing position is ignored.
        for (int i = 1; i < positionDocumentPairs.length; i += 2)
        {
            counts.merge(positionDocumentPairs[i], 1, Integer::sum);
        }
    }

    /** Adds counts given as (document, tf) pairs. */
    public void addDocuments(int [] documentTfPairs)
    {
        for (int i = 0; i < documentTfPairs.length; i += 2)
        {
            // The length must be even; an odd length reads past the end and throws
            // ArrayIndexOutOfBoundsException.
            counts.merge(documentTfPairs[i], documentTfPairs[i + 1], Integer::sum);
        }
    }

    public int [] build()
    {
        // TreeMap iterates keys in ascending order, so counts {5: 3, 2: 1} give [2, 1, 5, 3].
        final int [] pairs = new int [counts.size() * 2];
        int i = 0;
        for (Map.Entry<Integer, Integer> e : counts.entrySet())
        {
            pairs[i++] = e.getKey();
            pairs[i++] = e.getValue();
        }
        return pairs;
    }

    public void clear()
    {
        counts.clear();
    }
}
