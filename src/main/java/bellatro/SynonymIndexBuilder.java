/*
 * Finds synonym groups among the context's stems and multi-word labels and turns them into label
 * clusters. assignSynonyms chains one SynonymMatcher per configured lookup with the default
 * matcher. buildSynonymMapping feeds the chain one entry per stem followed by one entry per
 * multi-word label; it must run first because it sets multiWordLabelCount, which applySynonyms
 * uses to map entries back to labels. With a mapping, applySynonyms builds one cluster per group
 * id and groupLabelSynonyms merges each cluster's words and tfs. With no mapping, or no groups,
 * the clusters are set to empty.
 */
package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.IntIntOpenHashMap;
import com.carrotsearch.hppc.IntOpenHashSet;
import com.carrotsearch.hppc.cursors.IntCursor;
import com.carrotsearch.hppc.cursors.IntIntCursor;
import com.carrotsearch.bellatro.BellaTroAttributes;

import bellatro.ClusteringContext.LabelData;
import bellatro.ClusteringContext.PhraseData;
import bellatro.ClusteringContext.WordInfo;

/**
 * Synonym grouping stage.
 */
@AttributeBindings
public class SynonymIndexBuilder
{
    private BellaTroAttributes attributes;

    private ClusteringContext data;

    /** Default synonym grouper. */
    private DefaultMatchStrategy defaultMatcher = new DefaultMatchStrategy();

    /** The number of multi-word labels, computed in {@link #buildSynonymMapping(SynonymMatcherChain)}. */
    private int multiWordLabelCount;

    public void assignSynonyms()
    {
        SynonymMatcherChain matchers = new SynonymMatcherChain();
        for (SynonymLookup engine : data.components.synonyms())
        {
            // Each lookup engine gets its own matcher, and all of them share the attributes.
            matchers.add(new SynonymMatcher(attributes, engine));
        }
        // The default matcher is added after every lookup-backed matcher.
        matchers.add(defaultMatcher);

        SynonymMapping mapping = buildSynonymMapping(matchers);
        // A null mapping leads to empty clusters instead.
        if (mapping != null)
        {
            applySynonyms(mapping);
            groupLabelSynonyms();
        }
        else
        {
            clearSynonyms();
        }
    }

    /**
     * When synonyms are applied, flag groups of terms/ framents that contain synonymous terms. This is useful
     * when constructing the most compact labels.
     */
    private void groupLabelSynonyms()
    {
        final WordListBuilder wordBuilder = new WordListBuilder();
        final IntOpenHashSet distinctGroups = IntOpenHashSet.newInstance();
        final IntIntOpenHashMap distinctPhrases = IntIntOpenHashMap.newInstance();
        final int clusters = data.clusters.size();
        for (int cluster = 0; cluster < clusters; cluster++)
        {
            wordBuilder.clear();
            distinctGroups.clear();
            distinctPhrases.clear();

            final IntOpenHashSet memberStems = data.clusters.memberSets[cluster];
            // Each cluster starts from its member stems, and the stems of its single-word labels
            // are added below; the set drops repeats.
            distinctGroups.addAll(memberStems);

            // Add matching phrases/ words.
            final IntOpenHashSet members = data.clusters.labelSets[cluster];
            for (IntCursor c : members)
            {
                final int memberIndex = c.value;
                if (data.labels.isWord(memberIndex))
                {
                    int term = data.labels.wordIndex(memberIndex);
                    int stem = data.allWords.stemIndex[term];
                    distinctGroups.add(stem);
                }
                else
                {
                    int phrase = data.labels.phraseIndex(memberIndex);
                    int extraKey = data.allPhrases.tokenIndex[phrase];
                    // Multi-word labels are keyed by allPhrases.tokenIndex. putIfAbsent keeps only
                    // the first phrase seen per key, so phrases sharing that key add their words
                    // once.
                    distinctPhrases.putIfAbsent(extraKey, phrase);
                }
            }

            // Collect the words of all grouped phrases.
            for (IntCursor phraseIndex : distinctGroups)
            {
                // allStems.words holds the word list of each stem, as built by PhraseGrouper.
                wordBuilder.add(data.allStems.words[phraseIndex.value]);
            }
            for (IntIntCursor c : distinctPhrases)
            {
                wordBuilder.add(data.allPhrases.wordIndices[c.value]);
            }

            int [] words = wordBuilder.build();
            int id = wordBuilder.id();

            // Replace the labels and tf values. 
            for (IntCursor c : distinctGroups)
            {
                // Every stem in the cluster gets the same merged word array and the builder's id
                // in its tf slot, so grouped stems look identical to later stages.
                data.allStems.tf[c.value] = id;
                data.allStems.words[c.value] = words;
            }

            // The group's labels share their summed tf.
            int tf = 0;
            // A cluster with labels of tf 3 and 5 leaves both labels with tf 8.
            for (IntCursor c : data.clusters.labelSets[cluster]) tf += data.labels.tfs[c.value];
            for (IntCursor c : data.clusters.labelSets[cluster])
            {
                final int memberIndex = c.value;
                if (data.labels.isPhrase(memberIndex))
                {
                    int extraIndex = data.labels.phraseIndex(memberIndex);
                    data.allPhrases.tf[extraIndex] = id;
                    data.allPhrases.wordIndices[extraIndex] = words;
                }
                data.labels.tfs[c.value] = tf;
            }
        }
    }

    /**
     * Assign synonyms and rebuild the cluster data.
     */
    private void applySynonyms(SynonymMapping mapping)
    {
        final int [] stemOf = data.allWords.stemIndex;
        final int [] synonymIds = mapping.synonymIds;

        final LabelData labels = data.labels;
        final PhraseData phrases = data.allStems;

        // Names are filled only for labels whose group carries a synonym label, and other slots
        // stay null.
        final String [] labelNames = new String [labels.size()];
        data.labels.labelNames = labelNames;

        final int [] labelIndex2Phrase = labels.wordRefs;
        final int [][] labelTerms = labels.labelWords;
        final int maxSynonymIndex = indexOfMax(synonymIds);
        // Falls back to empty clusters in three cases: there are no ids, the highest id is -1 so
        // no entry belongs to a group, or there are no label word references.
        if (maxSynonymIndex < 0 || synonymIds[maxSynonymIndex] == -1 || labelIndex2Phrase.length == 0)
        {
            clearSynonyms();
            return;
        }

        // Synonym ids run from 0 to this maximum, so maxSynonymId + 1 clusters are needed.
        final int maxSynonymId = synonymIds[maxSynonymIndex];

        // The cluster index equals the synonym group id, so a highest id of 3 gives four clusters,
        // indexed 0 to 3.
        final IntOpenHashSet [] memberSets = new IntOpenHashSet [maxSynonymId + 1];        
        final IntOpenHashSet [] labelSets  = new IntOpenHashSet [maxSynonymId + 1];
        for (int cluster = 0; cluster < memberSets.length; cluster++)
        {
            memberSets[cluster] = new IntOpenHashSet();
            labelSets[cluster]  = new IntOpenHashSet();
        }

        // A bitset of terms from single-word labels that should be removed from the member
        // list -- single-word labels are modeled differently than multi-word ones.
        final BitSet singleTermLabels = new BitSet(); 

        // Add all single-word labels.
        for (int labelIndex = 0; labelIndex < labelTerms.length; labelIndex++)
        {
            final int[] sequence = labelTerms[labelIndex];
            if (sequence.length == 1)
            {
                final int term = sequence[0];
                final int stem = stemOf[term];
                // synonymIds is indexed by stem here, since entries 0 to phraseCount - 1 are the
                // stems passed to the matchers.
                final int label = synonymIds[stem];
                if (label != -1)
                {
                    labelSets[label].add(labelIndex);
                    // Marking the stem keeps it out of memberSets below, so a stem that has its
                    // own single-word label is represented by that label rather than as a member.
                    singleTermLabels.set(stem);

                    final String synonymLabel = (String) mapping.synonymLabels.get(label);
                    if (synonymLabel != null) labelNames[labelIndex] = synonymLabel;
                }
            }
        }

        // Add all phrases that aren't synonyms of single-word labels to member sets.
        final int phraseCount = phrases.size();
        for (int i = 0; i < phraseCount; i++)
        {
            int label = synonymIds[i];
            if (label != -1 && !singleTermLabels.get(i))
            {
                memberSets[label].add(i);
            }
        }

        // Finally, add all multi-word labels.
        int labelBase = labels.size() - multiWordLabelCount;
        // Entries from phraseCount onward are the multi-word labels, in label order, and they sit
        // at the end of the label array. With 10 labels, 4 of them multi-word, and 50 stems, entry
        // 52 maps to label 52 - 50 + 6 = 8.
        for (int set = phraseCount; set < synonymIds.length; set++)
        {
            int label = synonymIds[set];
            if (label != -1)
            {
                int labelIndex = set - phraseCount + labelBase;
                labelSets[label].add(labelIndex);

                final String synonymLabel = (String) mapping.synonymLabels.get(label);
                if (synonymLabel != null) labelNames[labelIndex] = synonymLabel;
            }
        }

        // Reassign cluster data.
        data.clusters.assign(labelSets, memberSets);
    }

    private void clearSynonyms()
    {
        // One empty array serves as both the label sets and the member sets.
        final IntOpenHashSet [] empty = new IntOpenHashSet[0];
        data.clusters.assign(empty, empty);
    }

    /**
     * Combine match result from all synonym matchers, coming up with a uniform mapping.
     */
    private SynonymMapping buildSynonymMapping(SynonymMatcherChain matchers)
    {
        final LabelData labels = data.labels;
        final int [][] labelTerms = labels.labelWords;

        final WordInfo terms = data.allWords;
        final int [] stemOf = terms.stemIndex;
        final int [] termFlags = terms.flags;

        // Collect candidate terms/ phrases. At this stage all candidates (both phrases and multi-word
        // labels are considered to be phrases)
        final PhraseData phraseData = data.allStems;
        final Phrase [] phrases = new Phrase[phraseData.size()];
        for (int i = 0; i < phraseData.size(); i++)
        {
            phrases[i] = Phrase.of(phraseData.textOf(i));
        }
        final int[] phraseTerms = phraseData.wordIndex; 
        final int phrasesLen = phraseData.size();

        // Count the multi-word labels.
        multiWordLabelCount = labels.size();
        // Counting stops at the first multi-word label, so it relies on single-word labels coming
        // first. Label word counts 1, 1, 2, 3 give 4 - 2 = 2 multi-word labels.
        for (int i = 0; i < labelTerms.length; i++)
        {
            if (labelTerms[i].length == 1)
            {
                multiWordLabelCount--;
            } 
            else
            {
                // We require that single-word labels all be first in the array.
                assert allHaveMultipleWords(labelTerms, i + 1);
                break;
            }
        }

        // Collect all phrases and synonyms: phrases, single-word labels and multi-word labels.
        final Phrase [][] phraseTermVectors = new Phrase [phrasesLen + multiWordLabelCount][];
        final int [][] phraseFlagVectors = new int [phraseTermVectors.length][];
        final Phrase [] phraseTexts = new Phrase [phraseTermVectors.length];
        for (int i = 0; i < phrasesLen; i++)
        {
            phraseTermVectors[i] = new Phrase[1];
            phraseTermVectors[i][0] = phrases[i];

            phraseFlagVectors[i] = new int[1];
            // Each stem entry is a one-term vector that uses the flags and text of the stem's
            // representative word from PhraseGrouper.
            phraseFlagVectors[i][0] = termFlags[phraseTerms[i]];

            phraseTexts[i] = Phrase.of(terms.textOf(phraseTerms[i]));
        }
        for (int i = 0; i < multiWordLabelCount; i++)
        {
            int idx = i + phrasesLen;
            // offs walks the tail of the label array, where the multi-word labels are, and each of
            // their words is replaced by its stem's Phrase.
            int offs = i + labels.size() - multiWordLabelCount;
            phraseTermVectors[idx] = new Phrase[labelTerms[offs].length];
            for (int j = 0; j < phraseTermVectors[idx].length; j++)
            {
                phraseTermVectors[idx][j] = phrases[stemOf[labelTerms[offs][j]]];
            }

            phraseFlagVectors[idx] = new int[labelTerms[offs].length];
            for (int j = 0; j < phraseFlagVectors[idx].length; j++)
            {
                phraseFlagVectors[idx][j] = termFlags[labelTerms[offs][j]];
            }

            phraseTexts[idx] = Phrase.of(labels.labelAt(offs).toCharArray());
        }

        return matchers.match(phraseTermVectors, phraseFlagVectors, phraseTexts);
    }

    private boolean allHaveMultipleWords(int[][] labelTerms, int i)
    {
        // Returns true when every label from index i to the end has two or more words, and also
        // when i is already past the end.
        while (i < labelTerms.length)
        {
            if (labelTerms[i].length < 2)
            {
                return false;
            }
            i++;
        }
        return true;
    }

    private static int indexOfMax(int[] synonymIds)
    {
        // Returns the first index holding the largest id, or -1 for a null or empty array; for ids
        // -1, 2, 0, 2 it returns 1.
        int maxIndex = -1;
        if (synonymIds != null && synonymIds.length != 0)
        {
            double maxValue = synonymIds[0];
            int    maxVariableIndex = 0;

            for (int i = 1; i < synonymIds.length; i++) 
            {
                if (maxValue < synonymIds[i]) 
                {
                    maxValue = synonymIds[i];
                    maxVariableIndex = i;
                }
            }
            maxIndex = maxVariableIndex;
        }
        return maxIndex;
    }
}
