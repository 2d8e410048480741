/*
 * Combines label candidates that are similar enough into fewer candidates, editing the given list
 * in place. mergeClusters runs a flat pass and then a hierarchical pass on its output, each
 * switched on by attributes. Each pass builds an n-by-n similarity matrix and finds groups whose
 * similarity reaches mergeThreshold. It turns each group into one candidate or folds it into an
 * existing input cluster. Only after all groups are handled does it remove the discarded
 * candidates and append the new ones, so list positions stay valid while groups are processed.
 */
package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.DoubleArrayList;
import com.carrotsearch.hppc.IntArrayDeque;
import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntOpenHashSet;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import org.welnorix.util.GraphUtils;

/**
 * Merges similar label candidates, flat and hierarchically.
 */
@AttributeBindings
public class ClusterMerger
{
    /**
     * Read by every pass; both fields must be set before mergeClusters runs.
     */
    private BellaTroAttributes attributes;
    private ClusteringContext context;

    private FlatSimilarityMeasure flatSimilarity = new FlatSimilarityMeasure();
    private HierarchySimilarityMeasure hierarchySimilarity = new HierarchySimilarityMeasure();

    /**
     * The passes run in this order, so hierarchical merging sees the candidates already produced
     * by flat merging. An empty list returns before either pass.
     */
    public void mergeClusters(List<LabelCandidate> candidates, int level)
    {
        if (candidates.size() == 0) 
        {
            return;
        }

        if (attributes.flatMerging) 
        {
            mergeFlat(candidates);
        }

        if (attributes.hierarchicalMerging) 
        {
            mergeHierarchically(context, candidates, level);
        }
    }

    /**
     * Merge hierarchical clusters.
     */
    private void mergeHierarchically(
        ClusteringContext context,
        List<LabelCandidate> candidates,
        int level)
    {
        // When putPromotedLabelsAtHierarchyRoot is set, a candidate whose index is in this set
        // gets similarity 0 to every other candidate in both directions, so it never joins a
        // group.
        final IntOpenHashSet promoted = context.labels.promoted;
        
        final int n = candidates.size();
        // The matrix is directional: [a][b] and [b][a] come from separate calls and may differ.
        // The diagonal is 0, so no candidate links to itself.
        final double [][] similarity = new double [n][n];
        for (int a = 0; a < n; a++)
        {
            for (int b = 0; b < n; b++)
            {
                if (a == b) 
                {
                    similarity[a][b] = 0;
                } 
                else 
                {
                    final LabelCandidate ca = candidates.get(a);
                    final LabelCandidate cb = candidates.get(b);
                    if (attributes.putPromotedLabelsAtHierarchyRoot && 
                        (promoted.contains(ca.index) || promoted.contains(cb.index)))
                    {
                        similarity[a][b] = 0;
                    } 
                    else 
                    {
                        // The third argument is true only while level + 1 is below
                        // maxHierarchyDepth. For example, with a depth of 2 it is true at level 0
                        // and false at level 1.
                        similarity[a][b] = hierarchySimilarity.similarity(
                            ca, 
                            cb, 
                            (attributes.maxHierarchyDepth > (1 + level)), 
                            attributes.hierarchicalMergingWithLabels);
                    }
                }
            }
        }

        // A set of bit sets, so an identical cluster reached from different start candidates is
        // stored once.
        final Set<BitSet> clusters = Sets.newHashSet();

        // Start a cluster only at candidates with no one-directional incoming link.
        nextClusterStart:
        for (int u = 0; u < n; u++)
        {
            for (int v = 0; v < n; v++)
            {
                // For example, if A to B reaches the threshold but B to A does not, B is skipped
                // as a start and is reached instead by the walk from A.
                if (similarity[v][u] >= attributes.mergeThreshold && 
                    similarity[u][v] < attributes.mergeThreshold) 
                {
                    continue nextClusterStart;
                }
            }
    
            // Traverse
            final BitSet visited = new BitSet(n);
            // Breadth-first walk along outgoing arcs at or above mergeThreshold. Each candidate is
            // marked visited when queued, so it is queued at most once per start.
            final IntArrayDeque queue = new IntArrayDeque(n);
            queue.addLast(u);
            visited.set(u);
            final BitSet cluster = new BitSet(candidates.size());
            while (!queue.isEmpty())
            {
                final int v = queue.removeFirst();
                cluster.set(v);
    
                // Traverse
                for (int i = 0; i < n; i++)
                {
                    if (similarity[v][i] >= attributes.mergeThreshold && !visited.get(i)) 
                    {
                        queue.addLast(i);
                        visited.set(i);
                    }
                }
            }

            // A start with no qualifying arcs yields a one-member cluster, which is dropped.
            if (cluster.cardinality() > 1)
            {
                clusters.add(cluster);
            }
        }

        final List<LabelCandidate> update = Lists.newArrayList();
        final ArrayList<LabelCandidate> discard = Lists.newArrayList();
        for (BitSet cluster : clusters)
        {
            // Adds the group's non-input members to discard and returns either null, when the
            // documents were folded into an input cluster, or the largest member to re-add.
            final LabelCandidate entry = mergeCoherentSet(candidates, discard, cluster);
            if (entry != null)
            {
                update.add(entry);
            }
        }

        // Removal must come before adding. The returned candidate is also in discard, so adding it
        // first would let removeAll delete it again.
        candidates.removeAll(discard);
        candidates.addAll(update);
    }

    /**
     * Merge flat clusters.
     */
    public void mergeFlat(List<LabelCandidate> candidates)
    {
        final int n = candidates.size();

        // Symmetric: each pair is measured once and mirrored, and the diagonal stays 0.
        final double [][] similarity = new double [n][n];
        for (int y = 1; y < n; y++)
        {
            for (int x = 0; x < y; x++)
            {
                similarity[y][x] = flatSimilarity.similarity(
                    candidates.get(y),
                    candidates.get(x));

                similarity[x][y] = similarity[y][x];
            }
        }

        // An arc exists where similarity reaches mergeThreshold. Each returned list holds the
        // candidate positions of one group.
        List<IntArrayList> clusters = GraphUtils.findCoherentSubgraphs(n, new GraphUtils.IArcPredicate() {
            @Override
            public boolean isArcPresent(int u, int v)
            {
                return similarity[u][v] >= attributes.mergeThreshold;
            }
        }, true);

        final List<LabelCandidate> update = Lists.newArrayList();
        final ArrayList<LabelCandidate> discard = Lists.newArrayList();
        for (IntArrayList linked : clusters)
        {
            LabelCandidate entry = mergeSubgraph(candidates, discard, linked);
            if (entry != null)
            {
                update.add(entry);
            }
        }

        // Deferred until every subgraph is merged, because the subgraph lists hold positions in
        // the unchanged list.
        candidates.removeAll(discard);
        candidates.addAll(update);
    }

    /**
     * Merge a single subgraph. Returns a new, merged candidate. 
     */
    private LabelCandidate mergeSubgraph(final List<LabelCandidate> candidates, List<LabelCandidate> discard, IntArrayList linked)
    {
        // Union of the documents of the group's non-input candidates only. Input-cluster members
        // add no documents and are not discarded.
        final BitSet documentSet = new BitSet();

        int nonMergedCandidates = 0;
        for (int idx = 0; idx < linked.size(); idx++)
        {
            final LabelCandidate candidate = candidates.get(linked.get(idx));

            if (!candidate.inputCluster) {
                nonMergedCandidates++;
                discard.add(candidate);
                documentSet.or(candidate.documents);
            }
        }

        // With fewer than two mergeable candidates nothing is combined, so no new candidate is
        // returned.
        if (nonMergedCandidates < 2)
        {
            return null;
        }

        // Now split into subgraphs of hierarchical similarity.
        IntArrayList entryIDs = new IntArrayList();
        DoubleArrayList entryScores = new DoubleArrayList();
        // Subgraph indices here are positions within linked, not within candidates, which is why
        // every lookup goes through linked.get.
        for (IntArrayList subcluster : 
            GraphUtils.findCoherentSubgraphs(linked.size(), 
                new GraphUtils.IArcPredicate() {
                    @Override
                    public boolean isArcPresent(int u, int v)
                    {
                        final LabelCandidate uc = candidates.get(linked.get(u));
                        final LabelCandidate vc = candidates.get(linked.get(v));
                        // Linked if either candidate's label refines the other's.
                        return hierarchySimilarity.refines(uc, vc) ||
                               hierarchySimilarity.refines(vc, uc);
                    }
                }, false))
        {
            // Find the entry with the highest score and merge.
            int topIdx = 0;
            // Strict less-than keeps the first of equal scores. For example, scores 0.5, 0.8, 0.8
            // pick the second member.
            double maxScore = candidates.get(linked.get(subcluster.get(topIdx))).labelScore;
            for (int i = 1; i < subcluster.size(); i++)
            {
                final double entryScore = candidates.get(linked.get(subcluster.get(i))).labelScore;
                if (maxScore < entryScore)
                {
                    maxScore = entryScore;
                    topIdx = i;
                }
            }

            entryIDs.add(candidates.get(linked.get(subcluster.get(topIdx))).index);
            entryScores.add(maxScore);
        }

        // Now choose the best of the merged merged subclusters
        int bestIdx = 0;
        // The same first-wins rule applies across subclusters. For example, top scores 0.4, 0.9,
        // 0.7 give bestIdx 1.
        double bestIdxScore = entryScores.get(bestIdx);
        for (int i = 1; i < entryIDs.size(); i++)
        {
            if (bestIdxScore < entryScores.get(i))
            {
                bestIdxScore = entryScores.get(i);
                bestIdx = i;
            }
        }

        // The new candidate takes the winner's index and score, with the documents of all merged
        // non-input candidates.
        LabelCandidate entry = LabelCandidate.createIndexed(entryIDs.get(bestIdx), documentSet);
        entry.labelScore = bestIdxScore;

        if (entryIDs.size() > 1)
        {
            // Add all others as 'alternative' labels, along
            // with their scores.
            entryIDs.remove(bestIdx);
            entryScores.remove(bestIdx);
            
            // Continuing the example, the alternatives are the 0.4 and 0.7 entries in subcluster
            // order. With a single subcluster the phrase fields are left unset.
            entry.phraseIndices = entryIDs;
            entry.phraseScores = entryScores;
        }

        return entry;
    }

    /**
     * Collects the union of every member's documents. If any member is an input cluster, the last
     * one in bit order absorbs the union and null is returned. Otherwise the member with the most
     * documents absorbs it and is returned for re-adding. Non-input members always go to
     * removeCandidates.
     */
    private LabelCandidate mergeCoherentSet(List<LabelCandidate> candidates, List<LabelCandidate> removeCandidates, BitSet cluster)
    {
        final BitSet merged = new BitSet();
        LabelCandidate largest = null;
        int largestSize = -1;
        LabelCandidate mergeTarget = null;
        
        // Figure out what to do -- should we merge candidates
        // into an existing parent label or should we add a new merged
        // candidate?
        for (int v = cluster.nextSetBit(0); v >= 0; v = cluster.nextSetBit(v + 1))
        {
            LabelCandidate element = candidates.get(v);
            if (element.inputCluster) {
                mergeTarget = element;
            } else {
                removeCandidates.add(element);
            }

            merged.or(element.documents);

            // For example, members with 3, 5 and 5 documents make the first 5-document member the
            // largest.
            final int len = (int) element.documents.cardinality(); 
            // The first of equally large members wins.
            if (len > largestSize)
            {
                largestSize = len;
                largest = element;
            }
        }

        // Merge the label's assigned docs.
        if (mergeTarget != null) 
        {
            // The input cluster is changed in place and stays in the list, so there is nothing new
            // to add.
            mergeTarget.documents.or(merged);
            return null;
        } 
        else 
        {
            // Clusters reaching here have more than one member, so largest is set.
            largest.documents.or(merged);
            return largest;
        }
    }
}
