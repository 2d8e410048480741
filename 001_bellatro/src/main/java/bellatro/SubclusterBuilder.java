package bellatro;

import com.google.common.base.Joiner;
import com.google.common.collect.Lists;

import java.util.List;

import org.welnorix.core.Cluster;

/**
 * Turns input topics (clusters of an earlier run) into the label tree: a node per topic, labelled
 * with the words of its first phrase, its subtopics as subclusters. "Other Topics" clusters and
 * topics without words are left out.
 */
public class SubclusterBuilder
{
    final SubclusterTokenizer tokenizer;

    public SubclusterBuilder(SubclusterTokenizer tokenizer)
    {
        this.tokenizer = tokenizer;
    }

    /** The tree of the topics, or null for none. */
    public ClusteringContext.LabelTree build(List inputTopics)
    {
        final List<LabelCandidate> nodes = Lists.newArrayList();
        final List<LabelCandidate> roots = Lists.newArrayList();
        if (inputTopics != null)
        {
            addNodes(inputTopics, roots, nodes);
        }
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
    private void addNodes(List<Cluster> topics, List siblings, List<LabelCandidate> nodes)
    {
        for (Cluster topic : topics)
        {
            final List<String> words = topic.getPhrases().isEmpty()
                ? Lists.<String> newArrayList() : tokenizer.words(topic.getPhrases().get(0));
            if (topic.isOtherTopics() || words.isEmpty())
            {
                continue;
            }
            final LabelCandidate node = LabelCandidate.createInput(Joiner.on(' ').join(words));
            siblings.add(node);
            nodes.add(node);
            addNodes(topic.getSubclusters(), node.subclusters, nodes);
        }
    }
}
