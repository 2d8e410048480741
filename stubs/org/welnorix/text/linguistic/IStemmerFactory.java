// Stand-in for the host framework's org.welnorix.text.linguistic.IStemmerFactory, written here from its callers.
package org.welnorix.text.linguistic;

import org.welnorix.core.LanguageCode;

/**
 * Makes stemmers per language.
 */
public interface IStemmerFactory
{
    IStemmer getStemmer(LanguageCode language);
}
