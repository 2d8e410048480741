package bellatro;

/**
 * Clears the pass scores of the label table before a pass.
 */
@AttributeBindings
public class PassReset
{
    private ClusterStore store;

    public void reset()
    {
        final LabelResultTable table = store.labelResults();
        // A fresh array of zeros, one score per row of the label table.
        table.passScores = new double [table.size()];
    }
}
