/*
 * Shrinks the label table after clustering. Labels whose document set is below the minimum size
 * are dropped, unless a label-tree candidate points at them, and the survivors are packed into new
 * parallel arrays in their old order. An old-to-new index map, with -1 for dropped labels, then
 * renumbers the promoted set, each cluster's label set and the label-tree candidates. Finally the
 * per-document label bitsets are rebuilt from the kept document sets. If nothing is dropped, no
 * state is touched.
 */
package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.IntOpenHashSet;
import com.carrotsearch.hppc.cursors.IntCursor;
import com.carrotsearch.bellatro.BellaTroAttributes;

import bellatro.ClusteringContext.LabelData;

/**
 * Drops the labels left with too few documents for a cluster (none, or one unless one-document
 * clusters are allowed), except input-topic labels, and renumbers what refers to labels.
 */
@AttributeBindings
public class LabelCleaner
{
    private BellaTroAttributes attributes;

    private ClusteringContext data;

    public void clean()
    {
        final LabelData labels = data.labels;
        // Example: with one-document clusters off, a label found in one document has cardinality
        // 1, which is below 2, so it is dropped.
        final int min = attributes.allowOneDocumentClusters ? 1 : 2;
        final IntOpenHashSet inputLabels = new IntOpenHashSet();
        // Label-tree candidates are gathered first so their labels survive whatever their document
        // count; otherwise the candidate renumbering at the end would write -1 into their indexes.
        if (data.labelTree != null)
        {
            for (LabelCandidate c : data.labelTree.labelCandidates) inputLabels.add(c.index);
        }

        final int [] newIndex = new int [labels.size()];
        int n = 0;
        for (int l = 0; l < newIndex.length; l++)
        {
            final boolean keep = labels.documentSets[l].cardinality() >= min;
            // Kept labels get consecutive new indexes in their old order: keeping 0, dropping 1
            // and keeping 2 gives newIndex {0, -1, 1} and n = 2.
            newIndex[l] = keep || inputLabels.contains(l) ? n++ : -1;
        }
        // Returns early when nothing was dropped, leaving all arrays, cluster label sets and
        // document bitsets as they were.
        if (n == newIndex.length) return;

        final int [] wordRefs = new int [n];
        final int [][] labelWords = new int [n][];
        final BitSet [] documentSets = new BitSet [n];
        final int [] tfs = new int [n];
        final double [] requestScores = new double [n];
        final String [] labelNames = new String [n];
        // Every parallel array is written at the same new index so all six stay aligned; a
        // mismatch would pair one label's words with another label's documents.
        for (int l = 0; l < newIndex.length; l++)
        {
            final int k = newIndex[l];
            if (k < 0) continue;
            wordRefs[k] = labels.wordRefs[l];
            labelWords[k] = labels.labelWords[l];
            documentSets[k] = labels.documentSets[l];
            tfs[k] = labels.tfs[l];
            requestScores[k] = labels.requestScores[l];
            labelNames[k] = labels.labelNames[l];
        }
        labels.wordRefs = wordRefs;
        labels.labelWords = labelWords;
        labels.documentSets = documentSets;
        labels.tfs = tfs;
        labels.requestScores = requestScores;
        labels.labelNames = labelNames;
        labels.promoted = renumber(labels.promoted, newIndex);

        // Cluster label sets are rebuilt without the dropped labels; member sets are passed
        // through unchanged.
        final IntOpenHashSet [] labelSets = new IntOpenHashSet [data.clusters.size()];
        for (int g = 0; g < labelSets.length; g++)
        {
            labelSets[g] = renumber(data.clusters.labelSets[g], newIndex);
        }
        data.clusters.assign(labelSets, data.clusters.memberSets);

        if (data.labelTree != null)
        {
            // Candidate indexes are rewritten in place; none can become -1, because their labels
            // were always kept above.
            for (LabelCandidate c : data.labelTree.labelCandidates) c.index = newIndex[c.index];
        }

        // The per-document bitsets are replaced rather than edited, because their bit positions
        // are old indexes; each kept label k sets bit k in every document of its set.
        final BitSet [] byDocument = data.documents.documentLabels;
        for (int d = 0; d < byDocument.length; d++) byDocument[d] = new BitSet(n);
        for (int k = 0; k < n; k++)
        {
            final BitSet set = documentSets[k];
            for (int d = set.nextSetBit(0); d >= 0; d = set.nextSetBit(d + 1)) byDocument[d].set(k);
        }
    }

    private static IntOpenHashSet renumber(IntOpenHashSet labels, int [] newIndex)
    {
        final IntOpenHashSet out = new IntOpenHashSet();
        for (IntCursor c : labels) if (newIndex[c.value] >= 0) out.add(newIndex[c.value]);
        return out;
    }
}
