/*
 * Declares the StopLabelFilter class to the attribute layer through one boolean attribute keyed
 * StopLabelFilter.enabled, and links it to the label formatter's attributes. The Attributes holder
 * exposes LabelFormatterDescriptor.attributes as a field. AttributeBuilder.labelFormatter hands
 * out that descriptor's builder over the same map, so one map can collect values for both. The
 * static initializer builds the read-only sets and maps the getters return, once per class load.
 */
package org.welnorix.text.preprocessing.filter;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.text.preprocessing.LabelFormatterDescriptor;
import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;
import org.welnorix.util.attribute.IObjectFactory;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class StopLabelFilterDescriptor implements IBindableDescriptor {
  public final String bindableClassName = "org.welnorix.text.preprocessing.filter.StopLabelFilter";
  public final String prefix = "StopLabelFilter";
  public final String title = "Accepts labels that are not declared as stop labels in the stoplabels.&lt;lang&gt; files";
  public final String label = "";
  public final String description = "";

  public static class Keys {
    public static final String ENABLED = "StopLabelFilter.enabled";

    protected Keys() { }
  }

  // This must stay above the static block: static initializers run top to bottom, and the block
  // reads attributes.enabled, which would throw NullPointerException if this were still null.
  public static final Attributes attributes = new Attributes();

  public static final class Attributes {
    private Attributes() { }

    public final AttributeInfo enabled = new AttributeInfo(
      "StopLabelFilter.enabled",
      "org.welnorix.text.preprocessing.filter.StopLabelFilter",
      "enabled",
      "Remove stop labels. Removes labels that are declared as stop labels in the\nstoplabels.&lt;lang&gt; files. Please note that adding a long list of regular\nexpressions to the stoplabels file may result in a noticeable performance penalty.",
      "Remove stop labels",
      "Remove stop labels",
      "Removes labels that are declared as stop labels in the stoplabels.&lt;lang&gt; files. Please note that adding a long list of regular expressions to the stoplabels file may result in a noticeable performance penalty.",
      "Labels",
      AttributeLevel.BASIC,
      null
    );

    /**
     * Points at the shared LabelFormatterDescriptor.attributes object rather than a copy, giving
     * access to the formatter's AttributeInfo objects through this holder.
     */
    public final LabelFormatterDescriptor.Attributes labelFormatter = LabelFormatterDescriptor.attributes;
  }

  public static class AttributeBuilder {
    public final Map<String, Object> map;

    protected AttributeBuilder(Map<String, Object> map) {
      this.map = map;
    }

    /**
     * Writes the boxed flag under the same string as Keys.ENABLED and returns this, so enabled
     * calls chain.
     */
    public AttributeBuilder enabled(boolean value) {
      map.put("StopLabelFilter.enabled", value);
      return this;
    }

    public AttributeBuilder enabled(IObjectFactory<? extends Boolean> value) {
      map.put("StopLabelFilter.enabled", value);
      return this;
    }

    /**
     * Returns the formatter's builder over this builder's map, so its setters fill the same map.
     * Chained calls after it continue on that builder, not on this one.
     */
    public LabelFormatterDescriptor.AttributeBuilder labelFormatter() {
      return LabelFormatterDescriptor.attributeBuilder(map);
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

    // Only enabled is added, so getAttributes, getAttributesByKey and getAttributesByFieldName
    // describe none of the label formatter's attributes reachable through labelFormatter.
    Set<AttributeInfo> allAttrs = new HashSet<>();
    allAttrs.add(attributes.enabled);

    allAttributes = Collections.unmodifiableSet(allAttrs);
    ownAttributes = Collections.unmodifiableSet(ownAttrs);

    Map<String, AttributeInfo> allAttrsByKey = new HashMap<>();
    Map<String, AttributeInfo> allAttrsByFieldName = new HashMap<>();
    for (AttributeInfo ai : allAttrs) {
      // A later entry with the same key or field name would replace an earlier one in these maps.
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
