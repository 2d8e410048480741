/*
 * Runs one synonym lookup over every entry and records the id of the group each entry falls in,
 * plus the labels those groups carry.
 */
package bellatro;

import com.carrotsearch.hppc.IntObjectOpenHashMap;
import com.carrotsearch.bellatro.BellaTroAttributes;

import java.util.Arrays;

/**
 * Matches phrases against a single synonym lookup.
 */
public class SynonymMatcher implements MatchStrategy
{
    private BellaTroAttributes attributes;

    private SynonymLookup synonymLookup;

    public SynonymMatcher(BellaTroAttributes attributes, SynonymLookup synonymLookup)
    {
        this.attributes = attributes;
        this.synonymLookup = synonymLookup;
    }

    @Override
    public SynonymMapping match(Phrase[][] phrases, int[][] termFlags, Phrase[] wholeTerm)
    {
        final int [] synonymIds = new int [phrases.length];
        // Entries that the lookup does not match keep -1.
        Arrays.fill(synonymIds, -1);

        final IntObjectOpenHashMap<String> synonyms = new IntObjectOpenHashMap<String>();

        for (int i = 0; i < phrases.length; i++)
        {
            // wholeTerm[i] is the entry's full text and phrases[i] is its term vector. termFlags
            // may be null, in which case null flags are passed.
            final SynonymLookup.SynonymGroup grp = synonymLookup.lookup(wholeTerm[i], phrases[i],
                (termFlags != null ? termFlags[i] : null));

            if (grp != null)
            {
                // Collect cluster ids. 
                synonymIds[i] = grp.id;

                // Remember the group's label, if any.
                if (grp.label != null)
                {
                    // Several entries of one group put the same id, and a later group label
                    // replaces an earlier one.
                    synonyms.put(grp.id, grp.label);
                }
            }
        }

        return new SynonymMapping(synonymIds, synonyms);
    }

    @Override
    public boolean isSynonymMarkerEnabled()
    {
        return attributes.dictionarySynonymMarkerEnabled;
    }
}
