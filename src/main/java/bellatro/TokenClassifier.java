package bellatro;

import org.welnorix.text.util.MutableCharArray;

/**
 * Decides how a token enters the token stream.
 */
public interface TokenClassifier
{
    /** Fills the info for a token of the given host type and text. */
    void classify(byte type, MutableCharArray text, TokenInfo info);

    /** What becomes of one token. */
    static class TokenInfo
    {
        /** The token is left out of the stream. */
        public boolean ignored;
        /** Text of the term the token stands for. */
        public CharSequence image;
        /** Stream type: 4 separator, 2 numeric, 9 dashed, 0 other. */
        public byte type;
        /** A sentence separator follows the token. */
        public boolean sentenceEnd;
    }
}
