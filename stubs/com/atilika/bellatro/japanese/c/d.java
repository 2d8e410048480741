// Stand-in for the Japanese analyser's com.atilika.bellatro.japanese.c.d (the analyser's
// builder), written here from its callers.
package com.atilika.bellatro.japanese.c;

import com.atilika.bellatro.japanese.f.g;

import java.util.Collections;
import java.util.Set;

/**
 * Settings of a key-phrase analyser.
 */
public final class d
{
    String key = "";
    g settings;
    Set<String> stopWords = Collections.emptySet();

    /** The analyser's key string; this stand-in keeps it and reads nothing from it. */
    public void a(String key)
    {
        this.key = key;
    }

    /** Segmentation settings. */
    public void a(g settings)
    {
        this.settings = settings;
    }

    /** Words that never belong to a key phrase. */
    public void a(Set<String> stopWords)
    {
        this.stopWords = stopWords;
    }
}
