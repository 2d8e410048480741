package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.BitSetIterator;
import com.carrotsearch.hppc.IntIntOpenHashMap;
import com.carrotsearch.hppc.cursors.IntIntCursor;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields.NominalClusterScoringField;
import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields.NominalScoring;

import java.util.List;

/**
 * An extension scorer that takes into account nominal attributes.
 * The closer the cluster's proportions are to some desirable distribution,
 * the higher the score.
 */
@AttributeBindings
public class NominalAttributeScore extends ClusterScorer
{
    private BellaTroAttributes attributes;

    private ClusterStore clustering;

    private ClusteringContext data; 

    @Override
    public double score(int clusterId)
    {
        final BitSet clusterDocuments = clustering.getAssignment().documents[clusterId];
        final long documentCount = clusterDocuments.cardinality();

        // Bail on empty clusters.
        if (clusterDocuments.isEmpty())
        {
            return 0;
        }

        double score = 1;
        double weights = 0;
        // Each field adds a factor weighted by its own weight; the result is their weighted
        // geometric mean.
        for (NominalClusterScoringField field : (List<NominalClusterScoringField>) attributes.clusterScoringFields.getNominalFields())
        {
            /*
             * Maximum number of pairs of unequal values, reached when
             * the values are split evenly.
             */
            final double expectedPairs = evenSplitPairs((int) documentCount, data.documents.nominalFieldCounts.get(field.name));

            /*
             * For all pairs of unequal values. 
             */
            final IntIntOpenHashMap counts = groupCounts(clusterDocuments, data.documents.nominalFieldValues.get(field.name));
            final double fraction;
            if (expectedPairs == 0)
            {
                // No unequal pairs are possible, make it score as 1.
                fraction = 1;
            }
            else if (counts.get(0) * 2 >= documentCount)
            {
                // If at least half the cluster has value 0, 0.5
                fraction = 0.5d;
            }
            else
            {
                fraction = pairCounts(clusterDocuments, counts) / expectedPairs;
            }

            if (field.scoring == NominalScoring.MAXIMIZE_VARIETY)
            {
                // Variety fields reward mixed values; the other mode rewards uniform ones.
                score *= Math.pow(fraction, field.weight);
            }
            else
            {
                score *= Math.pow(1 - fraction, field.weight);
            }

            weights += field.weight; 
        }

        // With no nominal fields weights stays 0, and the exponent becomes infinite.
        return Math.pow(score, 1 / weights);
    }

    /**
     * Calculate the number of pairs of unequal values given counts for each value in a group.
     */
    int pairCounts(BitSet clusterDocuments, IntIntOpenHashMap counts)
    {
        // Only the counts matter; the values themselves are dropped.
        final int [] valueCounts = new int [counts.size()];
        int i = 0;
        for (IntIntCursor vc : counts)
        {
            valueCounts[i++] = vc.value; 
        }

        return sumPairProducts(valueCounts);
    }

    private IntIntOpenHashMap groupCounts(BitSet clusterDocuments, int[] documentValues)
    {
        // Group all values and count how many times each occurs.
        final BitSetIterator di = clusterDocuments.iterator();
        final IntIntOpenHashMap counts = new IntIntOpenHashMap();
        for (int d = di.nextSetBit(); d != BitSetIterator.NO_MORE; d = di.nextSetBit())
        {
            // Documents are used as indices into documentValues, so every document index must be
            // in range.
            counts.putOrAdd(documentValues[d], 1, 1);
        }
        return counts;
    }

    /**
     * Calculate how many pairs of unequal nominal values there are
     * given uniform distribution of these values.
     */
    static int evenSplitPairs(int elements, int values)
    {
        // A values count of 0 divides by zero here.
        int [] counts = new int [values];
        for (int i = 0; i < counts.length; i++)
        {
            // The remainder goes one each to the first values: 7 over 3 gives 3, 2, 2.
            counts[i] = (elements / values) + (i < (elements % values) ? 1 : 0);
        }

        return sumPairProducts(counts);
    }

    static int sumPairProducts(int [] counts)
    {
        // Sum the products of all pairs of counts.
        int product = 0;
        for (int i = 0; i < counts.length - 1; i++)
        {
            for (int j = i + 1; j < counts.length; j++)
            {
                // E.g. counts 3, 2, 2 give 6 + 6 + 4 = 16; large counts can overflow int.
                product += counts[i] * counts[j];
            }
        }
        return product;
    }

    @Override
    public String getDescription()
    {
        return "Nominal attribute";
    }

    @Override
    public double getWeight()
    {
        double weight = 0;
        if (attributes.clusterScoringFields != null)
        {
            for (NominalClusterScoringField f : (List<NominalClusterScoringField>) attributes.clusterScoringFields.getNominalFields())
            {
                weight += f.weight;
            }
        }
        return weight;
    }

    @Override
    public boolean isEnabledByDefault()
    {
        return true;
    }
}
