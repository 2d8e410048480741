/*
 * Builds a label's display text from its name, split at white space, or else from the text of its
 * word indices. It then applies the case settings word by word, using the flags from the
 * language's word lookup.
 */
package bellatro;

import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.collect.Lists;

import java.util.List;

import org.welnorix.text.util.MutableCharArray;

/**
 * Formats label text: the label's words (or its synonym group label, where set), function words
 * after the first lower-cased and the others capitalised if so set, joined by the label token
 * delimiter (a space by default).
 */
@AttributeBindings
public class PhraseFormatter
{
    private BellaTroAttributes attributes;
    private ClusteringContext context;

    private final SubclusterTokenizer tokenizer;

    /**
     * Uses the builder's tokenizer, so label names split the same way as input-topic labels.
     */
    public PhraseFormatter(SubclusterBuilder builder)
    {
        this.tokenizer = builder.tokenizer;
    }

    public String formatLabel(int labelIndex)
    {
        final List<String> words;
        // The names array may be absent, and each name may be null; in both cases the label's word
        // indices are used.
        final String name = context.labels.labelNames == null ? null
            : context.labels.labelNames[labelIndex];
        if (name != null)
        {
            words = tokenizer.words(name);
        }
        else
        {
            words = Lists.newArrayList();
            for (int w : context.labels.labelWords[labelIndex])
            {
                words.add(new String(context.allWords.textOf(w)));
            }
        }

        final WordLookup lookup = context.components.wordLookup();
        final StringBuilder label = new StringBuilder();
        for (int i = 0; i < words.size(); i++)
        {
            String word = words.get(i);
            // The first word is never treated as a function word. The lookup gets both the word as
            // written and its lower-cased form.
            final boolean functionWord = i > 0 && (lookup.lookup(new MutableCharArray(word),
                new MutableCharArray(word.toLowerCase())) & 0x10) != 0;
            if (functionWord && attributes.lowercaseFunctionWords)
            {
                word = word.toLowerCase();
            }
            else if (!functionWord && attributes.capitalizeNonFunctionWords)
            {
                // Only the first character is upper-cased and the rest keep their case, e.g.
                // "iPhone" becomes "IPhone".
                word = Character.toUpperCase(word.charAt(0)) + word.substring(1);
            }
            if (i > 0)
            {
                // A null delimiter falls back to a single space.
                label.append(attributes.labelTokenDelimiter == null ? " " : attributes.labelTokenDelimiter);
            }
            label.append(word);
        }
        return label.toString();
    }
}
