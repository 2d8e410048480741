// Stand-in for the host framework's org.welnorix.core.LanguageCode, written here from its callers.
package org.welnorix.core;

/**
 * Languages of documents, each with its ISO code.
 */
public enum LanguageCode
{
    ENGLISH("en"), GERMAN("de"), FRENCH("fr"), SPANISH("es"), ITALIAN("it"), PORTUGUESE("pt"),
    DUTCH("nl"), DANISH("da"), SWEDISH("sv"), NORWEGIAN("no"), FINNISH("fi"), RUSSIAN("ru"),
    HUNGARIAN("hu"), ROMANIAN("ro"), TURKISH("tr"), POLISH("pl"), CHINESE_SIMPLIFIED("zh_cn"),
    JAPANESE("ja"), KOREAN("ko");

    private final String isoCode;

    LanguageCode(String isoCode)
    {
        this.isoCode = isoCode;
    }

    public String getIsoCode()
    {
        return isoCode;
    }

    /**
     * The language with the given code (case and '-' versus '_' ignored), or null if none has it.
     */
    public static LanguageCode forISOCode(String code)
    {
        if (code == null) return null;
        final String normalized = code.trim().replace('-', '_');
        for (LanguageCode language : values())
        {
            if (language.isoCode.equalsIgnoreCase(normalized)) return language;
        }
        return null;
    }
}
