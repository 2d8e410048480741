/*
 * Resource locator that answers every lookup, whatever name is asked for, with the same
 * one-element array holding the resource given at construction. Equality and hash code follow that
 * resource.
 */
package bellatro;

import java.util.Arrays;

import org.apache.commons.lang.ObjectUtils;
import org.welnorix.util.resource.IResource;
import org.welnorix.util.resource.IResourceLocator;

/**
 * {@link IResourceLocator} implementation that always finds the single given resource. 
 */
public final class SingleResourceLocator implements IResourceLocator
{
    private final IResource [] resources;

    public SingleResourceLocator(IResource resource)
    {
        this.resources = new IResource [] {resource};
    }

    @Override
    public IResource [] getAll(String resource)
    {
        // The same array instance is returned on each call, so a change to its slot is seen by all
        // later callers.
        return resources;
    }
    
    @Override
    public int hashCode()
    {
        return resources[0].hashCode();
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (obj == null || !(obj instanceof SingleResourceLocator)) return false;
        return ObjectUtils.equals(resources[0], ((SingleResourceLocator) obj).resources[0]);
    }

    @Override
    public String toString()
    {
        return getClass().getName() + " [resource: " + Arrays.toString(resources) + "]";
    }
}
