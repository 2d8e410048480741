/*
 * Runs the repeated clustering passes for one level of the hierarchy. runPasses builds a
 * ClusterStore with the label table for the parent's documents and binds it by type; the other
 * methods read it as passState. The loop then alternates runPass, which folds the documents of
 * already assigned label rows into the store, with passChain.run, whose newly assigned rows become
 * LabelCandidate results. The loop ends at the pass limit, when a pass assigns nothing, or when
 * the assigned rows cover enough of the parent's documents, and the binding is then cleared.
 */
package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.welnorix.util.attribute.AttributeBinderInjector;

/**
 * An encapsulated clustering pass. Takes a set of unassigned documents, tries
 * to find candidates and assigns them to new cluster candidates.
 */
@AttributeBindings
public class ClusterPassRunner
{
    /**
     * Encapsulates a cluster pass materials.
     */
    private ClusterStore passState;

    private CandidateFinder candidateFinder = new CandidateFinder();
    private PassReset passReset = new PassReset();

    private PassTimer passTimer = new PassTimer();
    private ClusterSink clusterSink = new ClusterSink();
    private PassStartListener passStartListener = new PassStartListener();
    private PassEndListener passEndListener = new PassEndListener();

    private ListenerRegistry listenerRegistry = new ListenerRegistry();

    private BellaTroAttributes attributes;

    private ClusteringInput input;

    private ClusteringContext context;

    /**
     * Built during field initialization with the same listenerRegistry instance that the
     * constructor fills later. Its run() returns the bit set of rows that assignClusters treats as
     * newly assigned.
     */
    private final PassChain passChain = new PassChain(
        new DocumentSelector(),
        new ClusterSelector(),
        listenerRegistry);

    public ClusterPassRunner()
    {
        // Register pass listeners.
        listenerRegistry.add(passStartListener);
        listenerRegistry.add(passEndListener);
    }

    /**
     * Execute all passes, returning clusters built on labels.
     */
    public ArrayList runPasses(int clusterDepth, LabelCandidate parentCluster)
    {
        ClusterStore currentPass = createPassState(clusterDepth, parentCluster);
        // passState is never assigned directly, so runPass, assignClusters and coverage depend on
        // this binding. createPassState runs before it and does not use passState.
        AttributeBinderInjector.injectByType(AttributeBindings.class, ImmutableMap.of(ClusterStore.class, currentPass), this);

        this.passTimer.start();

        final LabelResultTable labels = currentPass.labelResults();
        final BitSet [] rowDocuments = labels.documentSets;

        // The top level and sublevels have separate limits. A limit of 0 means unlimited, so it
        // becomes Integer.MAX_VALUE and in practice only the breaks below end the loop.
        final int maxPasses = clusterDepth == 0 ? attributes.maxClusteringPassesTop : attributes.maxClusteringPassesSub;
        final int actualPasses = (maxPasses != 0 ? maxPasses : Integer.MAX_VALUE);

        final ArrayList allClusters = Lists.newArrayList();
        for (int pass = 0; pass < actualPasses; pass++)
        {
            runPass(pass);

            // Stop when no new labels are assigned or the coverage target is reached.
            final long assigned = assignClusters(allClusters, passChain.run());
            // assigned counts only label rows that were not assigned before this pass, so a pass
            // that adds nothing new ends the loop.
            if (assigned == 0) break;

            // Example: a parent of 10 documents whose assigned rows together cover 6 distinct
            // documents gives 0.6, which stops the loop when the target is 0.6 or lower.
            if (coverage((int) parentCluster.documents.cardinality(), rowDocuments) >= attributes.documentCoverageTarget) 
            {
                break;
            }
        }

        {
            // Putting null under ClusterStore undoes the binding made at the start, so passState
            // no longer refers to this pass.
            Map removeAliases = Maps.newHashMap();
            removeAliases.put(ClusterStore.class, null);
            AttributeBinderInjector.injectByType(AttributeBindings.class, removeAliases,
                this);
        }

        return allClusters;
    }

    private double coverage(int allDocumentCount, BitSet [] rowDocuments)
    {
        // The rows are ORed into one set before counting, so a document shared by several assigned
        // rows is counted once.
        BitSet markers = new BitSet(allDocumentCount);
        BitSet assigned = passState.assignedRows();
        for (int x = assigned.nextSetBit(0); x >= 0; x = assigned.nextSetBit(x + 1))
        {
            markers.or(rowDocuments[x]);
        }
        return ((double) markers.cardinality()) / allDocumentCount;
    }

    private ClusterStore createPassState(int clusterDepth, LabelCandidate parentCluster)
    {
        LabelResultTable labels;
        // At depth 0 the label table comes from the whole dataset. Deeper levels search for
        // candidates only within the parent's documents.
        if (clusterDepth == 0)
        {
            labels = LabelResultTable.fromDataset(context);
        }
        else
        {
            labels = candidateFinder.findCandidates(parentCluster.documents);
        }

        final ClusterStore currentPass = new ClusterStore(context, parentCluster, labels, 
            collectClonedLabels());
        currentPass.setDepth(clusterDepth);
        return currentPass;
    }

    /**
     * Marks label indices of already created clusters if cloning control is enabled.
     */
    private BitSet collectClonedLabels()
    {
        // Sized by the total label count so that any label index can be set. Without cloning
        // control the set stays empty. input.clusters holds the sorted top-level clusters that the
        // engine stores after the depth-0 passes.
        BitSet clonedLabels = new BitSet(context.labels.size());
        if (attributes.cloningControl)
        {
            for (LabelCandidate c : (List<LabelCandidate>) input.clusters)
            {
                markClusterIds(clonedLabels, c,
                    attributes.aggressiveCloningControl);
            }
        }
        return clonedLabels;
    }

    /**
     * Marks the cluster's label index and, if aggressive, those of its subclusters.
     */
    private void markClusterIds(BitSet labels, LabelCandidate c, boolean aggressive)
    {
        // Negative indices are skipped. In aggressive mode the walk descends into every
        // subcluster, so each one must have a non-null subcluster list.
        if (c.index >= 0)
            labels.set(c.index);

        if (aggressive)
        {
            for (LabelCandidate p : (List<LabelCandidate>) c.subclusters)
                markClusterIds(labels, p, aggressive);
        }
    }

    /**
     * Execute a single pass.
     */
    private void runPass(int passIndex)
    {
        passState.startPass(passIndex);

        // Union of the documents of all assigned labels.
        final BitSet assigned = passState.assignedRows();
        final BitSet [] labels = passState.labelResults().documentSets;
        // Sized by the total document count. The union is handed to the store before passReset and
        // clusterSink run.
        final BitSet newAssignment = new BitSet(context.documents.size());
        for (int x = assigned.nextSetBit(0); x >= 0; 
             x = assigned.nextSetBit(x + 1))
        {
            newAssignment.or(labels[x]);
        }
        passState.assign(newAssignment);

        passReset.reset();
        clusterSink.flush();
    }

    /**
     * Find out which documents should be appended to the cluster list.
     */
    private long assignClusters(List allCandidateClusters, 
        BitSet newlyAssignedRows)
    {
        // Counted before the OR so that the difference returned below includes only rows that were
        // not already set. A row in newlyAssignedRows that was set before still yields a candidate
        // but adds nothing to the count.
        final long before = passState.assignedRows().cardinality();
        passState.assignedRows().or(newlyAssignedRows);

        LabelResultTable labels = passState.labelResults();
        final int [] indices = labels.labelIndices;
        final BitSet [] rowDocuments = labels.documentSets;
        for (int i = newlyAssignedRows.nextSetBit(0); i >= 0;
             i = newlyAssignedRows.nextSetBit(i + 1))
        {
            // The row's document set is cloned, so when the engine later clears a candidate's
            // documents the label table is not changed. applyFrom then copies the pass depth and
            // the row's aggregated score.
            LabelCandidate candidate = LabelCandidate.createIndexed(
                    indices[i],
                    (BitSet) rowDocuments[i].clone());

            candidate.applyFrom(passState, i);
                
            allCandidateClusters.add(candidate);
        }

        // Returns the number of newly assigned labels.
        return passState.assignedRows().cardinality() - before;
    }
}
