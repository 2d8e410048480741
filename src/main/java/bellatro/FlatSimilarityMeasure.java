package bellatro;

import com.carrotsearch.hppc.BitSet;

/**
 * Flat similarity of two clusters: the documents they share over the documents of either.
 */
public class FlatSimilarityMeasure
{
    public double similarity(LabelCandidate a, LabelCandidate b)
    {
        final BitSet union = (BitSet) a.documents.clone();
        union.or(b.documents);
        // Shared over union. For example, 2 shared of 5 gives 0.4. Two empty clusters give 0
        // rather than dividing by zero.
        return union.isEmpty() ? 0 : BitSet.intersectionCount(a.documents, b.documents)
            / (double) union.cardinality();
    }
}
