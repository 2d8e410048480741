/*
 * Describes the case normalizer to the attribute system: display strings for the component plus
 * one attribute, the document-frequency threshold, held as an AttributeInfo. The static
 * initializer puts that attribute into both the own and the full attribute sets and indexes it by
 * key and by field name, and all instances share those unmodifiable collections. AttributeBuilder
 * lets a caller write the threshold, as a plain int or as an IObjectFactory, into the caller's own
 * attribute map under the key that the AttributeInfo declares.
 */
package org.welnorix.text.preprocessing;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;
import org.welnorix.util.attribute.IObjectFactory;

public final class CaseNormalizerDescriptor
    implements
    IBindableDescriptor
{
    public final String bindableClassName = "org.welnorix.text.preprocessing.CaseNormalizer";

    public final String prefix = "CaseNormalizer";
    public final String title = "Performs case normalization and calculates a number of frequency statistics for words";
    public final String label = "";
    /**
     * HTML in a plain string, returned unchanged by getDescription; the frequency example it gives
     * is prose only, and nothing in this class computes it.
     */
    public final String description = "The aim of case normalization is to find the most frequently appearing variants of " + 
            "words in terms of case. For example, if in the input documents <i>MacOS</i> appears 20 times, <i>Macos</i> 5 times " +
            "and <i>macos</i> 2 times, case normalizer will select <i>MacOS</i> to represent all variants and assign the aggregated " + 
            "term frequency of 27 to it. " + 
            "<p> " +
            "This class saves the following results to the <code>PreprocessingContext</code>: " +  
            "<ul> <li><code>AllTokens.wordIndex</code></li> <li><code>AllWords.image</code></li> " + 
            "<li><code>AllWords.tf</code></li> <li><code>AllWords.tfByDocument</code></li> </ul> " + 
            "<p> " + 
            "This class requires that <code>Tokenizer</code> be invoked first.";
    
    /**
     * This must stay above the static block, because static initializers run in textual order; if
     * it came later, attributes would still be null when the block reads attributes.dfThreshold,
     * and class initialization would fail.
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
        
        
        // dfThreshold is the only attribute, and nothing is inherited, so the own set and the full
        // set end up holding the same single element.
        ownAttrs.add(attributes.dfThreshold);
        Set<AttributeInfo> allAttrs = new HashSet<>();

        allAttrs.add(attributes.dfThreshold);
        allAttributes = Collections.unmodifiableSet(allAttrs);
        ownAttributes = Collections.unmodifiableSet(ownAttrs);

        // Each map gets one entry: CaseNormalizer.dfThreshold in the key map and dfThreshold in
        // the field-name map, both pointing to the same AttributeInfo. If two attributes ever
        // shared a key or a field name, the one that came later in HashSet iteration order would
        // silently replace the other.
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
         * This must stay identical to the key given to attributes.dfThreshold. The builder writes
         * values under this constant, while getAttributesByKey indexes by the AttributeInfo key,
         * so any mismatch would leave a value that the lookup cannot find.
         */
        public final static String DF_THRESHOLD = "CaseNormalizer.dfThreshold";

        protected Keys() {
            // Prevents instantiation
        }
    }

    public final static class Attributes {
        private Attributes() {}
                        
        /**
         * The arguments are positional; the inline labels cover only the first six, and the
         * remaining ones are passed as they stand.
         */
        public final AttributeInfo dfThreshold = new AttributeInfo(
            /* key        = */  "CaseNormalizer.dfThreshold",
            /* className  = */  "org.welnorix.text.preprocessing.CaseNormalizer",
            /* field name = */  "dfThreshold",
            /* description= */  
             "Word Document Frequency threshold. Words appearing in fewer than\n" +
             "<code>dfThreshold</code> documents will be ignored.",
            /* label      = */  
             "Word document frequency threshold",
            /* title      = */  
             "Word Document Frequency threshold",
             "Words appearing in fewer than <code>dfThreshold</code> documents will be ignored.",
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
         * Autoboxes value to Integer and puts it into the caller's map under DF_THRESHOLD,
         * replacing any earlier value, then returns this so calls can be chained.
         */
        public CaseNormalizerDescriptor.AttributeBuilder dfThreshold(int value) {
            map.put(CaseNormalizerDescriptor.Keys.DF_THRESHOLD, value);
            return this;
        }

        /**
         * Stores the factory object itself, not an Integer, under the same key, so whichever
         * overload is called last wins, and readers of the map may find either form there.
         */
        public CaseNormalizerDescriptor.AttributeBuilder dfThreshold(IObjectFactory<? extends Integer> value) {
            map.put(CaseNormalizerDescriptor.Keys.DF_THRESHOLD, value);
            return this;
        }
    }

    /**
     * The builder writes straight into attributeValues; a null map is accepted here and fails only
     * when a setter calls put on it.
     */
    public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues) {
        return new AttributeBuilder(attributeValues);
    }   
}
