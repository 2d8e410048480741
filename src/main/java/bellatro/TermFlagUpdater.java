package bellatro;

import org.welnorix.text.util.MutableCharArray;

/**
 * Merges word lookup flags of each term and its root into the term flags.
 */
@AttributeBindings
public class TermFlagUpdater
{
    private ClusteringContext data;

    /**
     * ORs the lookup flags into each term's flags, so flags set earlier are kept.
     */
    public void updateFlags()
    {
        final ClusteringContext contextData = data;
       
        final WordLookup wordLookup = contextData.components.wordLookup();
        final int [] flags = contextData.allWords.flags;

        final MutableCharArray term = new MutableCharArray();
        final MutableCharArray rootTerm = new MutableCharArray();
        final TermDictionary dictionary = contextData.dictionary;

        for (int i = 0, max = contextData.allWords.size(); i < max; i++) 
        {
            int termId = contextData.allWords.tokens.get(i);
            dictionary.load(termId, term);

            int rootTermId = dictionary.baseForm(termId);
            // Ensures the root has a dictionary entry before it is loaded.
            rootTermId = dictionary.resolve(rootTermId);
            dictionary.load(rootTermId, rootTerm);

            flags[i] |= wordLookup.lookup(term, rootTerm);
        }
    }    
}
