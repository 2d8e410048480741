/*
 * Gathers the language tools for one request, around resources chosen for its language and
 * attributes. The constructor fills a word-to-part-of-speech map and a stop-word set. The map
 * takes request dictionaries first and the built-in database only when enabled. The stop words are
 * the "fnc" words plus every request dictionary word. The tokenizer, stemmer, word lookup, label
 * dictionary matcher and synonym lookups are built on first call and cached. The matcher and the
 * synonym lookups receive this analyzer and use its stemmer and part-of-speech lookup.
 */
package bellatro;

import com.carrotsearch.bellatro.BellaTroAttributes;
import com.carrotsearch.bellatro.impl.linguistic.model.SynonymDictionary;
import com.carrotsearch.bellatro.impl.linguistic.model.WordDictionary;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;
import com.google.common.collect.Sets;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.welnorix.core.LanguageCode;
import org.welnorix.text.linguistic.IStemmer;
import org.welnorix.text.util.MutableCharArray;

/**
 * The language components of one request: tokenizer, stemmer, word look-up and the dictionaries.
 */
public class LexicalAnalyzer
{
    private final LanguageCode language;
    private final BellaTroAttributes attributes;
    private final LexicalResources.Dictionaries resources;

    /** Part of speech of each word, for word look-up and label filtering. */
    private final Map<String, String> partsOfSpeech = Maps.newHashMap();
    private final Set<String> stopWords = Sets.newHashSet();

    private Tokenizer tokenizer;
    private AbstractStemmer stemmer;
    private WordLookup wordLookup;
    private LabelDictionaryMatcher dictionaryMatcher;
    private List<SynonymLookup> synonyms;

    public LexicalAnalyzer(LanguageCode language, LexicalResources resources, BellaTroAttributes attrs)
    {
        this.language = language;
        this.attributes = attrs;
        this.resources = resources.forRequest(language, attrs);
        // Request words are added before built-in ones, so with putIfAbsent a request entry's part
        // of speech wins for a word found in both.
        addWords(this.resources.requestWords);
        if (attrs.useBuiltInWordDatabaseForLabelFiltering)
        {
            addWords(this.resources.words);
        }
        // Stop words come from the map after both adds, so built-in "fnc" words count only when
        // the built-in database is enabled for label filtering.
        for (Map.Entry<String, String> e : partsOfSpeech.entrySet())
        {
            if ("fnc".equals(e.getValue())) stopWords.add(e.getKey());
        }
        // Every request dictionary word becomes a stop word, whatever its part of speech.
        for (WordDictionary d : this.resources.requestWords)
        {
            for (Object w : d.words)
            {
                stopWords.add(((WordDictionary.Word) w).content);
            }
        }
    }

    public Tokenizer tokenizer()
    {
        if (tokenizer == null)
        {
            tokenizer = new Tokenizer(attributes.carrot2TokenizerFactory.getTokenizer(language));
        }
        return tokenizer;
    }

    /** Heuristic stemming when enabled; words of the word dictionaries kept whole when asked to. */
    public AbstractStemmer stemmer()
    {
        if (stemmer == null)
        {
            // Without heuristic stemming the resulting stemmer only normalizes words.
            final IStemmer heuristic = attributes.useHeuristicStemming
                ? attributes.carrot2StemmerFactory.getStemmer(language) : null;
            final Set<String> known = Sets.newHashSet();
            if (attributes.useBuiltInWordDatabaseForStemming)
            {
                // Known words are never heuristically stemmed; this set stays empty unless the
                // built-in database is enabled for stemming.
                resources.visit(word -> known.add((String) word));
            }
            stemmer = new KnownWordStemmer(
                heuristic == null ? null : new StemmingProcessor(heuristic), known);
        }
        return stemmer;
    }

    public WordLookup wordLookup()
    {
        if (wordLookup == null)
        {
            // Built from stopWords as the constructor left them.
            wordLookup = new WordLookup(stopWords);
        }
        return wordLookup;
    }

    public LabelDictionaryMatcher dictionaryMatcher()
    {
        if (dictionaryMatcher == null)
        {
            // The matcher receives this analyzer and uses its stemmer and posOf while compiling
            // and matching rules.
            dictionaryMatcher = new LabelDictionaryMatcher(resources.labels, this);
        }
        return dictionaryMatcher;
    }

    public List<SynonymLookup> synonyms()
    {
        if (synonyms == null)
        {
            synonyms = Lists.newArrayList();
            for (SynonymDictionary d : resources.synonyms)
            {
                synonyms.add(new SynonymLookup(d, this));
            }
        }
        return synonyms;
    }

    /** Part of speech of the word from the word dictionaries, null if unknown. */
    public String posOf(CharSequence word)
    {
        // The word is lower-cased before the lookup, while the keys are stored exactly as the
        // dictionaries write them.
        return partsOfSpeech.get(word.toString().toLowerCase());
    }

    public LexicalResources.Dictionaries resources()
    {
        return resources;
    }

    /** Earlier dictionaries win: the request's, then the language files in include order. */
    private void addWords(List<WordDictionary> dictionaries)
    {
        for (WordDictionary d : dictionaries)
        {
            for (Object o : d.words)
            {
                final WordDictionary.Word w = (WordDictionary.Word) o;
                // putIfAbsent keeps the first part of speech seen for a word, so dictionary order
                // decides conflicts.
                partsOfSpeech.putIfAbsent(w.content, w.pos);
            }
        }
    }

    /** Lower-cases words; stems those not known with the heuristic stemmer, if there is one. */
    private static final class KnownWordStemmer extends AbstractStemmer
    {
        private final AbstractStemmer heuristic;
        private final Set<String> known;

        KnownWordStemmer(AbstractStemmer heuristic, Set<String> known)
        {
            this.heuristic = heuristic;
            this.known = known;
        }

        @Override
        public void stemInto(MutableCharArray source, MutableCharArray target)
        {
            // Only a copy is normalized; the heuristic stemmer receives the original, unnormalized
            // source.
            final char [] word = source.toString().toCharArray();
            TextNormalizer.normalize(word);
            // The known-word check uses the normalized form; known words, and every word when
            // there is no heuristic stemmer, go to the target as normalized.
            if (heuristic != null && !known.contains(new String(word)))
            {
                heuristic.stemInto(source, target);
            }
            else
            {
                target.reset(word);
            }
        }

        @Override
        public char [][] stemAll(char [][] words)
        {
            final char [][] stems = new char [words.length][];
            final MutableCharArray source = new MutableCharArray();
            final MutableCharArray target = new MutableCharArray();
            for (int i = 0; i < words.length; i++)
            {
                // Null entries stay null in the result.
                if (words[i] == null) continue;
                source.reset(words[i]);
                stemInto(source, target);
                // Each stem is copied out because the target is reused for the next word.
                stems[i] = target.toString().toCharArray();
            }
            return stems;
        }
    }
}
