/*
 * Completes the word and stem data in the context before the label stages read it. It builds each
 * stem's member-word list when none exists yet. It then tokenises the excluded phrase and flags
 * the matching words 0x20. Finally it gathers every word carrying that flag, including flags set
 * earlier, into the context's excluded-word set.
 */
package bellatro;

import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntIntOpenHashMap;

import java.io.StringReader;

import bellatro.ClusteringContext.PhraseData;
import bellatro.ClusteringContext.WordInfo;

import org.welnorix.text.util.MutableCharArray;

/**
 * Fills the word and stem data the label stages read that the path may have left out: member
 * words of stems, and the excluded phrase's words (flag 0x20, {@link ClusteringContext#excludedWords}).
 */
@AttributeBindings
public class FieldProcessor
{
    private ClusteringContext data;

    private final TokenClassifier classifier = new SimpleTokenClassifier();

    public void process()
    {
        final WordInfo words = data.allWords;
        final PhraseData stems = data.allStems;
        if (stems.words == null)
        {
            final IntArrayList [] members = new IntArrayList [stems.size()];
            // Words are visited in ascending order, so each stem's member list comes out sorted by
            // word index.
            for (int w = 0; w < words.size(); w++)
            {
                final int s = words.stemIndex[w];
                if (members[s] == null) members[s] = new IntArrayList(2);
                members[s].add(w);
            }
            stems.words = new int [stems.size()][];
            for (int s = 0; s < members.length; s++)
            {
                // A stem that no word points to gets an empty array rather than null.
                stems.words[s] = members[s] == null ? new int [0] : members[s].toArray();
            }
        }

        // Flagging must come before the loop below, or the phrase's words would be left out of
        // excludedWords.
        if (data.input.excludedPhrase != null) flagExcludedPhrase(data.input.excludedPhrase);
        for (int w = 0; w < words.size(); w++)
        {
            if ((words.flags[w] & 0x20) != 0) data.excludedWords.add(w);
        }
    }

    /** Flags 0x20 the words sharing a base form with a word of the phrase. */
    private void flagExcludedPhrase(String phrase)
    {
        final TermDictionary dictionary = data.dictionary;
        final IntIntOpenHashMap wordOf = new IntIntOpenHashMap();
        for (int w = 0; w < data.allWords.size(); w++)
        {
            // When several words share a base form, the later put overwrites the earlier one, so
            // the map keeps the highest word index for each base form.
            wordOf.put(dictionary.baseForm(data.allWords.tokens.get(w)), w);
        }

        final Tokenizer tokenizer = data.components.tokenizer();
        final MutableCharArray text = new MutableCharArray();
        final TokenClassifier.TokenInfo info = new TokenClassifier.TokenInfo();
        tokenizer.reset(new StringReader(phrase));
        byte type;
        while ((type = tokenizer.nextToken()) != -1)
        {
            tokenizer.setTermBuffer(text);
            classifier.classify(type, text, info);
            // Ignored tokens and separator tokens (type 4) cannot match a word.
            if (info.ignored || info.type == 4) continue;
            final int base = dictionary.baseForm(dictionary.resolve(dictionary.lookup(info.image)));
            if (base >= 0 && wordOf.containsKey(base))
            {
                // lget returns the value found by the containsKey call just before it, so nothing
                // may come between the two.
                data.allWords.flags[wordOf.lget()] |= 0x20;
            }
        }
    }
}
