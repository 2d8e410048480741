// Stand-in for the host framework's org.welnorix.util.resource.ResourceLookup, written here from its callers.
package org.welnorix.util.resource;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Looks resources up through a list of locators, asked in order.
 */
public final class ResourceLookup
{
    /**
     * Predefined locators.
     */
    public enum Location
    {
        /** Resources by name from the thread's context class loader, as {@link URLResource}s. */
        CONTEXT_CLASS_LOADER(new ContextClassLoaderLocator());

        public final IResourceLocator locator;

        Location(IResourceLocator locator)
        {
            this.locator = locator;
        }
    }

    private final List<IResourceLocator> locators;

    public ResourceLookup(Location... locations)
    {
        final List<IResourceLocator> list = new ArrayList<>();
        for (Location location : locations) list.add(location.locator);
        this.locators = Collections.unmodifiableList(list);
    }

    public ResourceLookup(IResourceLocator... locators)
    {
        this.locators = Collections.unmodifiableList(new ArrayList<>(Arrays.asList(locators)));
    }

    /** What every locator finds under the name, in locator order. */
    public IResource [] getAll(String resource)
    {
        final List<IResource> found = new ArrayList<>();
        for (IResourceLocator locator : locators)
        {
            found.addAll(Arrays.asList(locator.getAll(resource)));
        }
        return found.toArray(new IResource [found.size()]);
    }

    /** The first resource found under the name, or null. */
    public IResource getFirst(String resource)
    {
        for (IResourceLocator locator : locators)
        {
            final IResource [] found = locator.getAll(resource);
            if (found.length > 0) return found[0];
        }
        return null;
    }

    @Override
    public boolean equals(Object obj)
    {
        return obj instanceof ResourceLookup && ((ResourceLookup) obj).locators.equals(locators);
    }

    @Override
    public int hashCode()
    {
        return locators.hashCode();
    }

    @Override
    public String toString()
    {
        return "ResourceLookup" + locators;
    }

    private static final class ContextClassLoaderLocator implements IResourceLocator
    {
        @Override
        public IResource [] getAll(String resource)
        {
            ClassLoader loader = Thread.currentThread().getContextClassLoader();
            if (loader == null) loader = ResourceLookup.class.getClassLoader();
            // Class loader names never start with a slash.
            final String name = resource.startsWith("/") ? resource.substring(1) : resource;
            final Set<IResource> found = new LinkedHashSet<>();
            try
            {
                for (Enumeration<URL> e = loader.getResources(name); e.hasMoreElements();)
                {
                    found.add(new URLResource(e.nextElement()));
                }
            }
            catch (IOException e)
            {
                // Nothing readable under this name.
            }
            return found.toArray(new IResource [found.size()]);
        }

        @Override
        public String toString()
        {
            return "[context class loader]";
        }
    }
}
