/*
 * Models a seq element as either free text or a list of word and part-of-speech elements, together
 * with a match mode. Reading goes through SequenceConverter, which collects the match attribute,
 * child elements and text. It returns the shared INVALID instance when the content is rejected.
 * Writing is not supported and throws.
 */
package com.carrotsearch.bellatro.impl.linguistic.model;

import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.simpleframework.xml.Root;
import org.simpleframework.xml.convert.Convert;
import org.simpleframework.xml.convert.Converter;
import org.simpleframework.xml.stream.InputNode;
import org.simpleframework.xml.stream.OutputNode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A sequence of words and part-of-speech tags, or plain text.
 */
@Root(name = "seq")
@Convert(Sequence.SequenceConverter.class)
public class Sequence
{
    private final static Logger LOG = LoggerFactory.getLogger(Sequence.class);

    /**
     * Returned by the converter for an empty w tag, an unknown tag name, or mixed text and tags.
     */
    private static final Sequence INVALID = new Sequence();

    /**
     * Child element names, other than w, that are accepted as part-of-speech tags.
     */
    private static final Set POS_TAGS = ImmutableSet.of("n", "verb", "noun", "adj", "adv", "fnc", "name", "geo", "unknown");

    public static class SequenceElement 
    {
        public static class Word extends SequenceElement
        {
            public String content;
            
            private Word(String content) 
            {
                this.content = content;
            }
        }
        
        public static class PosTag extends SequenceElement 
        {
            public String pos;
            
            private PosTag(String pos) 
            {
                this.pos = pos;
            }
        }
    }

    /**
     * Logic to parse elements {@code <w>} inside of sequence's {@code <seq>}.
     */
    public static final class SequenceConverter implements Converter
    {
        @Override
        public Sequence read(InputNode node) throws Exception
        {
            // A missing or blank match attribute leaves the constructor's default "e".
            final InputNode match = node.getAttribute("match");
            String matchAnnotation  = null;
            if (match != null)
            {
                if (StringUtils.isNotBlank(match.getValue()))
                {
                    matchAnnotation = match.getValue();
                }
            }

            StringBuilder sb = new StringBuilder(Objects.firstNonNull(node.getValue(), ""));
            ArrayList elements = Lists.newArrayList();
            InputNode next;
            // Each child named w becomes a Word, and each name in POS_TAGS becomes a PosTag. Any
            // other name, or a w with blank text, rejects the whole sequence.
            while ((next = node.getNext()) != null)
            {
                sb.append(Objects.firstNonNull(node.getValue(), ""));

                String name = next.getName();
                String value = next.getValue();
                sb.append(Objects.firstNonNull(node.getValue(), ""));

                if (name != null)
                {
                    if ("w".equals(name))
                    {
                        if (StringUtils.isNotBlank(value))
                        {
                            elements.add(new SequenceElement.Word(value));
                        }
                        else
                        {
                            LOG.warn("Omitting rule with an empty <w></w> tag.");
                            return INVALID;
                        }
                    } 
                    else if (POS_TAGS.contains(name))
                    {
                        elements.add(new SequenceElement.PosTag(name));
                    }
                    else
                    {
                        LOG.warn("Unknown part of speech: " + name + ". Supported values are: " + POS_TAGS);
                        return INVALID;
                    }
                }
            }

            final Sequence seq = new Sequence();
            if (matchAnnotation != null)
            {
                seq.match = matchAnnotation;
            }

            // Non-blank text with no elements becomes trimmed text, and elements stays the empty
            // list from the constructor. Otherwise the parsed elements are kept and text stays
            // null.
            if (StringUtils.isNotBlank(sb.toString()))
            {
                // Mixed content and elements, unsupported for now.
                if (!elements.isEmpty())
                {
                    LOG.warn("Rule contains mixed <w> sequence tokens and free text, it will be omitted.");
                    return INVALID;
                }

                seq.text = sb.toString().trim();
            }
            else
            {
                seq.elements = elements;
            }

            return seq;
        }

        /**
         * Always throws, so sequences can be read but not written.
         */
        public void write(OutputNode node, Sequence value)
        {
            throw new RuntimeException("Serialization of sequences not supported yet.");
        }

        @Override
        public void write(OutputNode node, Object value)
        {
            write(node, (Sequence) value);
        }
    }

    /**
     * Matching mode. 
     */
    public String match;

    /**
     * Inner elements. 
     */
    public ArrayList elements;

    /**
     * Plain text content (or null). 
     */
    public String text;

    /**
     * These defaults apply when the seq has no match attribute and when it holds only text.
     */
    public Sequence()
    {
        this.match = "e";
        this.elements = Lists.newArrayList();
    }
}
