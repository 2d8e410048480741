// Stand-in for the Japanese analyser's com.atilika.bellatro.japanese.f.g (segmentation settings),
// written here from its callers; segmentation hands on to Kuromoji (kuromoji-ipadic).
package com.atilika.bellatro.japanese.f;

import com.atilika.kuromoji.TokenizerBase;
import com.atilika.kuromoji.ipadic.Token;
import com.atilika.kuromoji.ipadic.Tokenizer;

import java.util.ArrayList;
import java.util.List;

/**
 * Segmentation settings: the Kuromoji tokenizer built in one mode.
 */
public final class g
{
    /** Segmentation modes. */
    public enum b
    {
        /** Plain segmentation. */
        a(TokenizerBase.Mode.NORMAL);

        final TokenizerBase.Mode mode;

        b(TokenizerBase.Mode mode)
        {
            this.mode = mode;
        }
    }

    /** Builds the settings. */
    public static final class Builder
    {
        private b mode = b.a;

        public Builder a(b mode)
        {
            this.mode = mode;
            return this;
        }

        public g a()
        {
            return new g(mode);
        }
    }

    private final Tokenizer tokenizer;

    private g(b mode)
    {
        this.tokenizer = new Tokenizer.Builder().mode(mode.mode).build();
    }

    public static Builder a()
    {
        return new Builder();
    }

    /** Kuromoji tokens of the text. */
    public List<Token> tokens(String text)
    {
        return tokenizer.tokenize(text);
    }

    /** The (surface, base form) mapping of each word of the text. */
    public List<f> a(String text)
    {
        final List<f> mappings = new ArrayList<>();
        for (Token token : tokens(text))
        {
            mappings.add(new f(token.getSurface(), baseForm(token)));
        }
        return mappings;
    }

    /** The dictionary base form, the surface for unknown words. */
    public static String baseForm(Token token)
    {
        final String base = token.getBaseForm();
        return base == null || "*".equals(base) ? token.getSurface() : base;
    }
}
