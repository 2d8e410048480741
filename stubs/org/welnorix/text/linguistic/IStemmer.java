// Stand-in for the host framework's org.welnorix.text.linguistic.IStemmer, written here from its callers.
package org.welnorix.text.linguistic;

/**
 * Reduces a word to its stem.
 */
public interface IStemmer
{
    /** The stem of the word, or null when there is none. */
    CharSequence stem(CharSequence word);
}
