// Stand-in for the Japanese analyser's com.atilika.bellatro.japanese.c.a (the key-phrase
// analyser), written here from its callers; segmentation hands on to Kuromoji (kuromoji-ipadic).
package com.atilika.bellatro.japanese.c;

import com.atilika.bellatro.japanese.f.g;
import com.atilika.kuromoji.ipadic.Token;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Finds key phrases of a text: runs of consecutive content nouns, most frequent first.
 */
public final class a
{
    private final g settings;
    private final Set<String> stopWords;

    public a(d builder)
    {
        this.settings = builder.settings;
        this.stopWords = builder.stopWords;
    }

    /** Up to {@code max} distinct key phrases of the text. */
    public List<b> a(String text, int max)
    {
        final Map<String, b> phrases = new LinkedHashMap<>();
        final Map<String, Integer> counts = new LinkedHashMap<>();
        final StringBuilder phrase = new StringBuilder();
        final List<String> terms = new ArrayList<>();
        final List<Token> tokens = settings.tokens(text);
        for (int i = 0; i <= tokens.size(); i++)
        {
            final Token token = i < tokens.size() ? tokens.get(i) : null;
            if (token != null && isContentNoun(token))
            {
                phrase.append(token.getSurface());
                terms.add(g.baseForm(token));
                continue;
            }
            if (!terms.isEmpty())
            {
                final String key = phrase.toString();
                phrases.putIfAbsent(key, new b(key, new ArrayList<>(terms)));
                counts.merge(key, 1, Integer::sum);
                phrase.setLength(0);
                terms.clear();
            }
        }

        final List<b> result = new ArrayList<>(phrases.values());
        // Stable: equal counts keep the order of first occurrence.
        result.sort((x, y) -> counts.get(y.a()) - counts.get(x.a()));
        return result.subList(0, Math.min(max, result.size()));
    }

    private boolean isContentNoun(Token token)
    {
        final String pos2 = token.getPartOfSpeechLevel2();
        return "名詞".equals(token.getPartOfSpeechLevel1())
            && !"非自立".equals(pos2) && !"代名詞".equals(pos2)
            && !stopWords.contains(token.getSurface());
    }
}
