// Stand-in for the host framework's org.welnorix.text.linguistic.ITokenizer, written here from its callers.
package org.welnorix.text.linguistic;

import java.io.Reader;

import org.welnorix.text.util.MutableCharArray;

/**
 * Splits text into tokens. Use: {@link #reset(Reader)}, then {@link #nextToken()} until it returns
 * -1, calling {@link #setTermBuffer(MutableCharArray)} to get each token's text.
 */
public interface ITokenizer
{
    /** A word (letters and digits, apostrophes inside), e.g. "john's", "mp3". */
    short TT_TERM = 1;
    /** A number (digits, '.' or ',' between digits), e.g. "3.5", "1,000". */
    short TT_NUMERIC = 2;
    /** A punctuation mark, including sentence ends (the token text tells which). */
    short TT_PUNCTUATION = 4;
    /** A word with dashes inside, e.g. "e-mail". */
    short TT_HYPHTERM = 9;

    /** Starts tokenizing the reader's text (read to its end; failures as UncheckedIOException). */
    void reset(Reader input);

    /** Type of the next token, or -1 at the end of the text. */
    short nextToken();

    /** Points the array at the current token's text. */
    void setTermBuffer(MutableCharArray array);
}
