// Stand-in for the host framework's org.welnorix.util.httpclient.HttpRedirectStrategy, written here from its callers in this repository.
package org.welnorix.util.httpclient;

/** What to do on an HTTP redirect response (follow or fail); no caller names a constant. */
public enum HttpRedirectStrategy
{
}
