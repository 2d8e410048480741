package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Chooses the label rows that become clusters in a pass. Each eligible row is scored; rows are
 * then taken greedily, best first, as long as most of a row's documents are not yet covered, and
 * the choice is improved by swapping in the best alternatives.
 */
@AttributeBindings
public class ClusterSelector
{
    private static final Logger logger = LoggerFactory.getLogger(ClusterSelector.class);

    private BellaTroAttributes attributes;
    private ClusterStore store;

    private final NominalAttributeScore nominalScore = new NominalAttributeScore();
    private final NumericAttributeScore numericScore = new NumericAttributeScore();
    private final RepeatedSynonymScore repeatedSynonymScore = new RepeatedSynonymScore();

    /** Scores the rows, chooses the new ones and returns them. */
    public BitSet select()
    {
        final LabelResultTable table = store.labelResults();
        final int n = table.size();
        // Level scores do not depend on the pass, so they are computed once per table.
        // aggregatedScores is allocated with them and then kept across passes.
        if (table.levelScores == null)
        {
            table.levelScores = levelScores(table);
            table.aggregatedScores = new double [n];
        }
        if (table.passScores == null)
        {
            // Allocated once per table; later passes overwrite only the rows they score.
            table.passScores = new double [n];
        }
        scorePass(table);
        table.aggregatedScoreOrders = new int [n];
        final Integer [] byAggregate = byScore(table.aggregatedScores, false);
        for (int i = 0; i < n; i++)
        {
            // Stores each row's rank, so the row with the highest aggregated score gets 0.
            table.aggregatedScoreOrders[byAggregate[i]] = i;
        }

        // Documents this pass does not cluster count as covered.
        final BitSet covered = (BitSet) store.parent.documents.clone();
        covered.andNot(store.passDocuments);
        // improve starts from the greedy choice and measures it against the same covered set.
        final IntArrayList chosen = improve(choose(table, covered), table, covered);
        for (int i = 0; i < chosen.size(); i++)
        {
            store.chosenRows.set(chosen.get(i));
        }
        // Returns a copy; chosenRows keeps accumulating until ClusterSink.flush clears it.
        return (BitSet) store.chosenRows.clone();
    }

    /**
     * The pass-independent score of each row: its request score times the tf and document count
     * scorers (log-scaled to the table's highest), each raised to its weight.
     */
    private double [] levelScores(LabelResultTable table)
    {
        final int n = table.size();
        double maxTf = 0, maxDocs = 0;
        for (int r = 0; r < n; r++)
        {
            maxTf = Math.max(maxTf, tf(table, r));
            maxDocs = Math.max(maxDocs, table.documentSets[r].cardinality());
        }

        final double [] scores = new double [n];
        for (int r = 0; r < n; r++)
        {
            // Example: tf 9 with a highest tf of 99 gives ln 10 / ln 100 = 0.5. At weight 2 that
            // factor is 0.25.
            scores[r] = table.requestScores[r]
                * Math.pow(Math.log1p(tf(table, r)) / Math.log1p(maxTf),
                    attributes.tfLabelScorerWeight)
                * Math.pow(Math.log1p(table.documentSets[r].cardinality()) / Math.log1p(maxDocs),
                    attributes.documentCountLabelScorerWeight);
        }
        return scores;
    }

    private static double tf(LabelResultTable table, int row)
    {
        // Pseudo tfs, when present, replace the plain tfs for every row.
        return table.pseudoTfs != null ? table.pseudoTfs[row] : table.tfs[row];
    }

    /**
     * Scores the rows that may become clusters in this pass: not assigned, not cloned, not the
     * parent's label, of an allowed size and with documents to cluster in this pass. The level
     * score is multiplied by the share of the row's documents in the pass (the overlap scorer)
     * and by the extension scorers, each raised to its weight.
     */
    private void scorePass(LabelResultTable table)
    {
        final List<ClusterScorer> scorers = Lists.newArrayList();
        for (ClusterScorer s : new ClusterScorer [] {nominalScore, numericScore, repeatedSynonymScore})
        {
            // Only scorers that pass this test are prepared, used and released.
            if (s.isEnabledByDefault() && s.getWeight() > 0)
            {
                logger.debug("Scorer: {}, weight {}", s.getDescription(), s.getWeight());
                s.prepare();
                scorers.add(s);
            }
        }

        final long parentSize = store.parent.documents.cardinality();
        // Example: minClusterSize 0.05 of 30 parent documents gives ceil(1.5) = 2. The minimum is
        // never below 2 unless one-document clusters are allowed.
        final double minSize = Math.max(attributes.allowOneDocumentClusters ? 1 : 2,
            Math.ceil(attributes.minClusterSize * parentSize));
        // Not rounded: 0.8 of 30 documents allows rows of up to 24 documents.
        final double maxSize = attributes.maxClusterSize * parentSize;
        final BitSet assigned = store.assignedRows();
        for (int r = 0; r < table.size(); r++)
        {
            final int label = table.labelIndices[r];
            final long size = table.documentSets[r].cardinality();
            // clonedLabels is indexed by label, the other sets by row. At depth 0 the parent's
            // index is not checked.
            if (assigned.get(r) || store.clonedLabels.get(label)
                || (store.getDepth() > 0 && label == store.parent.index)
                || size < minSize || size > maxSize)
            {
                continue;
            }

            // size is at least 1 here, since minSize is. Example: 4 of a row's 10 documents in the
            // pass give 0.4.
            final double overlap = BitSet.intersectionCount(table.documentSets[r],
                store.passDocuments) / (double) size;
            if (overlap == 0)
            {
                continue;
            }
            double score = table.levelScores[r]
                * Math.pow(overlap, attributes.clusterSetDocumentOverlapLabelScorerWeight);
            for (ClusterScorer s : scorers)
            {
                score *= Math.pow(s.score(r), s.getWeight());
            }
            table.passScores[r] = score;
            // Keeps the best score a row reached over all passes.
            table.aggregatedScores[r] = Math.max(table.aggregatedScores[r], score);
        }

        for (ClusterScorer s : scorers)
        {
            // Releases only the scorers prepared above.
            s.release();
        }
    }

    /**
     * Takes up to cluster-count-base rows greedily by pass score times the share of new
     * documents; a row whose documents are mostly covered already is not taken.
     */
    private IntArrayList choose(LabelResultTable table, BitSet alreadyCovered)
    {
        final BitSet covered = (BitSet) alreadyCovered.clone();
        final IntArrayList chosen = new IntArrayList();
        while (chosen.size() < attributes.clusterCountBase)
        {
            int best = -1;
            // Because this starts at 0, a row is taken only with a positive gain.
            double bestGain = 0;
            for (int r = 0; r < table.size(); r++)
            {
                final long size = table.documentSets[r].cardinality();
                final long fresh = size - BitSet.intersectionCount(table.documentSets[r], covered);
                final double gain = table.passScores[r] * fresh / size;
                // At least half the row's documents must be new, so of 10 documents at most 5 may
                // be covered.
                if (fresh * 2 >= size && gain > bestGain && !chosen.contains(r))
                {
                    best = r;
                    bestGain = gain;
                }
            }
            if (best < 0)
            {
                break;
            }
            chosen.add(best);
            // Later rows are measured against the rows taken before them.
            covered.or(table.documentSets[best]);
        }
        return chosen;
    }

    /**
     * For up to max-improvement-iterations rounds, replaces a chosen row by one of the
     * neighborhood-size best other rows when that raises the value of the choice.
     */
    private IntArrayList improve(IntArrayList chosen, LabelResultTable table, BitSet covered)
    {
        // Only rows with a positive pass score are alternatives.
        final Integer [] byPassScore = byScore(table.passScores, true);
        double current = value(chosen, table, covered);
        for (int round = 0; round < attributes.maxImprovementIterations; round++)
        {
            boolean improved = false;
            for (int i = 0; i < chosen.size(); i++)
            {
                int tried = 0;
                // Rows already chosen do not count toward neighborhoodSize.
                for (int k = 0; k < byPassScore.length && tried < attributes.neighborhoodSize; k++)
                {
                    final int alternative = byPassScore[k];
                    if (chosen.contains(alternative))
                    {
                        continue;
                    }
                    tried++;
                    // Read on every try, so after an accepted swap the remaining alternatives
                    // compete with the new row.
                    final int previous = chosen.get(i);
                    chosen.set(i, alternative);
                    final double v = value(chosen, table, covered);
                    // Strictly greater, so a swap of equal value is undone.
                    if (v > current)
                    {
                        current = v;
                        improved = true;
                    }
                    else
                    {
                        chosen.set(i, previous);
                    }
                }
            }
            // Stops early once a whole round keeps no swap.
            if (!improved)
            {
                break;
            }
        }
        return chosen;
    }

    /**
     * The sum of the chosen rows' pass scores, each times the share of its documents that no
     * other chosen row and no covered document holds; -1 when a row has less than half.
     */
    private static double value(IntArrayList chosen, LabelResultTable table, BitSet covered)
    {
        double value = 0;
        for (int i = 0; i < chosen.size(); i++)
        {
            // Cloned because the andNot calls below change the set.
            final BitSet own = (BitSet) table.documentSets[chosen.get(i)].clone();
            final long size = own.cardinality();
            own.andNot(covered);
            for (int j = 0; j < chosen.size(); j++)
            {
                if (j != i) own.andNot(table.documentSets[chosen.get(j)]);
            }
            if (own.cardinality() * 2 < size)
            {
                // Such a choice never beats a current value of -1 or more.
                return -1;
            }
            // Example: pass score 0.8, 10 documents, 6 held by no other row or covered set adds
            // 0.48.
            value += table.passScores[chosen.get(i)] * own.cardinality() / size;
        }
        return value;
    }

    /** Rows by descending score; with positiveOnly, only the rows scoring above 0. */
    private static Integer [] byScore(final double [] scores, boolean positiveOnly)
    {
        final List<Integer> rows = Lists.newArrayList();
        for (int r = 0; r < scores.length; r++)
        {
            // With positiveOnly set, NaN scores are dropped, since NaN > 0 is false.
            if (!positiveOnly || scores[r] > 0) rows.add(r);
        }
        final Integer [] sorted = rows.toArray(new Integer [rows.size()]);
        // Arguments are reversed for descending order. The sort is stable, so ties stay in row
        // order.
        Arrays.sort(sorted, (a, b) -> Double.compare(scores[b], scores[a]));
        return sorted;
    }
}
