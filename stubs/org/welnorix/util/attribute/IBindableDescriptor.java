// Stand-in for the host framework's org.welnorix.util.attribute.IBindableDescriptor, written here from its callers in this repository.
package org.welnorix.util.attribute;

import java.util.Map;
import java.util.Set;

/** Metadata of the attributes of one bindable class. */
public interface IBindableDescriptor
{
    String getPrefix();

    String getTitle();

    String getLabel();

    String getDescription();

    /** Attributes declared by the class itself. */
    Set<AttributeInfo> getOwnAttributes();

    /** Own attributes and the inherited ones. */
    Set<AttributeInfo> getAttributes();

    /** All attributes (inherited included) by key. */
    Map<String, AttributeInfo> getAttributesByKey();

    /** All attributes (inherited included) by the name of their field. */
    Map<String, AttributeInfo> getAttributesByFieldName();
}
