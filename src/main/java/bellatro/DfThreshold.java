package bellatro;

/**
 * Minimum document frequency of words or phrases: a cut-off of 1.0 at 100 documents that grows
 * by the scaling factor per 100 more documents, rounded up, and never below 2 (1 when
 * one-document clusters are allowed).
 */
public class DfThreshold
{
    private final double scalingFactor;
    private final boolean allowOneDocumentClusters;

    public DfThreshold(double scalingFactor, boolean allowOneDocumentClusters)
    {
        this.scalingFactor = scalingFactor;
        this.allowOneDocumentClusters = allowOneDocumentClusters;
    }

    /** The least number of documents a word or phrase must occur in. */
    public int compute(ClusteringContext context)
    {
        // For example, factor 0.5 at 1000 documents gives 1 + 0.5 × 9 = 5.5, so 6. Below 100
        // documents the cut-off drops under 1 and the floor applies.
        final double cutOff = 1 + scalingFactor * (context.documents.size() - 100) / 100;
        // The small margin keeps a product like 2.0000000001 from rounding up to 3.
        final int threshold = (int) Math.ceil(cutOff - 1e-9);
        return Math.max(allowOneDocumentClusters ? 1 : 2, threshold);
    }
}
