/*
 * Groups every word of the context by the dictionary id of its stemmed text and builds one stem
 * entry per distinct stem. A first pass stems each word and chains words with the same stem into
 * reverse linked lists through duplicateOf, keeping the latest word per stem in a map. A second
 * pass walks each chain to sum tf, merge word and document lists, spread the separator flag and
 * pick a representative word. Results go to allWords.stemIndex and the allStems arrays, with stem
 * entries numbered in the map's iteration order.
 */
package bellatro;

import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntIntOpenHashMap;
import com.carrotsearch.hppc.cursors.IntIntCursor;

import java.util.Arrays;

import bellatro.ClusteringContext.PhraseData;
import bellatro.ClusteringContext.WordInfo;

import org.welnorix.text.util.MutableCharArray;

/**
 * Groups terms (phrases and single terms) that have equal stems.
 */
@AttributeBindings
public class PhraseGrouper
{
    private ClusteringContext data;

    public void groupDuplicates()
    {
        final AbstractStemmer stemmer = data.components.stemmer();
        final WordInfo terms = data.allWords;
        final TermDictionary dictionary = data.dictionary;

        /*
         * We index terms (phrases and single terms) by their stems. Phrases with equal stems
         * are linked (in reverse) in 'duplicateOf'. 
         */

        int [] duplicateOf = new int [terms.size()];
        Arrays.fill(duplicateOf, -1);
        
        IntIntOpenHashMap sequenceStems = IntIntOpenHashMap.newInstance();
        MutableCharArray term = new MutableCharArray();
        MutableCharArray stemTerm = new MutableCharArray();
        for (int i = 0, max = terms.size(); i < max; i++)
        {
            dictionary.load(terms.tokens.get(i), term);
            stemmer.stemInto(term, stemTerm);
            int stemId = dictionary.lookup(stemTerm);
            // lookup gives a negative id for unseen text and resolve turns it into a usable id, so
            // stems new to the dictionary are added here.
            stemId = dictionary.resolve(stemId);

            if (sequenceStems.containsKey(stemId))
            {
                // lget returns the value for the key just tested by containsKey, which is the
                // previous word with this stem. For words 2, 5 and 9 sharing a stem, the map ends
                // at 9, with duplicateOf[9] = 5, duplicateOf[5] = 2 and duplicateOf[2] = -1.
                final int previous = sequenceStems.lget();
                sequenceStems.put(stemId, i);
                duplicateOf[i] = previous; 
            } 
            else
            {
                sequenceStems.put(stemId, i);
                assert duplicateOf[i] == -1;
            }
        }

        // Finally create actual label groups. Take frequencies into consideration.

        final PhraseData phrases = data.allStems;
        final int distinctPhrases = sequenceStems.size();

        terms.stemIndex = new int [terms.size()];
        phrases.tokens = IntArrayList.newInstanceWithCapacity(distinctPhrases);
        phrases.wordIndex = new int [distinctPhrases];
        phrases.tf = new int [distinctPhrases];
        phrases.words = new int [distinctPhrases][];
        phrases.documents = new int [distinctPhrases][];

        WordListBuilder wb = new WordListBuilder();
        WordSetBuilder documents = new WordSetBuilder();
        int phrase = 0;
        for (IntIntCursor cursor : sequenceStems)
        {
            phrases.tokens.add(cursor.key);

            int sequenceTf = 0;
            wb.clear();
            documents.clear();
            boolean hasSeparator = false;

            // Once grouped, each phrase will carry the index of the term that it points to.
            // The term should be the most frequent form. 
            int mainTerm = cursor.value;

            // Accumulate term frequencies, set flags and stemIndex.
            for (int firstTerm = cursor.value; firstTerm >= 0; firstTerm = duplicateOf[firstTerm])
            {
                // stemIndex.
                terms.stemIndex[firstTerm] = phrase;
                
                // Accumulate tfs.
                sequenceTf += terms.tf[firstTerm];

                // Append word IDs for the label
                wb.add(firstTerm);
                documents.addDocuments(terms.documents[firstTerm]);

                // Flag separators (0x40 is the separator flag).
                hasSeparator |= (terms.flags[firstTerm] & 0x40) != 0;

                // Find the most frequent sequence.
                if (mainTerm != firstTerm)
                {
                    // The higher in-context tf wins. On equal tf the lower dictionary frequency
                    // wins, and on equal frequency the word that dictionary.compare orders first
                    // wins. For tfs 4 and 4 with dictionary frequencies 10 and 3, the second word
                    // is chosen.
                    if (terms.tf[firstTerm] > terms.tf[mainTerm])
                    {
                        mainTerm = firstTerm;
                    } 
                    else if (terms.tf[firstTerm] >= terms.tf[mainTerm])
                    {
                        int globalTfA = dictionary.frequencyOf(terms.tokens.get(firstTerm));
                        int globalTfB = dictionary.frequencyOf(terms.tokens.get(mainTerm));
                        if (globalTfA < globalTfB)
                        {
                            mainTerm = firstTerm;
                        } 
                        else if (globalTfA <= globalTfB)
                        {
                            if (0 > dictionary.compare(
                                terms.tokens.get(firstTerm), 
                                terms.tokens.get(mainTerm)))
                            {
                                mainTerm = firstTerm;
                            }
                        }
                    }
                }
            }

            // Propagate hasSeparator
            if (hasSeparator)
            {
                // A second walk is needed because the flag is known only after the whole chain has
                // been seen; this walk then gives it to every form of the stem.
                for (int firstTerm = cursor.value; firstTerm >= 0; firstTerm = duplicateOf[firstTerm])
                {
                    terms.flags[firstTerm] |= 0x40; 
                }
            }

            // Set sums/ pointers.
            phrases.tf[phrase] = sequenceTf;
            phrases.words[phrase] = wb.build();
            phrases.documents[phrase] = documents.build();
            // SynonymIndexBuilder reads the flags and text of this word when it stands for the
            // stem.
            phrases.wordIndex[phrase] = mainTerm;
            phrase++;
        }

        assert phrases.size() == distinctPhrases;
    }
}
