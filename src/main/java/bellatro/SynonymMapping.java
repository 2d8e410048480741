package bellatro;

import com.carrotsearch.hppc.IntObjectOpenHashMap;

import java.util.Arrays;

/**
 * Pairs a per-phrase group id array (-1 means no group) with labels keyed by group id.
 */
public class SynonymMapping
{
    /** 
     * Mapping from the given phrase index to a synonym group index, or -1 if the
     * phrase belongs to no group.
     */
    public final int[] synonymIds;

    /**
     * A mapping from synonym group indexes ({@link #synonymIds}) to their labels.
     */
    public final IntObjectOpenHashMap synonymLabels;

    public SynonymMapping(int[] synonymIds, IntObjectOpenHashMap synonymLabels)
    {
        this.synonymIds = synonymIds;
        this.synonymLabels = synonymLabels;
    }

    /**
     * An empty synonym mapping.
     */
    public static SynonymMapping empty(int synonyms)
    {
        int [] synonymIds = new int [synonyms];
        Arrays.fill(synonymIds, -1);
        return new SynonymMapping(synonymIds, new IntObjectOpenHashMap());
    }
}
