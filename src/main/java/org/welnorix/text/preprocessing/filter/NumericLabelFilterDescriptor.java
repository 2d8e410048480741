/*
 * Holds the metadata the attribute layer uses for NumericLabelFilter: class name, prefix, title
 * and a single boolean attribute keyed NumericLabelFilter.enabled. A caller passes its own map to
 * attributeBuilder and sets the flag through either enabled overload. The getters return sets and
 * maps that the static initializer builds once and wraps as read-only.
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
public final class NumericLabelFilterDescriptor implements IBindableDescriptor {
  public final String bindableClassName = "org.welnorix.text.preprocessing.filter.NumericLabelFilter";
  public final String prefix = "NumericLabelFilter";
  public final String title = "Accepts labels that do not consist only of numeric tokens and start with a non-numeric token";
  public final String label = "";
  public final String description = "";

  public static class Keys {
    public static final String ENABLED = "NumericLabelFilter.enabled";

    protected Keys() { }
  }

  // Static fields and blocks initialize in source order, so this must come before the static block
  // below, which reads attributes.enabled.
  public static final Attributes attributes = new Attributes();

  public static final class Attributes {
    private Attributes() { }

    public final AttributeInfo enabled = new AttributeInfo(
      "NumericLabelFilter.enabled",
      "org.welnorix.text.preprocessing.filter.NumericLabelFilter",
      "enabled",
      "Remove numeric labels. Remove labels that consist only of or start with numbers.",
      "Remove numeric labels",
      "Remove numeric labels",
      "Remove labels that consist only of or start with numbers.",
      "Labels",
      AttributeLevel.BASIC,
      null
    );
  }

  public static class AttributeBuilder {
    public final Map<String, Object> map;

    /**
     * Keeps a reference to the caller's map, not a copy, so writes are seen by its owner.
     */
    protected AttributeBuilder(Map<String, Object> map) {
      this.map = map;
    }

    /**
     * Boxes the flag under the literal key, the same string as Keys.ENABLED and the key of
     * attributes.enabled. The stored value therefore lines up with the AttributeInfo that
     * getAttributesByKey returns for that key. Returns this for chaining.
     */
    public AttributeBuilder enabled(boolean value) {
      map.put("NumericLabelFilter.enabled", value);
      return this;
    }

    /**
     * The factory itself is stored, not a Boolean it produces; both overloads share one key, so
     * whichever runs last replaces the other's value.
     */
    public AttributeBuilder enabled(IObjectFactory<? extends Boolean> value) {
      map.put("NumericLabelFilter.enabled", value);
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
    Set<AttributeInfo> ownAttrs = new HashSet<>();
    ownAttrs.add(attributes.enabled);

    Set<AttributeInfo> allAttrs = new HashSet<>();
    allAttrs.add(attributes.enabled);

    allAttributes = Collections.unmodifiableSet(allAttrs);
    ownAttributes = Collections.unmodifiableSet(ownAttrs);

    Map<String, AttributeInfo> allAttrsByKey = new HashMap<>();
    Map<String, AttributeInfo> allAttrsByFieldName = new HashMap<>();
    // Indexes each entry by key and by field name. With only enabled present each map holds one
    // pair, and an attribute sharing either key or field name with another would replace it.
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
