package bellatro;

import java.util.ArrayList;
import java.util.List;

/**
 * Runs the enabled match strategies in order and merges their mappings.
 */
public class SynonymMatcherChain
{
    private final List<MatchStrategy> strategies = new ArrayList<MatchStrategy>();

    public void add(MatchStrategy strategy)
    {
        strategies.add(strategy);
    }

    /**
     * The merged mapping, or null when no strategy is enabled.
     */
    public SynonymMapping match(Phrase [][] termVectors, int [][] flags, Phrase [] texts)
    {
        final List<SynonymMapping> mappings = new ArrayList<SynonymMapping>();
        // Strategies run in the order they were added. Only enabled ones give a mapping.
        for (MatchStrategy s : strategies)
        {
            if (s.isSynonymMarkerEnabled())
            {
                mappings.add(s.match(termVectors, flags, texts));
            }
        }
        // With no enabled strategy the array is empty and merge returns null.
        return SynonymMappingMerger.instance.merge(
            mappings.toArray(new SynonymMapping [mappings.size()]));
    }
}
