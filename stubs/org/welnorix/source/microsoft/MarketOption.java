// Stand-in for the host framework's org.welnorix.source.microsoft.MarketOption, written here from its callers in this repository.
package org.welnorix.source.microsoft;

/** Language and country/region of a Bing request (Bing3DocumentSource.market); no caller names a constant. */
public enum MarketOption
{
}
