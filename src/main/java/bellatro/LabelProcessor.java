/*
 * Turns stems and phrase groups into the label table. process collects one candidate per stem and
 * one per phrase group, then indexes every phrase by its stem sequence without its first or its
 * last word, and then filters and scores each candidate. A candidate reference below the word
 * count is a word index; any other reference is the word count plus a phrase index. Non-input
 * labels must pass accept. The score is the product of each scorer's factor raised to its
 * attribute weight, and a dictionary-filter zero drops a non-input label. Survivors are packed in
 * candidate order with tf, promotion and score; label names are allocated empty.
 */
package bellatro;

import com.carrotsearch.hppc.DoubleArrayList;
import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntOpenHashSet;
import com.carrotsearch.bellatro.BellaTroAttributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import bellatro.ClusteringContext.ClusterOutput;
import bellatro.ClusteringContext.LabelData;

/**
 * Builds the labels: one per stem (shown by its main word), then one per phrase group (shown by
 * its most frequent phrase), filtered and scored. Input-topic labels (flag 0x40) always stay.
 */
@AttributeBindings
public class LabelProcessor
{
    private BellaTroAttributes attributes;

    private ClusteringContext data;

    private final DictionaryLabelScorer dictionaryScorer = new DictionaryLabelScorer();

    private final LabelScorer [] scorers = {
        dictionaryScorer, new LabelScorer.WordCount(), new LabelScorer.TitleWord(),
        new LabelScorer.GrammaticalVariant(), new LabelScorer.CapitalizedWord(),
        new LabelScorer.UnindexedWord(), new LabelScorer.QueryWord(), new LabelScorer.TfDfRatio()};

    /** Largest document count of the phrases with a stem sequence as their left / right part. */
    private final Map<String, Integer> leftParts = new HashMap<String, Integer>();
    private final Map<String, Integer> rightParts = new HashMap<String, Integer>();

    public void process()
    {
        final LabelData labels = data.labels;
        final IntArrayList refs = new IntArrayList();
        final List<int []> words = new ArrayList<int []>();
        addCandidates(refs, words);
        labels.wordRefs = refs.toArray();
        labels.labelWords = words.toArray(new int [words.size()][]);
        // Must run before the filter loop, because the left/right completeness filters in accept
        // read these maps.
        indexPhraseParts();

        final BellaTroAttributes a = attributes;
        // The weights are listed in the same order as scorers, so weights[i] applies to
        // scorers[i].
        final double [] weights = {a.dictionaryWeightLabelScorerWeight,
            a.wordCountLabelScorerWeight, a.titleWordLabelScorerWeight,
            a.grammaticalVariantLabelScorerWeight,
            a.capitalizedWordLabelScorerWeight, a.unindexedWordLabelScorerWeight,
            a.queryWordLabelScorerWeight, a.tfDfRatioLabelScorerWeight};
        final LabelCandidates candidates = new LabelCandidates(data);
        final IntArrayList kept = new IntArrayList();
        final DoubleArrayList scores = new DoubleArrayList();
        for (int l = 0; l < refs.size(); l++)
        {
            final boolean input = isInputLabel(l);
            // Input-topic labels skip every filter.
            if (!input && !accept(candidates, l)) continue;
            double score = 1;
            // The score starts at 1, and each factor is raised to its weight, so a weight of 0
            // turns any factor into 1 (Math.pow(s, 0) is 1 even for s = 0). Example: factors 0.5
            // and 0.8 with weights 2 and 1 give 0.25 × 0.8 = 0.2. The loop stops once the score is
            // set to -1.
            for (int i = 0; i < scorers.length && score >= 0; i++)
            {
                final double s = scorers[i].score(candidates, l);
                // Only a dictionary filter's 0 drops the label; a 0 from any other scorer makes
                // the score 0 but keeps the label.
                final boolean drop = s == 0 && scorers[i].isDictionaryLabelFilter() && !input;
                score = drop ? -1 : score * Math.pow(s, weights[i]);
            }
            if (score < 0) continue;
            // Single-word labels are multiplied by 2w and phrases by 2(1 - w); with w = 0.5 both
            // factors are 1.
            score *= 2 * (labels.isWord(l) ? a.singleWordLabelWeight : 1 - a.singleWordLabelWeight);
            // Any query word scales the score once, however many query words the label holds.
            if (LabelScorer.count(candidates, l, 0x20) > 0) score *= a.queryWordLabelWeight;
            kept.add(l);
            scores.add(score);
        }

        // Kept labels are compacted in candidate order. tf sums the tf halves of a label's
        // (document, tf) pairs, and promoted holds the new index of each label a scorer put into
        // candidates.selected.
        final int n = kept.size();
        final int [] wordRefs = new int [n];
        final int [][] labelWords = new int [n][];
        labels.tfs = new int [n];
        labels.promoted = new IntOpenHashSet();
        for (int k = 0; k < n; k++)
        {
            final int l = kept.get(k);
            // labels.wordRefs and labelWords still hold the full candidate arrays, indexed by the
            // old candidate number, which is why they are replaced only after this loop.
            wordRefs[k] = labels.wordRefs[l];
            labelWords[k] = labels.labelWords[l];
            labels.tfs[k] = LabelCandidates.tf(candidates.documentPairs(l));
            if (candidates.selected.contains(l)) labels.promoted.add(k);
        }
        labels.wordRefs = wordRefs;
        labels.labelWords = labelWords;
        labels.requestScores = scores.toArray();
        labels.labelNames = new String [n];
    }

    /** Single-word candidates for all stems, then one per phrase group. */
    private void addCandidates(IntArrayList refs, List<int []> words)
    {
        // An input topic's own word stands for its stem.
        final int [] main = data.allStems.wordIndex.clone();
        // Only a single-token subcluster with a valid word index replaces its stem's main word;
        // all other stems keep their default word.
        if (data.labelTree != null)
        {
            for (int i = 0; i < data.labelTree.subclusterTokens.length; i++)
            {
                final int w = data.labelTree.labelIndexes[i];
                if (data.labelTree.subclusterTokens[i].length == 1 && w >= 0)
                {
                    main[data.allWords.stemIndex[w]] = w;
                }
            }
        }
        // One single-word candidate per stem, in stem order, so the first candidates are numbered
        // like the stems.
        for (int w : main)
        {
            refs.add(w);
            words.add(new int [] {w});
        }

        final ClusterOutput phrases = data.allPhrases;
        // A phrase's group g is its token index minus the word count; best[g] holds the chosen
        // phrase, and a group with no phrase stays -1 and is skipped below.
        final int [] best = new int [phrases.size() + 1];
        Arrays.fill(best, -1);
        for (int p = 0; p < phrases.size(); p++)
        {
            final int g = phrases.tokenIndex[p] - data.allWords.size();
            final int b = best[g];
            // preferred is positive when p is an input phrase and the current best is not, and
            // negative the other way round, so an input phrase beats any other and tf only decides
            // between equals. Example: a best with flag 0x40 and tf 9 against p without it and tf
            // 20 gives 0 - 64 < 0, so the best is kept.
            final int preferred = (phrases.flags[p] & 0x40) - (b < 0 ? 0 : phrases.flags[b] & 0x40);
            if (b < 0 || preferred > 0 || (preferred == 0 && phrases.tf[p] > phrases.tf[b]))
            {
                best[g] = p;
            }
        }
        for (int p : best)
        {
            if (p < 0) continue;
            // Phrase references come after the word range: the word count plus the phrase index.
            refs.add(data.allWords.size() + p);
            words.add(phrases.wordIndices[p]);
        }
    }

    private boolean isInputLabel(int label)
    {
        final LabelData labels = data.labels;
        return labels.isWord(label)
            ? (data.allWords.flags[labels.wordIndex(label)] & 0x40) != 0
            : (data.allPhrases.flags[labels.phraseIndex(label)] & 0x40) != 0;
    }

    /** The label filters. */
    private boolean accept(LabelCandidates c, int label)
    {
        final BellaTroAttributes a = attributes;
        final int [] words = c.termIndices(label);
        final int [] flags = c.wordFlags(label);
        final int n = words.length;
        // df is the number of (document, tf) pairs, which is half the array length.
        final int df = c.documentPairs(label).length / 2;
        final int numbers = LabelScorer.count(c, label, 0x4);
        final int queryWords = LabelScorer.count(c, label, 0x20);
        if (n < a.minLabelWords || n > a.maxLabelWords || df == 0) return false;
        // A label may not begin or end with a word flagged 0x10.
        if (((flags[0] | flags[n - 1]) & 0x10) != 0) return false;
        // A label made only of query words is refused, and so is any label with a query word when
        // the query-word weight is 0, since its score would be multiplied by 0.
        if (queryWords == n || (queryWords > 0 && a.queryWordLabelWeight == 0)) return false;
        if (a.numberOnlyLabelFilter && numbers == n) return false;
        if (!a.allowNumbersInLabels && numbers > 0) return false;
        if (a.dashedWordsLabelFilter && LabelScorer.count(c, label, 0x8) == n) return false;

        final String last = String.valueOf(data.allWords.textOf(words[n - 1]));
        // Both the straight and the typographic apostrophe count as a genitive ending.
        final boolean genitive = last.endsWith("'s") || last.endsWith("\u2019s");
        if (a.trailingGenitiveLabelFilter && genitive) return false;
        int oneLetter = 0;
        int chars = 0;
        for (int w : words)
        {
            final char [] text = data.allWords.textOf(w);
            // This reads the first and last character, so every word's text must have at least one
            // character.
            final boolean dashed = text[0] == '-' || text[text.length - 1] == '-';
            if (a.dashedWordsLabelFilter && dashed) return false;
            if (text.length == 1) oneLetter++;
            chars += text.length;
        }
        if (a.oneLetterWordLabelFilter && oneLetter == n) return false;
        // Counts characters over all words, so "a b" (2) fails and "ab c" (3) passes.
        if (a.minLengthLabelFilter && chars < 3) return false;
        if (a.repeatedWordsLabelFilter)
        {
            final IntOpenHashSet distinct = new IntOpenHashSet();
            // Repeats are checked by word index, so two different forms of one stem still pass.
            for (int w : words) if (!distinct.add(w)) return false;
        }

        // The key of the label's full stem sequence, looked up among phrases that are one word
        // longer.
        final String stems = stemKey(words, 0, n);
        return !(a.leftCompleteLabelFilter && truncated(leftParts.get(stems), df))
            && !(a.rightCompleteLabelFilter && truncated(rightParts.get(stems), df));
    }

    /** A label is truncated if a phrase one word longer holds enough of its documents. */
    private boolean truncated(Integer widerDf, int df)
    {
        // Example: with threshold 0.8 and a label df of 10, a longer phrase with df 9 marks the
        // label truncated, and one with df 8 does not.
        return widerDf != null && widerDf > attributes.labelOverrideThreshold * df;
    }

    /** Indexes each phrase by its left and right parts, unless the added word is a stop word. */
    private void indexPhraseParts()
    {
        leftParts.clear();
        rightParts.clear();
        final ClusterOutput phrases = data.allPhrases;
        final int [] flags = data.allWords.flags;
        for (int p = 0; p < phrases.size(); p++)
        {
            final int [] w = phrases.wordIndices[p];
            final int df = phrases.documents[p].length / 2;
            final int n = w.length;
            // The left part drops the last word and is recorded only if that word lacks flag 0x10;
            // the right part does the same with the first word. Each key keeps the largest df
            // among its phrases.
            if ((flags[w[n - 1]] & 0x10) == 0) leftParts.merge(stemKey(w, 0, n - 1), df, Math::max);
            if ((flags[w[0]] & 0x10) == 0) rightParts.merge(stemKey(w, 1, n), df, Math::max);
        }
    }

    private String stemKey(int [] words, int from, int to)
    {
        final StringBuilder sb = new StringBuilder();
        // Each stem index is followed by a space, so different sequences cannot collide ("1 2 "
        // versus "12 ").
        for (int i = from; i < to; i++) sb.append(data.allWords.stemIndex[words[i]]).append(' ');
        return sb.toString();
    }
}
