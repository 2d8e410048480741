package bellatro;

import com.carrotsearch.bellatro.impl.linguistic.model.Expression;
import com.carrotsearch.bellatro.impl.linguistic.model.Sequence;
import com.carrotsearch.bellatro.impl.linguistic.model.SynonymDictionary;
import com.carrotsearch.bellatro.impl.linguistic.model.SynonymDictionary.SynonymSet;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Finds the synonym set of a phrase in one synonym dictionary: {@code <seq>} entries match by word
 * stems, {@code <exp>} entries by a pattern on the whole text.
 */
public class SynonymLookup
{
    /** A synonym set: its position in the dictionary and its optional label. */
    static class SynonymGroup
    {
        final int id;
        final String label;

        SynonymGroup(int id, String label)
        {
            this.id = id;
            this.label = label;
        }
    }

    /**
     * Keys are the stems joined by LabelDictionaryMatcher.join. A later sequence with the same
     * stems replaces the group stored under that key.
     */
    private final Map<String, SynonymGroup> byStems = new HashMap<String, SynonymGroup>();
    /**
     * The two lists are parallel: pattern i belongs to patternGroups entry i.
     */
    private final List<Pattern> patterns = new ArrayList<Pattern>();
    private final List<SynonymGroup> patternGroups = new ArrayList<SynonymGroup>();

    public SynonymLookup(SynonymDictionary dictionary, LexicalAnalyzer analyzer)
    {
        for (int id = 0; id < dictionary.synonymSets.size(); id++)
        {
            final SynonymSet set = (SynonymSet) dictionary.synonymSets.get(id);
            final SynonymGroup group = new SynonymGroup(id, set.label);
            for (Object o : set.sequences)
            {
                final char [][] words = LabelDictionaryMatcher.wordsOf((Sequence) o);
                // A sequence for which wordsOf gives null is not indexed by stems.
                if (words != null)
                {
                    final String [] stems = LabelDictionaryMatcher.stems(analyzer, words);
                    byStems.put(LabelDictionaryMatcher.join(stems), group);
                }
            }
            for (Object o : set.expressions)
            {
                patterns.add(LabelDictionaryMatcher.pattern((Expression) o));
                patternGroups.add(group);
            }
        }
    }

    /**
     * The set holding the phrase, or null.
     */
    public SynonymGroup lookup(Phrase text, Phrase [] stems, int [] flags)
    {
        // A stem match wins over any pattern. Among patterns, the first in dictionary order wins.
        // The flags argument is not read.
        final SynonymGroup group = byStems.get(LabelDictionaryMatcher.join(stems));
        if (group != null) return group;
        for (int i = 0; i < patterns.size(); i++)
        {
            // matches() needs the pattern to cover the whole text, not just a part of it.
            if (patterns.get(i).matcher(text.toString()).matches()) return patternGroups.get(i);
        }
        return null;
    }
}
