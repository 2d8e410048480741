/*
 * Checks how ClusterScoringFields.valueOf reads a comma-separated spec in which each entry is
 * name:type:scoring:weight. Entries of type nominal and numeric go into two separate lists and
 * keep their input order. An entry with the wrong number of parts or an unrecognised type is
 * dropped without an error. An unknown scoring name, an unparsable weight, a blank name or a
 * negative weight makes the whole call throw IllegalArgumentException.
 */
package com.carrotsearch.bellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.List;

import org.junit.Test;

import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields;
import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields.NominalClusterScoringField;
import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields.NominalScoring;
import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields.NumericClusterScoringField;
import com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields.NumericScoring;

public class ClusterScoringFieldsTest
{
    @Test
    public void parsesNominalAndNumericSpecsInOrder()
    {
        // Spaces around the first comma are tolerated. Both site entries land in the nominal list,
        // so a repeated name is kept rather than merged, and the weight of 0 on the last entry is
        // accepted.
        final ClusterScoringFields f = ClusterScoringFields.valueOf(
            "site:nominal:MAXIMIZE_VARIETY:1 , price:numeric:MINIMIZE_VALUE:0.5,site:nominal:MINIMIZE_VARIETY:0");
        final List<?> nominal = f.getNominalFields();
        final List<?> numeric = f.getNumericFields();
        assertEquals(2, nominal.size());
        assertEquals(1, numeric.size());
        final NominalClusterScoringField first = (NominalClusterScoringField) nominal.get(0);
        assertEquals("site", first.name);
        assertEquals(NominalScoring.MAXIMIZE_VARIETY, first.scoring);
        // A delta of 0 makes these double comparisons exact.
        assertEquals(1.0, first.weight, 0);
        assertEquals(NominalScoring.MINIMIZE_VARIETY, ((NominalClusterScoringField) nominal.get(1)).scoring);
        final NumericClusterScoringField price = (NumericClusterScoringField) numeric.get(0);
        assertEquals("price", price.name);
        assertEquals(NumericScoring.MINIMIZE_VALUE, price.scoring);
        assertEquals(0.5, price.weight, 0);
    }

    @Test
    public void skipsEntriesWithoutFourPartsOrWithUnknownType()
    {
        // Each entry here is expected to be dropped rather than rejected: three parts, five parts,
        // type text, spaces around the separators, and a type spelled with a capital letter.
        final ClusterScoringFields f = ClusterScoringFields.valueOf(
            "a:nominal:MAXIMIZE_VARIETY, b:nominal:MAXIMIZE_VARIETY:1:2, c:text:MAXIMIZE_VARIETY:1,"
                + " d : nominal:MAXIMIZE_VARIETY:1, e:Numeric:MINIMIZE_VALUE:1");
        assertTrue(f.getNominalFields().isEmpty());
        assertTrue(f.getNumericFields().isEmpty());
        // An empty spec gives empty lists instead of failing.
        assertTrue(ClusterScoringFields.valueOf("").getNominalFields().isEmpty());
    }

    @Test
    public void rejectsUnknownScoringBadWeightBlankNameAndNegativeWeight()
    {
        for (String spec : new String [] {
            "a:nominal:MAXIMIZE_VALUE:1",                          // numeric-only scoring name
            "ok:numeric:MAXIMIZE_VALUE:1, a:numeric:LARGEST:1",    // one bad entry fails all
            "a:numeric:MAXIMIZE_VALUE:heavy",                      // NumberFormatException
            " :nominal:MAXIMIZE_VARIETY:1",                        // blank name
            "a:numeric:MINIMIZE_VARIETY:-0.5"})                    // negative weight
        {
            // fail() throws an AssertionError, which the IllegalArgumentException handler does not
            // catch, so any spec that parses fails the test.
            try
            {
                ClusterScoringFields.valueOf(spec);
                fail("Accepted: " + spec);
            }
            catch (IllegalArgumentException expected)
            {
                // NumberFormatException is an IllegalArgumentException too.
            }
        }
    }
}
