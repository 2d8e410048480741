// Stand-in for the host framework's org.welnorix.core.attribute.CommonAttributesDescriptor, written here from its callers in this repository.
package org.welnorix.core.attribute;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;

/** Attributes of {@code org.welnorix.core.attribute.CommonAttributes}, in the shape of the descriptors that extend or name it. */
public final class CommonAttributesDescriptor implements IBindableDescriptor
{
    public final String bindableClassName = "org.welnorix.core.attribute.CommonAttributes";
    public final String prefix = "";
    public final String title = "Attributes shared by many components under plain keys";
    public final String label = "";
    public final String description = "";

    /** Declared before the static block below, which reads it. */
    public static final Attributes attributes = new Attributes();

    public static class Keys
    {
        public static final String RESULTS = "results";
        public static final String RESULTS_TOTAL = "results-total";

        protected Keys()
        {
        }
    }

    public static final class Attributes
    {
        private Attributes()
        {
        }

        public final AttributeInfo results = new AttributeInfo(Keys.RESULTS, "org.welnorix.core.attribute.CommonAttributes", "results",
            null, "Results", null, null, "Search query", AttributeLevel.BASIC, null);

        public final AttributeInfo resultsTotal = new AttributeInfo(Keys.RESULTS_TOTAL, "org.welnorix.core.attribute.CommonAttributes", "resultsTotal",
            null, "Total results", null, null, null, null, null);
    }

    private static final Set<AttributeInfo> ownAttributes;
    private static final Set<AttributeInfo> allAttributes;
    private static final Map<String, AttributeInfo> allAttributesByKey;
    private static final Map<String, AttributeInfo> allAttributesByFieldName;

    static
    {
        final Set<AttributeInfo> own = new HashSet<AttributeInfo>(Arrays.<AttributeInfo> asList(attributes.results, attributes.resultsTotal));
        final Set<AttributeInfo> all = new HashSet<AttributeInfo>(own);
        final Map<String, AttributeInfo> byKey = new HashMap<String, AttributeInfo>();
        final Map<String, AttributeInfo> byFieldName = new HashMap<String, AttributeInfo>();
        for (AttributeInfo ai : all)
        {
            byKey.put(ai.key, ai);
            byFieldName.put(ai.fieldName, ai);
        }
        ownAttributes = Collections.unmodifiableSet(own);
        allAttributes = Collections.unmodifiableSet(all);
        allAttributesByKey = Collections.unmodifiableMap(byKey);
        allAttributesByFieldName = Collections.unmodifiableMap(byFieldName);
    }

    @Override public String getPrefix() { return prefix; }
    @Override public String getTitle() { return title; }
    @Override public String getLabel() { return label; }
    @Override public String getDescription() { return description; }
    @Override public Set<AttributeInfo> getOwnAttributes() { return ownAttributes; }
    @Override public Set<AttributeInfo> getAttributes() { return allAttributes; }
    @Override public Map<String, AttributeInfo> getAttributesByKey() { return allAttributesByKey; }
    @Override public Map<String, AttributeInfo> getAttributesByFieldName() { return allAttributesByFieldName; }
}
