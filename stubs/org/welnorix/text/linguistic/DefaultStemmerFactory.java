// Stand-in for the host framework's org.welnorix.text.linguistic.DefaultStemmerFactory, written here from its callers.
package org.welnorix.text.linguistic;

import org.tartarus.snowball.SnowballStemmer;
import org.tartarus.snowball.ext.danishStemmer;
import org.tartarus.snowball.ext.dutchStemmer;
import org.tartarus.snowball.ext.englishStemmer;
import org.tartarus.snowball.ext.finnishStemmer;
import org.tartarus.snowball.ext.frenchStemmer;
import org.tartarus.snowball.ext.germanStemmer;
import org.tartarus.snowball.ext.hungarianStemmer;
import org.tartarus.snowball.ext.italianStemmer;
import org.tartarus.snowball.ext.norwegianStemmer;
import org.tartarus.snowball.ext.portugueseStemmer;
import org.tartarus.snowball.ext.romanianStemmer;
import org.tartarus.snowball.ext.russianStemmer;
import org.tartarus.snowball.ext.spanishStemmer;
import org.tartarus.snowball.ext.swedishStemmer;
import org.tartarus.snowball.ext.turkishStemmer;
import org.welnorix.core.LanguageCode;

/**
 * Snowball stemmers (com.github.rholder:snowball-stemmer) for the languages Snowball has; for the
 * others (and null) a stemmer that always returns null. Each call gives a new, not thread-safe
 * stemmer.
 */
public class DefaultStemmerFactory implements IStemmerFactory
{
    @Override
    public IStemmer getStemmer(LanguageCode language)
    {
        if (language == null) return new NoStemmer();
        // Each "{}" makes its own class: callers (StemmingProcessor.equals) tell stemmers apart by
        // class, so each language needs one.
        switch (language)
        {
            case ENGLISH:    return new Snowball(new englishStemmer()) {};
            case GERMAN:     return new Snowball(new germanStemmer()) {};
            case FRENCH:     return new Snowball(new frenchStemmer()) {};
            case SPANISH:    return new Snowball(new spanishStemmer()) {};
            case ITALIAN:    return new Snowball(new italianStemmer()) {};
            case PORTUGUESE: return new Snowball(new portugueseStemmer()) {};
            case DUTCH:      return new Snowball(new dutchStemmer()) {};
            case DANISH:     return new Snowball(new danishStemmer()) {};
            case SWEDISH:    return new Snowball(new swedishStemmer()) {};
            case NORWEGIAN:  return new Snowball(new norwegianStemmer()) {};
            case FINNISH:    return new Snowball(new finnishStemmer()) {};
            case RUSSIAN:    return new Snowball(new russianStemmer()) {};
            case HUNGARIAN:  return new Snowball(new hungarianStemmer()) {};
            case ROMANIAN:   return new Snowball(new romanianStemmer()) {};
            case TURKISH:    return new Snowball(new turkishStemmer()) {};
            default:         return new NoStemmer();
        }
    }

    /** Hands on to a Snowball stemmer; null when Snowball reports no success. */
    private abstract static class Snowball implements IStemmer
    {
        private final SnowballStemmer stemmer;

        Snowball(SnowballStemmer stemmer)
        {
            this.stemmer = stemmer;
        }

        @Override
        public CharSequence stem(CharSequence word)
        {
            stemmer.setCurrent(word.toString());
            return stemmer.stem() ? stemmer.getCurrent() : null;
        }
    }

    /** For languages without a stemmer: never a stem. */
    private static final class NoStemmer implements IStemmer
    {
        @Override
        public CharSequence stem(CharSequence word)
        {
            return null;
        }
    }
}
