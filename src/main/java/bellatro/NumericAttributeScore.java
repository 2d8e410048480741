/*
 * Scores a cluster row as the weighted geometric mean, over the numeric scoring fields, of a
 * fraction for each field. The fraction comes from the values of the row's documents, set against
 * that field's range over all documents. getWeight reports the sum of the field weights.
 */
package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields.NumericClusterScoringField;
import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields.NumericScoring;

import java.util.List;

/**
 * An extension scorer that takes into account numeric attributes: the mean (value modes) or
 * the spread (variety modes) of a cluster's values, scaled to the field's range over all
 * documents. Missing values (NaN) are left out.
 */
@AttributeBindings
public class NumericAttributeScore extends ClusterScorer
{
    private BellaTroAttributes attributes;

    private ClusterStore clustering;

    private ClusteringContext data;

    @Override
    public double score(int row)
    {
        final BitSet documents = clustering.getAssignment().documents[row];
        double score = 1;
        double weights = 0;
        for (NumericClusterScoringField field : (List<NumericClusterScoringField>) attributes.clusterScoringFields.getNumericFields())
        {
            final float [] values = data.documents.numericFieldValues.get(field.name);
            // The range covers every document, not only the cluster's, and is recomputed for each
            // row and field.
            double min = Double.POSITIVE_INFINITY, max = Double.NEGATIVE_INFINITY;
            for (float v : values)
            {
                if (!Float.isNaN(v))
                {
                    min = Math.min(min, v);
                    max = Math.max(max, v);
                }
            }

            double sum = 0, squares = 0;
            int count = 0;
            for (int d = documents.nextSetBit(0); d >= 0; d = documents.nextSetBit(d + 1))
            {
                if (!Float.isNaN(values[d]))
                {
                    sum += values[d];
                    // The cast to double keeps the sum of squares from losing float precision.
                    squares += values[d] * (double) values[d];
                    count++;
                }
            }

            // Without values, or with one value for all documents, the field says nothing.
            double fraction = 0.5;
            // Example with a range of 0 to 10 and cluster values 2 and 4: the mean is 3, so the
            // value fraction is 0.3. The variance is (4 + 16) / 2 - 9 = 1, giving a deviation of 1
            // and a variety fraction of 1 / 5 = 0.2. Math.max(0, ...) keeps rounding from giving a
            // negative variance.
            if (count > 0 && max > min)
            {
                final double mean = sum / count;
                final boolean variety = field.scoring == NumericScoring.MAXIMIZE_VARIETY
                    || field.scoring == NumericScoring.MINIMIZE_VARIETY;
                // The largest standard deviation within the range is half of it.
                fraction = variety
                    ? Math.sqrt(Math.max(0, squares / count - mean * mean)) / ((max - min) / 2)
                    : (mean - min) / (max - min);
            }

            final boolean maximize = field.scoring == NumericScoring.MAXIMIZE_VARIETY
                || field.scoring == NumericScoring.MAXIMIZE_VALUE;
            // The weight is an exponent, so a heavier field pulls the product harder. Minimizing
            // modes score 1 - fraction.
            score *= Math.pow(maximize ? fraction : 1 - fraction, field.weight);
            weights += field.weight;
        }
        // Dividing out the total weight makes this a weighted geometric mean. For example, 0.3 at
        // weight 1 and 0.8 at weight 3 give (0.3 × 0.512)^(1/4) ≈ 0.626.
        return Math.pow(score, 1 / weights);
    }

    @Override
    public String getDescription()
    {
        return "Numeric attribute";
    }

    @Override
    public double getWeight()
    {
        double weight = 0;
        // With no scoring fields set, the weight is 0.
        if (attributes.clusterScoringFields != null)
        {
            for (NumericClusterScoringField f : (List<NumericClusterScoringField>) attributes.clusterScoringFields.getNumericFields())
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
