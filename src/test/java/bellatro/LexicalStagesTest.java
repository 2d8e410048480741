package bellatro;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.carrotsearch.bellatro.BellaTroAttributes;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.welnorix.core.Document;
import org.welnorix.core.LanguageCode;

/**
 * The stages from tokens to phrases, run by the default processor on short English documents.
 */
public class LexicalStagesTest
{
    @Test
    public void findsWordsStemsAndPhrases()
    {
        final ClusteringContext ctx = process(new BellaTroAttributes(),
            "Data mining tools", "The best data mining tool for text clusters.",
            "Text clustering", "Clustering of text documents with data mining tools.",
            "Mining the web", "Data mining tool on the web and text clusters.",
            "Web search engines", "The web search engine clusters results.");

        final int data = word(ctx, "data");
        // Pairs of document index and count: 2 in document 0, 1 each in documents 1 and 2, so tf
        // is 4.
        assertArrayEquals(new int [] {0, 2, 1, 1, 2, 1}, ctx.allWords.documents[data]);
        assertEquals(4, ctx.allWords.tf[data]);

        assertTrue((ctx.allWords.flags[word(ctx, "the")] & 0x10) != 0);
        assertFalse((ctx.allWords.flags[data] & 0x10) != 0);

        final int tool = word(ctx, "tool");
        final int tools = word(ctx, "tools");
        // Both forms share one stem; its words are listed by increasing index and its counts pool
        // both forms.
        final int stem = ctx.allWords.stemIndex[tool];
        assertEquals(stem, ctx.allWords.stemIndex[tools]);
        assertArrayEquals(new int [] {Math.min(tool, tools), Math.max(tool, tools)},
            ctx.allStems.words[stem]);
        assertArrayEquals(new int [] {0, 2, 1, 1, 2, 1}, ctx.allStems.documents[stem]);

        // "mining tools" is in documents 0 and 1; its group also holds "mining tool" (0 and 2).
        final int mining = word(ctx, "mining");
        int phrase = -1;
        for (int p = 0; p < ctx.allPhrases.size(); p++)
        {
            // Exact word indices: this finds "mining tools", not "mining tool".
            if (Arrays.equals(new int [] {mining, tools}, ctx.allPhrases.wordIndices[p])) phrase = p;
        }
        assertTrue(phrase >= 0);
        // tf counts only this exact phrase, in documents 0 and 1; the document pairs below are the
        // group's.
        assertEquals(2, ctx.allPhrases.tf[phrase]);
        assertArrayEquals(new int [] {0, 2, 1, 1, 2, 1}, ctx.allPhrases.documents[phrase]);
    }

    @Test
    public void maxTokensPerDocumentCutsEachDocumentApart()
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        attrs.maxTokensPerDocument = 2;
        // Alpha's occurrence in document 1 comes third and is cut, so alpha is left in one
        // document and dropped.
        final ClusteringContext ctx = process(attrs,
            "alpha beta gamma", "gamma",
            "gamma delta", "alpha",
            "delta gamma", "beta");

        // Only the first two tokens of each document count.
        assertEquals(-1, word(ctx, "alpha"));
        assertArrayEquals(new int [] {1, 1, 2, 1}, ctx.allWords.documents[word(ctx, "gamma")]);
        assertArrayEquals(new int [] {1, 1, 2, 1}, ctx.allWords.documents[word(ctx, "delta")]);
    }

    @Test
    public void dfThresholdRules()
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        // At 4 documents the cut-off 0.7 gives 2; true as second argument lowers it to 1.
        assertEquals(2, new DfThreshold(0.7, false).compute(context(attrs, documents(4))));
        assertEquals(1, new DfThreshold(0.7, true).compute(context(attrs, documents(4))));
        // A cut-off of 1.0 at 100 documents, growing by the factor per 100 more: 3.5 rounds up.
        assertEquals(4, new DfThreshold(1.0, true).compute(context(attrs, documents(350))));

        final String [] texts = {"alpha beta", "gamma", "alpha delta", "gamma"};
        assertEquals(-1, word(process(attrs, texts), "beta"));
        // This changes attrs for all later calls here; with it, beta stays with one count in
        // document 0.
        attrs.allowOneDocumentClusters = true;
        final ClusteringContext ctx = process(attrs, texts);
        assertArrayEquals(new int [] {0, 1}, ctx.allWords.documents[word(ctx, "beta")]);
    }

    @Test
    public void maxWordDfDropsWordsOfTooManyDocuments()
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        // Alpha is in all 4 documents and is dropped; beta is in exactly half and stays, so the
        // limit itself passes.
        attrs.maxWordDf = 0.5;
        final ClusteringContext ctx = process(attrs,
            "alpha beta", "gamma", "alpha beta", "delta", "alpha", "gamma", "alpha", "delta");

        assertEquals(-1, word(ctx, "alpha"));
        assertTrue(word(ctx, "beta") >= 0);
    }

    private static ClusteringContext process(BellaTroAttributes attrs, String... texts)
    {
        return LabelsTest.process(attrs, null, texts);
    }

    private static ClusteringContext context(BellaTroAttributes attrs, List<Document> docs)
    {
        return new ClusteringContext(attrs,
            new ClusteringInput(null, docs, null, LanguageCode.ENGLISH),
            new LexicalAnalyzer(LanguageCode.ENGLISH, new LexicalResources(), attrs),
            new SubclusterBuilder(new SubclusterTokenizer()));
    }

    private static List<Document> documents(int count)
    {
        final List<Document> docs = new ArrayList<Document>();
        for (int i = 0; i < count; i++)
        {
            docs.add(new Document("title", "snippet"));
        }
        return docs;
    }

    /** The word whose text is the given one (case ignored), or -1. */
    private static int word(ClusteringContext ctx, String text)
    {
        for (int w = 0; w < ctx.allWords.size(); w++)
        {
            if (new String(ctx.allWords.textOf(w)).equalsIgnoreCase(text)) return w;
        }
        return -1;
    }
}
