/*
 * Compiles each label dictionary into a list of rules at construction, then scores label texts
 * against them. A rule carries a stem/part-of-speech sequence, a case-insensitive pattern, or
 * both; entries with neither are skipped. score walks the dictionaries in order, takes the first
 * matching rule of each and merges their weights so that a zero from any dictionary wins,
 * otherwise the largest. The analyzer passed in supplies the stemmer for dictionary words and the
 * part-of-speech lookup used when matching.
 */
package bellatro;

import com.carrotsearch.bellatro.impl.linguistic.model.Expression;
import com.carrotsearch.bellatro.impl.linguistic.model.LabelDictionary;
import com.carrotsearch.bellatro.impl.linguistic.model.Sequence;
import com.carrotsearch.bellatro.impl.linguistic.model.Sequence.SequenceElement;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Weighs labels by the label dictionaries: {@code <seq>} entries match by word stems and
 * part-of-speech tags, {@code <exp>} entries by a pattern on the label text.
 */
public class LabelDictionaryMatcher
{
    /** One entry: per word a stem or a "pos:" tag (or null), a pattern (or null), a weight. */
    private static class Rule
    {
        String [] sequence;
        Pattern pattern;
        double weight;
    }

    private final List<List<Rule>> dictionaries = new ArrayList<List<Rule>>();
    private final LexicalAnalyzer analyzer;

    public LabelDictionaryMatcher(List<LabelDictionary> dictionaries, LexicalAnalyzer analyzer)
    {
        this.analyzer = analyzer;
        for (LabelDictionary d : dictionaries)
        {
            final List<Rule> rules = new ArrayList<Rule>();
            for (Object o : d.entries)
            {
                final LabelDictionary.Entry e = (LabelDictionary.Entry) o;
                final Rule r = new Rule();
                r.weight = e.weight;
                r.pattern = e.expression == null ? null : pattern(e.expression);
                r.sequence = e.sequence == null ? null : sequence(e.sequence);
                // An entry with neither a sequence nor a pattern could never match, so it is left
                // out.
                if (r.sequence != null || r.pattern != null) rules.add(r);
            }
            this.dictionaries.add(rules);
        }
    }

    /**
     * The weight of the first matching entry of each dictionary, combined: 0 if any is 0, else the
     * largest; null when no entry matches.
     */
    public Double score(CharSequence labelText, Phrase [] stems, int [] flags)
    {
        final String text = labelText.toString();
        // The pos: checks index these words by stem position, so the i-th space-separated word
        // must belong to the i-th stem.
        final String [] words = text.split(" ");
        Double score = null;
        for (List<Rule> rules : dictionaries)
        {
            for (Rule r : rules)
            {
                if (matches(r, text, words, stems, flags))
                {
                    // The first match sets the score; a weight of 0 then pins it, because a
                    // nonzero score only grows and a 0 score is never raised. Example:
                    // dictionaries matching with 0.5, 2, 0 and 3 give 0.5, then 2, then 0, then
                    // still 0.
                    if (score == null || r.weight == 0 || (score != 0 && r.weight > score))
                    {
                        score = r.weight;
                    }
                    // Only the first matching rule of each dictionary counts, so rule order inside
                    // a dictionary matters.
                    break;
                }
            }
        }
        return score;
    }

    private boolean matches(Rule r, String text, String [] words, Phrase [] stems, int [] flags)
    {
        // The pattern must match the whole label text, not just a part of it; a rule with both
        // forms matches if either one does.
        if (r.pattern != null && r.pattern.matcher(text).matches()) return true;
        // A sequence can only match a label with exactly as many stems as it has elements.
        if (r.sequence == null || r.sequence.length != stems.length) return false;
        for (int i = 0; i < stems.length; i++)
        {
            final String s = r.sequence[i];
            if (!s.startsWith("pos:"))
            {
                if (!s.equals(stems[i].toString())) return false;
                continue;
            }
            final String tag = s.substring(4);
            // A tag passes if it equals the word's dictionary part of speech, or is "unknown" for
            // a word found in no dictionary, or is "fnc" for a word carrying flag 0x10.
            final String pos = analyzer.posOf(words[i].toLowerCase());
            if (!(tag.equals(pos) || (pos == null && tag.equals("unknown"))
                || (tag.equals("fnc") && (flags[i] & 0x10) != 0))) return false;
        }
        return true;
    }

    /** Stems of the words and "pos:" tags of a sequence; null for an empty (invalid) one. */
    private String [] sequence(Sequence seq)
    {
        // A sequence given as text is stemmed word by word, using the words from wordsOf.
        if (seq.text != null) return stems(analyzer, wordsOf(seq));
        final String [] out = new String [seq.elements.size()];
        for (int i = 0; i < out.length; i++)
        {
            final Object el = seq.elements.get(i);
            if (el instanceof SequenceElement.PosTag)
            {
                out[i] = "pos:" + ((SequenceElement.PosTag) el).pos;
                continue;
            }
            final char [] word = ((SequenceElement.Word) el).content.trim().toCharArray();
            // Each word element is trimmed and stemmed on its own.
            out[i] = stems(analyzer, new char [][] {word})[0];
        }
        return out.length == 0 ? null : out;
    }

    static String [] stems(LexicalAnalyzer analyzer, char [][] words)
    {
        final char [][] stems = analyzer.stemmer().stemAll(words);
        final String [] out = new String [stems.length];
        for (int i = 0; i < out.length; i++) out[i] = new String(stems[i]);
        return out;
    }

    /** The words of a sequence made of text or of {@code <w>} elements only; else null. */
    static char [][] wordsOf(Sequence seq)
    {
        final List<char []> words = new ArrayList<char []>();
        if (seq.text != null)
        {
            // Text is trimmed and split on runs of whitespace, so repeated spaces yield no empty
            // words.
            for (String w : seq.text.trim().split("\\s+")) words.add(w.toCharArray());
        }
        for (Object el : seq.elements)
        {
            if (!(el instanceof SequenceElement.Word)) return null;
            words.add(((SequenceElement.Word) el).content.trim().toCharArray());
        }
        return words.isEmpty() ? null : words.toArray(new char [words.size()][]);
    }

    static Pattern pattern(Expression e)
    {
        // Matching ignores case, including Unicode case, so a pattern matches a label whatever its
        // capitalisation.
        return Pattern.compile(e.content.trim(), Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE);
    }

    /**
     * Joins the parts' string forms with single spaces, with nothing before the first part.
     */
    static String join(Object [] parts)
    {
        final StringBuilder sb = new StringBuilder();
        for (Object p : parts)
        {
            if (sb.length() > 0) sb.append(' ');
            sb.append(p);
        }
        return sb.toString();
    }
}
