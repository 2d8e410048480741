package bellatro;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs, at debug level, the documents and the label table a pass starts with.
 */
@AttributeBindings
public class PassStartListener implements ListenerRegistry.PassListener
{
    private static final Logger logger = LoggerFactory.getLogger(PassStartListener.class);

    private ClusterStore store;

    @Override
    public void passStarted()
    {
        // The message is parameterised, so the label table's toString runs only when debug logging
        // is on.
        logger.debug("Depth {}, pass {} starts with documents {}:\n{}", store.getDepth(),
            store.pass, store.passDocuments, store.labelResults());
    }

    @Override
    public void passEnded()
    {
    }
}
