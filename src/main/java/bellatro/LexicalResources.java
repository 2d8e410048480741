/*
 * Reads the word, label and synonym dictionaries of a language once and caches them, then builds a
 * fresh set of lists for each request. The request's own dictionaries come first and the cached
 * file dictionaries follow. File dictionaries are read through the request's resource lookup. Each
 * file is parsed with Simple XML, pruned of empty entries, and followed by the files it includes,
 * depth first.
 */
package bellatro;

import com.carrotsearch.bellatro.BellaTroAttributes;
import com.carrotsearch.bellatro.impl.linguistic.model.HasIncludeClauses;
import com.carrotsearch.bellatro.impl.linguistic.model.IncludeClause;
import com.carrotsearch.bellatro.impl.linguistic.model.LabelDictionary;
import com.carrotsearch.bellatro.impl.linguistic.model.Sequence;
import com.carrotsearch.bellatro.impl.linguistic.model.SynonymDictionary;
import com.carrotsearch.bellatro.impl.linguistic.model.WordDictionary;
import com.google.common.base.Function;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.simpleframework.xml.convert.AnnotationStrategy;
import org.simpleframework.xml.core.Persister;
import org.welnorix.core.LanguageCode;
import org.welnorix.util.resource.IResource;
import org.welnorix.util.resource.ResourceLookup;

/**
 * Word, label and synonym dictionaries of each language, read from the XML model through the
 * resource lookup and cached; each request adds its own dictionaries from its attributes.
 */
public class LexicalResources
{
    /**
     * Keyed by language and guarded by synchronizing on the map itself. An entry is replaced whole
     * when a request sets reloadResources, so other requests see either the old set or the new
     * one.
     */
    private final Map<LanguageCode, Dictionaries> cache = Maps.newHashMap();

    /** The language's dictionaries (read again on reload-resources), the request's own first. */
    Dictionaries forRequest(LanguageCode language, BellaTroAttributes attrs)
    {
        Dictionaries files;
        synchronized (cache)
        {
            files = cache.get(language);
            // A reload re-reads all three kinds of dictionary for this language, not just the one
            // that changed.
            if (files == null || attrs.reloadResources)
            {
                files = new Dictionaries();
                final String iso = language.getIsoCode();
                include(files.words, WordDictionary.class, "word-dictionary", iso, attrs.resourceLookup);
                include(files.labels, LabelDictionary.class, "label-dictionary", iso, attrs.resourceLookup);
                include(files.synonyms, SynonymDictionary.class, "synonym-dictionary", iso, attrs.resourceLookup);
                cache.put(language, files);
            }
        }
        // The request gets new lists, but they hold the same cached dictionary objects, so nothing
        // downstream should modify those objects.
        final Dictionaries request = new Dictionaries();
        // Request word dictionaries go into requestWords, kept apart from the file words. Request
        // label and synonym dictionaries are put ahead of the file ones in the same lists.
        parseAll(request.requestWords, WordDictionary.class, attrs.wordDictionary);
        request.words.addAll(files.words);
        parseAll(request.labels, LabelDictionary.class, attrs.labelDictionary);
        request.labels.addAll(files.labels);
        parseAll(request.synonyms, SynonymDictionary.class, attrs.synonymDictionary);
        request.synonyms.addAll(files.synonyms);
        return request;
    }

    /**
     * Starts a chain from a clause that carries only a base name. The file name is then derived,
     * e.g. base "word-dictionary" with ISO code "en" gives "word-dictionary.en.xml".
     */
    private static <T extends HasIncludeClauses> void include(List<T> into, Class<T> type,
        String baseName, String iso, ResourceLookup lookup)
    {
        final IncludeClause clause = new IncludeClause();
        clause.baseName = baseName;
        include(into, type, clause, iso, lookup);
    }

    /** Reads the clause's file and, after it, the files it includes. */
    private static <T extends HasIncludeClauses> void include(List<T> into, Class<T> type,
        IncludeClause clause, String iso, ResourceLookup lookup)
    {
        // An explicit name in an include clause is used as given, without the ISO code.
        final String name = clause.name != null ? clause.name : clause.baseName + "." + iso + ".xml";
        final IResource resource = lookup.getFirst(name);
        // A missing file fails only if the clause is required; otherwise it and everything it
        // would include are skipped.
        if (resource == null)
        {
            if (clause.required) throw new IllegalStateException("Required dictionary not found: " + name);
            return;
        }
        final T dictionary;
        // Try-with-resources closes the stream even when parsing fails.
        try (InputStream in = resource.open())
        {
            dictionary = clean(new Persister(new AnnotationStrategy()).read(type, in));
        }
        catch (Exception e)
        {
            // Any read or parse failure stops the whole load, with the file name in the message.
            throw new IllegalStateException("Could not read dictionary " + name + ": " + e, e);
        }
        // The file is added before its includes, so the list is in pre-order: the parent, then
        // each included file and its own includes.
        into.add(dictionary);
        for (Object included : dictionary.getIncludeClauses())
        {
            include(into, type, (IncludeClause) included, iso, lookup);
        }
    }

    /** Parses a request attribute: one XML string, or a list or array of them. */
    private static <T> void parseAll(List<T> into, Class<T> type, Object value)
    {
        // A null attribute adds nothing.
        if (value == null) return;
        // An array or a List is read element by element; any other value counts as a single
        // dictionary. Each element is parsed from its toString().
        final List<?> xmls = value instanceof Object [] ? Arrays.asList((Object []) value)
            : value instanceof List ? (List<?>) value : Collections.singletonList(value);
        for (Object xml : xmls)
        {
            try
            {
                into.add(clean(new Persister(new AnnotationStrategy()).read(type, xml.toString())));
            }
            catch (Exception e)
            {
                // Dictionaries parsed before the failing element stay in the list.
                throw new IllegalArgumentException("Could not read dictionary: " + e, e);
            }
        }
    }

    /** Drops blank words and sequences that parsed to neither words nor text. */
    @SuppressWarnings("unchecked")
    private static <T> T clean(T dictionary)
    {
        // The dictionary is changed in place and the same object is returned.
        if (dictionary instanceof WordDictionary)
        {
            ((WordDictionary) dictionary).words.removeIf(w -> !((WordDictionary.Word) w).isValid());
        }
        if (dictionary instanceof LabelDictionary)
        {
            ((LabelDictionary) dictionary).entries.removeIf(o -> {
                final LabelDictionary.Entry e = (LabelDictionary.Entry) o;
                // An empty sequence is set to null, so an entry that also has an expression
                // survives with just the expression.
                if (e.sequence != null && isEmpty(e.sequence)) e.sequence = null;
                return e.sequence == null && e.expression == null;
            });
        }
        if (dictionary instanceof SynonymDictionary)
        {
            for (Object set : ((SynonymDictionary) dictionary).synonymSets)
            {
                ((SynonymDictionary.SynonymSet) set).sequences.removeIf(s -> isEmpty((Sequence) s));
            }
        }
        return dictionary;
    }

    private static boolean isEmpty(Sequence sequence)
    {
        // A sequence counts as empty only if it has neither text nor elements.
        return sequence.text == null && sequence.elements.isEmpty();
    }

    /** The dictionaries of one request. */
    public static class Dictionaries
    {
        /** Word dictionaries given with the request: every word in them is a stop word. */
        final List<WordDictionary> requestWords = Lists.newArrayList();
        /** Word dictionaries of the language files. */
        final List<WordDictionary> words = Lists.newArrayList();
        final List<LabelDictionary> labels = Lists.newArrayList();
        final List<SynonymDictionary> synonyms = Lists.newArrayList();

        /** Applies the function to the text of every word-dictionary entry; returns it. */
        @SuppressWarnings("unchecked")
        public Object visit(Function f)
        {
            // Request words are visited before file words, and duplicates are passed to the
            // function each time.
            for (WordDictionary dictionary : Iterables.concat(requestWords, words))
            {
                for (Object word : dictionary.words)
                {
                    f.apply(((WordDictionary.Word) word).content);
                }
            }
            // The function's apply results are ignored; it is returned so the caller can read
            // whatever it gathered.
            return f;
        }
    }
}
