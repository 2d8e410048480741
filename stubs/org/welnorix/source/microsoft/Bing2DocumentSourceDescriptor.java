// Stand-in for the host framework's org.welnorix.source.microsoft.Bing2DocumentSourceDescriptor, written here from its callers in this repository.
package org.welnorix.source.microsoft;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;

/** Attributes of {@code org.welnorix.source.microsoft.Bing2DocumentSource}, in the shape of the descriptors that extend or name it. */
public final class Bing2DocumentSourceDescriptor implements IBindableDescriptor
{
    public final String bindableClassName = "org.welnorix.source.microsoft.Bing2DocumentSource";
    public final String prefix = "Bing2DocumentSource";
    public final String title = "A base document source sending requests to the Bing2 API";
    public final String label = "";
    public final String description = "";

    /** Declared before the static block below, which reads it. */
    public static final Attributes attributes = new Attributes();

    public static class Keys extends org.welnorix.source.MultipageSearchEngineDescriptor.Keys
    {
        public static final String APPID = "Bing2DocumentSource.appid";
        public static final String MARKET = "Bing2DocumentSource.market";
        public static final String ADULT = "Bing2DocumentSource.adult";
        public static final String OPTIONS = "Bing2DocumentSource.options";

        protected Keys()
        {
        }
    }

    public static final class Attributes
    {
        private Attributes()
        {
        }

        public final AttributeInfo appid = new AttributeInfo(Keys.APPID, "org.welnorix.source.microsoft.Bing2DocumentSource", "appid",
            null, "Application ID", null, null, "Service", AttributeLevel.BASIC, null);

        public final AttributeInfo market = new AttributeInfo(Keys.MARKET, "org.welnorix.source.microsoft.Bing2DocumentSource", "market",
            null, "Market", null, null, "Filtering", AttributeLevel.BASIC, null);

        public final AttributeInfo adult = new AttributeInfo(Keys.ADULT, "org.welnorix.source.microsoft.Bing2DocumentSource", "adult",
            null, "Safe search", null, null, "Filtering", AttributeLevel.MEDIUM, null);

        public final AttributeInfo options = new AttributeInfo(Keys.OPTIONS, "org.welnorix.source.microsoft.Bing2DocumentSource", "options",
            null, "Request options", null, null, "Miscellaneous", AttributeLevel.ADVANCED, null);
    }

    public static class AttributeBuilder extends org.welnorix.source.MultipageSearchEngineDescriptor.AttributeBuilder
    {
        /** The caller's map; every builder level writes into it. */
        public final Map<String, Object> map;

        protected AttributeBuilder(Map<String, Object> map)
        {
            super(map);
            this.map = map;
        }
    }

    /** Wraps the given map without copying it. */
    public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues)
    {
        return new AttributeBuilder(attributeValues);
    }

    private static final Set<AttributeInfo> ownAttributes;
    private static final Set<AttributeInfo> allAttributes;
    private static final Map<String, AttributeInfo> allAttributesByKey;
    private static final Map<String, AttributeInfo> allAttributesByFieldName;

    static
    {
        final Set<AttributeInfo> own = new HashSet<AttributeInfo>(Arrays.<AttributeInfo> asList(attributes.appid, attributes.market, attributes.adult, attributes.options));
        final Set<AttributeInfo> all = new HashSet<AttributeInfo>(own);
        all.addAll(new org.welnorix.source.MultipageSearchEngineDescriptor().getAttributes());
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
