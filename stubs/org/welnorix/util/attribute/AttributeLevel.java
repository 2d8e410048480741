// Stand-in for the host framework's org.welnorix.util.attribute.AttributeLevel, written here from its callers in this repository.
package org.welnorix.util.attribute;

/** How deep in the settings an attribute is shown. */
public enum AttributeLevel
{
    BASIC, MEDIUM, ADVANCED
}
