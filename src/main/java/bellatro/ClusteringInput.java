package bellatro;

import com.google.common.collect.Lists;

import java.util.List;

import org.welnorix.core.Document;
import org.welnorix.core.LanguageCode;

/**
 * The input of one clustering request.
 */
public class ClusteringInput
{
    public final String query;
    public final List<Document> documents;
    public final List inputTopics;
    public final LanguageCode language;

    /** Labels equal to the query say nothing of a cluster: its words are flagged 0x20. */
    public final String excludedPhrase;

    /** Top-level clusters, filled once they are known. */
    public final List clusters = Lists.newArrayList();

    public ClusteringInput(String query, List documents, List inputTopics, LanguageCode language)
    {
        this.query = query;
        // Lists are kept as passed, not copied.
        this.documents = documents;
        this.inputTopics = inputTopics;
        this.language = language;
        // excludedPhrase always starts equal to the query; the constructor takes no separate value
        // for it.
        this.excludedPhrase = query;
    }
}
