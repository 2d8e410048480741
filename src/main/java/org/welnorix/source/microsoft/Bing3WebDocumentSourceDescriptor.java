/*
 * Describes the configurable attributes of the web document source: one own attribute, the site
 * restriction, plus the attributes reused from the general Bing3, multipage and base search-engine
 * descriptors. The builder writes typed values into a caller-supplied map under their key strings,
 * for the source to read. Static initializers build the own set first, then a combined set and two
 * lookup maps from it. Their order, and the earlier initialization of the attributes field, must
 * be kept.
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
public final class Bing3WebDocumentSourceDescriptor
    implements
      IBindableDescriptor
{
  public final String bindableClassName = "org.welnorix.source.microsoft.Bing3WebDocumentSource";
  public final String prefix = "Bing3WebDocumentSource";
  public final String title = "Web search specific document source";
  public final String label = "";
  public final String description = "";
  /**
   * SITE must stay equal to the key given to the site AttributeInfo and to the string the builder
   * puts, since all three are written out separately.
   */
  public static class Keys extends org.welnorix.source.microsoft.Bing3DocumentSourceDescriptor.Keys
  {
    protected Keys()
    {
    }
    public final static String SITE = "Bing3WebDocumentSource.site";
  }
  /**
   * The private constructor leaves the shared static instance below as the one created in this
   * code.
   */
  public final static class Attributes
  {
    private Attributes()
    {
    }
    /**
     * The help text passes the example both inside the full description and as its own separate
     * argument, so editing one does not change the other.
     */
    public final AttributeInfo site = new AttributeInfo("Bing3WebDocumentSource.site", "org.welnorix.source.microsoft.Bing3WebDocumentSource", "site", "Site restriction to return results under a given URL. Example:\n<tt>http://www.wikipedia.org</tt> or simply <tt>wikipedia.org</tt>.", "Site restriction", "Site restriction to return results under a given URL", "Example: <tt>http://www.wikipedia.org</tt> or simply <tt>wikipedia.org</tt>.", "Filtering", AttributeLevel.ADVANCED, null);
  }
  /**
   * Declared above the static blocks because they dereference it; moved below them, it would still
   * be null when they run.
   */
  public final static Attributes attributes = new Attributes();
  /**
   * Shares the caller's map with the parent builder, so setters from either level fill one map.
   * Each setter returns this, allowing chained calls.
   */
  public static class AttributeBuilder extends org.welnorix.source.microsoft.Bing3DocumentSourceDescriptor.AttributeBuilder
  {
    public final Map<String, Object> map;
    protected AttributeBuilder(Map<String, Object> map)
    {
      super(map);
      this.map = map;
    }
    public AttributeBuilder site(String value)
    {
      this.map.put("Bing3WebDocumentSource.site", value);
      return this;
    }
    /**
     * Uses the same key as the plain String overload, so a factory replaces an earlier string
     * value and vice versa.
     */
    @SuppressWarnings("all")
    public AttributeBuilder site(IObjectFactory<? extends String> value)
    {
      this.map.put("Bing3WebDocumentSource.site", value);
      return this;
    }
  }
  /**
   * Typesafe Map-like wrapper of attribute values of {@link org.welnorix.source.microsoft.Bing3WebDocumentSource} instances.
   */
  @SuppressWarnings("all")
  public static AttributeBuilder attributeBuilder(Map<String, Object> attributeValues)
  {
    return new AttributeBuilder(attributeValues);
  }
  /**
   * Holds only the site attribute; the combined set below also covers the attributes inherited
   * from parent descriptors.
   */
  private final static Set<AttributeInfo> ownAttributes;
  static {
    HashSet<AttributeInfo> attrs = new HashSet<AttributeInfo>();
    attrs.add(attributes.site);
    ownAttributes = Collections.unmodifiableSet(attrs);
  }
  private final static Set<AttributeInfo> allAttributes;
  private final static Map<String, AttributeInfo> allAttributesByKey;
  private final static Map<String, AttributeInfo> allAttributesByFieldName;
  static {
    // Combines the own attribute with thirteen listed from parent descriptors. Duplicates collapse
    // only as far as AttributeInfo equality allows.
    Set<AttributeInfo> localAttributes = new HashSet<AttributeInfo>();
    Map<String, AttributeInfo> localAttributesByKey = new HashMap<String, AttributeInfo>();
    Map<String, AttributeInfo> localAttributesByFieldName = new HashMap<String, AttributeInfo>();
    // Depends on the previous static block having set ownAttributes already.
    localAttributes.addAll(org.welnorix.source.microsoft.Bing3WebDocumentSourceDescriptor.ownAttributes);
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
    // Builds both lookup maps in one pass. On a clash of key or field name, the later entry in
    // HashSet iteration order overwrites the earlier.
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
   * Returns the views made at class load. They are unmodifiable, so callers cannot alter the
   * descriptor's metadata through them.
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
