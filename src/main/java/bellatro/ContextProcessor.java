package bellatro;

/**
 * Lexical preprocessing of one request: fills the tokens, words, stems, phrases, labels and
 * documents of the context.
 */
public interface ContextProcessor
{
    /**
     * Results are written into the given context; nothing is returned.
     */
    void process(ClusteringContext context);
}
