/*
 * Copies per-document values of the configured scoring fields into the document table, keyed by
 * field name, with one array slot per input document in list order. Numeric fields become floats,
 * with NaN for absent or non-numeric values. Nominal fields become small integer codes plus a
 * per-field code count. Nothing is done when no scoring fields are configured.
 */
package bellatro;

import com.carrotsearch.hppc.ObjectIntOpenHashMap;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.carrotsearch.bellatro.BellaTroClusteringAlgorithm;

import java.util.List;

import bellatro.ClusteringContext.PhraseTable;

import org.welnorix.core.Document;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Reads the values of cluster scoring fields from the input documents.
 */
@AttributeBindings
public class ScoringFieldsProcessor {
  /**
   * Warnings are logged under the clustering algorithm's class name rather than this class.
   */
  private final static Logger logger = LoggerFactory.getLogger(BellaTroClusteringAlgorithm.class);

  private BellaTroAttributes attributes;
  private ClusteringInput context;
  private ClusteringContext data;

  public void applyScoringFields() {
    if (attributes.clusterScoringFields != null) {
      final List<Document> documents = context.documents;
      addNumericFields(documents);
      addNominalFields(documents);
    }
  }

  private void addNumericFields(final List<Document> documents) {
    final List<BellaTroAttributes.ClusterScoringFields.NumericClusterScoringField> numericFields = 
        attributes.clusterScoringFields.getNumericFields();
    for (BellaTroAttributes.ClusterScoringFields.NumericClusterScoringField numericField : numericFields) {
      final float[] values = new float[documents.size()];
      int position = 0;
      for (final Document document : documents) {
        final Object valueObject = document.getField(numericField.name);
        if (valueObject == null) {
          // A document without the field gets NaN, the same as one holding a non-numeric value.
          values[position] = Float.NaN;
        } else {
          if (valueObject instanceof Number) {
            values[position] = ((Number) valueObject).floatValue();
          } else {
            // The warning is logged once for each offending document value, not once per field.
            logger.warn("Ignoring a non-numeric value of field: " + numericField.name);
            values[position] = Float.NaN;
          }
        }
        position++;
      }
      data.documents.numericFieldValues.put(numericField.name, values);
    }
  }

  private void addNominalFields(final List<Document> documents) {
    final List<BellaTroAttributes.ClusterScoringFields.NominalClusterScoringField> nominalFields = 
        attributes.clusterScoringFields.getNominalFields();
    for (BellaTroAttributes.ClusterScoringFields.NominalClusterScoringField nominalField : nominalFields) {
      final ObjectIntOpenHashMap<Object> map = new ObjectIntOpenHashMap<Object>();
      // Code 0 is kept for documents missing the field, so distinct values are numbered from 1 in
      // order of first appearance; for example "a", null, "b", "a" give codes 1, 0, 2, 1.
      int nextId = 1;
      final int[] values = new int[documents.size()];
      int position = 0;
      for (final Document document : documents) {
        final Object valueObject = document.getField(nominalField.name);
        if (valueObject == null) {
          values[position] = 0;
        } else {
          if (map.containsKey(valueObject)) {
            // lget returns the value found by the preceding containsKey call, so the two calls
            // must stay adjacent.
            values[position] = map.lget();
          } else {
            values[position] = nextId;
            map.put(valueObject, nextId++);
          }
        }
        position++;
      }
      final PhraseTable phraseTable = data.documents;
      phraseTable.nominalFieldValues.put(nominalField.name, values);
      // nextId is one past the highest code, so the count includes code 0; in the example above it
      // is 3.
      phraseTable.nominalFieldCounts.put(nominalField.name, nextId);
    }
  }
}
