package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntOpenHashSet;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.collect.Maps;

import java.util.List;
import java.util.Map;

import org.welnorix.core.Document;

/**
 * The data of one clustering request, shared by all stages. Each thing is held once: tokens, words
 * (one per normalised base form), stems (words with one stem), multi-word phrases, labels (cluster
 * label candidates), synonym groups, documents and the input-topic tree.
 */
public class ClusteringContext
{
    public final BellaTroAttributes attributes;
    public final ClusteringInput input;
    public final LexicalAnalyzer components;
    public final TermDictionary dictionary;

    /**
     * Created empty. Each holder's arrays stay null until a later stage fills them.
     */
    public final TokenStream allTokens = new TokenStream();
    public final WordInfo allWords = new WordInfo();
    public final PhraseData allStems = new PhraseData();
    public final ClusterOutput allPhrases = new ClusterOutput();
    public final LabelData labels = new LabelData();
    public final WordGroups clusters = new WordGroups();
    public final PhraseTable documents = new PhraseTable();

    /** Input topics tokenised into words, or null without input topics. */
    public final LabelTree labelTree;

    /** Words of the excluded phrase (flag 0x20). */
    public final IntOpenHashSet excludedWords = new IntOpenHashSet();

    public ClusteringContext(BellaTroAttributes attrs, ClusteringInput input,
        LexicalAnalyzer components, SubclusterBuilder subclusterBuilder)
    {
        this.attributes = attrs;
        this.input = input;
        this.components = components;
        // Accent folding is fixed per request when the dictionary is built.
        this.dictionary = new TermDictionary(attrs.accentFolding);
        // The input's list itself is shared, not copied, so document i here is input document i.
        this.documents.list = input.documents;
        // The topic tree is built with the given analyzer during construction; the other holders
        // are filled later.
        this.labelTree = subclusterBuilder.build(input.inputTopics, components);
    }

    /** Markers of the token stream: negative term ids. */
    public enum TokenMarker
    {
        FIELD(-1), DOCUMENT(-2), TERMINATOR(-3);

        public final int code;

        TokenMarker(int code)
        {
            this.code = code;
        }
    }

    /** The token stream of all documents. */
    public static class TokenStream
    {
        /** Term ids, with {@link TokenMarker} codes ending fields, documents and the stream. */
        public IntArrayList ids;
        /** Type of each term id (4 = separator, 2 = numeric, 9 = dashed, 0 = unknown). */
        public byte [] types;
        /** Term ids seen in title fields. */
        public java.util.BitSet titleTerms;
        /** Word index of each stream position, -1 for none. */
        public int [] wordIndex;

        public int size()
        {
            // Counts marker positions as well as terms.
            return ids.size();
        }
    }

    /** Words: one per normalised base form. */
    public class WordInfo
    {
        /** Representative term id of each word. */
        public IntArrayList tokens;
        public int [] tf;
        /** (document, tf) pairs of each word. */
        public int [][] documents;
        public int [] flags;
        /** Stem of each word. */
        public int [] stemIndex;

        public int size()
        {
            return tokens.size();
        }

        public char [] textOf(int word)
        {
            // Uses the enclosing context's dictionary, which is why WordInfo is not a static
            // class.
            return dictionary.textOf(tokens.get(word));
        }
    }

    /** Stems: words that share one stem. */
    public class PhraseData
    {
        /** Stem term id of each stem. */
        public IntArrayList tokens;
        /** Main (most frequent) word of each stem. */
        public int [] wordIndex;
        public int [] tf;
        /** Member words of each stem. */
        public int [][] words;
        /** (document, tf) pairs of each stem. */
        public int [][] documents;

        public int size()
        {
            return tokens.size();
        }

        public char [] textOf(int stem)
        {
            // Uses the enclosing context's dictionary, which is why PhraseData is not a static
            // class.
            return dictionary.textOf(tokens.get(stem));
        }
    }

    /** Multi-word phrases. */
    public static class ClusterOutput
    {
        /** Word indices of each phrase. */
        public int [][] wordIndices;
        /** Group id of each phrase, past the word space; phrases of equal stems share it. */
        public int [] tokenIndex;
        /** Document count (tf) of each phrase. */
        public int [] tf;
        /** Summed document count of each phrase's group. */
        public int [] scores;
        /** (document, tf) pairs of each phrase's group. */
        public int [][] documents;
        public byte [] flags;

        public int size()
        {
            // Returns 0 while wordIndices is unset.
            return wordIndices == null ? 0 : wordIndices.length;
        }
    }

    /** Labels: single-word labels first, then multi-word ones. */
    public class LabelData
    {
        /** Word index of a single-word label, allWords.size() + phrase index of a multi-word one. */
        public int [] wordRefs;
        /** Word indices of each label. */
        public int [][] labelWords;
        public BitSet [] documentSets;
        public int [] tfs;
        public double [] requestScores;
        /** Synonym group label of each label, where one is set. */
        public String [] labelNames;
        /** Labels promoted by the label dictionary. */
        public IntOpenHashSet promoted = new IntOpenHashSet();

        public int size()
        {
            // Returns 0 while wordRefs is unset.
            return wordRefs == null ? 0 : wordRefs.length;
        }

        public boolean isWord(int label)
        {
            // Example: with 100 words, ref 42 is word 42 and ref 103 is phrase 3. allWords must be
            // filled before this is used.
            return wordRefs[label] < allWords.size();
        }

        public boolean isPhrase(int label)
        {
            return !isWord(label);
        }

        public int wordIndex(int label)
        {
            return wordRefs[label];
        }

        public int phraseIndex(int label)
        {
            // Meaningful only for multi-word labels; a single-word label gives a negative value.
            return wordRefs[label] - allWords.size();
        }

        /** The label's words, space-separated. */
        public String labelAt(int label)
        {
            final StringBuilder sb = new StringBuilder();
            for (int w : labelWords[label])
            {
                if (sb.length() > 0) sb.append(' ');
                // Texts come from allWords, so LabelData needs the enclosing context.
                sb.append(allWords.textOf(w));
            }
            return sb.toString();
        }
    }

    /** Synonym groups of labels. */
    public static class WordGroups
    {
        /** Label indices of each group. */
        public IntOpenHashSet [] labelSets = new IntOpenHashSet [0];
        /** Stem indices of each group. */
        public IntOpenHashSet [] memberSets = new IntOpenHashSet [0];

        public void assign(IntOpenHashSet [] labelSets, IntOpenHashSet [] memberSets)
        {
            // Both arrays are stored as given, not copied.
            this.labelSets = labelSets;
            this.memberSets = memberSets;
        }

        public int size()
        {
            // Returns 0 before assign, since labelSets starts as an empty array.
            return labelSets.length;
        }
    }

    /** Documents. */
    public static class PhraseTable
    {
        public List<Document> list;
        /** Stream position where each document starts, when requested. */
        public int [] tokenOffsets;
        /** Labels of each document. */
        public BitSet [] documentLabels;
        public final Map<String, float []> numericFieldValues = Maps.newHashMap();
        public final Map<String, int []> nominalFieldValues = Maps.newHashMap();
        public final Map<String, Integer> nominalFieldCounts = Maps.newHashMap();

        public int size()
        {
            // Needs list to be set; the context constructor sets it.
            return list.size();
        }
    }

    /** Input topics, tokenised: all topic nodes in pre-order, with top-level ones in rootLabels. */
    public static class LabelTree
    {
        public LabelCandidate [] labelCandidates;
        /** Word indices of each topic label. */
        public int [][] subclusterTokens;
        /** Word index (single word) or allWords.size() + phrase index of each topic label. */
        public int [] labelIndexes;
        public List rootLabels;
    }
}
