package bellatro;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Logs, at debug level, the rows a pass chose and its scored label table.
 */
@AttributeBindings
public class PassEndListener implements ListenerRegistry.PassListener
{
    private static final Logger logger = LoggerFactory.getLogger(PassEndListener.class);

    private ClusterStore store;

    /**
     * Nothing to log at the start of a pass.
     */
    @Override
    public void passStarted()
    {
    }

    @Override
    public void passEnded()
    {
        // The division turns nanoseconds into milliseconds, so startTime must also come from
        // System.nanoTime.
        logger.debug("Depth {}, pass {} chose rows {} ({} ms since the first pass):\n{}",
            store.getDepth(), store.pass, store.chosenRows,
            (System.nanoTime() - store.startTime) / 1000000, store.labelResults());
    }
}
