// Stand-in for the host framework's org.welnorix.util.resource.IResource, written here from its callers.
package org.welnorix.util.resource;

import java.io.IOException;
import java.io.InputStream;

/**
 * A resource that can be opened for reading. The caller closes the stream.
 */
public interface IResource
{
    InputStream open() throws IOException;
}
