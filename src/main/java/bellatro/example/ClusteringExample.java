/*
 * Reads a tab-separated file into host documents, runs BellaTroClusteringAlgorithm on them with an
 * optional query and language, and prints the resulting cluster tree. The documents list is handed
 * to the algorithm as is, so the printed document count and the clustering cover the same
 * documents, and print recurses into each cluster's subclusters with two more spaces of indent per
 * level.
 */
package bellatro.example;

import com.carrotsearch.bellatro.BellaTroClusteringAlgorithm;
import com.google.common.collect.Lists;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.welnorix.core.Cluster;
import org.welnorix.core.Document;
import org.welnorix.core.LanguageCode;

/**
 * Clusters the documents of a text file (one a line: title, a tab, snippet) and prints the
 * cluster tree. Arguments: file [query [ISO language code]].
 */
public class ClusteringExample
{
    public static void main(String [] args) throws IOException
    {
        if (args.length == 0)
        {
            System.err.println("Usage: ClusteringExample file [query [language]]");
            // Exits before args[0] is read, which would otherwise throw on an empty argument
            // array.
            System.exit(1);
        }

        final List<Document> documents = Lists.newArrayList();
        for (String line : Files.readAllLines(Paths.get(args[0]), StandardCharsets.UTF_8))
        {
            // Blank or whitespace-only lines give no document at all.
            if (line.trim().isEmpty()) continue;
            // The limit of 2 keeps later tabs in the snippet: "A\tb\tc" gives title "A" and
            // snippet "b\tc", while a line with no tab gives only a title and a null snippet.
            final String [] parts = line.split("\t", 2);
            documents.add(new Document(parts[0], parts.length > 1 ? parts[1] : null));
        }

        final BellaTroClusteringAlgorithm algorithm = new BellaTroClusteringAlgorithm();
        algorithm.documents = documents;
        // An empty second argument counts as no query, so a language can be given without a query.
        algorithm.query = args.length > 1 && !args[1].isEmpty() ? args[1] : null;
        if (args.length > 2)
        {
            algorithm.language = LanguageCode.forISOCode(args[2]);
            // Stops here on an unrecognised code instead of clustering with a null language.
            if (algorithm.language == null) throw new IllegalArgumentException("Unknown language: " + args[2]);
        }
        algorithm.process();

        System.out.println(documents.size() + " documents, " + algorithm.clusters.size() + " clusters:");
        print(algorithm.clusters, "");
    }

    private static void print(List<Cluster> clusters, String indent)
    {
        for (Cluster c : clusters)
        {
            // A null score prints as 0.00, and "document" takes no plural "s" only for a size of
            // one.
            System.out.println(String.format("%s%s (%d document%s, score %.2f)",
                indent, c.getLabel(), c.size(), c.size() == 1 ? "" : "s", c.getScore() == null ? 0d : c.getScore()));
            print(c.getSubclusters(), indent + "  ");
        }
    }
}
