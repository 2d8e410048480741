/*
 * Drives a whole clustering run. cluster binds the input, context, license manager and attributes
 * by type, builds a root candidate over every document, and calls clusterRecursively. That method
 * takes pass results from ClusterPassRunner, merges and scores them, sorts them by descending
 * score, and recurses into large enough clusters until the depth limit. Top-level clusters are
 * appended to input.clusters before any recursion, so the pass runner can read them for cloning
 * control. Each level ends by formatting label phrases and placing uncovered documents in a
 * trailing Other Topics cluster.
 */
package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.IntOpenHashSet;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.welnorix.core.LanguageCode;
import org.welnorix.util.attribute.AttributeBinderInjector;

/**
 * Top-level clustering algorithm invocation:
 * <ol>
 * <li>Run clustering passes until no new labels are assigned or the document
 * coverage target is reached.</li>
 * <li>Merge clusters and compute scores.</li>
 * <li>Recursively cluster sub-partitions.</li>
 * </ol>
 */
@AttributeBindings
public class ClusteringEngine
{
    private ClusteringContext context;
    private BellaTroAttributes attributes;

    private ClusteringInput input;

    private final LexicalResources lexicalResources = new LexicalResources();
    private final ClusterPassRunner passRunner = new ClusterPassRunner();
    private final ClusterMerger clusterMerger = new ClusterMerger();
    private final CycleController cycleController = new CycleController();
    private final SubclusterBuilder subclusterBuilder = new SubclusterBuilder(new SubclusterTokenizer());
    /**
     * The formatter gets its own SubclusterBuilder instance, separate from the subclusterBuilder
     * field that is given to the context.
     */
    private final PhraseFormatter phraseFormatter = new PhraseFormatter(new SubclusterBuilder(new SubclusterTokenizer()));

    /**
     * Execute the clustering algorithm.
     */
    public java.util.List cluster(String query,
                                  java.util.List documents,
                                  final java.util.List inputTopics,
                                  LanguageCode language, BellaTroAttributes attrs, LicenseManager licenseManager)
    {
        ClusteringInput input = new ClusteringInput(query, documents, inputTopics, language);
        ClusteringContext ctx = new ClusteringContext(attrs, input,
            new LexicalAnalyzer(language, lexicalResources, attrs),
            subclusterBuilder);

        // The context, attributes and input fields are never assigned directly; they are read
        // through these type-keyed bindings.
        Map aliases = Maps.newHashMap();
        aliases.put(ClusteringInput.class, input);
        aliases.put(ClusteringContext.class, ctx);
        aliases.put(LicenseManager.class, licenseManager);
        aliases.put(BellaTroAttributes.class, attrs);
        AttributeBinderInjector.injectByType(AttributeBindings.class, aliases, this);

        try
        {
            this.cycleController.start();
            LabelCandidate root = createRootCluster();
            clusterRecursively(0, root);
            // The result is the root's subcluster list, which clusterRecursively replaced at depth
            // 0. The root itself is not returned.
            java.util.List topLevelClusters = root.subclusters;

            if (attrs.generateLabelHighlights)
                highlightLabels(topLevelClusters, new ClusterDocumentResolver(ctx));

            return topLevelClusters;
        }
        finally
        {
            // Only input and context are unbound here, even when clustering throws. The license
            // manager and attributes stay bound.
            Map removeAliases = Maps.newHashMap();
            removeAliases.put(ClusteringInput.class, null);
            removeAliases.put(ClusteringContext.class, null);
            AttributeBinderInjector.injectByType(AttributeBindings.class, removeAliases, this);
        }
    }

    /**
     * Run parse passes, cluster splitting.
     */
    private void clusterRecursively(int clusterDepth, LabelCandidate parentCluster)
    {
        java.util.List passResults = passRunner.runPasses(clusterDepth, parentCluster);
        final java.util.List parentSubclusters = parentCluster.subclusters;

        // Label indices of the parent's existing subclusters.
        final IntOpenHashSet existingIds = new IntOpenHashSet();
        for (LabelCandidate c : (List<LabelCandidate>) parentSubclusters)
            existingIds.add(c.index);

        // Keep the parent's existing subclusters and add pass results whose label
        // is not among them.
        final ArrayList clusters = Lists.newArrayList();
        for (LabelCandidate c : (List<LabelCandidate>) parentSubclusters)
        {
            clusters.add(c);
        }
        for (LabelCandidate c : (List<LabelCandidate>) passResults)
        {
            // A pass result is dropped when its label index matches an existing subcluster, for
            // example a topic seeded into the root, so the existing subcluster wins.
            if (!existingIds.contains(c.index))
            {
                clusters.add(c);
            }
        }

        // Sub-levels need at least two clusters to proceed.
        if (clusterDepth == 0 || clusters.size() >= 2)
        {
            boolean topLevel = (clusterDepth == 0);
            // Merging runs before scoring, so the scores and document counts reflect the merged
            // clusters. At a sublevel with fewer than two clusters this whole block is skipped and
            // parentCluster.subclusters keeps its old value.
            clusterMerger.mergeClusters(clusters, clusterDepth);
            computeScores(clusters);


            // Sorts by descending score. Collections.sort is stable, so equal scores keep their
            // merged order.
            Collections.sort(clusters, new Comparator() {
                public int compareScores(LabelCandidate o1, LabelCandidate o2)
                {
                    if (o1.score > o2.score)
                    {
                        return -1;
                    }
                    else if (o1.score < o2.score)
                    {
                        return 1;
                    }
                    else
                    {
                        return 0;
                    }
                }
                @Override
                public int compare(Object a, Object b) {
                    return compareScores((LabelCandidate) a, (LabelCandidate) b);
                }
            });

            // Forward data.
            if (topLevel)
            {
                // Done before the recursion below, so cloning control in the pass runner at deeper
                // levels sees every top-level cluster.
                input.clusters.addAll(clusters);
            }

            //
            // Collect documents not covered by any cluster; they go to a catch-all cluster.
            //

            BitSet unassignedDocuments = (BitSet) parentCluster.documents.clone();
            for (LabelCandidate c : (List<LabelCandidate>) clusters)
            {
                // Subtracted before the recursion, which may clear c.documents, so a document
                // counts as covered when any cluster at this level held it.
                unassignedDocuments.andNot(c.documents);

                // Example: with maxHierarchyDepth 2, depth-0 clusters recurse into depth 1, and
                // depth-1 clusters stop here because 1 + 1 >= 2.
                if (clusterDepth + 1 >= attributes.maxHierarchyDepth) continue;
                if (c.documents.cardinality() <= attributes.minClusterSizeForSubclusters) continue;
                clusterRecursively(clusterDepth + 1, c);
                if (c.subclusters.size() > 1)
                {
                    // Once a cluster is split into more than one subcluster, it keeps no documents
                    // of its own. countDocuments still reaches them through the subclusters, and
                    // toCluster then lists them only under the children.
                    c.documents.clear();
                }
            }

            // Convert label indices to phrases (input clusters keep their labels).
            for (LabelCandidate c : (List<LabelCandidate>) clusters)
            {
                if (!c.inputCluster)
                    c.label = phraseFormatter.formatLabel(c.index);
                if (c.phraseIndices != null)
                {
                    // phraseIndices and phrases stay parallel: phrase i is the formatted form of
                    // index i.
                    c.phrases = new ArrayList(c.phraseIndices.size());
                    for (int i = 0; i < c.phraseIndices.size(); i++)
                    {
                        c.phrases.add(phraseFormatter.formatLabel(c.phraseIndices.get(i)));
                    }
                }
            }

            if (unassignedDocuments.cardinality() > 0)
            {
                // Added after the sort and the recursion loop with score 0, so it is always last
                // and is never split.
                LabelCandidate c = LabelCandidate.createOther(unassignedDocuments);
                c.score = 0;
                clusters.add(c);
            }

            // Replaces the parent's list, including any topics seeded into it, which were copied
            // into clusters first.
            parentCluster.subclusters = clusters;
        }
    }

    /**
     * Compute combined cluster scores, normalized to the maximum if enabled.
     */
    private void computeScores(java.util.List clusters)
    {
        double maxLabelScore = -1;
        double maxScore = -1;
        for (LabelCandidate c : (List<LabelCandidate>) clusters)
        {
            // Input topics come from no pass: their label score is the label's request score.
            if (c.inputCluster) c.labelScore = context.labels.requestScores[c.index];
            // The score is labelScore^(1-b) * ln(documents+2)^b, where b is the balance. The +2
            // keeps the log positive even for an empty cluster. Example: b = 0.5, labelScore 0.64
            // and 7 documents give 0.8 * sqrt(ln 9) ≈ 0.8 * 1.482 ≈ 1.186.
            double score = Math.pow(c.labelScore, 1 - attributes.combinedClusterScoreBalance) *
            Math.pow(Math.log(c.countDocuments() + 2),
                          attributes.combinedClusterScoreBalance);
            maxScore = Math.max(score, maxScore);
            maxLabelScore = Math.max(c.labelScore, maxLabelScore);
            c.score = score;
        }

        // Without normalization both divisors become 1, so the raw values stay. Otherwise each
        // score and each label score is divided by the largest one in the list.
        if (!attributes.normalizeScores)
        {
            maxScore = 1;
            maxLabelScore = 1;
        }

        for (LabelCandidate c : (List<LabelCandidate>) clusters)
        {
            c.score /= maxScore;
            c.labelScore /= maxLabelScore;
        }
    }

    /**
     * Traverse the cluster tree and collect label highlights.
     */
    private void highlightLabels(java.util.List clusters, ClusterDocumentResolver documentResolver)
    {
        for (LabelCandidate c : (List<LabelCandidate>) clusters)
        {
            c.highlights = documentResolver.collectRelatedWords(c);
            // Subcluster lists may be null here. The walk covers the whole tree depth first.
            if (c.subclusters != null) highlightLabels(c.subclusters, documentResolver);
        }
    }

    /**
     * Constructs an artificial cluster consisting of all documents.
     */
    private LabelCandidate createRootCluster()
    {
        // Every index from 0 to the document count minus one is set, so the root covers the full
        // input.
        final BitSet documents = new BitSet(context.documents.size());
        documents.set(0L, context.documents.size());
        for (int i = 0; i < context.documents.size(); i++) documents.set(i);

        LabelCandidate root = LabelCandidate.create(documents);

        // Add topics as pre-defined top-level clusters.
        if (this.context.labelTree != null)
        {
            // Seeded topics act as existing subclusters at depth 0, so pass results with the same
            // label index are dropped.
            root.subclusters.addAll(this.context.labelTree.rootLabels);
        }

        return root;
    }

}
