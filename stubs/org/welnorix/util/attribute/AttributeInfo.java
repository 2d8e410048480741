// Stand-in for the host framework's org.welnorix.util.attribute.AttributeInfo, written here from its callers in this repository.
package org.welnorix.util.attribute;

/**
 * Metadata of one attribute. A null text, group or level is taken from {@link #inheritedFrom},
 * the attribute this one re-declares (descriptors pass nulls and the inherited attribute).
 */
public final class AttributeInfo
{
    public final String key;
    public final String className;
    public final String fieldName;
    public final String javaDoc;
    public final String label;
    public final String title;
    public final String description;
    public final String group;
    public final AttributeLevel level;
    public final AttributeInfo inheritedFrom;

    public AttributeInfo(String key, String className, String fieldName, String javaDoc,
        String label, String title, String description, String group, AttributeLevel level,
        AttributeInfo inheritedFrom)
    {
        final AttributeInfo i = inheritedFrom;
        this.key = key;
        this.className = className;
        this.fieldName = fieldName;
        this.javaDoc = javaDoc != null || i == null ? javaDoc : i.javaDoc;
        this.label = label != null || i == null ? label : i.label;
        this.title = title != null || i == null ? title : i.title;
        this.description = description != null || i == null ? description : i.description;
        this.group = group != null || i == null ? group : i.group;
        this.level = level != null || i == null ? level : i.level;
        this.inheritedFrom = inheritedFrom;
    }

    @Override
    public String toString()
    {
        return key;
    }
}
