package bellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.IntOpenHashSet;
import com.carrotsearch.bellatro.BellaTroAttributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.Test;
import org.welnorix.core.Cluster;
import org.welnorix.core.Document;
import org.welnorix.core.LanguageCode;
import org.welnorix.util.attribute.AttributeBinderInjector;

/**
 * The whole lexical preprocessing of a small English set, up to the labels and their documents.
 */
public class LabelsTest
{
    /**
     * Twelve documents as (title, snippet) pairs, about solar power, laptops and notebooks, and
     * annual reports.
     */
    static final String [] TEXTS = {
        "Solar panels for homes", "Solar panels cut the energy bill in 2019.",
        "Cheap solar panels", "Install solar panels on the roof in 2019.",
        "Solar power plants", "Solar power and solar panels grow in 2019.",
        "Solar energy news", "The solar power market and the annual report.",
        "New laptop review", "This laptop has a fast processor and the annual report.",
        "Best notebook deals", "A notebook with a fast processor and a long battery.",
        "Laptop battery life", "The laptop battery lasts all day.",
        "Notebook for students", "A light notebook with a long battery.",
        "Annual report 2019", "The company annual report shows growth.",
        "Bank annual report", "The bank published the annual report in 2019.",
        "Company growth", "The company growth in the annual report.",
        "Fast processor tests", "The fast processor beats the laptop."};

    @Test
    public void buildsLabelsWithTheirDocuments()
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        attrs.labelDictionary = "<label-dictionary>"
            + "<entry weight='0'><seq>annual report</seq></entry>"
            + "<entry weight='2'><seq>solar panels</seq></entry></label-dictionary>";
        attrs.synonymDictionary = "<synonym-sets><synonym-set label='Laptops'>"
            + "<seq>laptop</seq><seq>notebook</seq></synonym-set></synonym-sets>";
        final ClusteringContext ctx = process(attrs, null, TEXTS);
        final ClusteringContext.LabelData labels = ctx.labels;

        final List<String> texts = new ArrayList<String>();
        // One lowercased text per document, title and snippet joined by a space. Position d is
        // document d.
        for (int i = 0; i < TEXTS.length; i += 2) texts.add((TEXTS[i] + " " + TEXTS[i + 1]).toLowerCase());
        final IntOpenHashSet grouped = new IntOpenHashSet();
        // Labels in any label set are skipped by the per-word check below. Their documents are
        // checked through the laptop/notebook group.
        for (IntOpenHashSet g : ctx.clusters.labelSets) grouped.addAll(g);
        for (int l = 0; l < labels.size(); l++)
        {
            final String text = labels.labelAt(l).toLowerCase();
            boolean real = false;
            // Every label must occur verbatim in some document.
            for (String t : texts) real |= t.contains(text);
            assertTrue(text, real);
            if (grouped.contains(l)) continue;

            // The documents holding every word of the label but stop words.
            final BitSet expected = new BitSet();
            for (int d = 0; d < texts.size(); d++)
            {
                boolean all = true;
                for (int w : labels.labelWords[l])
                {
                    final String word = new String(ctx.allWords.textOf(w)).toLowerCase();
                    // Words flagged 0x10 count as present in every document; "the" gets this flag
                    // in LexicalResourcesTest. Other words must match as whole words, so "panel"
                    // does not match "panels".
                    all &= (ctx.allWords.flags[w] & 0x10) != 0
                        || Pattern.compile("\\b" + Pattern.quote(word) + "\\b").matcher(texts.get(d)).find();
                }
                if (all) expected.set(d);
            }
            assertEquals(text, expected, labels.documentSets[l]);
        }

        // A stop word, a number-only label and the weight-0 dictionary entry must all be rejected.
        assertEquals(-1, label(ctx, "the"));
        assertEquals(-1, label(ctx, "2019"));
        assertEquals(-1, label(ctx, "annual report"));
        // The weight-2 entry "solar panels" must be promoted.
        assertTrue(labels.promoted.contains(label(ctx, "solar panels")));

        final int laptop = label(ctx, "laptop");
        final int notebook = label(ctx, "notebook");
        boolean together = false;
        for (IntOpenHashSet g : ctx.clusters.labelSets) together |= g.contains(laptop) && g.contains(notebook);
        assertTrue(together);
        // The group's label name comes from the synonym set's label attribute.
        assertEquals("Laptops", labels.labelNames[laptop]);
        assertEquals(labels.documentSets[laptop], labels.documentSets[notebook]);
        assertFalse(labels.documentSets[laptop].isEmpty());
    }

    @Test
    public void stopWordTopicInASynonymSetTakesTheGroupsDocuments()
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        attrs.synonymDictionary = "<synonym-sets><synonym-set label='Laptops'>"
            + "<seq>laptop</seq><seq>the</seq></synonym-set></synonym-sets>";
        // "The" is a stop word given as an input topic. Placed in a synonym set with "laptop", it
        // must get that group's non-empty documents.
        final ClusteringContext ctx = process(attrs, Arrays.asList(new Cluster().addPhrases("The")), TEXTS);
        final BitSet laptop = ctx.labels.documentSets[label(ctx, "laptop")];
        assertFalse(laptop.isEmpty());
        assertEquals(laptop, ctx.labels.documentSets[label(ctx, "the")]);
    }

    /** Runs the default processor on documents given as (title, snippet) pairs. */
    static ClusteringContext process(BellaTroAttributes attrs, List topics, String... texts)
    {
        final List<Document> docs = new ArrayList<Document>();
        for (int i = 0; i < texts.length; i += 2) docs.add(new Document(texts[i], texts[i + 1]));
        final ClusteringContext ctx = new ClusteringContext(attrs,
            new ClusteringInput(null, docs, topics, LanguageCode.ENGLISH),
            new LexicalAnalyzer(LanguageCode.ENGLISH, new LexicalResources(), attrs),
            new SubclusterBuilder(new SubclusterTokenizer()));
        final DefaultContextProcessor processor = new DefaultContextProcessor();
        final Map<Class<?>, Object> values = new HashMap<Class<?>, Object>();
        values.put(BellaTroAttributes.class, attrs);
        values.put(ClusteringContext.class, ctx);
        values.put(ClusteringInput.class, ctx.input);
        // The processor's fields are filled by type before process() runs.
        AttributeBinderInjector.injectByType(AttributeBindings.class, values, processor);
        processor.process(ctx);
        return ctx;
    }

    /** The label with the given text (case ignored), or -1. */
    static int label(ClusteringContext ctx, String text)
    {
        // Linear scan, where the first label whose text matches wins.
        for (int l = 0; l < ctx.labels.size(); l++)
        {
            if (ctx.labels.labelAt(l).equalsIgnoreCase(text)) return l;
        }
        return -1;
    }
}
