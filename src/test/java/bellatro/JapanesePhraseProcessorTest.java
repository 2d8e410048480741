package bellatro;

import static org.junit.Assert.assertTrue;

import com.atilika.bellatro.japanese.c.a;
import com.atilika.bellatro.japanese.c.b;
import com.atilika.bellatro.japanese.c.d;
import com.atilika.bellatro.japanese.f.g;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.base.Function;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.welnorix.core.Document;
import org.welnorix.core.LanguageCode;

public class JapanesePhraseProcessorTest
{
    /**
     * Twelve documents, four per topic phrase. Each title and summary contains its topic phrase,
     * and the test expects each phrase as a label.
     */
    private static final String [][] DOCUMENTS = {
        {"人工知能の研究", "人工知能の研究が進み、新しい応用が生まれている。"},
        {"人工知能と医療", "病院では人工知能が画像の診断を助けている。"},
        {"人工知能の未来", "人工知能は多くの仕事を変えると言われる。"},
        {"人工知能の教育", "学校でも人工知能について学ぶ授業が始まった。"},
        {"地球温暖化の影響", "地球温暖化の影響で海面が上昇している。"},
        {"地球温暖化と農業", "地球温暖化は米の収穫にも影響を与える。"},
        {"地球温暖化の対策", "各国が地球温暖化の対策を話し合った。"},
        {"地球温暖化と台風", "地球温暖化によって台風が強くなるという。"},
        {"電気自動車の販売", "電気自動車の販売台数が増えている。"},
        {"電気自動車の充電", "電気自動車の充電設備が駅前に作られた。"},
        {"電気自動車の電池", "電気自動車の電池の値段が下がった。"},
        {"電気自動車と環境", "電気自動車は走行中に排気ガスを出さない。"},
    };

    @Test
    public void clustersJapaneseDocumentsByKeyPhrases() throws Exception
    {
        final BellaTroAttributes attributes = new BellaTroAttributes();
        final List<Document> documents = new ArrayList<>();
        for (String [] d : DOCUMENTS) documents.add(new Document(d[0], d[1]));

        // Behind the licence check: the analyser built as process() builds it.
        final g settings = g.a().a(g.b.a).a();
        final d builder = new d();
        builder.a(JapanesePhraseProcessor.unscramble(""));
        builder.a(settings);
        final Set<String> entries = new HashSet<>();
        // Every lexical resource entry is handed to the builder in its string form.
        new LexicalAnalyzer(LanguageCode.JAPANESE, new LexicalResources(), attributes).resources()
            .visit(new Function<Object, Object>()
            {
                public Object apply(Object entry)
                {
                    return entries.add(entry.toString());
                }
            });
        builder.a(entries);
        final a analyzer = new a(builder);
        // These are static fields of JapanesePhraseProcessor, shared by everything in the JVM. The
        // finally block clears them again.
        setStatic("analyzer", analyzer);
        setStatic("analyzerConfig", settings);
        try
        {
            // Holds every phrase analyzer.a returns for any title or summary. A label outside this
            // set fails the test.
            final Set<String> keyPhrases = new HashSet<>();
            for (Document d : documents)
            {
                for (b phrase : analyzer.a(d.getTitle(), 20)) keyPhrases.add(phrase.a());
                for (b phrase : analyzer.a(d.getSummary(), 20)) keyPhrases.add(phrase.a());
            }

            final List<LabelCandidate> clusters = new ClusteringEngine().cluster(null, documents, null,
                LanguageCode.JAPANESE, attributes, new LicenseManager());
            final Set<String> labels = new HashSet<>();
            for (LabelCandidate c : clusters)
            {
                // Other-topics groups are left out of the label checks.
                if (c.otherTopics) continue;
                labels.add(c.label);
                assertTrue(c.label, keyPhrases.contains(c.label));
                for (Document d : LabelCandidate.toCluster(c, documents).getAllDocuments())
                {
                    // Every document of a cluster must contain the label verbatim in its title
                    // followed by its summary.
                    assertTrue(c.label + ": " + d, (d.getTitle() + d.getSummary()).contains(c.label));
                }
            }
            assertTrue(labels.toString(), labels.contains("人工知能"));
            assertTrue(labels.toString(), labels.contains("地球温暖化"));
            assertTrue(labels.toString(), labels.contains("電気自動車"));
        }
        finally
        {
            // Cleared even when an assertion fails, so later tests do not see this analyser.
            setStatic("analyzer", null);
            setStatic("analyzerConfig", null);
        }
    }

    private static void setStatic(String name, Object value) throws Exception
    {
        final Field field = JapanesePhraseProcessor.class.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
