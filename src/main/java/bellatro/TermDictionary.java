package bellatro;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.text.Normalizer;
import java.util.List;
import java.util.Map;

import org.welnorix.text.util.MutableCharArray;

/**
 * The terms of one request: ids from 0 in insertion order. A look-up of an unknown term gives a
 * negative value that {@link #resolve(int)} turns into a new id.
 */
public class TermDictionary
{
    private final boolean accentFolding;

    /** Every term looked up, known (id >= 0) or pending (negative value). */
    private final Map<String, Term> terms = Maps.newHashMap();
    private final List<Term> byId = Lists.newArrayList();
    /**
     * Every term ever looked up while unknown. Index k holds the term whose value is -1 - k.
     * Entries stay here after they get an id.
     */
    private final List<Term> pending = Lists.newArrayList();

    public TermDictionary(boolean accentFolding)
    {
        this.accentFolding = accentFolding;
    }

    /** The term's id, or a negative "not found" value for {@link #resolve(int)}. */
    public int lookup(CharSequence text)
    {
        // A text seen for the first time gets a pending entry, even if it is never resolved.
        final Term term = find(text.toString());
        term.lookups++;
        return term.id;
    }

    public int lookup(char [] text)
    {
        return lookup(new String(text));
    }

    /** The id itself when >= 0, else the new (or meanwhile given) id of the term not found. */
    public int resolve(int id)
    {
        if (id >= 0) return id;
        // Example: the third new term has the value -3 and sits at pending.get(2).
        final Term term = pending.get(-1 - id);
        // Resolving the same value twice returns the same id.
        if (term.id < 0)
        {
            // Ids are dense and follow resolve order, not look-up order.
            term.id = byId.size();
            byId.add(term);
        }
        return term.id;
    }

    /** {@link #lookup} of the term's lower-cased (and accent-folded) form, not counted. */
    public int baseForm(int id)
    {
        // Works on a copy so the stored text is not lower-cased in place.
        final char [] text = textOf(id).clone();
        TextNormalizer.normalize(text);
        String base = new String(text);
        if (accentFolding)
        {
            // NFD splits a letter from its accents, and removing the marks keeps the bare letter:
            // "é" becomes "e".
            base = Normalizer.normalize(base, Normalizer.Form.NFD).replaceAll("\\p{M}", "");
        }
        // Uses find, not lookup, so look-up counts stay unchanged. The result is negative when the
        // base form has no id yet.
        return find(base).id;
    }

    /** Points the array at a copy of the term's text. */
    public void load(int id, MutableCharArray into)
    {
        into.reset(textOf(id).clone());
    }

    public char [] textOf(int id)
    {
        return byId.get(id).text;
    }

    /** How often the term was looked up in this request. */
    public int frequencyOf(int id)
    {
        return byId.get(id).lookups;
    }

    /** Compares the terms' texts. */
    public int compare(int a, int b)
    {
        // String order: case-sensitive, by UTF-16 code units.
        return byId.get(a).key.compareTo(byId.get(b).key);
    }

    /** Lower is preferred as a surface form: all lower-case 0, capitalised 1, other 2. */
    public int priority(int id)
    {
        final int upper = upperCaseCount(id);
        if (upper == 0) return 0;
        // "apple" gives 0, "Apple" 1, "aPple" and "APPLE" 2.
        return upper == 1 && Character.isUpperCase(textOf(id)[0]) ? 1 : 2;
    }

    /** The preferred of two terms of equal priority: fewer capitals, then the lower text. */
    public int secondaryPriority(int a, int b)
    {
        final int diff = upperCaseCount(a) - upperCaseCount(b);
        if (diff != 0) return diff < 0 ? a : b;
        return compare(a, b) <= 0 ? a : b;
    }

    public int size()
    {
        return byId.size();
    }

    private Term find(String key)
    {
        Term term = terms.get(key);
        if (term == null)
        {
            // The first new term gets -1, the second -2, and so on.
            term = new Term(key, -1 - pending.size());
            pending.add(term);
            terms.put(key, term);
        }
        return term;
    }

    private int upperCaseCount(int id)
    {
        int count = 0;
        for (char c : textOf(id))
        {
            if (Character.isUpperCase(c)) count++;
        }
        return count;
    }

    private static final class Term
    {
        final String key;
        final char [] text;
        int id;
        int lookups;

        Term(String key, int id)
        {
            this.key = key;
            this.text = key.toCharArray();
            this.id = id;
        }
    }
}
