package bellatro;

import java.io.Reader;

import org.welnorix.text.linguistic.ITokenizer;
import org.welnorix.text.util.MutableCharArray;

/**
 * Splits text into typed tokens, over the host's tokenizer of the request language.
 */
public class Tokenizer
{
    private final ITokenizer tokenizer;

    public Tokenizer(ITokenizer tokenizer)
    {
        this.tokenizer = tokenizer;
    }

    public void reset(Reader input)
    {
        tokenizer.reset(input);
    }

    /** Host type of the next token (1 term, 2 numeric, 4 punctuation, 9 dashed), -1 at the end. */
    public byte nextToken()
    {
        // The host's int type is narrowed to a byte. The end value -1 stays -1 after the cast.
        return (byte) tokenizer.nextToken();
    }

    /** Points the array at the current token's text. */
    public void setTermBuffer(MutableCharArray array)
    {
        tokenizer.setTermBuffer(array);
    }
}
