package bellatro;

import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntStack;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Finds word sequences that occur at least twice in a stream of pushed words; {@link #reset()}
 * breaks the stream, so no sequence spans a break.
 */
public class PhraseMiner
{
    /** Receives one repeated sequence. */
    public interface PhraseVisitor
    {
        /**
         * @param tokenIndices The sequence's words.
         * @param endingTokenIndex Stream position of the last word of its first occurrence.
         * @param wordOffsets (position, document) pairs of each occurrence's last word, the first
         *            occurrence on top.
         */
        void visit(IntStack tokenIndices, int endingTokenIndex, IntStack wordOffsets);
    }

    private final int maxPhraseLength;

    /** Pushed words, -1 for a break, with their positions and documents. */
    private final IntArrayList words = new IntArrayList();
    private final IntArrayList positions = new IntArrayList();
    private final IntArrayList documents = new IntArrayList();

    public PhraseMiner(int maxPhraseLength)
    {
        this.maxPhraseLength = maxPhraseLength;
    }

    public void push(int word, int position, int document)
    {
        words.add(word);
        positions.add(position);
        documents.add(document);
    }

    public void reset()
    {
        // Only a break after a word is pushed, so a stream never starts with a break or holds two
        // in a row.
        if (words.size() > 0 && words.get(words.size() - 1) >= 0) push(-1, -1, -1);
    }

    public void find(PhraseVisitor visitor)
    {
        final int n = words.size();
        // Index of the first word after the last break, for each pushed word.
        final int [] runStart = new int [n];
        for (int i = 0, start = 0; i < n; i++)
        {
            // A break starts the next run at the word after it; a break at index 4 gives later
            // words a runStart of 5.
            if (words.get(i) < 0) start = i + 1;
            runStart[i] = start;
        }

        final IntStack sequence = new IntStack();
        final IntStack offsets = new IntStack();
        // Single words are never reported, and a maxPhraseLength below 2 reports nothing.
        for (int length = 2; length <= maxPhraseLength; length++)
        {
            // Last-word indices of each sequence of this length, in stream order.
            final Map<WordSequence, IntArrayList> ends = new LinkedHashMap<WordSequence, IntArrayList>();
            for (int end = length - 1; end < n; end++)
            {
                final int begin = end - length + 1;
                // Skips windows that end on a break or reach back past the start of the run, so no
                // sequence spans a break.
                if (words.get(end) < 0 || begin < runStart[end]) continue;
                // The window is copied, so the key does not share the miner's buffer.
                final WordSequence key = WordSequence.of(Arrays.copyOfRange(words.buffer, begin, end + 1));
                if (!ends.containsKey(key)) ends.put(key, new IntArrayList());
                ends.get(key).add(end);
            }

            // A longer sequence repeats only if its prefix does.
            boolean repeated = false;
            for (IntArrayList occurrences : ends.values())
            {
                if (occurrences.size() < 2) continue;
                repeated = true;
                final int first = occurrences.get(0);
                sequence.clear();
                // Every occurrence holds the same words, so the first one supplies them.
                sequence.add(words.buffer, first - length + 1, length);
                offsets.clear();
                // Added in reverse order so that the first occurrence ends up on top of the stack.
                for (int k = occurrences.size(); --k >= 0;)
                {
                    offsets.add(positions.get(occurrences.get(k)), documents.get(occurrences.get(k)));
                }
                visitor.visit(sequence, positions.get(first), offsets);
            }
            if (!repeated) break;
        }
    }
}
