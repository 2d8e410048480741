// Stand-in for the Japanese analyser's com.atilika.bellatro.japanese.c.b (a key phrase),
// written here from its callers.
package com.atilika.bellatro.japanese.c;

import java.util.List;

/**
 * A key phrase: its text and its terms.
 */
public final class b
{
    private final String text;
    private final List<String> terms;

    b(String text, List<String> terms)
    {
        this.text = text;
        this.terms = terms;
    }

    public String a()
    {
        return text;
    }

    public List<String> b()
    {
        return terms;
    }

    @Override
    public String toString()
    {
        return text;
    }
}
