package bellatro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.welnorix.util.resource.FileResource;

public class LicenseManagerTest
{
    @Test
    public void refusesWithoutLicenceWithLicenceResourceAndWithSystemProperty() throws Exception
    {
        final File licence = File.createTempFile("licence", ".xml");
        final File given = File.createTempFile("given", ".xml");
        Files.write(licence.toPath(), "<license product='BellaTro Japanese'/>".getBytes("UTF-8"));
        try
        {
            assertRefused(new LicenseManager(), "no licence was found");
            assertRefused(new LicenseManager(new FileResource(licence)), licence.getName());

            // The property is JVM-wide; the finally block clears it so later tests find no licence
            // through it.
            System.setProperty(LicenseManager.PROPERTY, licence.getAbsolutePath());
            assertRefused(new LicenseManager(), licence.getName());

            // A licence attribute stops the scan of the default locations.
            final String error = assertRefused(new LicenseManager(new FileResource(given)), given.getName());
            assertFalse(error, error.contains(licence.getName()));
        }
        finally
        {
            System.clearProperty(LicenseManager.PROPERTY);
            licence.delete();
            given.delete();
        }
    }

    /**
     * Returns the message for further checks; the AssertionError is not caught by the catch below.
     */
    private static String assertRefused(LicenseManager manager, String found)
    {
        try
        {
            manager.verify(LicenseProducts.get(), "BellaTro Japanese");
            throw new AssertionError("verify passed");
        }
        catch (LicenseManager.LicenseException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("BellaTro Japanese"));
            assertTrue(e.getMessage(), e.getMessage().contains(found));
            return e.getMessage();
        }
    }
}
