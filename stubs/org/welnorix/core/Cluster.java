// Stand-in for the host framework's org.welnorix.core.Cluster, written here from its callers.
package org.welnorix.core;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A labelled cluster: label phrases, documents, subclusters, a score, an "Other Topics" flag and
 * named attributes.
 */
public class Cluster
{
    private final List<String> phrases = new ArrayList<>();
    private final List<Document> documents = new ArrayList<>();
    private final List<Cluster> subclusters = new ArrayList<>();
    private final Map<String, Object> attributes = new LinkedHashMap<>();
    private Double score;
    private boolean otherTopics;

    public Cluster addPhrases(String... phrases)
    {
        return addPhrases(Arrays.asList(phrases));
    }

    public Cluster addPhrases(Collection<String> phrases)
    {
        this.phrases.addAll(phrases);
        return this;
    }

    public List<String> getPhrases()
    {
        return Collections.unmodifiableList(phrases);
    }

    /** All phrases joined by ", ". */
    public String getLabel()
    {
        return String.join(", ", phrases);
    }

    public Cluster addDocument(Document document)
    {
        documents.add(document);
        return this;
    }

    /** This cluster's own documents, without those of subclusters. */
    public List<Document> getDocuments()
    {
        return Collections.unmodifiableList(documents);
    }

    /** Own documents, then those of subclusters depth-first, each document once. */
    public List<Document> getAllDocuments()
    {
        final Set<Document> all = new LinkedHashSet<>();
        collectDocuments(all);
        return new ArrayList<>(all);
    }

    private void collectDocuments(Set<Document> into)
    {
        into.addAll(documents);
        for (Cluster subcluster : subclusters) subcluster.collectDocuments(into);
    }

    public Cluster addSubclusters(Cluster... subclusters)
    {
        this.subclusters.addAll(Arrays.asList(subclusters));
        return this;
    }

    public List<Cluster> getSubclusters()
    {
        return Collections.unmodifiableList(subclusters);
    }

    public Cluster setScore(Double score)
    {
        this.score = score;
        return this;
    }

    public Double getScore()
    {
        return score;
    }

    public Cluster setOtherTopics(boolean otherTopics)
    {
        this.otherTopics = otherTopics;
        return this;
    }

    public boolean isOtherTopics()
    {
        return otherTopics;
    }

    public Cluster setAttribute(String key, Object value)
    {
        attributes.put(key, value);
        return this;
    }

    public Object getAttribute(String key)
    {
        return attributes.get(key);
    }

    /** Number of distinct documents here and in all subclusters. */
    public int size()
    {
        return getAllDocuments().size();
    }

    @Override
    public String toString()
    {
        return "[" + getLabel() + "] (" + size() + " documents)";
    }
}
