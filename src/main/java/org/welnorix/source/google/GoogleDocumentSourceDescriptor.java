/*
 * Describes the configurable attributes of the GoogleDocumentSource class as static metadata, and
 * offers a typed builder for filling an attribute-value map. The static initializer combines four
 * attributes declared here with one from MultipageSearchEngineDescriptor and six from
 * SearchEngineBaseDescriptor. It stores them in read-only sets plus key and field-name lookup
 * maps, which the IBindableDescriptor getters return unchanged. Each builder setter has a
 * plain-value overload and an IObjectFactory overload. Both overloads store under the same key and
 * return the builder, so calls can be chained.
 */
package org.welnorix.source.google;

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

public final class GoogleDocumentSourceDescriptor implements IBindableDescriptor
{
    /**
     * These public fields repeat the literals returned by the four getters near the end of the
     * class, but the getters never read them, so any text change has to be made in both places.
     */
    public final String bindableClassName = "org.welnorix.source.google.GoogleDocumentSource";
    public final String prefix = "GoogleDocumentSource";
    public final String title = "A <code>IDocumentSource</code> fetching search results from Google JSON API";
    public final String label = "";
    /**
     * The 32-result limit exists only in this text; nothing in this descriptor checks the results
     * or start values against it.
     */
    public final String description = "Please note that this document source cannot deliver more than 32 search results.";

    /**
     * This must stay declared before the static block, which reads its fields: static initializers
     * run in text order, so placing it after the block would leave it null and class
     * initialization would fail.
     */
    public static final Attributes attributes = new Attributes();

    /**
     * Each key string is repeated as the first argument of its AttributeInfo below, so renaming a
     * key means changing both places; the parent's constants are reachable through this class as
     * well.
     */
    public static class Keys extends MultipageSearchEngineDescriptor.Keys
    {
        /**
         * @label Service
         * @title Service URL
         * @description Google web search service URL.
         * @level Advanced
         */
        public final static String SERVICE_URL = "GoogleDocumentSource.serviceUrl";

        /**
         * @label Referrer
         * @title Request referrer
         * @description Please do not use the default value when deploying this
         * component in production environments. Instead, put the URL to your application
         * here.
         * @group Service
         * @level Advanced
         */
        public final static String REFERER = "GoogleDocumentSource.referer";

        /**
         * @label Keep highlights
         * @title Keep query word highlighting
         * @description Google by default highlights query words in snippets using the
         * bold HTML tag. Set this attribute to <code>true</code> to keep these
         * highlights.
         * @group Postprocessing
         * @level Advanced
         */
        public final static String KEEP_HIGHLIGHTS = "GoogleDocumentSource.keepHighlights";

        /**
         * @label HTTP redirect strategy
         * @title HTTP redirect response strategy (follow or throw an error)
         * @group Service
         * @level Medium
         */
        public final static String REDIRECT_STRATEGY = "GoogleDocumentSource.redirectStrategy";

        protected Keys()
        {
        }
    }

    public final static class Attributes
    {
        /**
         * Private, so the single static attributes instance is the only one.
         */
        private Attributes()
        {
        }

        public final AttributeInfo serviceUrl = new AttributeInfo("GoogleDocumentSource.serviceUrl",
            "org.welnorix.source.google.GoogleDocumentSource", "serviceUrl",
            "Service URL. Google web search service URL.", "Service URL", "Service URL",
            "Google web search service URL.", "Service", AttributeLevel.ADVANCED, null);

        public final AttributeInfo referer = new AttributeInfo("GoogleDocumentSource.referer",
            "org.welnorix.source.google.GoogleDocumentSource", "referer",
            "Request referrer. Please do not use the default value when deploying this\ncomponent in production environments. Instead, put the URL to your application\nhere.",
            "Referrer", "Request referrer",
            "Please do not use the default value when deploying this component in production environments. Instead, put the URL to your application here.",
            "Service", AttributeLevel.ADVANCED, null);

        public final AttributeInfo keepHighlights = new AttributeInfo("GoogleDocumentSource.keepHighlights",
            "org.welnorix.source.google.GoogleDocumentSource", "keepHighlights",
            "Keep query word highlighting. Google by default highlights query words in snippets\nusing the bold HTML tag. Set this attribute to <code>true</code> to keep these\nhighlights.",
            "Keep highlights", "Keep query word highlighting",
            "Google by default highlights query words in snippets using the bold HTML tag. Set this attribute to <code>true</code> to keep these highlights.",
            "Postprocessing", AttributeLevel.ADVANCED, null);

        /**
         * Unlike the other three entries, this one is at MEDIUM level, and its description
         * argument is null, matching the missing description tag on REDIRECT_STRATEGY.
         */
        public final AttributeInfo redirectStrategy = new AttributeInfo("GoogleDocumentSource.redirectStrategy",
            "org.welnorix.source.google.GoogleDocumentSource", "redirectStrategy",
            "HTTP redirect response strategy (follow or throw an error).", "HTTP redirect strategy",
            "HTTP redirect response strategy (follow or throw an error)", null, "Service", AttributeLevel.MEDIUM,
            null);
    }

    private final static Set<AttributeInfo> ownAttributes;
    private final static Set<AttributeInfo> allAttributes;
    /**
     * Both maps point at the same AttributeInfo objects held in allAttributes, indexed by
     * attribute key and by field name.
     */
    private final static Map<String, AttributeInfo> allAttributesByKey;
    private final static Map<String, AttributeInfo> allAttributesByFieldName;

    static
    {
        Set<AttributeInfo> ownAttrs = new HashSet<AttributeInfo>();
        ownAttrs.add(attributes.serviceUrl);
        ownAttrs.add(attributes.referer);
        ownAttrs.add(attributes.keepHighlights);
        ownAttrs.add(attributes.redirectStrategy);

        // allAttrs receives eleven additions: the four own attributes plus seven inherited from
        // the two parent descriptors. Only allAttrs feeds the lookup maps below.
        Set<AttributeInfo> allAttrs = new HashSet<AttributeInfo>();
        allAttrs.add(attributes.serviceUrl);
        allAttrs.add(attributes.referer);
        allAttrs.add(attributes.keepHighlights);
        allAttrs.add(attributes.redirectStrategy);
        allAttrs.add(MultipageSearchEngineDescriptor.attributes.searchMode);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.start);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.results);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.query);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.resultsTotal);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.documents);
        allAttrs.add(SearchEngineBaseDescriptor.attributes.compressed);

        // Callers get unmodifiable views, so add or remove calls through them throw
        // UnsupportedOperationException. The backing sets are referenced nowhere else, so their
        // contents stay fixed after class initialization.
        allAttributes = Collections.unmodifiableSet(allAttrs);
        ownAttributes = Collections.unmodifiableSet(ownAttrs);

        Map<String, AttributeInfo> allAttrsByKey = new HashMap<String, AttributeInfo>();
        Map<String, AttributeInfo> allAttrsByFieldName = new HashMap<String, AttributeInfo>();
        // One pass fills both indexes from allAttrs, so an attribute left out of allAttrs above is
        // also missing from the key and field-name lookups. If two entries share a key, the one
        // kept depends on HashSet order.
        for (AttributeInfo ai : allAttrs)
        {
            allAttrsByKey.put(ai.key, ai);
            allAttrsByFieldName.put(ai.fieldName, ai);
        }
        allAttributesByKey = Collections.unmodifiableMap(allAttrsByKey);
        allAttributesByFieldName = Collections.unmodifiableMap(allAttrsByFieldName);
    }

    public static class AttributeBuilder extends MultipageSearchEngineDescriptor.AttributeBuilder
    {
        public final Map<String, Object> map;

        /**
         * The caller's map goes to the parent builder and is kept here too, so setters at both
         * levels write into that one map, and the caller sees every change.
         */
        protected AttributeBuilder(Map<String, Object> map)
        {
            super(map);
            this.map = map;
        }

        /**
         * The string is stored as given; nothing here checks that it is a well-formed URL.
         */
        public AttributeBuilder serviceUrl(String value)
        {
            map.put(Keys.SERVICE_URL, value);
            return this;
        }

        /**
         * Stores the factory itself, not a produced value. Code reading Keys.SERVICE_URL from the
         * map must handle either a String or an IObjectFactory.
         */
        public AttributeBuilder serviceUrl(IObjectFactory<? extends String> value)
        {
            map.put(Keys.SERVICE_URL, value);
            return this;
        }

        public AttributeBuilder referer(String value)
        {
            map.put(Keys.REFERER, value);
            return this;
        }

        public AttributeBuilder referer(IObjectFactory<? extends String> value)
        {
            map.put(Keys.REFERER, value);
            return this;
        }

        /**
         * The boolean is autoboxed to Boolean before it is stored.
         */
        public AttributeBuilder keepHighlights(boolean value)
        {
            map.put(Keys.KEEP_HIGHLIGHTS, value);
            return this;
        }

        public AttributeBuilder keepHighlights(IObjectFactory<? extends Boolean> value)
        {
            map.put(Keys.KEEP_HIGHLIGHTS, value);
            return this;
        }

        /**
         * A null argument is passed on to the caller's map, which may store it or reject it,
         * depending on that map's null support.
         */
        public AttributeBuilder redirectStrategy(HttpRedirectStrategy value)
        {
            map.put(Keys.REDIRECT_STRATEGY, value);
            return this;
        }

        public AttributeBuilder redirectStrategy(
            IObjectFactory<? extends HttpRedirectStrategy> value)
        {
            map.put(Keys.REDIRECT_STRATEGY, value);
            return this;
        }
    }

    @Override
    public String getPrefix()
    {
        return "GoogleDocumentSource";
    }

    @Override
    public String getTitle()
    {
        return "A <code>IDocumentSource</code> fetching search results from Google JSON API";
    }

    @Override
    public String getLabel()
    {
        return "";
    }

    @Override
    public String getDescription()
    {
        return "Please note that this document source cannot deliver more than 32 search results.";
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
     * The map is not copied: the builder writes into attributeValues directly, and repeated setter
     * calls for one key overwrite the earlier value.
     */
    public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues)
    {
        return new AttributeBuilder(attributeValues);
    }
}
