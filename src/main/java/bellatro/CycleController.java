package bellatro;

import org.welnorix.core.LanguageCode;

/**
 * Runs the lexical preprocessing of the bound request with the processor of its language.
 */
@AttributeBindings
public class CycleController
{
    private ClusteringContext context;

    private final JapanesePhraseProcessor japaneseProcessor = new JapanesePhraseProcessor();
    private final DefaultContextProcessor defaultProcessor = new DefaultContextProcessor();

    public void start()
    {
        // Only Japanese gets the phrase processor; every other language code, null included, takes
        // the default one.
        final ContextProcessor processor =
            context.input.language == LanguageCode.JAPANESE ? japaneseProcessor : defaultProcessor;
        processor.process(context);
    }
}
