/*
 * Describes the configurable attributes of the news document source: two of its own, sort order
 * and news category, plus those reused from the general Bing3, multipage and base search-engine
 * descriptors. Callers fill an attribute map through the chained builder, which writes each value
 * under its key string, and look attributes up through the getters. The sets and maps are built
 * once, in static initializers that run top to bottom, so the own-attribute set exists before the
 * combined set copies it.
 */
package org.welnorix.source.microsoft;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.welnorix.source.MultipageSearchEngineDescriptor;
import org.welnorix.source.SearchEngineBaseDescriptor;
import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;
import org.welnorix.util.attribute.IObjectFactory;

@SuppressWarnings("all")
public final class Bing3NewsDocumentSourceDescriptor
    implements
      IBindableDescriptor
{
  public final String bindableClassName = "org.welnorix.source.microsoft.Bing3NewsDocumentSource";
  public final String prefix = "Bing3NewsDocumentSource";
  public final String title = "News search specific document source";
  public final String label = "";
  public final String description = "";
  /**
   * Extends the shared Bing3 key holder so inherited key constants are reachable through this
   * class too. Each key string here must match the first AttributeInfo argument and the builder's
   * map key, or lookups by key will miss the attribute.
   */
  public static class Keys extends org.welnorix.source.microsoft.Bing3DocumentSourceDescriptor.Keys
  {
    protected Keys()
    {
    }
    public final static String SORT_ORDER = "Bing3NewsDocumentSource.sortOrder";
    public final static String NEWS_CATEGORY = "Bing3NewsDocumentSource.newsCategory";
  }
  /**
   * Holds one AttributeInfo per own attribute. The private constructor means the static instance
   * below is the one created in this code.
   */
  public final static class Attributes
  {
    private Attributes()
    {
    }
    public final AttributeInfo sortOrder = new AttributeInfo("Bing3NewsDocumentSource.sortOrder", "org.welnorix.source.microsoft.Bing3NewsDocumentSource", "sortOrder", "Specifies the sort order of results.", "Sort order", "Specifies the sort order of results", null, "Filtering", AttributeLevel.MEDIUM, null);
    public final AttributeInfo newsCategory = new AttributeInfo("Bing3NewsDocumentSource.newsCategory", "org.welnorix.source.microsoft.Bing3NewsDocumentSource", "newsCategory", "Specifies news category.", "Category", "Specifies news category", null, "Filtering", AttributeLevel.BASIC, null);
  }
  /**
   * Must be initialized before the static blocks below, which read its fields; Java runs static
   * initializers in textual order.
   */
  public final static Attributes attributes = new Attributes();
  /**
   * Writes values straight into the caller's map, not a copy, and hands the same map to the parent
   * builder, so inherited setters and these fill one map.
   */
  public static class AttributeBuilder extends org.welnorix.source.microsoft.Bing3DocumentSourceDescriptor.AttributeBuilder
  {
    public final Map<String, Object> map;
    protected AttributeBuilder(Map<String, Object> map)
    {
      super(map);
      this.map = map;
    }
    public AttributeBuilder sortOrder(SortOrder value)
    {
      this.map.put("Bing3NewsDocumentSource.sortOrder", value);
      return this;
    }
    /**
     * Stores the factory under the same key as the plain value, so whichever overload is called
     * last wins.
     */
    @SuppressWarnings("all")
    public AttributeBuilder sortOrder(IObjectFactory<? extends SortOrder> value)
    {
      this.map.put("Bing3NewsDocumentSource.sortOrder", value);
      return this;
    }
    public AttributeBuilder newsCategory(NewsCategory value)
    {
      this.map.put("Bing3NewsDocumentSource.newsCategory", value);
      return this;
    }
    @SuppressWarnings("all")
    public AttributeBuilder newsCategory(IObjectFactory<? extends NewsCategory> value)
    {
      this.map.put("Bing3NewsDocumentSource.newsCategory", value);
      return this;
    }
  }
  /**
   * Typesafe Map-like wrapper of attribute values of {@link org.welnorix.source.microsoft.Bing3NewsDocumentSource} instances.
   */
  @SuppressWarnings("all")
  public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues)
  {
    return new AttributeBuilder(attributeValues);
  }
  /**
   * Only the two attributes declared here; the combined set below also covers the inherited ones.
   */
  private final static Set<AttributeInfo> ownAttributes;
  static {
    HashSet<AttributeInfo> attrs = new HashSet<AttributeInfo>();
    attrs.add(attributes.sortOrder);
    attrs.add(attributes.newsCategory);
    ownAttributes = Collections.unmodifiableSet(attrs);
  }
  private final static Set<AttributeInfo> allAttributes;
  private final static Map<String, AttributeInfo> allAttributesByKey;
  private final static Map<String, AttributeInfo> allAttributesByFieldName;
  static {
    // Adding an attribute to this source means adding it here too, either through the own set or
    // by a line for the parent descriptor's field.
    Set<AttributeInfo> localAttributes = new HashSet<AttributeInfo>();
    Map<String, AttributeInfo> localAttributesByKey = new HashMap<String, AttributeInfo>();
    Map<String, AttributeInfo> localAttributesByFieldName = new HashMap<String, AttributeInfo>();
    // Reads ownAttributes from the earlier static block, so the two blocks must keep this order.
    localAttributes.addAll(org.welnorix.source.microsoft.Bing3NewsDocumentSourceDescriptor.ownAttributes);
    localAttributes.add(Bing3DocumentSourceDescriptor.attributes.appid);
    localAttributes.add(Bing3DocumentSourceDescriptor.attributes.market);
    localAttributes.add(Bing3DocumentSourceDescriptor.attributes.adult);
    localAttributes.add(Bing3DocumentSourceDescriptor.attributes.latitude);
    localAttributes.add(Bing3DocumentSourceDescriptor.attributes.longitude);
    localAttributes.add(Bing3DocumentSourceDescriptor.attributes.redirectStrategy);
    localAttributes.add(MultipageSearchEngineDescriptor.attributes.searchMode);
    localAttributes.add(SearchEngineBaseDescriptor.attributes.start);
    localAttributes.add(SearchEngineBaseDescriptor.attributes.results);
    localAttributes.add(SearchEngineBaseDescriptor.attributes.query);
    localAttributes.add(SearchEngineBaseDescriptor.attributes.resultsTotal);
    localAttributes.add(SearchEngineBaseDescriptor.attributes.documents);
    localAttributes.add(SearchEngineBaseDescriptor.attributes.compressed);
    allAttributes = Collections.unmodifiableSet(localAttributes);
    // Indexes each attribute by key and by field name. If two attributes share either one, the
    // entry iterated later replaces the earlier, and HashSet iteration order is unspecified.
    for (AttributeInfo ai : localAttributes) {
      localAttributesByKey.put(ai.key, ai);
      localAttributesByFieldName.put(ai.fieldName, ai);
    }
    allAttributesByKey = Collections.unmodifiableMap(localAttributesByKey);
    allAttributesByFieldName = Collections.unmodifiableMap(localAttributesByFieldName);
  }
  public String getPrefix()
  {
    return prefix;
  }
  public String getTitle()
  {
    return title;
  }
  public String getLabel()
  {
    return label;
  }
  public String getDescription()
  {
    return description;
  }
  /**
   * These getters return the unmodifiable views built at class load, shared by every instance. A
   * caller that tries to change one gets UnsupportedOperationException.
   */
  public java.util.Set<AttributeInfo> getOwnAttributes()
  {
    return ownAttributes;
  }
  public java.util.Set<AttributeInfo> getAttributes()
  {
    return allAttributes;
  }
  public Map<String, AttributeInfo> getAttributesByKey()
  {
    return allAttributesByKey;
  }
  public Map<String, AttributeInfo> getAttributesByFieldName()
  {
    return allAttributesByFieldName;
  }
}
