/*
 * Holds per-label columns of candidate data, indexed by table row, and renders them as a text
 * table for inspection. of gives a table with no columns set. fromDataset maps each row to every
 * label of the context in turn and points the tf, document set and request score columns at the
 * context's own arrays. The remaining columns are public and set by callers, and toString prints
 * '--' for any that are left null.
 */
package bellatro;

import com.carrotsearch.hppc.BitSet;

import java.io.StringWriter;

import bellatro.ClusteringContext.LabelData;

import org.welnorix.text.util.TabularOutput;

/**
 * Provides pretty printing of candidate data in different passes or from the given dataset.
 */
public class LabelResultTable
{
    private final ClusteringContext source;
    /**
     * Row i shows label labelIndices[i], and every other array here is indexed by row, not by
     * label index.
     */
    public int [] labelIndices;
    public int [] tfs;
    public double [] pseudoTfs;
    public BitSet [] documentSets;
    public double [] requestScores;
    public double [] levelScores;
    public double [] passScores;
    public double [] aggregatedScores;
    public int [] aggregatedScoreOrders;

    private LabelResultTable(ClusteringContext source)
    {
        this.source = source;
    }

    /**
     * Creates an empty table for the given context.
     */
    public static LabelResultTable of(ClusteringContext source)
    {        
        return new LabelResultTable(source);
    }

    /**
     * Dump the dataset as a set of label candidates.
     */
    public static LabelResultTable fromDataset(ClusteringContext data)
    {
       LabelResultTable table = new LabelResultTable(data);
       LabelData labels = data.labels;

       table.labelIndices = new int [labels.size()];
       for (int i = 0; i < table.labelIndices.length; i++)
       {
           table.labelIndices[i] = i;
       }
       // These are the context's arrays themselves, so a change made through the table is seen in
       // the dataset, and the other way round.
       table.tfs = labels.tfs;
       table.documentSets = labels.documentSets;
       table.requestScores = labels.requestScores;
       return table;
    }

    /**
     * Counts rows from labelIndices, so it needs that array to be set.
     */
    public int size()
    {
        return labelIndices.length;
    }

    /**
     * Human-readable version of the result.
     */
    @Override
    public String toString()
    {
        // Only labelIndices is checked here; tfs must also be set for rows to print, as it has no
        // '--' fallback.
        if (labelIndices == null)
        {
            return "[uninitialized]\n";
        }

        final StringWriter sw = new StringWriter();
        final TabularOutput out = new TabularOutput(sw).flushEvery(Integer.MAX_VALUE);
        out.addColumn("#");
        out.addColumn("labelIndex");
        out.addColumn("=> raw words");
        out.addColumn("tf");
        out.addColumn("pseudoTf");
        out.addColumn("requestScore");
        out.addColumn("levelScore");
        out.addColumn("passScore");
        out.addColumn("aggregatedScore");
        out.addColumn("aggregatedScoreOrder");
        out.addColumn("documentIdx").alignLeft();

        for (int i = 0; i < labelIndices.length; i++) 
        {
            out.rowData(
                i,
                labelIndices[i],
                source.labels.labelAt(labelIndices[i]),
                tfs[i],
                pseudoTfs == null ? "--" : pseudoTfs[i],
                    requestScores == null ? "--" : requestScores[i],
                    levelScores == null ? "--" : levelScores[i],
                    passScores == null ? "--" : passScores[i],
                    aggregatedScores == null ? "--" : aggregatedScores[i],
                    aggregatedScoreOrders == null ? "--" : aggregatedScoreOrders[i],
                 documentSets != null ? documentSets[i].toString().replace(" ", "") : ""
            ).nextRow();
        }

        out.flush();
        sw.write("\n");
        return sw.toString();
    }
}
