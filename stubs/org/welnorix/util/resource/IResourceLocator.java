// Stand-in for the host framework's org.welnorix.util.resource.IResourceLocator, written here from its callers.
package org.welnorix.util.resource;

/**
 * Finds resources by name.
 */
public interface IResourceLocator
{
    /** All resources found under the name, an empty array if none. */
    IResource [] getAll(String resource);
}
