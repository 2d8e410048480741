package bellatro;

import com.carrotsearch.hppc.BitSet;

import java.util.List;

/**
 * Chooses the documents a pass clusters: the parent's documents that neither the assigned rows
 * nor the parent's existing subclusters (input topics) cover.
 */
@AttributeBindings
public class DocumentSelector
{
    private ClusterStore store;

    public void select()
    {
        // Cloned so that the clears below leave the parent's own set untouched.
        final BitSet documents = (BitSet) store.parent.documents.clone();
        documents.andNot(store.getAssignment().covered);
        // Documents an input topic already holds are dropped, so the pass only clusters the rest.
        for (LabelCandidate c : (List<LabelCandidate>) store.parent.subclusters)
        {
            documents.andNot(c.documents);
        }
        store.passDocuments = documents;
    }
}
