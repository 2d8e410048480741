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
        final int [] flags = contextData.terms.flags;

        final MutableCharArray term = new MutableCharArray();
        final MutableCharArray rootTerm = new MutableCharArray();
        final TermDictionary dictionary = contextData.dictionary;

        for (int i = 0, max = contextData.terms.size(); i < max; i++) 
        {
            int termId = contextData.terms.termIds.get(i);
            dictionary.load(termId, term);

            int rootTermId = dictionary.rootOf(termId);
            // Ensures the root has a dictionary entry before it is loaded.
            rootTermId = dictionary.insert(rootTermId);
            dictionary.load(rootTermId, rootTerm);

            flags[i] |= wordLookup.lookup(term, rootTerm);
        }
    }    
}
