package org.welnorix.source.xml;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IObjectFactory;

/**
 * Exposes the common functionality a <code>IDocumentSource</code> based on XML/XSLT is likely to need
 * <p>
 * This helper does note expose any attributes, so that different implementations can decide which attributes they expose.
 */
@SuppressWarnings("unused")
public final class XmlDocumentSourceHelperDescriptor implements org.welnorix.util.attribute.IBindableDescriptor {
	
	
    /**
     * Attribute keys for {@link org.welnorix.source.xml.XmlDocumentSourceHelper}.
     * Use these keys in the <code>attributes</code> maps passed to
     * {@link org.welnorix.core.Controller} methods to set the attributes of classes annotated
     * with {@link org.welnorix.util.attribute.Bindable}.
     */
    public static class Keys
    {
    	
        /**
         * The constructor is protected rather than private so that a subclass can extend Keys and
         * inherit its constants.
         */
        protected Keys()
        {
            // Prevent public instantiation.
        }
        
        /**
         * {@link java.lang.Integer} value for attribute:
         * Data transfer timeout. Specifies the data transfer timeout, in seconds. A timeout value of zero is interpreted as an infinite timeout.
         * <p>
         * Bindable class: {@link org.welnorix.source.xml.XmlDocumentSourceHelper}
         * <p>
         * <ul>
         * <li>Attribute key: <code>{@value}</code></li>
         * </ul>
         */
        public static final String TIMEOUT = "XmlDocumentSourceHelper.timeout";
    }
    
    /**
     * Attributes of the {@link org.welnorix.source.xml.XmlDocumentSourceHelper} class.
     */
    public static final class Attributes
    {
        /**
         * The only instance is the static attributes field, so AttributeInfo objects compared by
         * identity always refer to the same descriptors.
         */
        private Attributes()
        {
            // Prevent public instantiation.
        }

        /**
         * <b>Type:</b> {@link java.lang.Integer}
         * <p>
         * <b>Title:</b> Data transfer timeout
         * <p>
         * <b>Label:</b> Data transfer timeout
         * <p>
         * <b>Group:</b> <em>Service</em>
         * <p>
         * <b>Level:</b> <em>advanced</em>
         * <p>
         * <b>Description:</b>Specifies the data transfer timeout, in seconds. A timeout value of zero is interpreted as an infinite timeout.
         */
        public final AttributeInfo timeout = new AttributeInfo(
        	Keys.TIMEOUT, 
        	"org.welnorix.source.xml.XmlDocumentSourceHelper",
			"timeout", 
			"Data transfer timeout. Specifies the data transfer timeout, in seconds. A timeout value of \nzero is interpreted as an infinite timeout.", 
			"Data transfer timeout", 
			"Data transfer timeout", 
			"Specifies the data transfer timeout, in seconds. A timeout value of zero is interpreted as an infinite timeout.", 
			"Service", 
			AttributeLevel.ADVANCED, 
			null // No links defined in the metadata file.
			);
    }
    
    /**
     * A fluent builder for the attributes of {@link org.welnorix.source.xml.XmlDocumentSourceHelper}
     * that builds a map of attributes.
     */
    public static class AttributeBuilder
    {
        /**
         * The builder writes straight into the caller's map and keeps no copy, so values put here
         * are visible to the caller at once and entries already under the same key are
         * overwritten.
         */
        public final java.util.Map<String,Object> map;

        /**
         * The map is used as given, so passing null only fails on the first setter call, and
         * passing an unmodifiable map fails there too.
         */
        protected AttributeBuilder(java.util.Map<String,Object> map)
        {
            this.map = map;
        }

        
        /**
         * <b>Value type:</b> {@link java.lang.Integer}
         * <p>
         * <b>Title:</b> Data transfer timeout
         * <p>
         * <b>Label:</b> Data transfer timeout
         * <p>
         * <b>Group:</b> <em>Service</em>
         * <p>
         * <b>Level:</b> <em>advanced</em>
         * <p>
         * <b>Description:</b>Specifies the data transfer timeout, in seconds. A timeout value of zero is interpreted as an infinite timeout.
         * <p>
         * <b>Attribute key:</b>
         * <br>
         * <ul>        
         * <li>{@link org.welnorix.source.xml.XmlDocumentSourceHelperDescriptor.Keys#TIMEOUT}</li>
         * </ul>
         */
        public AttributeBuilder timeout(int value)
        {
            // The int is boxed to an Integer, matching the attribute's declared type. Per the
            // attribute description, zero means no timeout rather than an immediate one.
            map.put(Keys.TIMEOUT, value);
            return this;
        }
        
        /**
         * <b>Value type:</b> {@link java.lang.Integer}
         * <p>
         * <b>Title:</b> Data transfer timeout
         * <p>
         * <b>Label:</b> Data transfer timeout
         * <p>
         * <b>Group:</b> <em>Service</em>
         * <p>
         * <b>Level:</b> <em>advanced</em>
         * <p>
         * <b>Description:</b>Specifies the data transfer timeout, in seconds. A timeout value of zero is interpreted as an infinite timeout.
         * <p>
         * <b>Attribute key:</b>
         * <br>
         * <ul>        
         * <li>{@link org.welnorix.source.xml.XmlDocumentSourceHelperDescriptor.Keys#TIMEOUT}</li>
         * </ul>
         */
        public AttributeBuilder timeout(IObjectFactory<? extends Integer> value)
        {
            // The factory itself is stored under the same key as a plain value, and a later call
            // with either overload replaces an earlier one.
            map.put(Keys.TIMEOUT, value);
            return this;
        }
        
        
    }
    
    /**
     * A fluent builder for the attributes of {@link org.welnorix.source.xml.XmlDocumentSourceHelper}
     * that builds a map of attributes.
     */
    public static AttributeBuilder attributeBuilder(java.util.Map<String, Object> attributeValues)
    {
        // Each call wraps the given map in a new builder; two builders over the same map write to
        // the same entries.
        return new AttributeBuilder(attributeValues);
    }
    
    /** Bindable class: {@link org.welnorix.source.xml.XmlDocumentSourceHelper} */
    public final String bindableClassName = "org.welnorix.source.xml.XmlDocumentSourceHelper";
    
    /** Title: */
    public final String title = "Exposes the common functionality a <code>IDocumentSource</code> based on XML/XSLT is likely to need";
    
    /** Prefix: */
    public final String prefix = "XmlDocumentSourceHelper";
    
    /** Label: */
    public final String label = "";
    
    /** Description: This helper does note expose any attributes, so that different implementations can decide which attributes they expose. */
    public final String description = "This helper does note expose any attributes, so that different implementations can decide which attributes they expose.";
    

    /**
     * An instantiated singleton of {@link org.welnorix.source.xml.XmlDocumentSourceHelper} metadata attributes.
     */
    public final static Attributes attributes = new Attributes();
    
    private static final java.util.Set<AttributeInfo> ownAttributes;
    private static final java.util.Set<AttributeInfo> allAttributes;
    private static final java.util.Map<String, AttributeInfo> allAttributesByKey;
    private static final java.util.Map<String, AttributeInfo> allAttributesByFieldName;

    static
    {
        // Collected into fresh sets and only then wrapped unmodifiable, so callers of the getters
        // can read the descriptors but never add or remove one.
        java.util.Set<AttributeInfo> ownAttrs = new java.util.HashSet<AttributeInfo>();
        ownAttrs.add(attributes.timeout);

        // No dependencies
        java.util.Set<AttributeInfo> allAttrs = new java.util.HashSet<AttributeInfo>();
        // With no dependencies, the full set holds the same single descriptor as the own set; a
        // bound dependency would add its descriptors here and not to ownAttrs.
        allAttrs.add(attributes.timeout);
        
        // These statics are assigned after the attributes singleton above is built, because static
        // initialisers run in textual order; moving this block above that field would make
        // attributes.timeout fail with a NullPointerException.
        allAttributes = java.util.Collections.unmodifiableSet(allAttrs);
        ownAttributes = java.util.Collections.unmodifiableSet(ownAttrs);
        
        // Create maps
        java.util.Map<String, AttributeInfo> allAttrsByKey = new java.util.HashMap<String, AttributeInfo>();
        java.util.Map<String, AttributeInfo> allAttrsByFieldName = new java.util.HashMap<String, AttributeInfo>();
        // Both maps are filled from allAttrs, so they always cover exactly the same descriptors as
        // getAttributes. If two descriptors shared a key or field name, the later one in hash
        // order would silently replace the earlier.
        for (AttributeInfo ai : allAttrs)
        {
            allAttrsByKey.put(ai.key, ai);
            allAttrsByFieldName.put(ai.fieldName, ai);
        }
        // The maps are built once per class load and shared by every descriptor instance, so they
        // are unmodifiable views over the local HashMaps that nothing else keeps a reference to.
        allAttributesByKey = java.util.Collections.unmodifiableMap(allAttrsByKey);
        allAttributesByFieldName = java.util.Collections.unmodifiableMap(allAttrsByFieldName);
    }

    /** Prefix: */
    public String getPrefix()
    {
        return "XmlDocumentSourceHelper";
    }

    /** Title: */
    public String getTitle()
    {
        return "Exposes the common functionality a <code>IDocumentSource</code> based on XML/XSLT is likely to need";
    }

    /** Label: */
    public String getLabel()
    {
        return "";
    }

    /** Description: */
    public String getDescription()
    {
        return "This helper does note expose any attributes, so that different implementations can decide which attributes they expose.";
    }

    /**
     * Returns descriptors of attributes of {@link org.welnorix.source.xml.XmlDocumentSourceHelper} only.
     */
    public java.util.Set<AttributeInfo> getOwnAttributes()
    {
        // The same unmodifiable instance is returned on every call, so callers must not try to
        // change it.
        return ownAttributes;
    }

    /**
     * Returns descriptors of all attributes of {@link org.welnorix.source.xml.XmlDocumentSourceHelper},
     * including all dependencies recursively.
     */
    public java.util.Set<AttributeInfo> getAttributes()
    {
        return allAttributes;
    }

    /**
     * Returns the key to descriptor map of all attributes of {@link org.welnorix.source.xml.XmlDocumentSourceHelper},
     * including all dependencies recursively.
     */
    public java.util.Map<String, AttributeInfo> getAttributesByKey()
    {
        return allAttributesByKey;
    }
    
    /**
     * Returns the field name to descriptor map of all attributes of {@link org.welnorix.source.xml.XmlDocumentSourceHelper},
     * including all dependencies recursively.
     */
    public java.util.Map<String, AttributeInfo> getAttributesByFieldName()
    {
        return allAttributesByFieldName;
    }
}
