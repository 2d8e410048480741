package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.IntOpenHashSet;

/**
 * How far a cluster belongs under another: the share of its documents the other holds and,
 * optionally, whether its label refines the other's (holds all its stems).
 */
@AttributeBindings
public class HierarchySimilarityMeasure
{
    private ClusteringContext context;

    /**
     * Similarity of child to parent, 0..1. Without a level below there is nothing to fold into
     * (the child's label could not come back as a subcluster), so it is 0. With labels, the
     * document share is averaged with 1 when the child's label refines the parent's, else 0.
     */
    public double similarity(LabelCandidate parent, LabelCandidate child, boolean levelBelow,
        boolean withLabels)
    {
        // An empty child would divide by zero below, so it counts as 0.
        if (!levelBelow || child.documents.isEmpty())
        {
            return 0;
        }
        // Measured against the child only. A child of 4 documents with 3 in the parent gives 0.75,
        // however large the parent is.
        final double share = BitSet.intersectionCount(parent.documents, child.documents)
            / (double) child.documents.cardinality();
        // With labels, a share of 0.75 becomes 0.875 when the label refines and 0.375 when it does
        // not.
        return withLabels ? (share + (refines(parent, child) ? 1 : 0)) / 2 : share;
    }

    /** True when the child's label holds every stem of the parent's label. */
    public boolean refines(LabelCandidate parent, LabelCandidate child)
    {
        final IntOpenHashSet childStems = new IntOpenHashSet();
        // Compared by stem, so a different word of the same stem still counts. A parent label with
        // no words is refined by any child.
        for (int w : context.labels.labelWords[child.index])
        {
            childStems.add(context.allWords.stemIndex[w]);
        }
        for (int w : context.labels.labelWords[parent.index])
        {
            if (!childStems.contains(context.allWords.stemIndex[w])) return false;
        }
        return true;
    }
}
