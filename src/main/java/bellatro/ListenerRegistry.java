package bellatro;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Listeners told when a clustering pass starts and ends.
 */
public class ListenerRegistry
{
    /** Receives the start and the end of each pass. */
    public interface PassListener
    {
        void passStarted();

        void passEnded();
    }

    /**
     * Called in the order added; a listener added twice is called twice.
     */
    private final List<PassListener> listeners = Lists.newArrayList();

    public void add(PassListener listener)
    {
        listeners.add(listener);
    }

    public void passStarted()
    {
        // A listener that throws stops the ones after it.
        for (PassListener l : listeners) l.passStarted();
    }

    public void passEnded()
    {
        for (PassListener l : listeners) l.passEnded();
    }
}
