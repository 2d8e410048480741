/*
 * Maps a word-dictionary root element to its language, include clauses and w entries. Each entry
 * is a word with a required part-of-speech attribute. Parsed words are trimmed and lowercased
 * after reading, while create builds the same structure in code.
 */
package com.carrotsearch.bellatro.impl.linguistic.model;

import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.simpleframework.xml.Attribute;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.Text;
import org.simpleframework.xml.core.Commit;

@Root(name = "word-dictionary", strict = true)
public class WordDictionary implements HasIncludeClauses
{
    @Root(name = "w")
    public static class Word
    {
        @Attribute(required = true)
        public String pos;

        @Text(required = true)
        public String content;

        /**
         * Runs after the parser fills the fields, so parsed content is trimmed and lowercased. A
         * null content is left as is.
         */
        @Commit
        protected void postCommit()
        {
            if (content != null) {
                content = content.trim().toLowerCase();
            }
        }

        /**
         * False when either field is null, empty or only whitespace.
         */
        public boolean isValid()
        {
            return !StringUtils.isBlank(pos) && !StringUtils.isBlank(content);
        }

        /**
         * Stores content exactly as given; the trimming and lowercasing in postCommit apply only
         * to parsed words.
         */
        public static Word create(String content, String pos)
        {
            Word w = new Word();
            w.pos = pos;
            w.content = content;
            return w;
        }
    }

    @Attribute(required = false)
    public String language;

    @ElementList(inline = true, required = false, type = IncludeClause.class)
    public ArrayList includedFiles = Lists.newArrayList();

    @ElementList(inline = true, required = false, type = Word.class)
    public ArrayList words = Lists.newArrayList();

    @Override
    public List getIncludeClauses()
    {
        return includedFiles;
    }

    /**
     * Copies the given lists' elements into the dictionary's own lists, so later changes to the
     * argument lists do not reach it.
     */
    public static WordDictionary create(List words, List includes)
    {
        final WordDictionary d = new WordDictionary();
        d.words.addAll(words);
        d.includedFiles.addAll(includes);
        return d;
    }
}
