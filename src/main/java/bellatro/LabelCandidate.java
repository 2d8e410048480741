/*
 * Holds one node of the candidate cluster tree: its document bit set, subclusters, label index and
 * text, scores and flags. The static factories set up each kind of node. Pass results take their
 * depth and label score from a ClusterStore row through applyFrom, and countDocuments unions the
 * documents across a whole subtree. flatten lists a tree in pre-order, and toCluster converts a
 * tree recursively into the core Cluster type, mapping document bits to the given document list.
 */
package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.DoubleArrayList;
import com.carrotsearch.hppc.IntArrayList;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.welnorix.core.Cluster;
import org.welnorix.core.Document;

/**
 * Cluster candidate.
 */
public class LabelCandidate
{
    /**
     * Stores the given bit set itself without copying, so a caller that needs an independent set
     * clones it first. index stays 0 until it is set.
     */
    public static LabelCandidate create(BitSet assignedDocuments)
    {
        LabelCandidate cluster = new LabelCandidate();
        cluster.subclusters = Lists.newArrayList();
        cluster.documents = assignedDocuments; 
        return cluster;
    }

    public static LabelCandidate createIndexed(int index, BitSet assignedDocuments)
    {
        LabelCandidate cluster = create(assignedDocuments);
        cluster.index = index;
        return cluster;
    }

    public static LabelCandidate createInput(String label)
    {
        // Leaves documents null and index at 0.
        LabelCandidate cluster = new LabelCandidate();
        cluster.subclusters = Lists.newArrayList();
        cluster.inputCluster = true;
        cluster.label = label;
        return cluster;
    }

    /**
     * Unassigned documents.
     */
    public static LabelCandidate createOther(BitSet assignedDocuments)
    {
        LabelCandidate cluster = new LabelCandidate();
        cluster.otherTopics = true;
        cluster.label = "Other Topics";
        cluster.documents = assignedDocuments;
        // The subcluster list is immutable and empty, so this node can hold no children.
        cluster.subclusters = Collections.emptyList();
        return cluster;
    }

    /**
     * Assigned documents.
     */
    public BitSet documents;

    /**
     * Sub-clusters (if any).
     */
    public java.util.List subclusters;

    /**
     * This cluster's label.
     */
    public String label;

    /**
     * This cluster's label index (phrase).
     */
    public int index;

    /**
     * Cluster label's score.
     */
    public double labelScore = -1;

    /**
     * Label indices of additional phrases, if any.
     */
    public IntArrayList phraseIndices;

    /**
     * Scores of {@link #phraseIndices}.
     */
    public DoubleArrayList phraseScores;

    /**
     * Phrase strings. 
     */
    public java.util.List phrases;

    /**
     * Nesting depth. First level has depth of 0.
     */
    public int depth = -1;

    /**
     * Cluster overall score.
     */
    public double score = -1;

    /**
     * Is junk cluster?
     */
    public boolean otherTopics;

    /**
     * Is input cluster?
     */
    public boolean inputCluster;

    /**
     * Label highlights.
     */
    public Set highlights;


    private void collectDocuments(BitSet to)
    {
        // Requires non-null documents and subclusters at every node of the subtree. The sets are
        // ORed, so a shared document appears once.
        to.or(this.documents);
        for (LabelCandidate c : (List<LabelCandidate>) this.subclusters) 
        {
            c.collectDocuments(to);
        }
    }

    public int countDocuments()
    {
        // Example: own documents {0,1} and one child with {1,2} count 3. A parent whose own set
        // was cleared counts only its children's documents.
        BitSet to = new BitSet();
        collectDocuments(to);
        return (int) to.cardinality();
    }

    /**
     * Copy data from cluster store.
     */
    public void applyFrom(ClusterStore source, int elementIndex)
    {
        // elementIndex is a row of the store's label table, the same row that assignClusters took
        // the documents from.
        this.depth = source.getDepth();
        this.labelScore = source.labelResults().aggregatedScores[elementIndex];
    }

    /**
     * Debug, string representation.
     */
    @Override
    public String toString()
    {
        StringBuilder buf = new StringBuilder();

        buf.append(label);
        buf.append(" ");
        if (!otherTopics)
        {
            buf.append("[" + index + "]");
        }
        else
        {
            buf.append("[junk]");
        }

        if (documents != null)
        {
            buf.append("[" + documents.toString() + "]"); 
        }

        return buf.toString();
    }

    /**
     * Flatten cluster hierarchy.
     */
    public static java.util.List flatten(java.util.List allClusters)
    {
        // A null list gives null, not an empty list.
        if (allClusters == null) return null;

        java.util.List c = Lists.newArrayList();
        for (LabelCandidate cluster : (List<LabelCandidate>) allClusters)
            flattenInto(cluster, c);
        return c;
    }

    private static void flattenInto(LabelCandidate c, java.util.List into)
    {
        // Pre-order: each node is added before its subclusters.
        into.add(c);
        for (LabelCandidate cluster : (List<LabelCandidate>) c.subclusters) 
            flattenInto(cluster, into);
    }

    /**
     * Converts a candidate (recursively) to a Carrot2 cluster.
     */
    public static Cluster toCluster(LabelCandidate clusterCandidate, java.util.List allDocs)
    {
        Cluster cluster = new Cluster();
        java.util.List phrases = clusterCandidate.phrases;
        cluster.addPhrases(clusterCandidate.label);
        // The list holds the main label's score first, then one score per phrase in phrase order,
        // matching the order in which the phrases are added to the cluster.
        final java.util.List labelScores = Lists.newArrayListWithCapacity(1 + (phrases != null ? phrases.size() : 0));
        cluster.setAttribute("label-scores", labelScores);
        labelScores.add(clusterCandidate.labelScore);
        if (phrases != null)
        {
            cluster.addPhrases(phrases);
            DoubleArrayList phraseScores = clusterCandidate.phraseScores;
            // phraseScores must be non-null whenever phrases is, and it is read up to its own
            // size.
            for (int i = 0; i < phraseScores.size(); i++)
                labelScores.add(phraseScores.get(i));
        }

        // Each set bit is a position in allDocs. A parent split by the engine has an empty set, so
        // its documents appear only in its subclusters.
        for (int i = clusterCandidate.documents.nextSetBit(0); i >= 0;
             i = clusterCandidate.documents.nextSetBit(i + 1)) 
        {
            cluster.addDocument((Document) allDocs.get(i));
        }
        for (LabelCandidate c : (List<LabelCandidate>) clusterCandidate.subclusters)
            cluster.addSubclusters(toCluster(c, allDocs));
        cluster.setOtherTopics(clusterCandidate.otherTopics);
        cluster.setScore(clusterCandidate.score);

        if (clusterCandidate.inputCluster)
            cluster.setAttribute("is-input-cluster", true);

        if (clusterCandidate.highlights != null)
            cluster.setAttribute("label-highlights", ImmutableList.copyOf(clusterCandidate.highlights));

        return cluster;
    }
}
