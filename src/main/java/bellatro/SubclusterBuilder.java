package bellatro;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.io.StringReader;
import java.util.List;

import org.welnorix.core.Cluster;

/**
 * Turns input topics (clusters of an earlier run) into the label tree: a node per topic, labelled
 * with the words of its first phrase, its subtopics as subclusters. "Other Topics" clusters and
 * topics in which the language's tokenizer finds no word are left out.
 */
public class SubclusterBuilder
{
    final SubclusterTokenizer tokenizer;

    public SubclusterBuilder(SubclusterTokenizer tokenizer)
    {
        this.tokenizer = tokenizer;
    }

    /** The tree of the topics, or null for none. */
    public ClusteringContext.LabelTree build(List inputTopics, LexicalAnalyzer language)
    {
        final List<LabelCandidate> nodes = Lists.newArrayList();
        final List<LabelCandidate> roots = Lists.newArrayList();
        if (inputTopics != null)
        {
            addNodes(inputTopics, roots, nodes, language);
        }
        // Null input, or input where every topic is filtered out, gives null rather than an empty
        // tree.
        if (nodes.isEmpty())
        {
            return null;
        }

        final ClusteringContext.LabelTree tree = new ClusteringContext.LabelTree();
        tree.labelCandidates = nodes.toArray(new LabelCandidate [nodes.size()]);
        tree.rootLabels = roots;
        tree.subclusterTokens = new int [nodes.size()][];
        tree.labelIndexes = new int [nodes.size()];
        return tree;
    }

    /** Adds a node per topic to siblings and, in pre-order, to nodes. */
    private void addNodes(List<Cluster> topics, List siblings, List<LabelCandidate> nodes,
        LexicalAnalyzer language)
    {
        for (Cluster topic : topics)
        {
            // Only the first phrase names a topic. A topic without phrases gets an empty label,
            // has no word, and is skipped.
            final List<String> words = topic.getPhrases().isEmpty()
                ? Lists.<String> newArrayList() : tokenizer.words(topic.getPhrases().get(0));
            final String label = Joiner.on(' ').join(words);
            if (topic.isOtherTopics() || !hasWord(label, language))
            {
                // Skipping a topic also skips its whole subtree.
                continue;
            }
            final LabelCandidate node = LabelCandidate.createInput(label);
            siblings.add(node);
            nodes.add(node);
            // Children are added after their parent, so nodes is in pre-order and each child sits
            // in its parent's subclusters.
            addNodes(topic.getSubclusters(), node.subclusters, nodes, language);
        }
    }

    /** The language's tokenizer finds a token other than punctuation (type 4) in the label. */
    private static boolean hasWord(String label, LexicalAnalyzer language)
    {
        final Tokenizer tokenizer = language.tokenizer();
        tokenizer.reset(new StringReader(label));
        // nextToken returns -1 at the end of the input.
        for (byte type; (type = tokenizer.nextToken()) != -1;)
        {
            if (type != 4) return true;
        }
        return false;
    }
}
