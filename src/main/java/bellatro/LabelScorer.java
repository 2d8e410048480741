package bellatro;

import com.carrotsearch.bellatro.BellaTroAttributes;

/**
 * A global label scorer: a factor of the label's request score, raised to the scorer's weight.
 * The scorers below keep their factors in (0, 1].
 */
public abstract class LabelScorer
{
    /**
     * Returns the label's factor before the weight is applied; each scorer here keeps it in (0,
     * 1].
     */
    public abstract double score(LabelCandidates candidates, int label);

    /** True if a score of 0 removes the label. */
    public boolean isDictionaryLabelFilter()
    {
        return false;
    }

    /** The number of the label's words with any of the flags. */
    static int count(LabelCandidates c, int label, int flag)
    {
        int count = 0;
        // Counts a word once if its flags share any bit with the mask, even when the mask holds
        // several flags.
        for (int f : c.wordFlags(label)) if ((f & flag) != 0) count++;
        return count;
    }

    /** Prefers the preferred label length, the less the larger the deviation. */
    static class WordCount extends LabelScorer
    {
        @Override
        public double score(LabelCandidates c, int label)
        {
            final BellaTroAttributes a = c.context.attributes;
            // Half a word of slack: a length at the preferred one scores 1, and with deviation 1 a
            // length one word off gets exp(-0.125), about 0.88.
            final double off = Math.max(0,
                Math.abs(c.termCount(label) - a.preferredLabelLength) - 0.5);
            final double dev = a.preferredLabelLengthDeviation;
            // Gaussian falloff; a deviation of 0 makes the exponent minus infinity for any off
            // above 0, so the factor becomes 0.
            return off == 0 ? 1 : Math.exp(-off * off / (2 * dev * dev));
        }
    }

    /** Prefers labels with words of the title fields. */
    static class TitleWord extends LabelScorer
    {
        @Override
        public double score(LabelCandidates c, int label)
        {
            // The added ones keep the factor above 0: a two-word label with one title word gives
            // (1 + 1) / (1 + 2) = 2/3, and with none 1/3.
            return (1.0 + count(c, label, 0x1)) / (1.0 + c.termCount(label));
        }
    }

    /** Penalises labels with many function words. */
    static class UnindexedWord extends LabelScorer
    {
        @Override
        public double score(LabelCandidates c, int label)
        {
            // One of three words flagged gives (1 + 3 - 1) / (1 + 3) = 0.75; with all flagged, 1 /
            // (1 + n) remains.
            return (1.0 + c.termCount(label) - count(c, label, 0x10)) / (1.0 + c.termCount(label));
        }
    }

    /** Penalises labels with query words. */
    static class QueryWord extends LabelScorer
    {
        @Override
        public double score(LabelCandidates c, int label)
        {
            return (1.0 + c.termCount(label) - count(c, label, 0x20)) / (1.0 + c.termCount(label));
        }
    }

    /** Prefers labels with capitalised words. */
    static class CapitalizedWord extends LabelScorer
    {
        @Override
        public double score(LabelCandidates c, int label)
        {
            int count = 0;
            for (int w : c.termIndices(label))
            {
                // Only words of dictionary priority 1 count towards the factor.
                if (c.context.dictionary.priority(c.context.allWords.tokens.get(w)) == 1) count++;
            }
            return (1.0 + count) / (1.0 + c.termCount(label));
        }
    }

    /** Prefers labels repeated within their documents: tf / df mapped into [0.5, 1). */
    static class TfDfRatio extends LabelScorer
    {
        @Override
        public double score(LabelCandidates c, int label)
        {
            final int [] pairs = c.documentPairs(label);
            final double ratio =
                pairs.length == 0 ? 1 : 2.0 * LabelCandidates.tf(pairs) / pairs.length;
            return ratio / (1 + ratio);
        }
    }

    /** The label's tf over that of its most frequent grammatical variant (same stems). */
    static class GrammaticalVariant extends LabelScorer
    {
        @Override
        public double score(LabelCandidates c, int label)
        {
            final ClusteringContext ctx = c.context;
            // Starting at 1 keeps the divisor positive even when every tf is 0.
            int max = 1;
            if (ctx.labels.isWord(label))
            {
                final int word = ctx.labels.wordIndex(label);
                // Every word with this word's stem.
                for (int w : ctx.allStems.words[ctx.allWords.stemIndex[word]])
                {
                    max = Math.max(max, ctx.allWords.tf[w]);
                }
                return Math.max(ctx.allWords.tf[word], 1) / (double) max;
            }

            // Phrases of one group sit next to each other.
            final int p = ctx.labels.phraseIndex(label);
            final int [] group = ctx.allPhrases.tokenIndex;
            final int [] tfs = ctx.allPhrases.tf;
            int i = p;
            while (i > 0 && group[i - 1] == group[p]) i--;
            for (; i < group.length && group[i] == group[p]; i++) max = Math.max(max, tfs[i]);
            // The floor of 1 keeps the factor above 0: tf 0 with a group maximum of 4 gives 0.25.
            return Math.max(tfs[p], 1) / (double) max;
        }
    }
}
