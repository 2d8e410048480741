package bellatro;

import com.carrotsearch.hppc.IntOpenHashSet;

/**
 * The labels being scored (the context's label data) and the ones a scorer selected for promotion.
 */
public class LabelCandidates
{
    public final ClusteringContext context;

    /** Labels promoted by the label dictionary (weight above 1). */
    public final IntOpenHashSet selected = new IntOpenHashSet();

    public LabelCandidates(ClusteringContext context)
    {
        this.context = context;
    }

    /** Word indices of the label. */
    public int [] termIndices(int label)
    {
        return context.labels.labelWords[label];
    }

    public int termCount(int label)
    {
        return termIndices(label).length;
    }

    /** Flags of the label's words. */
    public int [] wordFlags(int label)
    {
        final int [] words = termIndices(label);
        final int [] flags = new int [words.length];
        for (int i = 0; i < words.length; i++) flags[i] = context.allWords.flags[words[i]];
        return flags;
    }

    /** (document, tf) pairs of the label: of its stem, or of its phrase's group. */
    public int [] documentPairs(int label)
    {
        final ClusteringContext.LabelData labels = context.labels;
        // A word label uses its stem's pairs, so every inflected form of the word shares one
        // document list.
        return labels.isWord(label)
            ? context.allStems.documents[context.allWords.stemIndex[labels.wordIndex(label)]]
            : context.allPhrases.documents[labels.phraseIndex(label)];
    }

    /** The summed tf of (document, tf) pairs. */
    static int tf(int [] pairs)
    {
        int tf = 0;
        // Pairs are laid out as document, tf, document, tf, so the odd positions hold tf. For
        // example, [3, 2, 7, 1] gives 3.
        for (int i = 1; i < pairs.length; i += 2) tf += pairs[i];
        return tf;
    }
}
