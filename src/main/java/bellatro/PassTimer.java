package bellatro;

/**
 * Notes when the passes below a parent start, for the pass logs.
 */
@AttributeBindings
public class PassTimer
{
    private ClusterStore store;

    public void start()
    {
        // nanoTime values only mean something as differences between two readings, not as
        // wall-clock time.
        store.startTime = System.nanoTime();
    }
}
