// Stand-in for the host framework's org.welnorix.source.SearchEngineBaseDescriptor, written here from its callers in this repository.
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

/** Attributes of {@code org.welnorix.source.SearchEngineBase}, in the shape of the descriptors that extend or name it. */
public final class SearchEngineBaseDescriptor implements IBindableDescriptor
{
    public final String bindableClassName = "org.welnorix.source.SearchEngineBase";
    public final String prefix = "SearchEngineBase";
    public final String title = "A base document source fetching results from a search engine";
    public final String label = "";
    public final String description = "";

    /** Declared before the static block below, which reads it. */
    public static final Attributes attributes = new Attributes();

    public static class Keys
    {
        public static final String START = "SearchEngineBase.start";
        public static final String RESULTS = "results";
        public static final String QUERY = "query";
        public static final String RESULTS_TOTAL = "results-total";
        public static final String DOCUMENTS = "documents";
        public static final String COMPRESSED = "SearchEngineBase.compressed";

        protected Keys()
        {
        }
    }

    public static final class Attributes
    {
        private Attributes()
        {
        }

        public final AttributeInfo start = new AttributeInfo(Keys.START, "org.welnorix.source.SearchEngineBase", "start",
            null, "Start index", null, null, "Search query", AttributeLevel.ADVANCED, null);

        public final AttributeInfo results = new AttributeInfo(Keys.RESULTS, "org.welnorix.source.SearchEngineBase", "results",
            null, "Results", null, null, null, null, org.welnorix.core.attribute.CommonAttributesDescriptor.attributes.results);

        public final AttributeInfo query = new AttributeInfo(Keys.QUERY, "org.welnorix.source.SearchEngineBase", "query",
            null, "Query", null, null, "Search query", AttributeLevel.BASIC, null);

        public final AttributeInfo resultsTotal = new AttributeInfo(Keys.RESULTS_TOTAL, "org.welnorix.source.SearchEngineBase", "resultsTotal",
            null, "Total results", null, null, null, null, org.welnorix.core.attribute.CommonAttributesDescriptor.attributes.resultsTotal);

        public final AttributeInfo documents = new AttributeInfo(Keys.DOCUMENTS, "org.welnorix.source.SearchEngineBase", "documents",
            null, "Documents", null, null, null, null, null);

        public final AttributeInfo compressed = new AttributeInfo(Keys.COMPRESSED, "org.welnorix.source.SearchEngineBase", "compressed",
            null, "Compressed", null, null, "Search query", AttributeLevel.ADVANCED, null);
    }

    public static class AttributeBuilder
    {
        /** The caller's map; every builder level writes into it. */
        public final Map<String, Object> map;

        protected AttributeBuilder(Map<String, Object> map)
        {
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
        final Set<AttributeInfo> own = new HashSet<AttributeInfo>(Arrays.<AttributeInfo> asList(attributes.start, attributes.results, attributes.query, attributes.resultsTotal, attributes.documents, attributes.compressed));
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
