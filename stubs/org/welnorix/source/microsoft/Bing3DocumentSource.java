// Stand-in for the host framework's org.welnorix.source.microsoft.Bing3DocumentSource, written here from its callers in this repository.
package org.welnorix.source.microsoft;

/** Document source sending requests to the Bing Search API; the descriptors only name it. */
public class Bing3DocumentSource
{
}
