// Stand-in for the host framework's org.welnorix.source.MultipageSearchEngineDescriptor, written here from its callers in this repository.
package org.welnorix.source;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;

/** Attributes of {@code org.welnorix.source.MultipageSearchEngine}, in the shape of the descriptors that extend or name it. */
public final class MultipageSearchEngineDescriptor implements IBindableDescriptor
{
    public final String bindableClassName = "org.welnorix.source.MultipageSearchEngine";
    public final String prefix = "MultipageSearchEngine";
    public final String title = "A base document source fetching results in several requests";
    public final String label = "";
    public final String description = "";

    /** Declared before the static block below, which reads it. */
    public static final Attributes attributes = new Attributes();

    public static class Keys extends SearchEngineBaseDescriptor.Keys
    {
        public static final String SEARCH_MODE = "MultipageSearchEngine.searchMode";

        protected Keys()
        {
        }
    }

    public static final class Attributes
    {
        private Attributes()
        {
        }

        public final AttributeInfo searchMode = new AttributeInfo(Keys.SEARCH_MODE, "org.welnorix.source.MultipageSearchEngine", "searchMode",
            null, "Search mode", null, null, "Search query", AttributeLevel.ADVANCED, null);
    }

    public static class AttributeBuilder extends SearchEngineBaseDescriptor.AttributeBuilder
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
        final Set<AttributeInfo> own = new HashSet<AttributeInfo>(Arrays.<AttributeInfo> asList(attributes.searchMode));
        final Set<AttributeInfo> all = new HashSet<AttributeInfo>(own);
        all.addAll(new SearchEngineBaseDescriptor().getAttributes());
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
