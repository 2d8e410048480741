/*
 * Resolves any requested resource name to the location held in a configured system property, which
 * is read again on each call. A readable file gives a file resource; otherwise the value is tried
 * as a URI. A null property name, an unset property, or a location that fails both ways gives an
 * empty array.
 */
package bellatro;

import java.io.File;
import java.net.URI;

import org.apache.commons.lang.ObjectUtils;
import org.welnorix.util.resource.FileResource;
import org.welnorix.util.resource.IResource;
import org.welnorix.util.resource.IResourceLocator;
import org.welnorix.util.resource.URLResource;

/**
 * Locates a resource by a file path or URI given in a system property.
 */
class SystemPropertyResourceLocator implements IResourceLocator
{
    private final String propertyName;

    public SystemPropertyResourceLocator(String propertyName)
    {
        this.propertyName = propertyName;
    }

    @Override
    public IResource [] getAll(String resource)
    {
        if (propertyName != null)
        {
            String location;
            if ((location = System.getProperty(propertyName)) != null)
            {
                final File file = new File(location);
                if (file.isFile() && file.canRead())
                {
                    return new IResource [] {new FileResource(file)};
                } 
                else
                {
                    try
                    {
                        // Any failure here ends in the empty result below, for example a malformed
                        // URI or one that cannot become a URL, such as a relative one.
                        final URI url = new URI(location);
                        return new IResource [] {new URLResource(url.toURL())};
                    }
                    catch (Exception e)
                    {
                        // Fail fall through.
                    }
                }
            }
        }
        return new IResource [] {};
    }
    
    @Override
    public int hashCode()
    {
        return ObjectUtils.hashCode(propertyName);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (obj == this) return true;
        if (obj == null || !(obj instanceof SystemPropertyResourceLocator)) return false;
        return ObjectUtils.equals(propertyName, ((SystemPropertyResourceLocator) obj).propertyName);
    }

    @Override
    public String toString()
    {
        // Shows the property's current value, or '(empty)' when the name is null or the property
        // is unset.
        return getClass().getName() + " [system property: " + propertyName + 
            "=" + (propertyName == null ? "(empty)" : System.getProperty(propertyName, "(empty)")) + "]"; 
    }
}
