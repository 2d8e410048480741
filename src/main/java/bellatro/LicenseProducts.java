/*
 * Holds the single fixed set of product names that licence checks test against; get returns that
 * same shared instance on every call.
 */
package bellatro;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

/**
 * The products a licence may cover.
 */
public final class LicenseProducts
{
    private static final LicenseProducts PRODUCTS =
        new LicenseProducts(ImmutableSet.of("BellaTro", "BellaTro Japanese"));

    public final Set<String> names;

    private LicenseProducts(Set<String> names)
    {
        this.names = names;
    }

    public static LicenseProducts get()
    {
        return PRODUCTS;
    }
}
