/*
 * Describes a bindable class to the attribute system through IBindableDescriptor, with an empty
 * prefix, title, label and description and no attributes. All descriptor instances share the
 * attribute sets and the key and field-name maps, which the static initializer builds once and
 * wraps as unmodifiable. attributeBuilder wraps a caller's map, but the builder has no setters, so
 * callers get only the map back.
 */
package org.welnorix.text.linguistic;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.IBindableDescriptor;

public final class DefaultTokenizerFactoryDescriptor
    implements
    IBindableDescriptor
{
    /**
     * A plain string; nothing in this class loads or checks the class it names.
     */
    public final String bindableClassName = "org.welnorix.text.linguistic.DefaultTokenizerFactory";

    public final String prefix = "";
    public final String title = "";
    public final String label = "";
    public final String description = "";
    
    /**
     * Holder of AttributeInfo constants, which is empty for this descriptor.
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
        // No attribute is added to either set, so the indexing loop never runs and the getters all
        // return empty collections. Any attempt to modify them throws
        // UnsupportedOperationException.
        Set<AttributeInfo> ownAttrs = new HashSet<>();
        
        Set<AttributeInfo> allAttrs = new HashSet<>();

        // The wrapped locals go out of scope when the block ends, so nothing can alter the views
        // afterwards.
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
         * Stores the given map by reference, so writes through map reach the caller directly.
         */
        protected AttributeBuilder(Map<String, Object> map) {
            this.map = map;
        }
                    }

    public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues) {
        return new AttributeBuilder(attributeValues);
    }   
}
