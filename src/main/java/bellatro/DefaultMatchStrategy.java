package bellatro;

import com.carrotsearch.hppc.IntObjectOpenHashMap;
import com.carrotsearch.bellatro.BellaTroAttributes;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Marks as synonyms the phrases whose texts differ only in word separators (space, '.', '/', '-'),
 * e.g. "e-mail" and "email", "data mining" and "data-mining".
 */
@AttributeBindings
public class DefaultMatchStrategy implements MatchStrategy
{
    private BellaTroAttributes attributes;

    @Override
    public SynonymMapping match(Phrase [][] phrases, int [][] termFlags, Phrase [] wholeTerm)
    {
        // -1 marks a phrase with no synonym.
        final int [] synonymIds = new int [wholeTerm.length];
        Arrays.fill(synonymIds, -1);

        // First phrase of each joined text; a second one opens a group for both.
        final Map<String, Integer> first = new HashMap<String, Integer>();
        int groups = 0;
        for (int i = 0; i < wholeTerm.length; i++)
        {
            // Case is ignored as well as separators.
            final String key = wholeTerm[i].toString().replaceAll("[ ./-]", "").toLowerCase();
            final Integer j = first.putIfAbsent(key, i);
            if (j != null)
            {
                // Groups are numbered from 0 in the order their first repeat is met. For example
                // ["e-mail", "Email", "web"] gives [0, 0, -1].
                if (synonymIds[j] < 0) synonymIds[j] = groups++;
                synonymIds[i] = synonymIds[j];
            }
        }
        return new SynonymMapping(synonymIds, new IntObjectOpenHashMap());
    }

    @Override
    public boolean isSynonymMarkerEnabled()
    {
        return attributes.dashedWordsSynonymMarkerEnabled;
    }
}
