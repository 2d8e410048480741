// Stand-in for the host framework's org.welnorix.source.microsoft.AdultOption, written here from its callers in this repository.
package org.welnorix.source.microsoft;

/** Adult search restriction of a Bing request (Bing3DocumentSource.adult); no caller names a constant. */
public enum AdultOption
{
}
