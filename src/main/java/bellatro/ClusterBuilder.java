package bellatro;

import com.carrotsearch.hppc.ByteArrayList;
import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntStack;
import com.carrotsearch.hppc.ObjectIntOpenHashMap;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.collect.Lists;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import bellatro.ClusteringContext.ClusterOutput;
import bellatro.ClusteringContext.LabelTree;
import bellatro.ClusteringContext.TokenMarker;
import bellatro.ClusteringContext.TokenStream;
import bellatro.ClusteringContext.WordInfo;
import bellatro.PhraseMiner.PhraseVisitor;

import org.apache.commons.lang.ArrayUtils;

/**
 * Builds clusters from frequent phrase candidates.
 */
@AttributeBindings
public class ClusterBuilder {
  private BellaTroAttributes attributes;
  private ClusteringContext data;

  public void buildClusters() {
    final TokenStream tokenStream = data.allTokens;
    final WordInfo wordInfo = data.allWords;
    final int[] tokenRefs = tokenStream.wordIndex;
    final int[] tokenIds = wordInfo.stemIndex;
    final PhraseComparator c = new PhraseComparator(tokenRefs, tokenIds);

    List<PhraseCandidate> list = findPhrases();
    final List<int[]> phraseWords = new ArrayList<int[]>();
    final IntArrayList clusterDocCounts = new IntArrayList();
    final IntArrayList phraseDocCounts = new IntArrayList();
    final IntArrayList clusterStarts = new IntArrayList();
    final List<int[]> clusterDocuments = new ArrayList<int[]>();

    // Cluster ids continue after the word ids, so a value at or above wordInfo.size() refers to
    // the cluster space.
    int currentCluster = wordInfo.size();
    if (list.size() > 0) {
      // Sort cluster label candidates: first by the phrase length,
      // then by the word id at each position.
      Collections.sort(list, c);
      
      PhraseCandidate prev = list.get(0);
      WordSetBuilder wsb = new WordSetBuilder();

      int currentWeight = prev.docCount;
      phraseWords.add(sliceWords(tokenRefs, prev));
      phraseDocCounts.add(prev.docCount);
      clusterStarts.add(currentCluster);
      wsb.add(prev.wordIndices);

      // Gather consecutive phrases with the same word ids into one cluster
      // and sum up their document counts.
      int joinCount = 1;
      // After sorting, phrases with the same words sit next to each other. Each run becomes one
      // cluster whose document count is the run's total, repeated once per phrase, so
      // clusterDocCounts and clusterDocuments stay parallel to phraseWords.
      for (int k = 0, end = list.size() - 1; k < end; k++) {
        prev = list.get(k);
        PhraseCandidate cur = list.get(k + 1);

        phraseWords.add(sliceWords(tokenRefs, cur));
        phraseDocCounts.add(cur.docCount);

        if (prev.matchesWords(cur, tokenRefs, tokenIds)) {
          currentWeight += cur.docCount;
          wsb.add(cur.wordIndices);
          joinCount++;
        } else {
          // Flush the cluster description.
          final int[] wordSet = wsb.build();
          for (int i = 0; i < joinCount; i++) {
            clusterDocCounts.add(currentWeight);
            clusterDocuments.add(wordSet);
          }
          joinCount = 1;

          currentCluster++;
          currentWeight = cur.docCount;

          wsb.clear();
          wsb.add(cur.wordIndices);
        }
        // One entry per phrase gives the id of the cluster that phrase belongs to.
        clusterStarts.add(currentCluster);
      }

      final int[] wordSet = wsb.build();
      for (int i = 0; i < joinCount; i++) {
        clusterDocCounts.add(currentWeight);
        clusterDocuments.add(wordSet);
      }
    }

    // One flag byte for each phrase.
    final ByteArrayList flags = new ByteArrayList(phraseWords.size());
    // Sets the size directly so there are zero flags for every existing phrase.
    flags.elementsCount = phraseWords.size();

    // If there is a label tree, add the labels of its subclusters.
    final LabelTree labelTree = data.labelTree;
    if (labelTree != null) {
      addSubclusters(labelTree, currentCluster, phraseWords, clusterStarts,
          phraseDocCounts, clusterDocCounts, clusterDocuments, flags);
    }

    // Save cluster output to shared data.
    final ClusterOutput clusterOutput = data.allPhrases;
    clusterOutput.wordIndices = phraseWords.toArray(new int [phraseWords.size()][]);
    clusterOutput.tokenIndex = clusterStarts.toArray();
    clusterOutput.tf = phraseDocCounts.toArray();
    clusterOutput.scores = clusterDocCounts.toArray();
    clusterOutput.documents = clusterDocuments.toArray(new int [clusterDocuments.size()][]);
    clusterOutput.flags = flags.toArray();
  }

  /**
   * Find cluster label candidates.
   */
  private List<PhraseCandidate> findPhrases() {
    final ClusteringContext ctx = data;
    final int minDocumentCount =
      new DfThreshold(attributes.phraseDfThresholdScalingFactor,
        attributes.allowOneDocumentClusters).compute(data);

    final int maxLabelSize = attributes.maxLabelWords;
    final int minPhraseWords = Math.max(2, attributes.minLabelWords);
    final PhraseMiner pm = new PhraseMiner(maxLabelSize);
    final int[] tokenRefs = ctx.allTokens.wordIndex;
    final IntArrayList tokenKinds = ctx.allTokens.ids;
    final int[] wordIds = ctx.allWords.stemIndex;
    final int[][] occurrences = ctx.allStems.documents;
    final int totalTokens = tokenRefs.length;
    int document = 0;
    for (int i = 0; i < totalTokens; i++) {
      if (tokenKinds.get(i) == TokenMarker.DOCUMENT.code) {
        document++;
      }

      if (tokenRefs[i] < 0) {
        pm.reset(); 
      } else if (occurrences[wordIds[tokenRefs[i]]].length < minDocumentCount) {
        pm.reset();
      } else {
        pm.push(tokenRefs[i], i, document);
      }
    }

    final List<PhraseCandidate> list = Lists.newArrayList();
    pm.find(new PhraseVisitor() {
      int nextId;

      @Override
      public void visit(final IntStack tokenIndices, final int endingTokenIndex, final IntStack wordOffsets) {
        // wordOffsets holds pairs of position and document, so size / 2 is the number of
        // occurrences.
        if (tokenIndices.size() >= minPhraseWords && wordOffsets.size() / 2 >= minDocumentCount) {
          final int[] words = new int [wordOffsets.size()];
          final int[] wb = wordOffsets.buffer;
          int docCount = 0;
          {
            int n = 0, b;
            // Reads the stack top-down as (document, position) and writes them in position order,
            // as the assert checks.
            for (b = wordOffsets.size(); --b >= 0;) {
              int docId = wb[b];
              int wordPos = wb[--b];
              assert n == 0 || wordPos > words[n - 2];
              words[n++] = wordPos;
              // Positions ascend, so documents do too: count each document once.
              if (n == 1 || docId != words[n - 2]) docCount++;
              words[n++] = docId;
            }
          }

          // Keeps phrases found in at least the threshold's number of documents.
          if (docCount >= minDocumentCount) {
            int end = endingTokenIndex + 1;
            int beg = end - tokenIndices.size();
            final PhraseCandidate p = new PhraseCandidate(nextId++, beg, end, docCount, words);
            list.add(p);
          }
        }
      }
    });
    return list;
  }

  /**
   * Copies the token references of a phrase.
   */
  private int[] sliceWords(final int[] tokenRefs, PhraseCandidate phrase) {
    final int[] result = new int [phrase.end - phrase.start];
    for (int i = 0; i < result.length; i++) {
      result[i] = tokenRefs[phrase.start + i];
    }
    return result;
  }

  /**
   * Process all labels assigned to subclusters of the tree.
   */
  private void addSubclusters(final LabelTree labelTree,
      int currentCluster, final List<int[]> phraseWords,
      final IntArrayList clusterStarts,
      final IntArrayList phraseDocCounts,
      final IntArrayList clusterDocCounts,
      final List<int[]> clusterDocuments,
      final ByteArrayList flags) {
    final int [] wordIds = data.allWords.stemIndex;
    final int totalWords = data.allWords.size();

    // Just the current clusters, but remapped to canonical word ids.
    final ObjectIntOpenHashMap<WordSequence> phraseMap = new ObjectIntOpenHashMap<WordSequence>();
    {
      for (int i = 0; i < phraseWords.size(); i++) {
        phraseMap.put(remapWords(phraseWords.get(i), wordIds), i);
      }
    }

    final int[][] subclusterTokens = labelTree.subclusterTokens;
    final int[] labelIndexes = labelTree.labelIndexes;
    for (int i = 0; i < subclusterTokens.length; i++) {
      final int[] words = subclusterTokens[i];

      // Only labels of two or more tokens are processed.
      if (words.length >= 2) {
        // Subcluster labels are matched by word id sequence. A match is flagged 0x40; a miss is
        // added as a new phrase with zero counts and no words.
        if (phraseMap.containsKey(remapWords(words, wordIds))) {
          // This cluster is already on our list; just set its flag.
          final int j = phraseMap.lget();
          flags.set(j, (byte) (flags.get(j) | 0x40));

          // Point the label at the existing phrase.
          labelIndexes[i] = totalWords + j;
        } else {
          // Add this cluster as a new one.
          phraseWords.add(words);
          phraseDocCounts.add(0);
          clusterDocCounts.add(0);
          clusterDocuments.add(ArrayUtils.EMPTY_INT_ARRAY); 
          flags.add((byte) 0x40);
          currentCluster++;
          clusterStarts.add(currentCluster);

          // Set label word index to be one beyond the word space.
          // This refers to the phrase space.
          labelIndexes[i] =  totalWords + phraseWords.size() - 1;
        }
      }
    }
  }

  /**
   * Remap tokens to their word ids. 
   */
  private WordSequence remapWords(final int[] tokens, final int[] wordIds) {
    final int[] words = new int [tokens.length];
    for (int i = 0; i < words.length; i++) {
      words[i] = wordIds[tokens[i]];
    }
    return WordSequence.of(words);
  }

  /**
   * Comparator for phrase candidates. They are compared first by length, then by
   * comparing word classes. 
   */
  public static class PhraseComparator implements Serializable, Comparator {
    final int[] tokenRefs;
    final int[] tokenClasses;

    public PhraseComparator(int[] tokenRefs, int[] tokenClasses) {
      this.tokenRefs = tokenRefs;
      this.tokenClasses = tokenClasses;
    }

    public int comparePhrases(PhraseCandidate k, PhraseCandidate l) {
      final int ks = k.start;
      final int ke = k.end;
      final int ls = l.start;
      final int le = l.end;

      int llen, klen;

      klen = ke - ks;
      llen = le - ls;

      if (klen != llen) {
        // Shorter phrases sort first; ties are broken by word id at each position, so identical
        // word sequences end up next to each other.
        return klen - llen;
      }

      assert klen == llen;

      for (int i = 0; i < klen; i++) {
        int classFirst = tokenClasses[tokenRefs[ks + i]];
        int classSecond = tokenClasses[tokenRefs[ls + i]];

        if (classFirst != classSecond) {
          return classFirst - classSecond;
        }
      }

      return 0;
    }

    @Override
    public int compare(Object o1, Object o2) {
      return comparePhrases((PhraseCandidate) o1, (PhraseCandidate) o2);
    }
    
  }

  /**
   * A phrase candidate.
   */
  public static class PhraseCandidate {
    public int id;
    public int start;
    public int end;
    public int docCount;
    public int [] wordIndices;

    public PhraseCandidate(int id, int start, int end, int docCount, int[] wordIndices) {
      this.id = id;
      this.start = start;
      this.end = end;
      this.docCount = docCount;
      this.wordIndices = wordIndices;
    }

    /**
     * Two candidates of the same class are equal if their ids are equal.
     */
    @Override
    public boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      if (obj == null) {
        return false;
      }
      return getClass() == obj.getClass() &&
             ((PhraseCandidate) obj).id == id;
    }

    /**
     * Tests if both candidates have the same length and the same word id at each position.
     */
    public boolean matchesWords(PhraseCandidate cur, int[] tokenRefs, int[] tokenIds) {
      if (cur.end - cur.start != this.end - this.start) {
        return false;
      }

      for (int i = 0; i < (this.end - this.start); i++) {
        if (tokenIds[tokenRefs[cur.start + i]] != tokenIds[tokenRefs[this.start + i]]) {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      return id;
    }

    @Override
    public String toString() {
      return ("[" + id + " " + start + " " + end + " " + docCount + "]");
    }
  }
}
