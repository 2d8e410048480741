// Stand-in for the host framework's org.welnorix.source.ambient.FubDocumentSourceDescriptor, written here from its callers in this repository.
package org.welnorix.source.ambient;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;

/** Attributes of {@code org.welnorix.source.ambient.FubDocumentSource}, in the shape of the descriptors that extend or name it. */
public final class FubDocumentSourceDescriptor implements IBindableDescriptor
{
    public final String bindableClassName = "org.welnorix.source.ambient.FubDocumentSource";
    public final String prefix = "FubDocumentSource";
    public final String title = "A base document source serving documents of a topic-labelled test set";
    public final String label = "";
    public final String description = "";

    /** Declared before the static block below, which reads it. */
    public static final Attributes attributes = new Attributes();

    public static class Keys
    {
        public static final String DOCUMENTS = "documents";
        public static final String TOPIC_IDS = "FubDocumentSource.topicIds";
        public static final String QUERY = "query";
        public static final String MIN_TOPIC_SIZE = "FubDocumentSource.minTopicSize";
        public static final String INCLUDE_DOCUMENTS_WITHOUT_TOPIC = "FubDocumentSource.includeDocumentsWithoutTopic";

        protected Keys()
        {
        }
    }

    public static final class Attributes
    {
        private Attributes()
        {
        }

        public final AttributeInfo documents = new AttributeInfo(Keys.DOCUMENTS, "org.welnorix.source.ambient.FubDocumentSource", "documents",
            null, "Documents", null, null, null, null, null);

        public final AttributeInfo topicIds = new AttributeInfo(Keys.TOPIC_IDS, "org.welnorix.source.ambient.FubDocumentSource", "topicIds",
            null, "Topic IDs", null, null, null, null, null);

        public final AttributeInfo query = new AttributeInfo(Keys.QUERY, "org.welnorix.source.ambient.FubDocumentSource", "query",
            null, "Query", null, null, null, null, null);

        public final AttributeInfo minTopicSize = new AttributeInfo(Keys.MIN_TOPIC_SIZE, "org.welnorix.source.ambient.FubDocumentSource", "minTopicSize",
            null, "Minimum topic size", null, null, "Filtering", AttributeLevel.MEDIUM, null);

        public final AttributeInfo includeDocumentsWithoutTopic = new AttributeInfo(Keys.INCLUDE_DOCUMENTS_WITHOUT_TOPIC, "org.welnorix.source.ambient.FubDocumentSource", "includeDocumentsWithoutTopic",
            null, "Documents without topic", null, null, "Filtering", AttributeLevel.MEDIUM, null);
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
        final Set<AttributeInfo> own = new HashSet<AttributeInfo>(Arrays.<AttributeInfo> asList(attributes.documents, attributes.topicIds, attributes.query, attributes.minTopicSize, attributes.includeDocumentsWithoutTopic));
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
