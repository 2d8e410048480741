// Stand-in for the host framework's org.welnorix.text.linguistic.DefaultTokenizerFactory, written here from its callers.
package org.welnorix.text.linguistic;

import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;

import org.welnorix.core.LanguageCode;
import org.welnorix.text.util.MutableCharArray;

/**
 * Gives every language the same small tokenizer (see {@link ITokenizer} for the token types). A
 * run of letters without spaces (as in Chinese) comes out as one word.
 */
public class DefaultTokenizerFactory implements ITokenizerFactory
{
    @Override
    public ITokenizer getTokenizer(LanguageCode language)
    {
        return new Tokenizer();
    }

    /**
     * Words are letters, digits and combining marks; inside a word an apostrophe between a letter
     * or digit and a word character, a dash before a word character, and '.' or ',' between two
     * digits are kept. Every other non-space character is a punctuation token of its own, except
     * that a run of sentence-ending marks (". ! ? ...") is one token. Not thread-safe.
     */
    static final class Tokenizer implements ITokenizer
    {
        private char [] text = new char [0];
        private int position;
        private int tokenStart;
        private int tokenLength;

        @Override
        public void reset(Reader input)
        {
            final StringBuilder all = new StringBuilder();
            final char [] chunk = new char [4096];
            try
            {
                for (int read; (read = input.read(chunk)) != -1;) all.append(chunk, 0, read);
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
            // A new array each time, so views handed out earlier keep their text.
            text = new char [all.length()];
            all.getChars(0, text.length, text, 0);
            position = tokenStart = tokenLength = 0;
        }

        @Override
        public short nextToken()
        {
            while (position < text.length && isSpace(codePoint(position)))
            {
                position += Character.charCount(codePoint(position));
            }
            tokenStart = position;
            if (position >= text.length)
            {
                tokenLength = 0;
                return -1;
            }

            final short type;
            final int first = codePoint(position);
            if (isWordChar(first))
            {
                type = scanWord();
            }
            else
            {
                position += Character.charCount(first);
                if (isSentenceEnd(first))
                {
                    while (position < text.length && isSentenceEnd(text[position])) position++;
                }
                type = TT_PUNCTUATION;
            }
            tokenLength = position - tokenStart;
            return type;
        }

        private short scanWord()
        {
            boolean dashed = false;
            boolean numeric = true;
            int previous = -1;
            while (position < text.length)
            {
                final int cp = codePoint(position);
                if (isWordChar(cp))
                {
                    numeric &= Character.isDigit(cp);
                    previous = cp;
                    position += Character.charCount(cp);
                    continue;
                }

                final int next = position + 1 < text.length ? codePoint(position + 1) : -1;
                if (next < 0 || !isWordChar(next)) break;
                if (isApostrophe(cp) && Character.isLetterOrDigit(previous))
                {
                    numeric = false;
                }
                else if (isDash(cp))
                {
                    dashed = true;
                }
                else if (!((cp == '.' || cp == ',') && Character.isDigit(previous) && Character.isDigit(next)))
                {
                    break;
                }
                previous = cp;
                position++;
            }
            return dashed ? TT_HYPHTERM : numeric ? TT_NUMERIC : TT_TERM;
        }

        @Override
        public void setTermBuffer(MutableCharArray array)
        {
            array.reset(text, tokenStart, tokenLength);
        }

        private int codePoint(int index)
        {
            return Character.codePointAt(text, index);
        }

        private static boolean isSpace(int cp)
        {
            return Character.isWhitespace(cp) || Character.isSpaceChar(cp)
                || Character.isISOControl(cp) || Character.getType(cp) == Character.FORMAT;
        }

        private static boolean isWordChar(int cp)
        {
            if (Character.isLetterOrDigit(cp)) return true;
            final int type = Character.getType(cp);
            return type == Character.NON_SPACING_MARK || type == Character.COMBINING_SPACING_MARK
                || type == Character.ENCLOSING_MARK;
        }

        private static boolean isApostrophe(int cp)
        {
            return cp == '\'' || cp == '\u2019';
        }

        private static boolean isDash(int cp)
        {
            return cp == '-' || cp == '\u2010' || cp == '\u2011';
        }

        private static boolean isSentenceEnd(int cp)
        {
            return cp == '.' || cp == '!' || cp == '?' || cp == '\u2026'
                || cp == '\u3002' || cp == '\uFF01' || cp == '\uFF1F';
        }
    }
}
