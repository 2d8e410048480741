/*
 * Classifies each token in place on the given info. Empty text is marked ignored; types 4, 2 and 9
 * keep their type, and every other type becomes 0.
 */
package bellatro;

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
            case 4:
                info.type = 4;
                if (isSentenceEnd(text))
                {
                    // The image of type-4 tokens made only of sentence-end marks becomes ".",
                    // while other type-4 text is kept as it is.
                    info.image = ".";
                }
                break;
            case 2:
            case 9:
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
            // Every character must be '.', '!' or '?', e.g. "?!" and "..." qualify but "a." does
            // not.
            if (".!?".indexOf(text.charAt(i)) < 0) return false;
        }
        // Empty text is never a sentence end.
        return text.length() > 0;
    }
}
