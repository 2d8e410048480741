package bellatro;

import com.google.common.collect.Lists;

import java.util.List;

/**
 * Splits label texts (input-topic labels, synonym group labels) into their words at white space.
 */
public class SubclusterTokenizer
{
    public List<String> words(String text)
    {
        final List<String> words = Lists.newArrayList();
        // Trimming first keeps leading white space from giving an empty first piece. An all-blank
        // text still splits into one empty string, which is dropped below.
        for (String w : text.trim().split("\\s+"))
        {
            if (!w.isEmpty()) words.add(w);
        }
        return words;
    }
}
