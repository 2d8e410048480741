// Stand-in for the host framework's org.welnorix.source.microsoft.SortOrder, written here from its callers in this repository.
package org.welnorix.source.microsoft;

/** Sort order of Bing news results (Bing3NewsDocumentSource.sortOrder); no caller names a constant. */
public enum SortOrder
{
}
