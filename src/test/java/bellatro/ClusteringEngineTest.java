/*
 * Runs the whole ClusteringEngine over a fixed English set of 33 documents without a query, with
 * the hierarchy depth set per test and at least 5 documents needed for subclusters. The checks
 * cover score order, the purity and naming of topic clusters, the closing "Other Topics" cluster
 * with the stray documents, the depth limit on subclusters, and how input topics come back. Topics
 * with a stop word or with no words at all are checked by comparing a run's summary with that of a
 * run given only the "Coffee" topic.
 */
package bellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.collect.Lists;

import java.util.List;

import org.junit.Test;
import org.welnorix.core.Cluster;
import org.welnorix.core.Document;
import org.welnorix.core.LanguageCode;

/**
 * Clusters a small English set of three topics (ten documents each) and three stray documents.
 */
public class ClusteringEngineTest
{
    /**
     * Rows 0-9 are coffee, 10-19 football, 20-29 garden and 30-32 stray; topicOf, the bit checks
     * on 30-32 and subList(0, 10) all depend on these blocks of ten, so new rows must keep them.
     */
    private static final String [][] TEXTS = {
        {"Espresso machine review", "This espresso machine brews strong coffee every morning."},
        {"Choosing an espresso machine", "A solid espresso machine makes coffee like a cafe."},
        {"Espresso machine cleaning", "Descale your espresso machine so the coffee tastes fresh."},
        {"Espresso machine prices", "Cheap espresso machine models still pour decent coffee."},
        {"Roasting coffee beans", "Dark roasted beans give coffee a bitter flavor."},
        {"Storing coffee beans", "Keep roasted beans in a sealed jar to protect the coffee."},
        {"Grinding coffee beans", "Grind roasted beans just before making coffee."},
        {"Cold brew coffee", "Cold brew coffee steeps overnight in the fridge."},
        {"Cold brew recipe", "Mix ground coffee into a jug for cold brew."},
        {"Cold brew tips", "Serve cold brew coffee over ice."},
        {"Football penalty kick", "The striker scored a penalty kick in the football final."},
        {"Penalty kick saved", "A goalkeeper saved the penalty kick and the football crowd roared."},
        {"Missed penalty kick", "Football fans groaned at the missed penalty kick."},
        {"World cup football", "The world cup gathers football nations once in four years."},
        {"World cup hosts", "Football officials picked the world cup hosts."},
        {"World cup draw", "The football world cup draw placed rivals together."},
        {"Transfer window opens", "Football clubs spend big when the transfer window opens."},
        {"Transfer window deadline", "A football club signed a winger as the transfer window closed."},
        {"Transfer window rumours", "Football agents spread rumours during the transfer window."},
        {"Football season wrap", "The football season ended with a dramatic title race."},
        {"Tomato plants in the garden", "Water tomato plants in your garden at dawn."},
        {"Staking tomato plants", "Garden stakes hold tall tomato plants upright."},
        {"Pruning tomato plants", "Prune tomato plants so the garden gets more fruit."},
        {"Compost heap basics", "A compost heap feeds the garden soil."},
        {"Turning the compost heap", "Turn the compost heap weekly for a healthy garden."},
        {"Compost heap smells", "A wet compost heap smells; add dry garden leaves."},
        {"Rose garden care", "Feed the rose garden with rich mulch."},
        {"Rose garden pests", "Aphids attack the rose garden in spring."},
        {"Rose garden design", "Plan a rose garden with climbing varieties."},
        {"Garden tools", "Sharpen garden shears and oil the spade."},
        {"Stock market slump", "Shares fell sharply on Wall Street."},
        {"Library hours", "Readers welcomed the longer schedule."},
        {"Weather forecast", "Heavy rain is expected across the region."},
    };

    private static List<Document> documents()
    {
        final List<Document> docs = Lists.newArrayList();
        for (String [] t : TEXTS) docs.add(new Document(t[0], t[1]));
        return docs;
    }

    /**
     * topics is a raw list of host clusters, or null for none; the minimum of 5 matches the size
     * threshold that subclustersOnlyBelowMaxHierarchyDepth tests against.
     */
    private static List<LabelCandidate> cluster(int maxDepth, List topics)
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        attrs.maxHierarchyDepth = maxDepth;
        attrs.minClusterSizeForSubclusters = 5;
        return new ClusteringEngine().cluster(null, documents(), topics, LanguageCode.ENGLISH,
            attrs, new LicenseManager());
    }

    /** The topic (0, 1, 2; 3 for the stray ones) of a document. */
    private static int topicOf(Document d, List<Document> docs)
    {
        // Integer division maps each block of ten to one topic, and min caps the rest: index 25
        // gives 2, and 30, 31 and 32 all give 3.
        return Math.min(3, docs.indexOf(d) / 10);
    }

    @Test
    public void clustersThreeTopics()
    {
        final List<LabelCandidate> clusters = cluster(2, null);
        final List<Document> docs = documents();
        final String [] names = {"coffee", "football", "garden"};
        final boolean [] named = new boolean [3];
        // Starting at the largest double lets the first score pass, so the loop checks that scores
        // never rise along the list.
        double previous = Double.MAX_VALUE;
        // Stops one short of the end because the last cluster is checked apart, as "Other Topics".
        for (int i = 0; i < clusters.size() - 1; i++)
        {
            final LabelCandidate c = clusters.get(i);
            assertFalse(c.otherTopics);
            assertTrue(c.score <= previous);
            previous = c.score;

            final List<Document> all = LabelCandidate.toCluster(c, docs).getAllDocuments();
            final int topic = topicOf(all.get(0), docs);
            // Every document must share the topic of the cluster's first document; the label is
            // the failure message.
            for (Document d : all) assertEquals(c.label, topic, topicOf(d, docs));
            // A topic counts as named only when the lower-cased label contains its word; other
            // clusters are checked only for purity.
            if (topic < 3 && c.label.toLowerCase().contains(names[topic]))
            {
                named[topic] = true;
                // Every document of the topic is in its cluster.
                assertEquals(c.label, 10, all.size());
            }
        }
        // Fails unless each of the three topics got a named cluster.
        assertTrue(named[0] && named[1] && named[2]);

        final LabelCandidate other = clusters.get(clusters.size() - 1);
        assertTrue(other.otherTopics);
        // documents is a bit set indexed by document position, so bits 30-32 are the three stray
        // documents.
        assertTrue(other.documents.get(30) && other.documents.get(31) && other.documents.get(32));
    }

    @Test
    public void subclustersOnlyBelowMaxHierarchyDepth()
    {
        // split records whether any non-other cluster of more than 5 documents has subclusters; it
        // must be false at depth 1 and true at depth 2.
        for (int depth = 1; depth <= 2; depth++)
        {
            boolean split = false;
            for (LabelCandidate c : cluster(depth, null))
            {
                if (c.countDocuments() > 5 && !c.otherTopics)
                {
                    split |= c.subclusters.size() > 0;
                    if (depth == 1) assertTrue(c.label, c.subclusters.isEmpty());
                }
            }
            assertEquals(depth == 2, split);
        }
    }

    @Test
    public void inputTopicsComeBackWithTheirDocuments()
    {
        final List topics = Lists.newArrayList(new Cluster().addPhrases("Coffee"));
        final List<Document> docs = documents();
        boolean found = false;
        for (LabelCandidate c : cluster(1, topics))
        {
            final Cluster out = LabelCandidate.toCluster(c, docs);
            // The host attribute set on clusters that come from input topics.
            if (Boolean.TRUE.equals(out.getAttribute("is-input-cluster")))
            {
                found = true;
                assertEquals("Coffee", out.getLabel());
                // The input topic must hold exactly the ten coffee documents, in their input
                // order.
                assertEquals(docs.subList(0, 10), out.getAllDocuments());
            }
        }
        assertTrue(found);
    }

    @Test
    public void stopWordTopicComesBackWithoutDocuments()
    {
        final List<LabelCandidate> clusters = cluster(1, Lists.newArrayList(
            new Cluster().addPhrases("Coffee"), new Cluster().addPhrases("The")));
        // get() throws if no cluster is labelled "The", so the stop-word topic must come back,
        // marked as input and empty.
        final LabelCandidate the = clusters.stream().filter(c -> c.label.equals("The")).findFirst().get();
        assertTrue(the.inputCluster);
        assertTrue(the.documents.isEmpty());
        // With it removed, the rest must equal the coffee-only run, so a stop-word topic changes
        // no other cluster.
        clusters.remove(the);
        assertEquals(withCoffeeTopic(), summary(clusters));
    }

    @Test
    public void topicWithoutWordsIsLeftOut()
    {
        // A topic of punctuation only must vanish entirely, leaving the same result as the
        // coffee-only run.
        assertEquals(withCoffeeTopic(), summary(cluster(1, Lists.newArrayList(
            new Cluster().addPhrases("Coffee"), new Cluster().addPhrases("!!!")))));
    }

    private static String withCoffeeTopic()
    {
        return summary(cluster(1, Lists.newArrayList(new Cluster().addPhrases("Coffee"))));
    }

    /** Label, documents and score of each cluster. */
    private static String summary(List<LabelCandidate> clusters)
    {
        final StringBuilder sb = new StringBuilder();
        // Comparing these strings checks labels, document bit sets and exact scores at once.
        for (LabelCandidate c : clusters) sb.append(c.label).append(c.documents).append(c.score).append('\n');
        return sb.toString();
    }
}
