/*
 * Maps a label-dictionary root element with an optional language, include clauses and entries,
 * parsed in strict mode. Each entry may hold a seq, an exp or neither, plus a weight. The lists
 * start empty, so missing elements leave empty lists rather than null.
 */
package com.carrotsearch.bellatro.impl.linguistic.model;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.Element;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

@Root(name = "label-dictionary", strict = true)
public class LabelDictionary implements HasIncludeClauses
{
    @Root(name = "entry")
    public static class Entry
    {
        /** Label sequence entry */
        @Element(name = "seq", required = false)
        public Sequence sequence;

        /** Label expression entry. */
        @Element(name = "exp", required = false)
        public Expression expression;

        @Attribute(required = false)
        public double weight;

        /**
         * weight stays 0 when the entry has no weight attribute.
         */
        public Entry()
        {
            this.weight = 0;
        }
    }

    @Attribute(required = false)
    public String language;

    @ElementList(inline = true, required = false, type = IncludeClause.class)
    public ArrayList includedFiles = Lists.newArrayList();

    @ElementList(inline = true, required = false, type = Entry.class)
    public ArrayList entries = Lists.newArrayList();

    @Override
    public List getIncludeClauses()
    {
        // Returns the field itself, so a caller's changes to the list show in the dictionary.
        return includedFiles;
    }
}
