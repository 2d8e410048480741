/*
 * Describes the tokenizer to the attribute system: display strings for the component plus one
 * attribute, the list of document fields to tokenize, held as an AttributeInfo. The static
 * initializer adds that attribute to both the own and the full attribute sets, indexes it by key
 * and by field name, and wraps everything as unmodifiable collections that all instances share.
 * AttributeBuilder writes a field collection, or a factory that yields one, into a caller-supplied
 * map under the attribute's key.
 */
package org.welnorix.text.preprocessing;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;
import org.welnorix.util.attribute.IObjectFactory;

public final class TokenizerDescriptor
    implements
    IBindableDescriptor
{
    public final String bindableClassName = "org.welnorix.text.preprocessing.Tokenizer";

    public final String prefix = "Tokenizer";
    public final String title = "Performs tokenization of documents";
    public final String label = "";
    /**
     * Returned unchanged by getDescription; HTML tags are kept in the string as is.
     */
    public final String description = "<p> " +
    		    "This class saves the following results to the <code>PreprocessingContext</code>: " +  
    		    "<ul> <li><code>AllTokens.image</code></li> <li><code>AllTokens.documentIndex</code></li> " + 
    		    "<li><code>AllTokens.fieldIndex</code></li> <li><code>AllTokens.type</code></li> </ul>";
    
    /**
     * Declared before the static block on purpose, since static initializers run in textual order
     * and the block dereferences attributes.documentFields; in the other order that read would hit
     * null.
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
        Set<AttributeInfo> ownAttrs = new HashSet<>();
        
        
        // documentFields is the sole attribute, and none is inherited, so the own set and the full
        // set hold the same one element.
        ownAttrs.add(attributes.documentFields);
        Set<AttributeInfo> allAttrs = new HashSet<>();

        allAttrs.add(attributes.documentFields);
        allAttributes = Collections.unmodifiableSet(allAttrs);
        ownAttributes = Collections.unmodifiableSet(ownAttrs);

        // After the loop, each map holds exactly one entry, Tokenizer.documentFields in one and
        // documentFields in the other, both mapped to the same AttributeInfo; a duplicate key or
        // field name would silently overwrite the earlier entry.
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
        /**
         * Must match the key passed to attributes.documentFields, because builder writes use this
         * constant while getAttributesByKey is keyed by the AttributeInfo key.
         */
        public final static String DOCUMENT_FIELDS = "Tokenizer.documentFields";

        protected Keys() {
            // Prevents instantiation
        }
    }

    public final static class Attributes {
        private Attributes() {}
                        
        /**
         * Unlike the threshold attribute in CaseNormalizerDescriptor, the argument after title is
         * null here.
         */
        public final AttributeInfo documentFields = new AttributeInfo(
            /* key        = */  "Tokenizer.documentFields",
            /* className  = */  "org.welnorix.text.preprocessing.Tokenizer",
            /* field name = */  "documentFields",
            /* description= */  
             "Textual fields of documents that should be tokenized and parsed for clustering.",
            /* label      = */  
             "Document fields",
            /* title      = */  
             "Textual fields of documents that should be tokenized and parsed for clustering",
             null,
             "Preprocessing",
             AttributeLevel.ADVANCED,
             null            
        );

}

    public static class AttributeBuilder {
        public final Map<String, Object> map;
        
        protected AttributeBuilder(Map<String, Object> map) {
            this.map = map;
        }
        
                    
        /**
         * Puts the collection reference itself into the map, not a copy, so later changes the
         * caller makes to it show through the map; returns this for chaining.
         */
        public TokenizerDescriptor.AttributeBuilder documentFields(Collection<String> value) {
            map.put(TokenizerDescriptor.Keys.DOCUMENT_FIELDS, value);
            return this;
        }

        /**
         * Shares the key with the collection overload, so the last call wins, and the stored value
         * may be a factory rather than a collection.
         */
        public TokenizerDescriptor.AttributeBuilder documentFields(IObjectFactory<? extends Collection<String>> value) {
            map.put(TokenizerDescriptor.Keys.DOCUMENT_FIELDS, value);
            return this;
        }
    }

    /**
     * Wraps attributeValues without copying it or checking it for null; the setters then mutate
     * that same map.
     */
    public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues) {
        return new AttributeBuilder(attributeValues);
    }   
}
