package bellatro;

import com.carrotsearch.hppc.BitSet;

/**
 * One clustering pass: choose its documents, then the label rows that cluster them.
 */
@AttributeBindings
public class PassChain
{
    private final DocumentSelector documentSelector;
    private final ClusterSelector clusterSelector;
    private final ListenerRegistry listeners;

    public PassChain(DocumentSelector documentSelector, ClusterSelector clusterSelector,
        ListenerRegistry listeners)
    {
        this.documentSelector = documentSelector;
        this.clusterSelector = clusterSelector;
        this.listeners = listeners;
    }

    /** Runs the pass and returns the newly chosen rows. */
    public BitSet run()
    {
        // Documents are chosen before the start notice; the listeners wrap only the row selection.
        documentSelector.select();
        listeners.passStarted();
        final BitSet chosen = clusterSelector.select();
        // If select() throws, passEnded is not called.
        listeners.passEnded();
        return chosen;
    }
}
