/*
 * Scores one label candidate against the dictionary matcher and records strongly matching labels
 * as selected. score builds the label's terms with termsFor, passes them to the matcher with the
 * label text and word flags, and maps the matcher's answer onto a weight where 1 is neutral.
 */
package bellatro;

import com.carrotsearch.bellatro.BellaTroAttributes;

import bellatro.ClusteringContext.PhraseData;
import bellatro.ClusteringContext.WordInfo;

import org.welnorix.text.util.MutableCharArray;

/**
 * Scores labels with the dictionary matcher.
 */
@AttributeBindings
public class DictionaryLabelScorer extends LabelScorer
{
    private BellaTroAttributes attributes;

    private ClusteringContext data;

    @Override
    public double score(LabelCandidates candidates, int label)
    {
        final Phrase [] termsForLabel = termsFor(candidates, label);
        final int [] wordFlags = candidates.wordFlags(label);
        final Double score = data.components.dictionaryMatcher().score(
            candidates.context.labels.labelAt(label), termsForLabel, wordFlags);

        // With the filter off, a weight-0 entry no longer removes the label: it scores as no entry.
        if (score == null || (score == 0 && !isDictionaryLabelFilter()))
        {
            return 1;
        } 
        else if (score > 1)
        {
            // Scores above 1 also add the label to candidates.selected as a side effect: 1.5
            // selects the label, while 0.8 is only returned.
            candidates.selected.add(label);
        }
        // Reached for scores from 0 to 1, and for 0 when the filter is on, so the caller sees a 0
        // in that case.
        return score;
    }

    private Phrase[] termsFor(LabelCandidates candidates, int labelIndex)
    {
        final int [] terms = candidates.termIndices(labelIndex);
        Phrase [] termsForLabel = new Phrase[candidates.termCount(labelIndex)];

        final ClusteringContext contextData = candidates.context;
        final WordInfo termData = contextData.allWords;
        final PhraseData stems = contextData.allStems;
        final TermDictionary dictionary= contextData.dictionary;
        
        final MutableCharArray term = new MutableCharArray();
        for (int i = 0; i < termsForLabel.length; i++) 
        {
            // Each term is shown by the text of its stem, not by its own surface form.
            final int stem = termData.stemIndex[terms[i]];
            dictionary.load(stems.tokens.get(stem), term);

            // The chars are copied out because term is reused and overwritten by the next load, so
            // each Phrase needs its own array.
            char [] chars = new char [term.length()];
            System.arraycopy(term.getBuffer(), term.getStart(), chars, 0, term.length());
            termsForLabel[i] = Phrase.of(chars);
        }
        return termsForLabel;
    }

    @Override
    public boolean isDictionaryLabelFilter()
    {
        return attributes.dictionaryLabelFilter;
    }
}
