package bellatro;

import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

import org.welnorix.util.resource.IResource;
import org.welnorix.util.resource.IResourceLocator;

/**
 * Finds the licence (the {@code license} attribute, else the file or URL in the
 * {@value #PROPERTY} system property) and checks products against it. No licence format or key
 * exists in this build, so every product is refused.
 */
public class LicenseManager
{
    /** System property with the path or URI of a licence. */
    public static final String PROPERTY = "bellatro.license";

    private final List<IResourceLocator> locators = Lists.newArrayList();

    public LicenseManager()
    {
        // With no licence given, only the system property is looked at.
        this(null);
    }

    public LicenseManager(IResource license)
    {
        // A given licence stops the scan of the default locations.
        locators.add(license != null ? new SingleResourceLocator(license)
            : new SystemPropertyResourceLocator(PROPERTY));
    }

    /**
     * Throws a {@link LicenseException} naming the product and what was found.
     */
    public void verify(LicenseProducts products, String product)
    {
        final List<IResource> found = Lists.newArrayList();
        for (IResourceLocator locator : locators)
        {
            // Every locator is asked for resources named "license", and all results are kept.
            found.addAll(Arrays.asList(locator.getAll("license")));
        }

        // Only the reason in the message differs; every path ends in the throw below.
        final String what = !products.names.contains(product) ? "it is no known product"
            : found.isEmpty() ? "no licence was found (license attribute, system property "
                + PROPERTY + ")"
            : "found " + found + ", but no licence format or key is known to check it";
        // Always thrown, so verify never returns normally.
        throw new LicenseException("Not licensed: " + product + ": " + what);
    }

    /** A product is not licensed. */
    public static class LicenseException extends RuntimeException
    {
        public LicenseException(String message)
        {
            super(message);
        }
    }
}
