package bellatro;

import com.carrotsearch.hppc.IntIntOpenHashMap;
import com.carrotsearch.hppc.IntOpenHashSet;
import com.carrotsearch.hppc.cursors.IntCursor;
import com.carrotsearch.bellatro.BellaTroAttributes;

import java.util.Arrays;

/**
 * Scores discouraging repeated synonyms in a candidate label.
 */
@AttributeBindings
public class RepeatedSynonymScore extends ClusterScorer
{
    private BellaTroAttributes attributes;

    private ClusteringContext data;

    private ClusterStore clustering;

    /**
     * Synonym stem Ids pointing at their original cluster indices.
     */
    private IntIntOpenHashMap synonymOwners;

    /**
     * For each synonym cluster, the last label in which one of its
     * stems was seen.
     */
    private int [] lastSeenCluster;

    @Override
    public double score(int clusterId)
    {
        assert clusterId != -1;

        // One-word labels cannot repeat a synonym. clusterId is a row of the pass's label table.
        final int [] words = data.labels.labelWords[clustering.labelResults().labelIndices[clusterId]];
        if (words.length < 2)
        {
            return 1;
        }

        // Discourage labels with more than one word from the same synonym cluster.
        final int [] stems = data.allWords.stemIndex;
        for (int i : words)
        {
            final int s = stems[i];
            // lget returns the value of the key just found by containsKey, so the two calls must
            // stay adjacent.
            if (synonymOwners.containsKey(s))
            {
                // Check if this synonym's cluster was already seen
                // in this label. 
                int slot = synonymOwners.lget();
                // Markers hold the last label id, so the array needs no clearing between labels.
                if (lastSeenCluster[slot] == clusterId)
                {
                    return 0;
                }

                // Otherwise, leave a marker there that this synonym stem is already
                // in the label.
                lastSeenCluster[slot] = clusterId;
            }
        }

        return 1; /* No duplicate synonyms detected. */
    }

    @Override
    protected void prepare()
    {
        final IntIntOpenHashMap owners = IntIntOpenHashMap.newInstance();

        // Maps every stem of a cluster, and the stem of each one-word label, to that cluster.
        final int size = data.clusters.size();
        for (int cluster = 0; cluster < size; cluster++)
        {
            // Add all stems.
            for (IntCursor c : data.clusters.memberSets[cluster])
            {
                final int synonym = c.value;
                // A stem must never belong to two clusters; assertions check this.
                assert !owners.containsKey(synonym) || owners.get(synonym) == cluster;
                owners.put(synonym, cluster);
            }

            // For all single-word labels, mark their stems as representing 
            // individual clusters to avoid constructing labels out of synonyms.
            final IntOpenHashSet clusterLabels = data.clusters.labelSets[cluster];
            final int [][] labelWords = data.labels.labelWords;
            final int [] stems = data.allWords.stemIndex;
            for (IntCursor l : clusterLabels)
            {
                final int [] words = labelWords[l.value];
                if (words.length == 1)
                {
                    final int wordIndex = words[0];
                    final int wordStem = stems[wordIndex];
                    assert !owners.containsKey(wordStem) || owners.get(wordStem) == cluster;
                    owners.put(wordStem, cluster);
                }
            }
        }

        this.synonymOwners = owners;
        // -1 marks unseen, since cluster ids start at 0.
        this.lastSeenCluster = new int [data.clusters.size()];
        Arrays.fill(this.lastSeenCluster, -1);
    }

    @Override
    protected void release()
    {
        // Only the map is released; the marker array stays until the next prepare.
        this.synonymOwners = null;
    }

    @Override
    public String getDescription()
    {
        return "Repeated synonyms";
    }

    @Override
    public double getWeight()
    {
        // Weight 0 turns the scorer off while it stays enabled by default.
        return attributes.removeRepeatedSynonymsFromLabels ? 1 : 0;
    }

    @Override
    public boolean isEnabledByDefault()
    {
        return true;
    }
}
