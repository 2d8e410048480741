/*
 * Checks the generated attribute descriptors from two sides. Static attributeBuilder calls write
 * values into a plain map under each attribute's key. Descriptor instances look attributes up by
 * key and by field name, and those lookups include attributes inherited from the descriptors of
 * superclasses.
 */
package org.welnorix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.welnorix.source.MultipageSearchEngineDescriptor;
import org.welnorix.source.SearchEngineBaseDescriptor;
import org.welnorix.source.microsoft.Bing2DocumentSourceDescriptor;
import org.welnorix.source.microsoft.Bing2WebDocumentSourceDescriptor;
import org.welnorix.source.microsoft.Bing3DocumentSourceDescriptor;
import org.welnorix.source.microsoft.Bing3WebDocumentSourceDescriptor;

import com.carrotsearch.bellatro.BellaTroAttributesDescriptor;

public class DescriptorsTest
{
    @Test
    public void buildersFillKeysAndLookupsIncludeInheritedAttributes()
    {
        final Map<String, Object> map = new HashMap<String, Object>();
        // Each setter returns the builder, so calls chain, and all three builders write into the
        // same map.
        BellaTroAttributesDescriptor.attributeBuilder(map).clusterCountBase(7).reloadResources(true);
        // latitude is set through the Bing3Web builder but is stored under the Bing3DocumentSource
        // key. The key follows the class that declares the attribute, not the builder used.
        Bing3WebDocumentSourceDescriptor.attributeBuilder(map).site("wikipedia.org").latitude(52.4);
        Bing2WebDocumentSourceDescriptor.attributeBuilder(map).webOptions("DisableHostCollapsing");
        final Map<String, Object> expected = new HashMap<String, Object>();
        expected.put("cluster-count-base", 7);
        expected.put("reload-resources", true);
        expected.put("Bing3WebDocumentSource.site", "wikipedia.org");
        expected.put("Bing3DocumentSource.latitude", 52.4);
        expected.put("Bing2WebDocumentSource.webOptions", "DisableHostCollapsing");
        // Whole-map equality also shows that the builders add no entries beyond the values set.
        assertEquals(expected, map);

        final BellaTroAttributesDescriptor bellatro = new BellaTroAttributesDescriptor();
        // assertSame requires the lookups to return the shared static descriptor objects
        // themselves, not equal copies.
        assertSame(BellaTroAttributesDescriptor.attributes.clusterCountBase,
            bellatro.getAttributesByKey().get("cluster-count-base"));
        assertSame(BellaTroAttributesDescriptor.attributes.clusterCountBase,
            bellatro.getAttributesByFieldName().get("clusterCountBase"));

        // Own attributes only in the own set; inherited ones (three levels up) in both lookups.
        final Bing3WebDocumentSourceDescriptor web3 = new Bing3WebDocumentSourceDescriptor();
        assertEquals(1, web3.getOwnAttributes().size());
        // 14 is the one own attribute plus 13 inherited ones.
        assertEquals(14, web3.getAttributes().size());
        // Keys on the subclass also holds constants for inherited attributes; APPID resolves to
        // the attribute declared in Bing3DocumentSourceDescriptor.
        assertSame(Bing3DocumentSourceDescriptor.attributes.appid,
            web3.getAttributesByKey().get(Bing3WebDocumentSourceDescriptor.Keys.APPID));
        assertSame(MultipageSearchEngineDescriptor.attributes.searchMode,
            web3.getAttributesByFieldName().get("searchMode"));
        assertSame(SearchEngineBaseDescriptor.attributes.results,
            web3.getAttributesByKey().get(Bing3WebDocumentSourceDescriptor.Keys.RESULTS));

        final Bing2WebDocumentSourceDescriptor web2 = new Bing2WebDocumentSourceDescriptor();
        // The Bing2 chain is checked the same way: one inherited field and one own key.
        assertSame(Bing2DocumentSourceDescriptor.attributes.options, web2.getAttributesByFieldName().get("options"));
        assertSame(Bing2WebDocumentSourceDescriptor.attributes.site,
            web2.getAttributesByKey().get("Bing2WebDocumentSource.site"));
    }
}
