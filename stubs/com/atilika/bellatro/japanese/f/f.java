// Stand-in for the Japanese analyser's com.atilika.bellatro.japanese.f.f (a word mapping),
// written here from its callers.
package com.atilika.bellatro.japanese.f;

/**
 * A word of a text: its surface form and its base form.
 */
public final class f
{
    private final String surface;
    private final String baseForm;

    f(String surface, String baseForm)
    {
        this.surface = surface;
        this.baseForm = baseForm;
    }

    public String a()
    {
        return surface;
    }

    public String b()
    {
        return baseForm;
    }
}
