/*
 * Adds word lookup flags to every word of the context, looking each word up with both its own text
 * and the text of its base form from the dictionary.
 */
package bellatro;

import org.welnorix.text.util.MutableCharArray;

/**
 * Merges word lookup flags of each term and its root into the term flags.
 */
@AttributeBindings
public class TermFlagUpdater
{
    private ClusteringContext data;

    public void updateFlags()
    {
        final WordLookup wordLookup = data.components.wordLookup();
        final int [] flags = data.allWords.flags;

        final MutableCharArray term = new MutableCharArray();
        final MutableCharArray rootTerm = new MutableCharArray();
        final TermDictionary dictionary = data.dictionary;

        for (int i = 0, max = data.allWords.size(); i < max; i++) 
        {
            int termId = data.allWords.tokens.get(i);
            dictionary.load(termId, term);

            int rootTermId = dictionary.baseForm(termId);
            // The base form id goes through resolve before its text is loaded, the same step that
            // other stages apply to lookup results.
            rootTermId = dictionary.resolve(rootTermId);
            dictionary.load(rootTermId, rootTerm);

            // OR keeps any flags already set and only adds the lookup's bits.
            flags[i] |= wordLookup.lookup(term, rootTerm);
        }
    }    
}
