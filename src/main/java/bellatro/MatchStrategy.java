package bellatro;

/**
 * Finds synonymous phrases: one group id per phrase, -1 for none.
 */
public interface MatchStrategy
{
    /**
     * @param phrases stems of each phrase's words
     * @param termFlags word flags of each phrase's words
     * @param wholeTerm text of each phrase
     */
    SynonymMapping match(Phrase [][] phrases, int [][] termFlags, Phrase [] wholeTerm);

    boolean isSynonymMarkerEnabled();
}
