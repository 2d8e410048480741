package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.IntArrayList;
import com.google.common.collect.Lists;

import java.util.List;

import bellatro.ClusteringContext.LabelData;

/**
 * Finds the labels within a parent cluster's documents, for the passes below the top level.
 */
@AttributeBindings
public class CandidateFinder
{
    private ClusteringContext context;

    /**
     * A table with a row per label found in the documents: its documents among them, its tf and
     * its tf scaled to that share of its documents (pseudo tf).
     */
    public LabelResultTable findCandidates(BitSet documents)
    {
        final LabelData labels = context.labels;
        final IntArrayList found = new IntArrayList();
        final List<BitSet> within = Lists.newArrayList();
        for (int i = 0; i < labels.size(); i++)
        {
            // Cloned because and() changes the set in place, and the label's own document set must
            // stay intact for later calls and for the pseudo tf below.
            final BitSet d = (BitSet) labels.documentSets[i].clone();
            d.and(documents);
            if (!d.isEmpty())
            {
                found.add(i);
                within.add(d);
            }
        }

        final LabelResultTable table = LabelResultTable.of(context);
        final int n = found.size();
        table.labelIndices = found.toArray();
        table.documentSets = within.toArray(new BitSet [n]);
        table.tfs = new int [n];
        table.pseudoTfs = new double [n];
        table.requestScores = new double [n];
        for (int row = 0; row < n; row++)
        {
            final int label = table.labelIndices[row];
            table.tfs[row] = labels.tfs[label];
            // The label's full document set holds at least the non-empty share found here, so the
            // divisor is never zero. A label with tf 12 in 8 documents, 2 of them here, gets 12 *
            // 2 / 8 = 3.0.
            table.pseudoTfs[row] = labels.tfs[label] * (double) within.get(row).cardinality()
                / labels.documentSets[label].cardinality();
            table.requestScores[row] = labels.requestScores[label];
        }
        return table;
    }
}
