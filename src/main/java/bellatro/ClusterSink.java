package bellatro;

/**
 * Empties the rows chosen in the previous pass before the next one.
 */
@AttributeBindings
public class ClusterSink
{
    private ClusterStore store;

    public void flush()
    {
        // chosenRows accumulates across select calls until it is cleared here.
        store.chosenRows.clear();
    }
}
