package bellatro;

import org.welnorix.text.linguistic.ITokenizer;
import org.welnorix.text.util.MutableCharArray;

/**
 * Maps host token types onto stream types; sentence-end punctuation becomes the "." separator.
 */
public class SimpleTokenClassifier implements TokenClassifier
{
    @Override
    public void classify(byte type, MutableCharArray text, TokenInfo info)
    {
        info.ignored = text.length() == 0;
        info.image = text;
        info.sentenceEnd = false;
        switch (type)
        {
            case ITokenizer.TT_PUNCTUATION:
                info.type = 4;
                if (isSentenceEnd(text))
                {
                    info.image = ".";
                }
                break;
            case ITokenizer.TT_NUMERIC:
            case ITokenizer.TT_HYPHTERM:
                info.type = type;
                break;
            default:
                info.type = 0;
        }
    }

    private static boolean isSentenceEnd(CharSequence text)
    {
        for (int i = 0; i < text.length(); i++)
        {
            if (".!?".indexOf(text.charAt(i)) < 0) return false;
        }
        return text.length() > 0;
    }
}
