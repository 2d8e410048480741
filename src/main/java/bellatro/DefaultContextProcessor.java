/*
 * Runs the lexical preprocessing of a request as a fixed sequence of stages, with one instance of
 * each held by the processor. process first makes sure the per-document start-offset array exists,
 * then calls each stage exactly once in the declared order. The stage calls take no arguments, so
 * the stages do not get the context through this method's parameter.
 */
package bellatro;

/**
 * Lexical preprocessing for languages written with spaces between words.
 */
@AttributeBindings
public class DefaultContextProcessor implements ContextProcessor
{
    private final DocumentTokenizer documentTokenizer = new DocumentTokenizer();
    private final WordIndexBuilder wordIndexBuilder = new WordIndexBuilder();
    private final PhraseGrouper phraseGrouper = new PhraseGrouper();
    private final ClusterBuilder clusterBuilder = new ClusterBuilder();
    private final TermFlagUpdater termFlagUpdater = new TermFlagUpdater();
    private final ScoringFieldsProcessor scoringFieldsProcessor = new ScoringFieldsProcessor();
    private final FieldProcessor fieldProcessor = new FieldProcessor();
    private final LabelProcessor labelProcessor = new LabelProcessor();
    private final SynonymIndexBuilder synonymIndexBuilder = new SynonymIndexBuilder();
    private final DocumentAssigner documentAssigner = new DocumentAssigner();
    private final LabelCleaner labelCleaner = new LabelCleaner();

    @Override
    public void process(ClusteringContext context)
    {
        // Stream position where each document starts.
        if (context.documents.tokenOffsets == null)
        {
            // An existing array is kept, so offsets set before this call are not reset; a new one
            // has one slot per document.
            context.documents.tokenOffsets = new int [context.documents.size()];
        }

        documentTokenizer.tokenize();
        wordIndexBuilder.build();
        phraseGrouper.groupDuplicates();
        clusterBuilder.buildClusters();
        termFlagUpdater.updateFlags();
        scoringFieldsProcessor.applyScoringFields();
        fieldProcessor.process();
        labelProcessor.process();
        synonymIndexBuilder.assignSynonyms();
        documentAssigner.assignDocuments();
        labelCleaner.clean();
    }
}
