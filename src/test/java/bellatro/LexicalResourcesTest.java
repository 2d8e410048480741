package bellatro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.carrotsearch.bellatro.BellaTroAttributes;
import com.carrotsearch.bellatro.impl.linguistic.model.LabelDictionary;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.welnorix.core.LanguageCode;
import org.welnorix.text.util.MutableCharArray;
import org.welnorix.util.resource.IResource;
import org.welnorix.util.resource.ResourceLookup;

/**
 * Dictionaries as the language components read them, and the request's term dictionary.
 */
public class LexicalResourcesTest
{
    @Test
    public void includesRequiredAndOptional()
    {
        // Names are looked up as given. A name missing from the map resolves to no resource at
        // all.
        final Map<String, String> files = new HashMap<String, String>();
        // "gone.xml" is absent but not required, so loading goes on. base-name 'extra' is expected
        // to find "extra.en.xml" for English.
        files.put("word-dictionary.en.xml", "<word-dictionary><include name='gone.xml'/>"
            + "<include base-name='extra'/><w pos='noun'>cat</w></word-dictionary>");
        files.put("extra.en.xml", "<word-dictionary><w pos='verb'>run</w></word-dictionary>");
        final LexicalAnalyzer analyzer = analyzer(attributes(files));
        // "Cat" finds the entry "cat", so this lookup ignores case.
        assertEquals("noun", analyzer.posOf("Cat"));
        assertEquals("verb", analyzer.posOf("run"));

        // The same missing include marked required must fail with an IllegalStateException that
        // names the file.
        files.put("word-dictionary.en.xml",
            "<word-dictionary><include name='gone.xml' required='true'/></word-dictionary>");
        try
        {
            analyzer(attributes(files));
            fail();
        }
        catch (IllegalStateException e)
        {
            assertTrue(e.getMessage().contains("gone.xml"));
        }
    }

    @Test
    public void sequenceMixingWordsAndTextIsDropped()
    {
        final BellaTroAttributes attrs = attributes(new HashMap<String, String>());
        attrs.labelDictionary = "<label-dictionary>"
            + "<entry weight='0'><seq>free <w>text</w></seq></entry>"
            + "<entry weight='2'><seq>data mining</seq></entry></label-dictionary>";
        final LexicalAnalyzer analyzer = analyzer(attrs);
        // The sequence mixing plain text and a <w> element is dropped whole, leaving only "data
        // mining" with weight 2.
        assertEquals(1, analyzer.resources().labels.size());
        final LabelDictionary.Entry entry =
            (LabelDictionary.Entry) analyzer.resources().labels.get(0).entries.get(0);
        assertEquals(1, analyzer.resources().labels.get(0).entries.size());
        assertEquals("data mining", entry.sequence.text);
        assertEquals(2d, entry.weight, 0d);
    }

    @Test
    public void requestWordDictionaryAddsStopWords()
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        attrs.wordDictionary = new String [] {"<word-dictionary><w pos='noun'>widget</w></word-dictionary>"};
        final WordLookup lookup = analyzer(attrs).wordLookup();
        // A word from the request dictionary gets flag 0x10, like the built-in stop word "the". An
        // unknown word gets 0.
        assertEquals(0x10, lookup.lookup(new MutableCharArray("Widget"), new MutableCharArray("widget")));
        assertEquals(0x10, lookup.lookup(new MutableCharArray("The"), new MutableCharArray("the")));
        assertEquals(0, lookup.lookup(new MutableCharArray("gadget"), new MutableCharArray("gadget")));

        attrs.useBuiltInWordDatabaseForLabelFiltering = false;
        // Without the built-in word database, "the" is no longer flagged.
        assertEquals(0, analyzer(attrs).wordLookup().lookup(
            new MutableCharArray("the"), new MutableCharArray("the")));
    }

    @Test
    public void termDictionaryContract()
    {
        // Built with true, base forms drop case and accent ("Café" to "cafe"). Built with false
        // they keep the accent ("café").
        final TermDictionary dictionary = new TermDictionary(true);
        final int missing = dictionary.lookup("Café");
        // An unknown word gives a negative value. resolve() turns it into the new id 0, and
        // resolving the same value again returns that id.
        assertTrue(missing < 0);
        final int cafe = dictionary.resolve(missing);
        assertEquals(0, cafe);
        assertEquals(cafe, dictionary.resolve(missing));
        assertEquals(cafe, dictionary.lookup("Café".toCharArray()));
        assertEquals(2, dictionary.frequencyOf(cafe));

        final int base = dictionary.resolve(dictionary.baseForm(cafe));
        assertEquals("cafe", new String(dictionary.textOf(base)));
        assertEquals(base, dictionary.baseForm(dictionary.resolve(dictionary.lookup("CAFE"))));
        // Three entries: "Café", its base form "cafe", and "CAFE", whose base form is that same
        // "cafe".
        assertEquals(3, dictionary.size());

        assertEquals(0, dictionary.priority(base));
        assertEquals(1, dictionary.priority(cafe));
        assertEquals(2, dictionary.priority(2));
        assertEquals(cafe, dictionary.secondaryPriority(2, cafe));
        assertTrue(dictionary.compare(cafe, 2) > 0);

        final MutableCharArray text = new MutableCharArray();
        // load() writes the stored text with its case and accent as first seen.
        dictionary.load(cafe, text);
        assertEquals("Café", text.toString());

        final TermDictionary unfolded = new TermDictionary(false);
        final int word = unfolded.resolve(unfolded.lookup("Café"));
        assertEquals("café", new String(unfolded.textOf(unfolded.resolve(unfolded.baseForm(word)))));
    }

    private static LexicalAnalyzer analyzer(BellaTroAttributes attrs)
    {
        return new LexicalAnalyzer(LanguageCode.ENGLISH, new LexicalResources(), attrs);
    }

    /** Attributes whose resource lookup serves the given in-memory files. */
    private static BellaTroAttributes attributes(final Map<String, String> files)
    {
        final BellaTroAttributes attrs = new BellaTroAttributes();
        // Each name maps to one resource reading the map's string as UTF-8, or to none. The lambda
        // reads the map on each lookup, so the change made later in includesRequiredAndOptional
        // reaches the next analyzer.
        attrs.resourceLookup = new ResourceLookup(name -> files.containsKey(name)
            ? new IResource [] {() -> new ByteArrayInputStream(
                files.get(name).getBytes(StandardCharsets.UTF_8))}
            : new IResource [0]);
        return attrs;
    }
}
