// Stand-in for the host framework's org.welnorix.util.resource.URLResource, written here from its callers.
package org.welnorix.util.resource;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * A resource at a URL. Equality goes by the URL's text (URL.equals would resolve host names).
 */
public final class URLResource implements IResource
{
    private final URL url;

    public URLResource(URL url)
    {
        this.url = url;
    }

    @Override
    public InputStream open() throws IOException
    {
        return url.openStream();
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof URLResource
            && ((URLResource) obj).url.toExternalForm().equals(url.toExternalForm());
    }

    @Override
    public int hashCode()
    {
        return url.toExternalForm().hashCode();
    }

    @Override
    public String toString()
    {
        return "[url: " + url.toExternalForm() + "]";
    }
}
