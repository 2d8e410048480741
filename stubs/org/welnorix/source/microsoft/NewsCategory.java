// Stand-in for the host framework's org.welnorix.source.microsoft.NewsCategory, written here from its callers in this repository.
package org.welnorix.source.microsoft;

/** News category of a Bing news request (Bing3NewsDocumentSource.newsCategory); no caller names a constant. */
public enum NewsCategory
{
}
