/*
 * Maps an include element that names another file by name or base-name, with an optional required
 * flag.
 */
package com.carrotsearch.bellatro.impl.linguistic.model;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Root;

/**
 * File inclusion clause.
 */
@Root(name = "include")
public class IncludeClause
{
    @Attribute(name = "base-name", required = false)
    public String baseName;

    @Attribute(name = "name", required = false)
    public String name;

    /**
     * False when the attribute is absent.
     */
    @Attribute(name = "required", required = false)
    public boolean required;

    /**
     * Builds a clause in code by name alone; baseName stays null.
     */
    public static IncludeClause createExplicit(String name, boolean required) {
        final IncludeClause c = new IncludeClause();
        c.name = name;
        c.required = required;
        return c;
    }
}
