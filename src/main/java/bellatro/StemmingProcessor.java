/*
 * Turns words into normalized stems using the supplied stemmer, either one word into a reusable
 * buffer or a whole array at once. Both paths normalize a copy of the characters before stemming.
 * When the stemmer returns null, they keep the normalized form. Equality depends only on the
 * stemmer's class.
 */
package bellatro;

import org.welnorix.text.linguistic.IStemmer;
import org.welnorix.text.util.MutableCharArray;
import org.welnorix.util.CharSequenceUtils;

/**
 * Normalizes words and stems them with an {@link IStemmer}. 
 */
public class StemmingProcessor extends AbstractStemmer {
    final IStemmer stemmer;

    public StemmingProcessor(IStemmer stemmer) {
        this.stemmer = stemmer;
    }

    @Override
    public void stemInto(MutableCharArray source, MutableCharArray target) {
        // Cleared first, so an empty source leaves target empty.
        target.reset(target.getBuffer(), 0, 0);
        if (source.length() > 0)
        {
            char [] outbuf = target.getBuffer();
            // The target's buffer is reused when large enough, avoiding an allocation per word.
            if (outbuf.length < source.length())
            {
                outbuf = new char [source.length()];
            }

            System.arraycopy(source.getBuffer(), source.getStart(), outbuf, 0, source.length());
            TextNormalizer.normalize(outbuf, 0, source.length());
            target.reset(outbuf, 0, source.length());

            final CharSequence stemmed = stemmer.stem(target);
            // A null result keeps the normalized text as the stem.
            if (stemmed != null) {
                target.reset(stemmed);
            }
        }
    }

    @Override
    public char[][] stemAll(char[][] words) {
        char [][] stems = new char [words.length][];
        MutableCharArray array = new MutableCharArray();
        for (int i = 0; i < words.length; i++) {
            final char[] word = words[i];
            if (word != null) {
                // Cloned so normalization never alters the caller's arrays. A null word leaves a
                // null entry in stems.
                char [] temp = word.clone();
                TextNormalizer.normalize(temp);
                array.reset(temp);

                final CharSequence stemmed = stemmer
                  .stem(array);

                if (stemmed != null) {
                    stems[i] = CharSequenceUtils.toCharArray(stemmed);
                } else {
                    stems[i] = temp;
                }
            }
        }
        return stems;
    }

    @Override
    public boolean equals(Object obj)
    {
        // Two processors are equal when their stemmers have the same class, which matches hashCode
        // below.
        return obj != null &&
            getClass().isInstance(obj) &&
            getClass().cast(obj).stemmer.getClass().equals(this.stemmer.getClass());
    }

    @Override
    public int hashCode()
    {
        return stemmer.getClass().hashCode();
    }
}
