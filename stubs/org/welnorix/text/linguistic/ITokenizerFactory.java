// Stand-in for the host framework's org.welnorix.text.linguistic.ITokenizerFactory, written here from its callers.
package org.welnorix.text.linguistic;

import org.welnorix.core.LanguageCode;

/**
 * Makes tokenizers per language.
 */
public interface ITokenizerFactory
{
    ITokenizer getTokenizer(LanguageCode language);
}
