// Stand-in for the host framework's org.welnorix.text.linguistic.LexicalDataLoaderDescriptor, written here from its callers in this repository.
package org.welnorix.text.linguistic;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;

/** Attributes of {@code org.welnorix.text.linguistic.LexicalDataLoader}, in the shape of the descriptors that extend or name it. */
public final class LexicalDataLoaderDescriptor implements IBindableDescriptor
{
    public final String bindableClassName = "org.welnorix.text.linguistic.LexicalDataLoader";
    public final String prefix = "LexicalDataLoader";
    public final String title = "Loads lexical resources";
    public final String label = "";
    public final String description = "";

    /** Declared before the static block below, which reads it. */
    public static final Attributes attributes = new Attributes();

    public static class Keys
    {
        public static final String RELOAD_RESOURCES = "reload-resources";
        public static final String RESOURCE_LOOKUP = "resource-lookup";

        protected Keys()
        {
        }
    }

    public static final class Attributes
    {
        private Attributes()
        {
        }

        public final AttributeInfo reloadResources = new AttributeInfo(Keys.RELOAD_RESOURCES, "org.welnorix.text.linguistic.LexicalDataLoader", "reloadResources",
            null, "Reload resources", null, null, "Preprocessing", AttributeLevel.MEDIUM, null);

        public final AttributeInfo resourceLookup = new AttributeInfo(Keys.RESOURCE_LOOKUP, "org.welnorix.text.linguistic.LexicalDataLoader", "resourceLookup",
            null, "Resource lookup", null, null, "Preprocessing", AttributeLevel.ADVANCED, null);
    }

    private static final Set<AttributeInfo> ownAttributes;
    private static final Set<AttributeInfo> allAttributes;
    private static final Map<String, AttributeInfo> allAttributesByKey;
    private static final Map<String, AttributeInfo> allAttributesByFieldName;

    static
    {
        final Set<AttributeInfo> own = new HashSet<AttributeInfo>(Arrays.<AttributeInfo> asList(attributes.reloadResources, attributes.resourceLookup));
        final Set<AttributeInfo> all = new HashSet<AttributeInfo>(own);
        final Map<String, AttributeInfo> byKey = new HashMap<String, AttributeInfo>();
        final Map<String, AttributeInfo> byFieldName = new HashMap<String, AttributeInfo>();
        for (AttributeInfo ai : all)
        {
            byKey.put(ai.key, ai);
            byFieldName.put(ai.fieldName, ai);
        }
        ownAttributes = Collections.unmodifiableSet(own);
        allAttributes = Collections.unmodifiableSet(all);
        allAttributesByKey = Collections.unmodifiableMap(byKey);
        allAttributesByFieldName = Collections.unmodifiableMap(byFieldName);
    }

    @Override public String getPrefix() { return prefix; }
    @Override public String getTitle() { return title; }
    @Override public String getLabel() { return label; }
    @Override public String getDescription() { return description; }
    @Override public Set<AttributeInfo> getOwnAttributes() { return ownAttributes; }
    @Override public Set<AttributeInfo> getAttributes() { return allAttributes; }
    @Override public Map<String, AttributeInfo> getAttributesByKey() { return allAttributesByKey; }
    @Override public Map<String, AttributeInfo> getAttributesByFieldName() { return allAttributesByFieldName; }
}
