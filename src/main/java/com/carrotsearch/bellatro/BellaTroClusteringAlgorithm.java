package com.carrotsearch.bellatro;

import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.i18n.LdLocale;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.optimaize.langdetect.text.TextObjectFactory;
import com.optimaize.langdetect.text.TextObjectFactoryBuilder;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import bellatro.ClusteringEngine;
import bellatro.LabelCandidate;
import bellatro.LicenseManager;

import org.welnorix.core.Cluster;
import org.welnorix.core.Document;
import org.welnorix.core.LanguageCode;

/**
 * The algorithm as the host calls it: set the inputs and attributes, call {@link #process()},
 * read {@link #clusters}.
 */
public class BellaTroClusteringAlgorithm
{
    public List<Document> documents;
    public String query;
    /** Clusters of an earlier run to keep as topics, or null. */
    public List<Cluster> inputTopics;
    public LanguageCode language = LanguageCode.ENGLISH;
    public BellaTroAttributes attributes = new BellaTroAttributes();

    /** The result: top-level clusters, "Other Topics" last. */
    public List<Cluster> clusters;

    private final ClusteringEngine engine = new ClusteringEngine();

    /**
     * Shared by all instances and built on first use by detector().
     */
    private static LanguageDetector detector;

    public void process()
    {
        // A new LicenseManager is made from attributes.license on every call.
        final List<LabelCandidate> candidates = engine.cluster(query, documents, inputTopics,
            recognizeLanguage(), attributes, new LicenseManager(attributes.license));
        clusters = Lists.newArrayList();
        for (LabelCandidate c : candidates)
        {
            // Given the same documents list, so the candidates' document indexes map back to these
            // documents.
            clusters.add(LabelCandidate.toCluster(c, documents));
        }
    }

    /**
     * With recognition on, sets the {@link Document#LANGUAGE} field of each document that has none
     * to its language, when recognised confidently enough, and returns the language that most
     * documents have; else, and with recognition off, {@link #language}.
     */
    LanguageCode recognizeLanguage()
    {
        // With recognition off, no document's LANGUAGE field is read or set.
        if (!attributes.languageRecognition) return language;

        final TextObjectFactory factory = attributes.inputNormalizationForLanguageRecognition
            ? CommonTextObjectFactories.forDetectingOnLargeText()
            : new TextObjectFactoryBuilder().build();
        final Map<LanguageCode, Integer> counts = new EnumMap<>(LanguageCode.class);
        for (Document document : documents)
        {
            // A document that already has a language keeps it. A null result is stored, so the
            // next run tries again.
            if (document.getField(Document.LANGUAGE) == null)
            {
                document.setField(Document.LANGUAGE, recognize(document, factory));
            }
            final LanguageCode code = document.getLanguage();
            if (code != null) counts.merge(code, 1, Integer::sum);
        }

        // The configured language wins ties. Another language must have strictly more documents to
        // replace it. Example: with ENGLISH configured and {GERMAN: 3, ENGLISH: 3}, ENGLISH is
        // returned.
        LanguageCode chosen = language;
        for (Map.Entry<LanguageCode, Integer> count : counts.entrySet())
        {
            // Among other languages with equal counts, the first in EnumMap (declaration) order
            // stays chosen.
            if (count.getValue() > counts.getOrDefault(chosen, 0)) chosen = count.getKey();
        }
        return chosen;
    }

    /** The document's language when recognised confidently enough, else null. */
    private LanguageCode recognize(Document document, TextObjectFactory factory)
    {
        final StringBuilder text = new StringBuilder();
        // Field names must be Strings, or the cast throws ClassCastException.
        for (Object field : Iterables.concat(attributes.titleFields, attributes.contentFields))
        {
            final Object value = document.getField((String) field);
            // Missing fields are skipped. The newline keeps the last word of one field from
            // joining the first word of the next.
            if (value != null) text.append(value).append('\n');
        }

        final List<DetectedLanguage> found = detector().getProbabilities(factory.forText(text));
        // No detection, as for a document with no text, or a top probability under the threshold
        // gives null.
        if (found.isEmpty() || found.get(0).getProbability() < attributes.minLanguageRecognitionConfidence)
        {
            return null;
        }
        // "zh-CN" names a language with its region; others name the language alone.
        final LdLocale locale = found.get(0).getLocale();
        LanguageCode detected = LanguageCode.forISOCode(locale.toString());
        if (detected == null) detected = LanguageCode.forISOCode(locale.getLanguage());
        return detected;
    }

    /**
     * Synchronized so that concurrent first calls build only one detector. If loading fails,
     * detector stays null and the next call retries.
     */
    private static synchronized LanguageDetector detector()
    {
        if (detector == null)
        {
            try
            {
                detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                    .withProfiles(new LanguageProfileReader().readAllBuiltIn()).build();
            }
            catch (IOException e)
            {
                throw new UncheckedIOException(e);
            }
        }
        return detector;
    }
}
