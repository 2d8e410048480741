package bellatro;

/**
 * A scorer of the label rows of a clustering pass. The selector raises each score to the
 * scorer's weight; scorers of weight 0 are left out.
 */
public abstract class ClusterScorer
{
    /** Score of the given row of the pass's label table, in 0..1. */
    public abstract double score(int row);

    /** Called before the rows of a pass are scored. */
    protected void prepare()
    {
    }

    /** Called after the rows of a pass are scored. */
    protected void release()
    {
    }

    public abstract String getDescription();

    /**
     * Exponent applied to each score; the selector skips scorers whose weight is not above 0.
     */
    public abstract double getWeight();

    /**
     * The selector never uses a scorer that returns false here.
     */
    public abstract boolean isEnabledByDefault();
}
