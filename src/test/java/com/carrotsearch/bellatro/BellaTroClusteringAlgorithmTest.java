package com.carrotsearch.bellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;

import bellatro.LicenseManager;

import org.junit.Test;
import org.welnorix.core.Cluster;
import org.welnorix.core.Document;
import org.welnorix.core.LanguageCode;

public class BellaTroClusteringAlgorithmTest
{
    @Test
    public void clustersDocumentsByTheirTopics()
    {
        final BellaTroClusteringAlgorithm algorithm = new BellaTroClusteringAlgorithm();
        // Three topics of five documents each and two documents that share none of them.
        algorithm.documents = documents(
            "Solar panels on the roof", "Solar panels turn sunlight into power for the house.",
            "Cheaper solar panels", "The price of solar panels fell again this year.",
            "Solar panels in winter", "Solar panels still make power on cold, clear days.",
            "Cleaning solar panels", "Dust on solar panels lowers the power they make.",
            "Installing solar panels", "Installers mount solar panels facing south.",
            "Jazz festival opens", "The jazz festival opens with a big band concert in the park.",
            "Young jazz musicians", "Young jazz musicians play at the jazz festival this summer.",
            "Jazz festival tickets", "Tickets for the jazz festival sold out in a day.",
            "Jazz festival line-up", "Famous jazz musicians join the jazz festival line-up.",
            "Jazz festival by the river", "The jazz festival moves to the river bank this year.",
            "Tomato plants need sun", "Tomato plants grow best with eight hours of sun a day.",
            "Watering tomato plants", "Water tomato plants deeply twice a week.",
            "Pruning tomato plants", "Pinch the side shoots of tomato plants as they grow.",
            "Tomato plants in pots", "Tomato plants grow well in large pots on a balcony.",
            "Feeding tomato plants", "Feed tomato plants with compost when the first fruit sets.",
            "Knitting a scarf", "Wool yarn and two needles are all a scarf takes.",
            "Baking sourdough", "A sourdough loaf needs a starter and a long rise.");
        algorithm.process();

        final List<Cluster> clusters = algorithm.clusters;
        // Three topic clusters plus the last, Other Topics.
        assertTrue(clusters.size() >= 4);
        final Cluster last = clusters.get(clusters.size() - 1);
        assertTrue(last.isOtherTopics());
        assertEquals("Other Topics", last.getLabel());
        assertTrue(topicCovered(clusters.subList(0, clusters.size() - 1), "solar"));
        assertTrue(topicCovered(clusters.subList(0, clusters.size() - 1), "jazz"));
        assertTrue(topicCovered(clusters.subList(0, clusters.size() - 1), "tomato"));
    }

    /**
     * Title and snippet pairs, three documents here and two in FRENCH; the mixed case below relies
     * on these counts.
     */
    static final String [] GERMAN = {
        "Die Stadt baut neue Radwege", "Der Gemeinderat hat beschlossen, dass die Radwege in der Innenstadt breiter werden.",
        "Wetter am Wochenende", "Am Samstag und Sonntag wird es sonnig, aber in der Nacht bleibt es kalt.",
        "Neues Museum eröffnet", "Das Museum zeigt Bilder aus dem neunzehnten Jahrhundert und ist jeden Tag geöffnet."};
    static final String [] FRENCH = {
        "La ville construit de nouvelles pistes cyclables", "Le conseil municipal a décidé que les rues du centre seront plus larges.",
        "Le temps de ce week-end", "Samedi et dimanche il fera beau, mais la nuit restera froide."};

    @Test
    public void recognizesTheLanguageOfEachDocumentWithoutOne()
    {
        final BellaTroClusteringAlgorithm algorithm = new BellaTroClusteringAlgorithm();
        algorithm.documents = documents(GERMAN);
        algorithm.language = LanguageCode.ENGLISH;
        // With recognition off, the given language is returned and documents get no language
        // field.
        assertEquals(LanguageCode.ENGLISH, algorithm.recognizeLanguage());
        assertEquals(null, algorithm.documents.get(0).getField(Document.LANGUAGE));

        algorithm.attributes.languageRecognition = true;
        assertEquals(LanguageCode.GERMAN, algorithm.recognizeLanguage());
        for (Document d : algorithm.documents) assertEquals(LanguageCode.GERMAN, d.getLanguage());

        // algorithm.language is still English; with recognition on, the recognised language wins
        // over it.
        algorithm.documents = documents(FRENCH);
        assertEquals(LanguageCode.FRENCH, algorithm.recognizeLanguage());

        // Documents that carry a language keep it; the language of most documents is chosen.
        algorithm.documents = documents(GERMAN);
        algorithm.documents.addAll(documents(FRENCH));
        algorithm.documents.get(0).setField(Document.LANGUAGE, "fr");
        algorithm.documents.get(1).setField(Document.LANGUAGE, "fr");
        // Documents 0 and 1 count as French by their field, with 3 and 4 recognised as French: 4
        // of 5 against 1 German.
        assertEquals(LanguageCode.FRENCH, algorithm.recognizeLanguage());
        assertEquals("fr", algorithm.documents.get(0).getField(Document.LANGUAGE));
        // Each untagged document gets its own recognised language, not the chosen one.
        assertEquals(LanguageCode.GERMAN, algorithm.documents.get(2).getLanguage());
        assertEquals(LanguageCode.FRENCH, algorithm.documents.get(3).getLanguage());

        // Not confident enough: no document gets a language, the given one stays.
        algorithm.documents = documents(GERMAN);
        // languageRecognition is still true from above; the fresh documents carry no language
        // field.
        algorithm.attributes.minLanguageRecognitionConfidence = 1.01;
        assertEquals(LanguageCode.ENGLISH, algorithm.recognizeLanguage());
        assertEquals(null, algorithm.documents.get(0).getField(Document.LANGUAGE));
    }

    @Test
    public void japaneseDocumentsFailWithTheLicenceError()
    {
        final BellaTroClusteringAlgorithm algorithm = new BellaTroClusteringAlgorithm();
        algorithm.documents = documents(
            "人工知能の研究", "人工知能の研究が進んでいる。",
            "人工知能と医療", "病院で人工知能が使われ始めた。");
        algorithm.language = LanguageCode.JAPANESE;
        try
        {
            algorithm.process();
            fail("clustered Japanese documents without a licence");
        }
        catch (LicenseManager.LicenseException e)
        {
            assertTrue(e.getMessage(), e.getMessage().contains("BellaTro Japanese"));
        }
    }

    /** Some cluster's label names the topic, and all its documents are about it. */
    private static boolean topicCovered(List<Cluster> clusters, String topic)
    {
        // Stops at the first cluster whose label names the topic; every cluster visited up to it
        // must not be Other Topics.
        for (Cluster c : clusters)
        {
            assertFalse(c.isOtherTopics());
            if (!c.getLabel().toLowerCase().contains(topic)) continue;
            for (Document d : c.getAllDocuments())
            {
                // Title and summary are joined with a space so words at the seam do not merge.
                assertTrue(d.toString(), (d.getTitle() + " " + d.getSummary()).toLowerCase().contains(topic));
            }
            return true;
        }
        return false;
    }

    private static List<Document> documents(String... titlesAndSnippets)
    {
        final List<Document> documents = new ArrayList<>();
        // Arguments come in title and snippet pairs; an odd count throws
        // ArrayIndexOutOfBoundsException on the last title.
        for (int i = 0; i < titlesAndSnippets.length; i += 2)
        {
            documents.add(new Document(titlesAndSnippets[i], titlesAndSnippets[i + 1]));
        }
        return documents;
    }
}
