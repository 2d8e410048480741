/*
 * Tests single clustering stages, namely ClusterMerger, ClusterPassRunner, ScoringFieldsProcessor
 * with NominalAttributeScore, and ClusterDocumentResolver, on a ClusteringContext filled by hand
 * rather than by tokenising text. context() builds the documents, the word and stem lists and one
 * label per word, then puts the attributes, the context and the input into bindings. bind()
 * injects those by type into the stage under test. Tests that change attrs do so before calling
 * context() or bind().
 */
package bellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields;
import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields.NominalScoring;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.welnorix.core.Document;
import org.welnorix.core.LanguageCode;
import org.welnorix.util.attribute.AttributeBinderInjector;

/**
 * Rules of the clustering part, on hand-made label data: label i is word i, over the given
 * documents.
 */
public class ClusteringRulesTest
{
    private final BellaTroAttributes attrs = new BellaTroAttributes();
    private final Map<Class<?>, Object> bindings = Maps.newHashMap();
    private ClusteringContext ctx;

    /**
     * Documents 0-3 get source "a" and each later one its own source "b"+i. Label i is word i over
     * the documents listed in labelDocs[i], with a tf of twice its document count and a request
     * score of 1.
     */
    private void context(int documents, String [] words, int [] stems, int [] ... labelDocs)
    {
        final List<Document> docs = Lists.newArrayList();
        for (int i = 0; i < documents; i++)
        {
            docs.add(new Document("t" + i, "s").setField("source", i < 4 ? "a" : "b" + i));
        }
        final ClusteringInput input = new ClusteringInput(null, docs, null, LanguageCode.ENGLISH);
        ctx = new ClusteringContext(attrs, input, null, new SubclusterBuilder(new SubclusterTokenizer()));
        ctx.allWords.tokens = new IntArrayList();
        // Resolving the lookup gives the word a real id at once, even on its first sight.
        for (String w : words) ctx.allWords.tokens.add(ctx.dictionary.resolve(ctx.dictionary.lookup(w)));
        ctx.allWords.stemIndex = stems;
        ctx.allStems.tokens = new IntArrayList();
        // A stem is added only when it equals the list's size, so stems must come in order without
        // gaps: {0, 0, 1} gives [0, 1].
        for (int s : stems) if (s >= ctx.allStems.tokens.size()) ctx.allStems.tokens.add(s);

        final int n = labelDocs.length;
        ctx.labels.wordRefs = new int [n];
        ctx.labels.labelWords = new int [n][];
        ctx.labels.documentSets = new BitSet [n];
        ctx.labels.tfs = new int [n];
        ctx.labels.requestScores = new double [n];
        for (int i = 0; i < n; i++)
        {
            ctx.labels.wordRefs[i] = i;
            ctx.labels.labelWords[i] = new int [] {i};
            ctx.labels.documentSets[i] = docs(labelDocs[i]);
            ctx.labels.tfs[i] = 2 * labelDocs[i].length;
            ctx.labels.requestScores[i] = 1;
        }
        // Putting these again on each call makes a later context() replace the earlier one in the
        // looped tests.
        bindings.put(BellaTroAttributes.class, attrs);
        bindings.put(ClusteringContext.class, ctx);
        bindings.put(ClusteringInput.class, input);
    }

    private static BitSet docs(int ... ids)
    {
        final BitSet b = new BitSet();
        for (int d : ids) b.set(d);
        return b;
    }

    private static int [] range(int from, int to)
    {
        // Half-open: range(0, 3) is {0, 1, 2}, and range(3, 3) is empty.
        final int [] r = new int [to - from];
        for (int i = from; i < to; i++) r[i - from] = i;
        return r;
    }

    private <T> T bind(T target)
    {
        AttributeBinderInjector.injectByType(AttributeBindings.class, bindings, target);
        return target;
    }

    private static List<Integer> labelsOf(List<LabelCandidate> clusters)
    {
        final List<Integer> labels = Lists.newArrayList();
        for (LabelCandidate c : clusters) labels.add(c.index);
        return labels;
    }

    @Test
    public void flatMergingJoinsLabelsOverTheSameDocuments()
    {
        // Two labels over the same documents 0-2, with b scored higher.
        context(5, new String [] {"apple", "fruit"}, new int [] {0, 1}, range(0, 3), range(0, 3));
        final LabelCandidate a = LabelCandidate.createIndexed(0, docs(range(0, 3)));
        final LabelCandidate b = LabelCandidate.createIndexed(1, docs(range(0, 3)));
        a.labelScore = 0.4;
        b.labelScore = 0.9;
        final List<LabelCandidate> clusters = Lists.newArrayList(a, b);
        bind(new ClusterMerger()).mergeClusters(clusters, 0);

        // The two become one cluster that keeps b's index, lists a's label 0 among its phrases and
        // keeps the shared documents.
        assertEquals(1, clusters.size());
        assertEquals(1, clusters.get(0).index);
        assertEquals(0, clusters.get(0).phraseIndices.get(0));
        assertEquals(docs(range(0, 3)), clusters.get(0).documents);
    }

    @Test
    public void cloningControlKeepsTopLevelLabelsOutOfSubclusters()
    {
        for (boolean cloningControl : new boolean [] {true, false})
        {
            attrs.cloningControl = cloningControl;
            // Label 0 covers all ten documents, label 1 covers 0-3, label 2 covers 4-6 and label 3
            // covers 7-8. Label 1 is also added as an existing top-level cluster of the input.
            context(10, new String [] {"w0", "w1", "w2", "w3"}, new int [] {0, 1, 2, 3},
                range(0, 10), range(0, 4), range(4, 7), range(7, 9));
            ((ClusteringInput) bindings.get(ClusteringInput.class)).clusters.add(
                LabelCandidate.createIndexed(1, docs(range(0, 4))));
            final LabelCandidate parent = LabelCandidate.createIndexed(0, docs(range(0, 10)));
            final List<Integer> labels = labelsOf(bind(new ClusterPassRunner()).runPasses(1, parent));
            // Copying into an ImmutableSet drops repeats but keeps first-seen order; with cloning
            // control, label 1, already top-level, must not reappear.
            assertEquals(cloningControl ? Lists.newArrayList(2, 3) : Lists.newArrayList(1, 2, 3),
                Lists.newArrayList(ImmutableSet.copyOf(labels)));
        }
    }

    @Test
    public void coverageTargetStopsThePasses()
    {
        attrs.clusterCountBase = 2;
        attrs.maxClusterSize = 1.0;
        for (double target : new double [] {0.5, 1.0})
        {
            attrs.documentCoverageTarget = target;
            // Four labels over disjoint document ranges of 4, 4, 3 and 3 documents, together all
            // 14.
            context(14, new String [] {"w0", "w1", "w2", "w3"}, new int [] {0, 1, 2, 3},
                range(0, 4), range(4, 8), range(8, 11), range(11, 14));
            final List<LabelCandidate> clusters = bind(new ClusterPassRunner())
                .runPasses(0, LabelCandidate.create(docs(range(0, 14))));
            // The run must stop at two clusters when the coverage target is 0.5, and take all four
            // at 1.0.
            assertEquals(target < 1 ? 2 : 4, clusters.size());
        }
    }

    @Test
    public void nominalMinimizeVarietyPrefersUniformClusters()
    {
        attrs.clusterScoringFields = ClusterScoringFields.create()
            .addNominalField("source", NominalScoring.MINIMIZE_VARIETY, 1);
        // Documents 0-3 come from source "a", each other one from a source of its own.
        context(6, new String [] {"w0", "w1"}, new int [] {0, 1}, range(0, 3), range(3, 6));
        // Runs before the ClusterStore is bound, which the scorer then reads.
        bind(new ScoringFieldsProcessor()).applyScoringFields();
        bindings.put(ClusterStore.class, new ClusterStore(ctx, LabelCandidate.create(docs(range(0, 6))),
            LabelResultTable.fromDataset(ctx), new BitSet()));
        final NominalAttributeScore scorer = bind(new NominalAttributeScore());
        // Label 0 covers documents 0-2, all from source "a"; label 1 covers 3-5, from "a", "b4"
        // and "b5". The more uniform label must score higher.
        assertTrue(scorer.score(0) > scorer.score(1));
    }

    @Test
    public void highlightsHoldTheSurfaceFormsOfTheLabelsStem()
    {
        // "cheese" and "cheeses" share stem 0, and "bread" has stem 1; the label over documents 0
        // and 1 must yield both forms of stem 0 and not "bread".
        context(3, new String [] {"cheese", "cheeses", "bread"}, new int [] {0, 0, 1}, range(0, 2));
        assertEquals(ImmutableSet.of("cheese", "cheeses"), new ClusterDocumentResolver(ctx)
            .collectRelatedWords(LabelCandidate.createIndexed(0, docs(0, 1))));
    }
}
