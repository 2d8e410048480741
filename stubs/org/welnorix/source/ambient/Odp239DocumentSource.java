// Stand-in for the host framework's org.welnorix.source.ambient.Odp239DocumentSource, written here from its callers in this repository.
package org.welnorix.source.ambient;

/** Serves documents of the ODP239 test set; the descriptors only name it and its topic type. */
public class Odp239DocumentSource
{
    /** A topic of the test set (Odp239DocumentSource.topic); no caller names a constant. */
    public enum Odp239Topic
    {
    }
}
