/*
 * Maps a synonym-sets root element holding an optional language, include clauses and any number of
 * synonym-set elements. Each set carries an optional label plus inline seq and exp children.
 * Strict mode makes the parser reject content the model does not declare. All lists start empty,
 * so absent elements leave empty lists rather than null.
 */
package com.carrotsearch.bellatro.impl.linguistic.model;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * The top-level element in the synonyms file. 
 */
@Root(name = "synonym-sets", strict = true)
public class SynonymDictionary implements HasIncludeClauses
{
    @Attribute(required = false)
    public String language;

    @ElementList(inline = true, required = false, type = SynonymSet.class)
    public ArrayList synonymSets = Lists.newArrayList();

    @ElementList(inline = true, required = false, type = IncludeClause.class)
    public ArrayList includedFiles = Lists.newArrayList();

    @Override
    public List getIncludeClauses()
    {
        return includedFiles;
    }

    @Root(name = "synonym-set")
    public static class SynonymSet
    {
        @Attribute(required = false)
        public String label;

        @ElementList(inline = true, required = false, type = Sequence.class)
        public ArrayList sequences = Lists.newArrayList();

        @ElementList(inline = true, required = false, type = Expression.class)
        public ArrayList expressions = Lists.newArrayList();
    }
}
