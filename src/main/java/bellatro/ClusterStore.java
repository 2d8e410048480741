package bellatro;

import com.carrotsearch.hppc.BitSet;

/**
 * The state of the clustering passes below one parent cluster: its label table, the rows
 * assigned so far and the documents they cover.
 */
public class ClusterStore
{
    final LabelCandidate parent;
    /** Label indices (not rows) that must not become clusters here. */
    final BitSet clonedLabels;
    /** Documents to cluster in the current pass, chosen by {@link DocumentSelector}. */
    BitSet passDocuments = new BitSet();
    /** Rows chosen in the current pass. */
    final BitSet chosenRows = new BitSet();
    /** When the passes started ({@link PassTimer}). */
    long startTime;
    /**
     * Current pass number, as set by startPass.
     */
    int pass;

    private final LabelResultTable table;
    private final BitSet assignedRows = new BitSet();
    private final Assignment assignment;
    /**
     * 0 at the top level. Below it, the selector refuses the parent's own label.
     */
    private int depth;

    public ClusterStore(ClusteringContext context, LabelCandidate parent, LabelResultTable table,
        BitSet clonedLabels)
    {
        this.parent = parent;
        this.table = table;
        this.clonedLabels = clonedLabels;
        // Row document sets are shared with the table, not copied. covered is sized to all request
        // documents.
        this.assignment = new Assignment(table.documentSets, new BitSet(context.documents.size()));
    }

    /** Documents of each row and the documents covered by the assigned rows. */
    public static class Assignment
    {
        /** Documents of each row, within the parent. */
        public final BitSet [] documents;
        public final BitSet covered;

        Assignment(BitSet [] documents, BitSet covered)
        {
            this.documents = documents;
            this.covered = covered;
        }
    }

    public void setDepth(int depth)
    {
        this.depth = depth;
    }

    public int getDepth()
    {
        return depth;
    }

    public LabelResultTable labelResults()
    {
        return table;
    }

    /** Rows of the label table assigned as clusters so far. */
    public BitSet assignedRows()
    {
        // Returns the set itself, not a copy; callers mark rows through it.
        return assignedRows;
    }

    /** Sets the documents covered by the assigned rows. */
    public void assign(BitSet documents)
    {
        // Clearing first drops earlier coverage, so the result equals the given documents.
        assignment.covered.clear();
        assignment.covered.or(documents);
    }

    public void startPass(int pass)
    {
        this.pass = pass;
    }

    public Assignment getAssignment()
    {
        return assignment;
    }
}
