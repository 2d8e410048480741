/*
 * Describes a bindable class to the attribute system through IBindableDescriptor, with an empty
 * prefix, title, label and description and no attributes at all. The static initializer builds the
 * attribute sets and the key and field-name indexes once, when the class loads, and every
 * descriptor instance returns those same shared, unmodifiable collections. attributeBuilder wraps
 * a caller's map, but the builder has no setters, so it only exposes that map.
 */
package org.welnorix.text.linguistic;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.IBindableDescriptor;

public final class DefaultStemmerFactoryDescriptor
    implements
    IBindableDescriptor
{
    /**
     * Held as a plain string; nothing in this class loads or checks the class it names.
     */
    public final String bindableClassName = "org.welnorix.text.linguistic.DefaultStemmerFactory";

    public final String prefix = "";
    public final String title = "";
    public final String label = "";
    public final String description = "";
    
    /**
     * Shared holder of AttributeInfo constants; for this descriptor it declares none.
     */
    public static final Attributes attributes = new Attributes();
    
    @Override
    public String getPrefix() {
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
    
    private final static Set<AttributeInfo> ownAttributes;
    private final static Set<AttributeInfo> allAttributes;
    private final static Map<String, AttributeInfo> allAttributesByKey;
    private final static Map<String, AttributeInfo> allAttributesByFieldName;

    static {
        // Neither set receives an element, so the loop below runs zero times and both lookup maps
        // stay empty too. Every getter therefore returns an empty collection, and adding to one
        // throws UnsupportedOperationException.
        Set<AttributeInfo> ownAttrs = new HashSet<>();
        
        Set<AttributeInfo> allAttrs = new HashSet<>();

        // The views wrap the local sets; those locals are unreachable once this block ends, so the
        // contents can no longer change.
        allAttributes = Collections.unmodifiableSet(allAttrs);
        ownAttributes = Collections.unmodifiableSet(ownAttrs);

        Map<String, AttributeInfo> allAttrsByKey = new HashMap<>();
        Map<String, AttributeInfo> allAttrsByFieldName = new HashMap<>();
        for (AttributeInfo ai : allAttrs) {
            allAttrsByKey.put(ai.key, ai);
            allAttrsByFieldName.put(ai.fieldName, ai);
        }
        allAttributesByKey = Collections.unmodifiableMap(allAttrsByKey);
        allAttributesByFieldName = Collections.unmodifiableMap(allAttrsByFieldName);
    }

    @Override
    public Set<AttributeInfo> getOwnAttributes() {
        return ownAttributes;
    }

    @Override
    public Set<AttributeInfo> getAttributes() {
        return allAttributes;
    }

    @Override
    public Map<String, AttributeInfo> getAttributesByKey() {
        return allAttributesByKey;
    }

    @Override
    public Map<String, AttributeInfo> getAttributesByFieldName() {
        return allAttributesByFieldName;
    }
    
    public static class Keys {
        protected Keys() {
            // Prevents instantiation
        }
    }

    public final static class Attributes {
        private Attributes() {}
    }

    public static class AttributeBuilder {
        public final Map<String, Object> map;
        
        /**
         * Keeps the caller's map itself, not a copy, so anything written through map is seen by
         * the caller.
         */
        protected AttributeBuilder(Map<String, Object> map) {
            this.map = map;
        }
                    }

    public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues) {
        return new AttributeBuilder(attributeValues);
    }   
}
