/*
 * Describes the configurable attributes of the Bing2 web document source: three own keys for web
 * options, file types and site, plus those inherited from parent descriptors. Keys holds the key
 * strings, and Attributes holds one AttributeInfo per own key; a single static Attributes instance
 * is created once. A static initializer gathers own and all attributes into unmodifiable sets and
 * indexes all of them by key and by field name, and the getters hand out these shared structures.
 * AttributeBuilder fills a caller-supplied value map under the same keys through chained setter
 * calls.
 */
package org.welnorix.source.microsoft;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;

/**
 * Attribute descriptor for the {@link Bing2WebDocumentSource} component.
 */
public final class Bing2WebDocumentSourceDescriptor implements IBindableDescriptor {
    /** The fully qualified name of the bindable class. Constant. */
    public final String bindableClassName = "org.welnorix.source.microsoft.Bing2WebDocumentSource";

    /** The prefix. Constant. */
    public final String prefix = "Bing2WebDocumentSource";

    /** The title. Constant. */
    public final String title = "Web search specific document source fetching from Bing using Bing2 API";

    /** The label. Constant. */
    public final String label = "";

    /** The description. Constant. */
    public final String description = "";

    /**
     * Attribute keys of this document source (inherited and own ones).
     * 
     */
    public static class Keys extends org.welnorix.source.microsoft.Bing2DocumentSourceDescriptor.Keys {
        /**
         * Miscellaneous Web-request specific options. Bing provides the following options:
         * <ul>
         * <li>DisableHostCollapsing</li>
         * <li>DisableQueryAlterations</li>
         * </ul>
         * 
         * <p>
         * Options should be space-separated.
         * </p>
         */
        public static final String WEB_OPTIONS = "Bing2WebDocumentSource.webOptions";

        /**
         * Specify the allowed file types. Space-separated list of file extensions (upper-case). 
         * See <a
         * href="http://msdn.microsoft.com/en-us/library/dd250876%28v=MSDN.10%29.aspx">
         * Bing documentation</a>.
         */
        public static final String FILE_TYPES = "Bing2WebDocumentSource.fileTypes";

        /**
         * Site restriction to return results under a given URL. 
         * Example: <tt>http://www.wikipedia.com</tt> or simply <tt>wikipedia.com</tt>.
         */
        public static final String SITE = "Bing2WebDocumentSource.site";

        /**
         * Protected, so a further descriptor's Keys class can extend this chain; the class holds
         * only string constants and needs no objects.
         */
        protected Keys(){/* No instances */}
    }

    /**
     * Attribute metadata (consisting of {@link AttributeInfo}) for the
     * own attributes of this document source.
     * 
     */
    public static final class Attributes {
        /**
         * Private, so the static attributes field of the outer class is the only Attributes
         * object, and each AttributeInfo below is created once.
         */
        private Attributes(){/* No instances */}
        
        /**
         * Arguments follow the order marked inline: key, owning class name, field name, javadoc,
         * label, title, description, group and level. The key must equal Keys.WEB_OPTIONS for the
         * by-key map built in the static block to find this entry.
         */
        public final AttributeInfo webOptions = 
            new AttributeInfo
            (
             /* Key        */ Keys.WEB_OPTIONS,
             /* Class      */ "org.welnorix.source.microsoft.Bing2WebDocumentSource",
             /* Field name */ "webOptions",
             /* Javadoc    */ "Miscellaneous Web-request specific options. Bing provides the following options:\n<ul>\n<li>DisableHostCollapsing</li>\n<li>DisableQueryAlterations</li>\n</ul>\n\n<p>Options should be space-separated.</p>", 
             /* Label      */ "Web request options",
             /* Title      */ "Miscellaneous Web-request specific options",
             /* Description*/ "Bing provides the following options: <ul> <li>DisableHostCollapsing</li> <li>DisableQueryAlterations</li> </ul> <p>Options should be space-separated.</p>",
             /* Group      */ "Miscellaneous",
             /* Level      */ AttributeLevel.ADVANCED,
             /* Other      */ null
            );        
        /**
         * Grouped under "Results filtering" together with site, while webOptions sits in
         * "Miscellaneous"; all three own attributes are ADVANCED level.
         */
        public final AttributeInfo fileTypes = 
            new AttributeInfo
            (
             /* Key        */ Keys.FILE_TYPES,
             /* Class      */ "org.welnorix.source.microsoft.Bing2WebDocumentSource",
             /* Field name */ "fileTypes",
             /* Javadoc    */ "Specify the allowed file types. Space-separated list of file extensions (upper-case). \nSee <a href=\"http://msdn.microsoft.com/en-us/library/dd250876%28v=MSDN.10%29.aspx\">Bing documentation</a>.", 
             /* Label      */ "File types",
             /* Title      */ "Specify the allowed file types",
             /* Description*/ "Space-separated list of file extensions (upper-case). See <a href=\"http://msdn.microsoft.com/en-us/library/dd250876%28v=MSDN.10%29.aspx\">Bing documentation</a>.",
             /* Group      */ "Results filtering",
             /* Level      */ AttributeLevel.ADVANCED,
             /* Other      */ null
            );        
        /**
         * The field name "site" given here is the key this entry gets in the map returned by
         * getAttributesByFieldName.
         */
        public final AttributeInfo site = 
            new AttributeInfo
            (
             /* Key        */ Keys.SITE,
             /* Class      */ "org.welnorix.source.microsoft.Bing2WebDocumentSource",
             /* Field name */ "site",
             /* Javadoc    */ "Site restriction to return results under a given URL. \nExample: <tt>http://www.wikipedia.com</tt> or simply <tt>wikipedia.com</tt>.", 
             /* Label      */ "Site restriction",
             /* Title      */ "Site restriction to return results under a given URL",
             /* Description*/ "Example: <tt>http://www.wikipedia.com</tt> or simply <tt>wikipedia.com</tt>.",
             /* Group      */ "Results filtering",
             /* Level      */ AttributeLevel.ADVANCED,
             /* Other      */ null
            );        
    }  

    /**
     * Attribute builder for the {@link Bing2WebDocumentSource} component.
     */
    public static class AttributeBuilder extends org.welnorix.source.microsoft.Bing2DocumentSourceDescriptor.AttributeBuilder {
        /**
         * The same map object passed to the constructor, not a copy, so every setter writes
         * straight into the caller's map.
         */
        public final Map<String, Object> map;

        protected AttributeBuilder(Map<String, Object> map) {
            // The parent builder receives the same map, so inherited setters and the ones below
            // fill one shared map.
            super(map);
            this.map = map;   
        }
                
        /**
         * Puts the value under the web options key, replacing any earlier value for that key, and
         * returns this builder for chaining. For example, webOptions(a).site(b) leaves both keys
         * in the map.
         */
        public AttributeBuilder webOptions(String value) {
            map.put(Bing2WebDocumentSourceDescriptor.Keys.WEB_OPTIONS, value);
            return this;
        }
                
        /**
         * The key's documentation asks for space-separated upper-case extensions, but nothing here
         * checks that; the string is stored unchanged.
         */
        public AttributeBuilder fileTypes(String value) {
            map.put(Bing2WebDocumentSourceDescriptor.Keys.FILE_TYPES, value);
            return this;
        }
                
        /**
         * Same pattern as the other setters: one put under the site key, then return this builder.
         */
        public AttributeBuilder site(String value) {
            map.put(Bing2WebDocumentSourceDescriptor.Keys.SITE, value);
            return this;
        }
        
        // No public constructor
    }

    /**
     * Creates an attribute builder backed by the given map of attribute values.
     */
    public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues) {
        // Each call wraps the given map in a new builder, so two builders over one map write to
        // the same entries.
        return new AttributeBuilder(attributeValues);
    }

    /**
     * An instance of attribute metadata accessors for the {@link Bing2WebDocumentSource} component.
     */
    public static final Attributes attributes = new Attributes();

    /**
     * These four are filled once by the static block below and wrapped as unmodifiable, so every
     * descriptor instance shares them.
     */
    private final static Set<AttributeInfo> ownAttributes;
    private final static Set<AttributeInfo> allAttributes;
    private final static Map<String, AttributeInfo> allAttributesByKey;
    private final static Map<String, AttributeInfo> allAttributesByFieldName;
    static {
        // Own attributes
        Set<AttributeInfo> ownAttrs = new HashSet<AttributeInfo>();
        // Reads the static attributes singleton, which is declared above this block and is
        // therefore already initialized; moving that declaration below the block would make these
        // reads see null.
        ownAttrs.add(Bing2WebDocumentSourceDescriptor.attributes.webOptions);
        ownAttrs.add(Bing2WebDocumentSourceDescriptor.attributes.fileTypes);
        ownAttrs.add(Bing2WebDocumentSourceDescriptor.attributes.site);

        // All attributes
        Set<AttributeInfo> allAttrs = new HashSet<AttributeInfo>();
        // The full set repeats the three own attributes and then adds inherited ones from three
        // parent descriptors, fourteen add calls in total.
        allAttrs.add(Bing2WebDocumentSourceDescriptor.attributes.webOptions);
        allAttrs.add(Bing2WebDocumentSourceDescriptor.attributes.fileTypes);
        allAttrs.add(Bing2WebDocumentSourceDescriptor.attributes.site);
        // Reading a parent descriptor's static attributes field triggers that class's
        // initialization if it has not happened yet.
        allAttrs.add(org.welnorix.source.microsoft.Bing2DocumentSourceDescriptor.attributes.appid);
        allAttrs.add(org.welnorix.source.microsoft.Bing2DocumentSourceDescriptor.attributes.market);
        allAttrs.add(org.welnorix.source.microsoft.Bing2DocumentSourceDescriptor.attributes.adult);
        allAttrs.add(org.welnorix.source.microsoft.Bing2DocumentSourceDescriptor.attributes.options);
        allAttrs.add(org.welnorix.source.MultipageSearchEngineDescriptor.attributes.searchMode);
        allAttrs.add(org.welnorix.source.SearchEngineBaseDescriptor.attributes.start);
        allAttrs.add(org.welnorix.source.SearchEngineBaseDescriptor.attributes.results);
        allAttrs.add(org.welnorix.source.SearchEngineBaseDescriptor.attributes.query);
        allAttrs.add(org.welnorix.source.SearchEngineBaseDescriptor.attributes.resultsTotal);
        allAttrs.add(org.welnorix.source.SearchEngineBaseDescriptor.attributes.documents);
        allAttrs.add(org.welnorix.source.SearchEngineBaseDescriptor.attributes.compressed);

        // Unmodifiable sets
        allAttributes = Collections.unmodifiableSet(allAttrs);
        // The raw sets stay local to this block, so the unmodifiable views are the only references
        // the class keeps.
        ownAttributes = Collections.unmodifiableSet(ownAttrs);

        // By-x maps
        Map<String, AttributeInfo> allAttrsByKey = new HashMap<String, AttributeInfo>();
        Map<String, AttributeInfo> allAttrsByFieldName = new HashMap<String, AttributeInfo>();
        // Builds both indexes from the same set in one pass; if two entries shared a key or field
        // name, whichever came later in the set's unspecified iteration order would win.
        for (AttributeInfo ai : allAttrs) {
            allAttrsByKey.put(ai.key, ai);
            allAttrsByFieldName.put(ai.fieldName, ai);
        }
        // Callers of the getters receive read-only views; a put on one of them throws
        // UnsupportedOperationException.
        allAttributesByKey = Collections.unmodifiableMap(allAttrsByKey);
        allAttributesByFieldName = Collections.unmodifiableMap(allAttrsByFieldName);
    }

    @Override
    public String getPrefix() {
        // Returns the instance field, which holds the same constant string in every instance.
        return prefix;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getLabel() {
        return label;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public Set<AttributeInfo> getOwnAttributes() {
        // Returns the same unmodifiable set on every call and for every instance; it holds only
        // the three own attributes.
        return ownAttributes;
    }

    @Override
    public Set<AttributeInfo> getAttributes() {
        // Holds own plus inherited attributes, fourteen add calls' worth of entries.
        return allAttributes;
    }

    @Override
    public Map<String, AttributeInfo> getAttributesByKey() {
        // Looks up by full key string; for example, "Bing2WebDocumentSource.site" gives the site
        // metadata.
        return allAttributesByKey;
    }

    @Override
    public Map<String, AttributeInfo> getAttributesByFieldName() {
        // Looks up by the component field name; for example, "fileTypes" gives the same
        // AttributeInfo as Keys.FILE_TYPES does in the by-key map.
        return allAttributesByFieldName;
    }

}
