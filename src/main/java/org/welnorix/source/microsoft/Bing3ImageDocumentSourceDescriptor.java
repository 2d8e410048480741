/*
 * Describes an image-search source that declares no attributes of its own and exposes the same
 * thirteen attribute descriptors as the base source descriptor, reusing those exact AttributeInfo
 * instances. Its Keys and AttributeBuilder subclass the base ones without adding members, so every
 * key and setter comes from the parent. The static block builds an empty own set plus immutable
 * sets and maps over the reused attributes, and the getters return them unchanged.
 */
package org.welnorix.source.microsoft;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.source.MultipageSearchEngineDescriptor;
import org.welnorix.source.SearchEngineBaseDescriptor;
import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.IBindableDescriptor;

/**
 * Image search document source
 *
 */
@SuppressWarnings("unused")
public final class Bing3ImageDocumentSourceDescriptor implements IBindableDescriptor
{
    /**
     * Names the bound image class; its attribute keys still start with the parent prefix, e.g.
     * Keys.APPID is "Bing3DocumentSource.appid".
     */
    public final String bindableClassName = "org.welnorix.source.microsoft.Bing3ImageDocumentSource";
    
    public final String prefix = "Bing3ImageDocumentSource";
    
    public final String title = "Image search document source";
    
    public final String label = "";
    
    public final String description = "";
    
    // Singleton class so we can refer to other descriptors
    public final static Attributes attributes = new Attributes();

    /**
     * Precomputed cache-safe attributes.
     */
    private static final Set<AttributeInfo> ownAttributes;

    /**
     * Precomputed cache-safe attributes.
     */
    private static final Set<AttributeInfo> allAttributes;

    private final static Map<String, AttributeInfo> allAttributesByKey;

    private final static Map<String, AttributeInfo> allAttributesByFieldName;

    static
    {
        // Stays empty, so getOwnAttributes returns an empty unmodifiable set.
        final Set<AttributeInfo> ownAttrs = new HashSet<AttributeInfo>();
        
        final Set<AttributeInfo> allAttrs = new HashSet<AttributeInfo>();
        // Reading Bing3DocumentSourceDescriptor.attributes initializes that class first, so these
        // are the very objects its sets hold.
        allAttrs.add(Bing3DocumentSourceDescriptor.attributes.appid);
        allAttrs.add(Bing3DocumentSourceDescriptor.attributes.market);
        allAttrs.add(Bing3DocumentSourceDescriptor.attributes.adult);
        allAttrs.add(Bing3DocumentSourceDescriptor.attributes.latitude);
        allAttrs.add(Bing3DocumentSourceDescriptor.attributes.longitude);
        allAttrs.add(Bing3DocumentSourceDescriptor.attributes.redirectStrategy);
        allAttrs.add(MultipageSearchEngineDescriptor.attributes.searchMode);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.start);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.results);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.query);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.resultsTotal);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.documents);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.compressed);
        allAttributes = Collections.unmodifiableSet(allAttrs);
        ownAttributes = Collections.unmodifiableSet(ownAttrs);

        final Map<String, AttributeInfo> allAttrsByKey = new HashMap<String, AttributeInfo>();
        final Map<String, AttributeInfo> allAttrsByFieldName = new HashMap<String, AttributeInfo>();
        // Produces the same keys and field names as the parent's maps, since the input attributes
        // are the same.
        for (AttributeInfo ai : allAttrs)
        {
            allAttrsByKey.put(ai.key, ai);
            allAttrsByFieldName.put(ai.fieldName, ai);
        }
        allAttributesByKey = Collections.unmodifiableMap(allAttrsByKey);
        allAttributesByFieldName = Collections.unmodifiableMap(allAttrsByFieldName);
    }
    
    /**
     * Empty holder: no own AttributeInfo. Its inherited attributes are reached through
     * Bing3DocumentSourceDescriptor.attributes.
     */
    public final static class Attributes {
        private Attributes() { /* no instances */ }

    }

    /**
     * Attribute constant holders for {@link Bing3ImageDocumentSource}
     *
     * @see Bing3ImageDocumentSource
     */
    public static class Keys extends Bing3DocumentSourceDescriptor.Keys
    {

        /**
         * Inherits every constant from the parent Keys, so Keys.MARKET reached through this class
         * has the parent's value.
         */
        protected Keys()
        {
            // no instances
        }
    }

    /**
     * Attribute builder for {@link Bing3ImageDocumentSource}.
     *
     * @see Bing3ImageDocumentSource
     */
    public static class AttributeBuilder extends Bing3DocumentSourceDescriptor.AttributeBuilder
    {
        /**
         * Shadows the parent's map field; both point to the same map, so setters inherited from
         * the parent builder write where this field reads.
         */
        public final Map<String, Object> map;

        protected AttributeBuilder(Map<String, Object> map)
        {
            super(map);
            this.map = map;
        }

    }

    /**
     * Hides the parent's static factory and returns this class's builder. The inherited setters
     * are declared to return the parent builder type, so a chain has the parent type after its
     * first call.
     */
    public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues)
    {
        return new AttributeBuilder(attributeValues);
    }


    @Override
    public String getPrefix()
    {
        return prefix;
    }
    
    @Override
    public String getTitle()
    {
        return title;
    }

    @Override
    public String getLabel()
    {
        return label;
    }

    @Override
    public String getDescription()
    {
        return description;
    }

    @Override
    public Set<AttributeInfo> getOwnAttributes()
    {
        return ownAttributes;
    }

    /**
     * Same contents as the parent's getAttributes, while getOwnAttributes here is empty.
     */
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
}
