/*
 * Describes the configurable attributes of the ODP239 document source as static metadata, and
 * offers a typed builder for filling an attribute-value map. A static initializer joins the three
 * attributes declared here with five from FubDocumentSourceDescriptor. It stores the result in
 * read-only sets and two lookup maps, which the IBindableDescriptor getters return unchanged. The
 * builder keeps the caller's map and writes straight into it.
 */
package org.welnorix.source.ambient;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.core.attribute.CommonAttributesDescriptor;
import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;
import org.welnorix.util.attribute.IObjectFactory;

public final class Odp239DocumentSourceDescriptor implements IBindableDescriptor
{
    /**
     * These public fields repeat the literals that getPrefix, getTitle, getLabel and
     * getDescription return, but the getters never read them, so an edit to one must be made to
     * the other too.
     */
    public final String bindableClassName = "org.welnorix.source.ambient.Odp239DocumentSource";
    public final String prefix = "Odp239DocumentSource";
    public final String title = "Serves documents from the ODP239 test set";
    public final String label = "";
    public final String description = "For more details, please see: http://credo.fub.it/odp239/.";

    /**
     * This field must stay above the static block: static initializers run in text order, and the
     * block reads attributes.topic, so moving this line below it would make class initialization
     * fail with a NullPointerException.
     */
    public static final Attributes attributes = new Attributes();

    /**
     * Extending the parent Keys class makes its constants reachable through this class; the
     * protected constructor allows subclassing but not instantiation from other packages.
     */
    public static class Keys extends FubDocumentSourceDescriptor.Keys
    {
        /**
         * @label Topic ID
         * @title ODP239 Topic
         * @description The ODP239 Topic to load documents from.
         * @level Basic
         */
        public static final String TOPIC = "Odp239DocumentSource.topic";

        /**
         * Unlike TOPIC, these two keys have no class prefix; their AttributeInfo entries below
         * pass the CommonAttributesDescriptor definitions as the last argument.
         */
        public static final String RESULTS = "results";

        public static final String RESULTS_TOTAL = "results-total";

        protected Keys()
        {
        }
    }

    public final static class Attributes
    {
        private Attributes()
        {
        }

        public final AttributeInfo topic = new AttributeInfo("Odp239DocumentSource.topic",
            "org.welnorix.source.ambient.Odp239DocumentSource", "topic",
            "ODP239 Topic. The ODP239 Topic to load documents from.", null, "ODP239 Topic",
            "The ODP239 Topic to load documents from.", "Topic ID", AttributeLevel.BASIC, null);

        public final AttributeInfo results = new AttributeInfo("results",
            "org.welnorix.source.ambient.Odp239DocumentSource", "results", null, null, null, null, null, null,
            CommonAttributesDescriptor.attributes.results);

        public final AttributeInfo resultsTotal = new AttributeInfo("results-total",
            "org.welnorix.source.ambient.Odp239DocumentSource", "resultsTotal", null, null, null, null, null, null,
            CommonAttributesDescriptor.attributes.resultsTotal);
    }

    private final static Set<AttributeInfo> ownAttributes;
    private final static Set<AttributeInfo> allAttributes;
    private final static Map<String, AttributeInfo> allAttributesByKey;
    private final static Map<String, AttributeInfo> allAttributesByFieldName;

    static
    {
        Set<AttributeInfo> ownAttrs = new HashSet<AttributeInfo>();
        ownAttrs.add(attributes.topic);
        ownAttrs.add(attributes.results);
        ownAttrs.add(attributes.resultsTotal);

        // Reading the FubDocumentSourceDescriptor fields initializes that class first if needed.
        Set<AttributeInfo> allAttrs = new HashSet<AttributeInfo>();
        allAttrs.add(attributes.topic);
        allAttrs.add(attributes.results);
        allAttrs.add(attributes.resultsTotal);
        allAttrs.add(FubDocumentSourceDescriptor.attributes.documents);
        allAttrs.add(FubDocumentSourceDescriptor.attributes.topicIds);
        allAttrs.add(FubDocumentSourceDescriptor.attributes.query);
        allAttrs.add(FubDocumentSourceDescriptor.attributes.minTopicSize);
        allAttrs.add(FubDocumentSourceDescriptor.attributes.includeDocumentsWithoutTopic);

        allAttributes = Collections.unmodifiableSet(allAttrs);
        ownAttributes = Collections.unmodifiableSet(ownAttrs);

        Map<String, AttributeInfo> allAttrsByKey = new HashMap<String, AttributeInfo>();
        Map<String, AttributeInfo> allAttrsByFieldName = new HashMap<String, AttributeInfo>();
        // When two entries share a key or a field name, each map keeps whichever one the HashSet
        // iteration reaches last, and that order is not fixed.
        for (AttributeInfo ai : allAttrs)
        {
            allAttrsByKey.put(ai.key, ai);
            allAttrsByFieldName.put(ai.fieldName, ai);
        }
        allAttributesByKey = Collections.unmodifiableMap(allAttrsByKey);
        allAttributesByFieldName = Collections.unmodifiableMap(allAttrsByFieldName);
    }

    public static class AttributeBuilder extends FubDocumentSourceDescriptor.AttributeBuilder
    {
        public final Map<String, Object> map;

        /**
         * The same map goes to the parent builder and is kept here, so setters at both levels
         * write into one caller-owned map.
         */
        protected AttributeBuilder(Map<String, Object> map)
        {
            super(map);
            this.map = map;
        }

        public AttributeBuilder topic(Odp239DocumentSource.Odp239Topic value)
        {
            map.put(Keys.TOPIC, value);
            return this;
        }

        /**
         * Stores the factory under the same key as the plain-value overload, so a reader of the
         * map may find either a topic or a factory there.
         */
        public AttributeBuilder topic(IObjectFactory<? extends Odp239DocumentSource.Odp239Topic> value)
        {
            map.put(Keys.TOPIC, value);
            return this;
        }

        public AttributeBuilder results(int value)
        {
            map.put(Keys.RESULTS, value);
            return this;
        }

        public AttributeBuilder results(IObjectFactory<? extends Integer> value)
        {
            map.put(Keys.RESULTS, value);
            return this;
        }

        /**
         * The entry must be present and be a Long: a missing entry unboxes null and throws
         * NullPointerException, and an Integer throws ClassCastException.
         */
        public long resultsTotal()
        {
            return (Long) map.get(Keys.RESULTS_TOTAL);
        }
    }

    @Override
    public String getPrefix()
    {
        return "Odp239DocumentSource";
    }

    @Override
    public String getTitle()
    {
        return "Serves documents from the ODP239 test set";
    }

    @Override
    public String getLabel()
    {
        return "";
    }

    @Override
    public String getDescription()
    {
        return "For more details, please see: http://credo.fub.it/odp239/.";
    }

    @Override
    public Set<AttributeInfo> getOwnAttributes()
    {
        return ownAttributes;
    }

    @Override
    public Set<AttributeInfo> getAttributes()
    {
        return allAttributes;
    }

    @Override
    public Map<String, AttributeInfo> getAttributesByKey()
    {
        return allAttributesByKey;
    }

    @Override
    public Map<String, AttributeInfo> getAttributesByFieldName()
    {
        return allAttributesByFieldName;
    }

    /**
     * The map is not copied; every setter call changes attributeValues directly.
     */
    public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues)
    {
        return new AttributeBuilder(attributeValues);
    }
}
