// Stand-in for the host framework's org.welnorix.core.Document, written here from its callers.
package org.welnorix.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A document with named fields. Equality is identity: two documents with equal fields are still
 * two documents.
 */
public class Document
{
    public static final String TITLE = "title";
    public static final String SUMMARY = "snippet";
    public static final String CONTENT_URL = "url";
    /** Field holding the document's {@link LanguageCode}. */
    public static final String LANGUAGE = "language";

    private final Map<String, Object> fields = new LinkedHashMap<>();

    public Document()
    {
    }

    public Document(String title, String snippet)
    {
        this(title, snippet, null);
    }

    public Document(String title, String snippet, String url)
    {
        setField(TITLE, title);
        setField(SUMMARY, snippet);
        setField(CONTENT_URL, url);
    }

    /** The field's value, or null if it is not set. */
    public Object getField(String name)
    {
        return fields.get(name);
    }

    /** Sets the field; a null value removes it. */
    public Document setField(String name, Object value)
    {
        if (value == null) fields.remove(name);
        else fields.put(name, value);
        return this;
    }

    public String getTitle()
    {
        return (String) getField(TITLE);
    }

    public String getSummary()
    {
        return (String) getField(SUMMARY);
    }

    /** The language field as a {@link LanguageCode} (an ISO code string is converted), or null. */
    public LanguageCode getLanguage()
    {
        final Object value = getField(LANGUAGE);
        if (value instanceof LanguageCode) return (LanguageCode) value;
        if (value instanceof String) return LanguageCode.forISOCode((String) value);
        return null;
    }

    @Override
    public String toString()
    {
        return "Document" + fields;
    }
}
