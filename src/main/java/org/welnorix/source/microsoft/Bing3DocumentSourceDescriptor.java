/*
 * Describes a search-engine document source as data: six attribute descriptors of its own, seven
 * inherited from two base descriptors, string keys for all of them, and a builder that writes
 * values into a caller's map under those keys. The static block runs once when the class loads. It
 * turns the shared attributes instance into immutable sets and lookup maps, and every getter
 * returns these unchanged. Callers fill an attribute map through Keys or the builder, and look up
 * metadata by key or field name through the getters. Subclass descriptors reuse the same
 * instances, keys and builder.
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
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;
import org.welnorix.util.attribute.IObjectFactory;
import org.welnorix.util.httpclient.HttpRedirectStrategy;

/**
 * <p>We model this into separate subclasses, specific to a particular request type (web,
 * image, news).
 * 
 * <p>Important: there are limits for free use of the above API (beyond which it is a
 * paid service).
 *
 */
@SuppressWarnings("unused")
public final class Bing3DocumentSourceDescriptor implements IBindableDescriptor
{
    /**
     * Fully qualified name of the bound class, kept as a plain string; the prefix below matches
     * its simple name and starts every key in Keys.
     */
    public final String bindableClassName = "org.welnorix.source.microsoft.Bing3DocumentSource";
    
    public final String prefix = "Bing3DocumentSource";
    
    public final String title = "A base <code>IDocumentSource</code> sending requests to Bing Search API in Windows Azure Marketplace";
    
    public final String label = "";
    
    public final String description = "We model this into separate subclasses, specific to a particular request type (web, image, news). <p>Important: there are limits for free use of the above API (beyond which it is a paid service).";
    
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

    /**
     * Maps each key, such as Keys.APPID, to its descriptor; it is built from allAttributes, so
     * both the six own keys and the seven inherited ones can be looked up.
     */
    private final static Map<String, AttributeInfo> allAttributesByKey;

    /**
     * Indexes the same descriptors by field name, e.g. "appid" maps to the appid descriptor.
     */
    private final static Map<String, AttributeInfo> allAttributesByFieldName;

    /**
     * Must stay below the attributes field, because static initializers run in source order and
     * that field is null until its declaration runs. The references to the two base descriptors'
     * attributes also make those classes initialize first.
     */
    static
    {
        // Holds only the six attributes declared in this class; HashSet drops any duplicate by
        // equals.
        final Set<AttributeInfo> ownAttrs = new HashSet<AttributeInfo>();
        ownAttrs.add(attributes.appid);
        ownAttrs.add(attributes.market);
        ownAttrs.add(attributes.adult);
        ownAttrs.add(attributes.latitude);
        ownAttrs.add(attributes.longitude);
        ownAttrs.add(attributes.redirectStrategy);
        
        // Repeats those six and adds seven inherited ones: the search mode from the multipage
        // descriptor and six from the base descriptor, thirteen in total if all are distinct.
        final Set<AttributeInfo> allAttrs = new HashSet<AttributeInfo>();
        allAttrs.add(attributes.appid);
        allAttrs.add(attributes.market);
        allAttrs.add(attributes.adult);
        allAttrs.add(attributes.latitude);
        allAttrs.add(attributes.longitude);
        allAttrs.add(attributes.redirectStrategy);
        allAttrs.add(MultipageSearchEngineDescriptor.attributes.searchMode);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.start);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.results);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.query);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.resultsTotal);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.documents);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.compressed);
        // Wrapped as unmodifiable views; the local sets are not kept anywhere else, so after this
        // block their contents no longer change and can be handed to any caller.
        allAttributes = Collections.unmodifiableSet(allAttrs);
        ownAttributes = Collections.unmodifiableSet(ownAttrs);

        final Map<String, AttributeInfo> allAttrsByKey = new HashMap<String, AttributeInfo>();
        final Map<String, AttributeInfo> allAttrsByFieldName = new HashMap<String, AttributeInfo>();
        // Indexes every attribute by key and by field name; if two share a key or field name, the
        // one HashSet iteration reaches last wins.
        for (AttributeInfo ai : allAttrs)
        {
            allAttrsByKey.put(ai.key, ai);
            allAttrsByFieldName.put(ai.fieldName, ai);
        }
        allAttributesByKey = Collections.unmodifiableMap(allAttrsByKey);
        allAttributesByFieldName = Collections.unmodifiableMap(allAttrsByFieldName);
    }
    
    /**
     * Holds this source's six AttributeInfo constants. Its constructor is private, so the static
     * attributes field is the only instance, and other descriptors read these shared objects
     * through it.
     */
    public final static class Attributes {
        private Attributes() { /* no instances */ }

        /**
         * AttributeInfo takes, in order, key, owner class name, field name, description, label,
         * title, advanced description, group, level and a final null, as the trailing comments
         * mark. The key comes from Keys, so builder entries and key lookups reach the same
         * descriptor.
         */
        public final AttributeInfo appid = new AttributeInfo(
                Bing3DocumentSourceDescriptor.Keys.APPID,      // key 
                Bing3DocumentSource.class.getName(),     //owner class 
                "appid", // field name 
                "Microsoft-assigned application ID for querying the API. Please <strong>generate\nyour own ID</strong> for production deployments and branches off the Carrot2.org's\ncode. See <a href=\"https://datamarket.azure.com/dataset/5ba839f1-12ce-4cce-bf57-a49d98d29a44\">http://goo.gl/usVXW</a>\nfor more.\n\n<p>By default takes the system property's value under key: <code>bing3.key</code>.</p>", // description 
                "Application API key", // label 
                "Microsoft-assigned application ID for querying the API", // title 
                "Please <strong>generate your own ID</strong> for production deployments and branches off the Carrot2.org's code. See <a href=\"https://datamarket.azure.com/dataset/5ba839f1-12ce-4cce-bf57-a49d98d29a44\">http://goo.gl/usVXW</a> for more. <p>By default takes the system property's value under key: <code>bing3.key</code>.</p>", // description_advanced 
                "Service", // group 
                AttributeLevel.BASIC, // level 
                null
        );

        public final AttributeInfo market = new AttributeInfo(
                Bing3DocumentSourceDescriptor.Keys.MARKET,      // key 
                Bing3DocumentSource.class.getName(),     //owner class 
                "market", // field name 
                "Language and country/region information for the request.", // description 
                "Market", // label 
                "Language and country/region information for the request", // title 
                null, // description_advanced 
                "Filtering", // group 
                AttributeLevel.BASIC, // level 
                null
        );

        public final AttributeInfo adult = new AttributeInfo(
                Bing3DocumentSourceDescriptor.Keys.ADULT,      // key 
                Bing3DocumentSource.class.getName(),     //owner class 
                "adult", // field name 
                "Adult search restriction (porn filter).", // description 
                "Safe search", // label 
                "Adult search restriction (porn filter)", // title 
                null, // description_advanced 
                "Filtering", // group 
                AttributeLevel.MEDIUM, // level 
                null
        );

        /**
         * The range of -90 to 90 is descriptive text only; nothing in this descriptor or its
         * builder checks a value against it.
         */
        public final AttributeInfo latitude = new AttributeInfo(
                Bing3DocumentSourceDescriptor.Keys.LATITUDE,      // key 
                Bing3DocumentSource.class.getName(),     //owner class 
                "latitude", // field name 
                "Latitude (north/south coordinate). Valid input values range from \u201390 to 90.", // description 
                "Latitude hint", // label 
                "Latitude (north/south coordinate)", // title 
                "Valid input values range from \u201390 to 90.", // description_advanced 
                "Filtering", // group 
                AttributeLevel.MEDIUM, // level 
                null
        );

        /**
         * Like latitude, the -180 to 180 range is text only and is not enforced here.
         */
        public final AttributeInfo longitude = new AttributeInfo(
                Bing3DocumentSourceDescriptor.Keys.LONGITUDE,      // key 
                Bing3DocumentSource.class.getName(),     //owner class 
                "longitude", // field name 
                "Longitude (east/west coordinate). Valid input values range from \u2013180 to 180.", // description 
                "Longitude hint", // label 
                "Longitude (east/west coordinate)", // title 
                "Valid input values range from \u2013180 to 180.", // description_advanced 
                "Filtering", // group 
                AttributeLevel.MEDIUM, // level 
                null
        );

        /**
         * Grouped under Service together with appid, unlike the three Filtering attributes above
         * it.
         */
        public final AttributeInfo redirectStrategy = new AttributeInfo(
                Bing3DocumentSourceDescriptor.Keys.REDIRECT_STRATEGY,      // key 
                Bing3DocumentSource.class.getName(),     //owner class 
                "redirectStrategy", // field name 
                "HTTP redirect response strategy (follow or throw an error).", // description 
                "HTTP redirect strategy", // label 
                "HTTP redirect response strategy (follow or throw an error)", // title 
                null, // description_advanced 
                "Service", // group 
                AttributeLevel.MEDIUM, // level 
                null
        );
    }

    /**
     * Attribute constant holders for {@link Bing3DocumentSource}
     *
     * @see Bing3DocumentSource
     */
    public static class Keys extends MultipageSearchEngineDescriptor.Keys
    {
        /**
         * Each key is the prefix, a dot and the field name. Because Keys extends the multipage
         * Keys, inherited key constants can also be reached through this class.
         */
        public final static String APPID = "Bing3DocumentSource.appid";
        public final static String MARKET = "Bing3DocumentSource.market";
        public final static String ADULT = "Bing3DocumentSource.adult";
        public final static String LATITUDE = "Bing3DocumentSource.latitude";
        public final static String LONGITUDE = "Bing3DocumentSource.longitude";
        public final static String REDIRECT_STRATEGY = "Bing3DocumentSource.redirectStrategy";

        /**
         * Protected rather than private so subclass descriptors can extend Keys and inherit these
         * constants.
         */
        protected Keys()
        {
            // no instances
        }
    }

    /**
     * Attribute builder for {@link Bing3DocumentSource}.
     *
     * @see Bing3DocumentSource
     */
    public static class AttributeBuilder extends MultipageSearchEngineDescriptor.AttributeBuilder
    {
        /**
         * The caller's own map, not a copy: every setter writes straight into it, and the same map
         * goes to the parent builder so inherited setters fill it too.
         */
        public final Map<String, Object> map;

        protected AttributeBuilder(Map<String, Object> map)
        {
            super(map);
            this.map = map;
        }

        /**
         * Stores the value under Keys.APPID and returns this so calls can be chained; a later call
         * for the same key replaces the earlier value.
         */
        public AttributeBuilder appid(String value)
        {
            map.put(Keys.APPID, value);
            return this;
        }

        /**
         * Factory overload: the factory object itself is stored under the same key, so the map may
         * hold either a String or a factory for APPID, and readers must handle both.
         */
        public AttributeBuilder appid(IObjectFactory<? extends String> value)
        {
            map.put(Keys.APPID, value);
            return this;
        }

        public AttributeBuilder market(MarketOption value)
        {
            map.put(Keys.MARKET, value);
            return this;
        }

        public AttributeBuilder market(IObjectFactory<? extends MarketOption> value)
        {
            map.put(Keys.MARKET, value);
            return this;
        }

        public AttributeBuilder adult(AdultOption value)
        {
            map.put(Keys.ADULT, value);
            return this;
        }

        public AttributeBuilder adult(IObjectFactory<? extends AdultOption> value)
        {
            map.put(Keys.ADULT, value);
            return this;
        }

        /**
         * Stores any Double, including values outside -90 to 90; this setter does no range check.
         */
        public AttributeBuilder latitude(Double value)
        {
            map.put(Keys.LATITUDE, value);
            return this;
        }

        public AttributeBuilder latitude(IObjectFactory<? extends Double> value)
        {
            map.put(Keys.LATITUDE, value);
            return this;
        }

        public AttributeBuilder longitude(Double value)
        {
            map.put(Keys.LONGITUDE, value);
            return this;
        }

        public AttributeBuilder longitude(IObjectFactory<? extends Double> value)
        {
            map.put(Keys.LONGITUDE, value);
            return this;
        }

        public AttributeBuilder redirectStrategy(HttpRedirectStrategy value)
        {
            map.put(Keys.REDIRECT_STRATEGY, value);
            return this;
        }

        public AttributeBuilder redirectStrategy(IObjectFactory<? extends HttpRedirectStrategy> value)
        {
            map.put(Keys.REDIRECT_STRATEGY, value);
            return this;
        }
    }

    /**
     * Public entry point, since the builder constructor is protected; the builder wraps and
     * mutates attributeValues rather than copying it.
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

    /**
     * Every caller gets the same shared unmodifiable set, so trying to add or remove throws
     * UnsupportedOperationException.
     */
    @Override
    public Set<AttributeInfo> getOwnAttributes()
    {
        return ownAttributes;
    }

    /**
     * Returns all thirteen attributes including the inherited ones, against six from
     * getOwnAttributes.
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
