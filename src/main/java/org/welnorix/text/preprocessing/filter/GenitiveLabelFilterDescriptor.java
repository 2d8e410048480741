/*
 * Describes the GenitiveLabelFilter class to the attribute layer through one boolean attribute
 * keyed GenitiveLabelFilter.enabled. AttributeBuilder writes values for that key into a map the
 * caller supplies. The static initializer packs the single AttributeInfo into read-only sets and
 * maps, and the getters return those. These collections are static and built once at class load,
 * so every instance hands back the same objects.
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
public final class GenitiveLabelFilterDescriptor implements IBindableDescriptor {
  public final String bindableClassName = "org.welnorix.text.preprocessing.filter.GenitiveLabelFilter";
  public final String prefix = "GenitiveLabelFilter";
  public final String title = "Accepts labels that do not end in words in the Saxon Genitive form (e.g. \"Threatening the Country's\")";
  public final String label = "";
  public final String description = "";

  public static class Keys {
    public static final String ENABLED = "GenitiveLabelFilter.enabled";

    protected Keys() { }
  }

  // Initialized ahead of the static block because static initializers run in textual order. If it
  // were placed after the block, attributes would still be null when the block reads
  // attributes.enabled, and class loading would fail with a NullPointerException.
  public static final Attributes attributes = new Attributes();

  public static final class Attributes {
    private Attributes() { }

    public final AttributeInfo enabled = new AttributeInfo(
      "GenitiveLabelFilter.enabled",
      "org.welnorix.text.preprocessing.filter.GenitiveLabelFilter",
      "enabled",
      "Remove labels ending in genitive form. Removes labels that do end in words\nin the Saxon Genitive form (e.g. \"Threatening the Country's\").",
      "Remove labels ending in genitive form",
      "Remove labels ending in genitive form",
      "Removes labels that do end in words in the Saxon Genitive form (e.g. \"Threatening the Country's\").",
      "Labels",
      AttributeLevel.BASIC,
      null
    );
  }

  public static class AttributeBuilder {
    public final Map<String, Object> map;

    /**
     * Stores the caller's map itself, so every setter writes straight into it and the map's owner
     * sees the values; a null map fails with NullPointerException on the first put.
     */
    protected AttributeBuilder(Map<String, Object> map) {
      this.map = map;
    }

    /**
     * Boxes the flag under the same string as Keys.ENABLED and the key of attributes.enabled.
     * Changing one of the three alone would write a key this descriptor does not list. Returns
     * this so calls chain.
     */
    public AttributeBuilder enabled(boolean value) {
      map.put("GenitiveLabelFilter.enabled", value);
      return this;
    }

    /**
     * Whichever overload runs last replaces the other's value, as both use one key.
     */
    public AttributeBuilder enabled(IObjectFactory<? extends Boolean> value) {
      map.put("GenitiveLabelFilter.enabled", value);
      return this;
    }
  }

  public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues) {
    return new AttributeBuilder(attributeValues);
  }

  private static final Set<AttributeInfo> ownAttributes;
  private static final Set<AttributeInfo> allAttributes;
  private static final Map<String, AttributeInfo> allAttributesByKey;
  private static final Map<String, AttributeInfo> allAttributesByFieldName;

  static {
    // The own and all sets hold the same single AttributeInfo here. Both are filled before
    // wrapping, since the unmodifiable views reject later additions.
    Set<AttributeInfo> ownAttrs = new HashSet<>();
    ownAttrs.add(attributes.enabled);

    Set<AttributeInfo> allAttrs = new HashSet<>();
    allAttrs.add(attributes.enabled);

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
