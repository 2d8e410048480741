/*
 * Gives the attribute layer what it needs about QueryLabelFilter: its class name and title, one
 * boolean attribute keyed QueryLabelFilter.enabled, and read-only lookups over that attribute.
 * Values are set by handing a map to attributeBuilder and calling enabled on the result. The
 * descriptor's own sets and maps are filled once by the static initializer and shared by all
 * instances.
 */
package org.welnorix.text.preprocessing.filter;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;
import org.welnorix.util.attribute.IObjectFactory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class QueryLabelFilterDescriptor implements IBindableDescriptor {
  public final String bindableClassName = "org.welnorix.text.preprocessing.filter.QueryLabelFilter";
  public final String prefix = "QueryLabelFilter";
  public final String title = "Accepts labels that do not consist only of query words";
  public final String label = "";
  public final String description = "";

  public static class Keys {
    public static final String ENABLED = "QueryLabelFilter.enabled";

    protected Keys() { }
  }

  public static final Attributes attributes = new Attributes();

  public static final class Attributes {
    /**
     * The private constructor leaves the static attributes field as the only Attributes object, so
     * each AttributeInfo here is a single shared instance.
     */
    private Attributes() { }

    public final AttributeInfo enabled = new AttributeInfo(
      "QueryLabelFilter.enabled",
      "org.welnorix.text.preprocessing.filter.QueryLabelFilter",
      "enabled",
      "Remove query words. Removes labels that consist only of words contained in the\nquery.",
      "Remove query words",
      "Remove query words",
      "Removes labels that consist only of words contained in the query.",
      "Labels",
      AttributeLevel.BASIC,
      null
    );
  }

  public static class AttributeBuilder {
    public final Map<String, Object> map;

    protected AttributeBuilder(Map<String, Object> map) {
      this.map = map;
    }

    /**
     * Puts the boxed flag under the literal key, which is the same string as Keys.ENABLED. A
     * rename has to touch both, or values land under a key no AttributeInfo here carries.
     */
    public AttributeBuilder enabled(boolean value) {
      map.put("QueryLabelFilter.enabled", value);
      return this;
    }

    public AttributeBuilder enabled(IObjectFactory<? extends Boolean> value) {
      map.put("QueryLabelFilter.enabled", value);
      return this;
    }
  }

  // Wraps the caller's map without copying it, so two builders made over one map write into the
  // same entries.
  public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues) {
    return new AttributeBuilder(attributeValues);
  }

  private static final Set<AttributeInfo> ownAttributes;
  private static final Set<AttributeInfo> allAttributes;
  private static final Map<String, AttributeInfo> allAttributesByKey;
  private static final Map<String, AttributeInfo> allAttributesByFieldName;

  static {
    Set<AttributeInfo> ownAttrs = new HashSet<>();
    ownAttrs.add(attributes.enabled);

    Set<AttributeInfo> allAttrs = new HashSet<>();
    allAttrs.add(attributes.enabled);

    // Because the sets are wrapped before being published, callers of getAttributes or
    // getOwnAttributes get UnsupportedOperationException on add or remove. The HashSets behind
    // them stay reachable only inside this block.
    allAttributes = Collections.unmodifiableSet(allAttrs);
    ownAttributes = Collections.unmodifiableSet(ownAttrs);

    Map<String, AttributeInfo> allAttrsByKey = new HashMap<>();
    Map<String, AttributeInfo> allAttrsByFieldName = new HashMap<>();
    // Both maps are filled from allAttrs, so they can only resolve attributes listed in
    // allAttributes.
    for (AttributeInfo ai : allAttrs) {
      allAttrsByKey.put(ai.key, ai);
      allAttrsByFieldName.put(ai.fieldName, ai);
    }

    allAttributesByKey = Collections.unmodifiableMap(allAttrsByKey);
    allAttributesByFieldName = Collections.unmodifiableMap(allAttrsByFieldName);
  }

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
}
