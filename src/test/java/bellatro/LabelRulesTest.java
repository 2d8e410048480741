package bellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.carrotsearch.bellatro.BellaTroAttributes.UnknownWordHandlingStrategy;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.welnorix.core.Cluster;

/**
 * Rules of the label stages: precise assignment, unknown words of input topics, label filters.
 */
public class LabelRulesTest
{
    /**
     * Three documents with empty titles. In 0 and 1 "alpha" and "beta" are adjacent, while in 2
     * five words stand between them.
     */
    static final String [] NEAR_AND_FAR = {
        "", "alpha beta gamma", "", "alpha beta delta", "", "alpha one two three four five beta"};

    @Test
    public void preciseAssignmentDropsDocumentsWithWordsFarApart()
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        ClusteringContext ctx = LabelsTest.process(attrs, null, NEAR_AND_FAR);
        // By default every document holding both words counts for "alpha beta".
        assertEquals(bits(0, 1, 2), ctx.labels.documentSets[LabelsTest.label(ctx, "alpha beta")]);

        attrs.preciseDocumentAssignment = true;
        ctx = LabelsTest.process(attrs, null, NEAR_AND_FAR);
        // Precise assignment drops document 2, where the two words are five words apart.
        assertEquals(bits(0, 1), ctx.labels.documentSets[LabelsTest.label(ctx, "alpha beta")]);
    }

    @Test
    public void unknownWordOfAnInputTopic()
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        // By default the topic with the unknown word "zeta" gets no documents. ASSIGN_DOCUMENTS
        // gives it documents 0-2.
        assertEquals(bits(), topicDocuments(attrs));
        attrs.unknownWordHandlingStrategy = UnknownWordHandlingStrategy.ASSIGN_DOCUMENTS;
        assertEquals(bits(0, 1, 2), topicDocuments(attrs));
    }

    private static BitSet topicDocuments(BellaTroAttributes attrs)
    {
        // The input topic is expected as the first label candidate of the tree.
        final ClusteringContext ctx = LabelsTest.process(attrs,
            Arrays.asList(new Cluster().addPhrases("alpha zeta")), NEAR_AND_FAR);
        return ctx.labelTree.labelCandidates[0].documents;
    }

    /**
     * One document whose snippet holds a phrase for each filter. labels() doubles the set, so each
     * phrase is in two documents.
     */
    static final String [] FILTERED = {
        "", "John's car. The 2019 budget. The e-mail client. X y z. X ray. Ab. Abc. Bye bye. "
            + "Annual report. Annual budget."};

    @Test
    public void labelFilters()
    {
        // Each row gives the field, the value that turns the filter on, a label kept while on, and
        // a label dropped while on but kept while off. For allowNumbersInLabels the "on" value is
        // false.
        filter("trailingGenitiveLabelFilter", true, "john's car", "john's");
        filter("numberOnlyLabelFilter", true, "2019 budget", "2019");
        filter("allowNumbersInLabels", false, "budget", "2019 budget");
        filter("dashedWordsLabelFilter", true, "e-mail client", "e-mail");
        filter("oneLetterWordLabelFilter", true, "x ray", "x y z");
        filter("minLengthLabelFilter", true, "abc", "ab");
        filter("repeatedWordsLabelFilter", true, "e-mail client", "bye bye");

        // Labels starting or ending with a stop word, and the label dictionary.
        final BellaTroAttributes attrs = attributes();
        attrs.labelDictionary = "<label-dictionary><entry weight='0'><seq>annual report</seq></entry></label-dictionary>";
        final Set<String> labels = labels(attrs, FILTERED);
        assertTrue(labels.containsAll(Arrays.asList("2019 budget", "annual budget")));
        // "annual report" has weight 0 in the label dictionary, so it must be gone.
        assertFalse(labels.contains("the 2019 budget") || labels.contains("the") || labels.contains("annual report"));
        attrs.dictionaryLabelFilter = false;
        // With the dictionary filter off, the weight-0 entry no longer removes "annual report".
        assertTrue(labels(attrs, FILTERED).contains("annual report"));
    }

    @Test
    public void truncatedLabelFilters()
    {
        // Four documents, doubled to eight by labels(). "new york" is in all of them, "pizza
        // restaurants" in four.
        final String [] texts = {"", "New York restaurants. Pizza restaurants.",
            "", "New York restaurants. Pizza restaurants.", "", "New York hotels.", "", "New York parks."};
        final BellaTroAttributes attrs = new BellaTroAttributes();
        Set<String> labels = labels(attrs, texts);
        assertTrue(labels.containsAll(Arrays.asList("new york", "pizza restaurants")));
        // With both complete-label filters on, the fragments "pizza" and "york restaurants" must
        // not appear.
        assertFalse(labels.contains("pizza") || labels.contains("york restaurants"));

        attrs.leftCompleteLabelFilter = false;
        attrs.rightCompleteLabelFilter = false;
        labels = labels(attrs, texts);
        assertTrue(labels.containsAll(Arrays.asList("pizza", "york restaurants")));
    }

    /** With the filter set as given, the first label stays and the second goes; unset, it stays. */
    private static void filter(String field, boolean on, String kept, String dropped)
    {
        try
        {
            final BellaTroAttributes attrs = attributes();
            // The field must be a public boolean of BellaTroAttributes. Otherwise the reflection
            // error is rethrown as an AssertionError.
            BellaTroAttributes.class.getField(field).set(attrs, on);
            Set<String> labels = labels(attrs, FILTERED);
            assertTrue(field, labels.contains(kept) && !labels.contains(dropped));
            // Only the named field flips. The truncated-label filters stay off.
            BellaTroAttributes.class.getField(field).set(attrs, !on);
            assertTrue(field, labels(attrs, FILTERED).contains(dropped));
        }
        catch (ReflectiveOperationException e)
        {
            throw new AssertionError(e);
        }
    }

    /** Each phrase in two documents; the truncated-label filters off. */
    private static BellaTroAttributes attributes()
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        attrs.leftCompleteLabelFilter = false;
        attrs.rightCompleteLabelFilter = false;
        return attrs;
    }

    private static Set<String> labels(BellaTroAttributes attrs, String [] texts)
    {
        // Appends a second copy of the texts, so n (title, snippet) pairs become 2n. FILTERED's
        // one document becomes two.
        final String [] twice = Arrays.copyOf(texts, texts.length * 2);
        System.arraycopy(texts, 0, twice, texts.length, texts.length);
        final ClusteringContext ctx = LabelsTest.process(attrs, null, twice);
        final Set<String> labels = new HashSet<String>();
        // Labels are lowercased, so every comparison in this class ignores case.
        for (int l = 0; l < ctx.labels.size(); l++) labels.add(ctx.labels.labelAt(l).toLowerCase());
        return labels;
    }

    private static BitSet bits(int... set)
    {
        final BitSet bits = new BitSet();
        for (int b : set) bits.set(b);
        return bits;
    }
}
