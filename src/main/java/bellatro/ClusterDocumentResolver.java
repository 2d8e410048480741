package bellatro;

import com.carrotsearch.hppc.IntOpenHashSet;
import com.carrotsearch.hppc.IntSet;
import com.carrotsearch.hppc.cursors.IntCursor;
import com.google.common.collect.Sets;

import java.util.Set;

/**
 * Collects the words of all tokens related to a label candidate.
 */
public class ClusterDocumentResolver {
  private final ClusteringContext context;
  private final IntSet [] documentSetsByWord;

  /**
   * Builds token → the set of tokens sharing its word id. Sets are then merged across each group's
   * phrases, so grouped ids share one set object.
   */
  public ClusterDocumentResolver(ClusteringContext context) {
    this.context = context;
    documentSetsByWord = new IntSet [context.allWords.size()];

    // Indexed by word id, so every id in wordIds must be below wordOccurrences.size().
    IntSet[] sets = new IntSet [context.allStems.size()];
    for (int i = 0; i < sets.length; i++) {
      sets[i] = new IntOpenHashSet(); 
    }

    for (int i = 0; i < context.allWords.size(); i++) {
      sets[context.allWords.stemIndex[i]].add(i); 
    }

    for (int g = 0; g < context.clusters.memberSets.length; g++) {
      IntOpenHashSet commonSet = new IntOpenHashSet();
      for (IntCursor wordIndex : context.clusters.memberSets[g]) {
        commonSet.addAll(sets[wordIndex.value]);
      }
      
      for (IntCursor wordIndex : context.clusters.memberSets[g]) {
        sets[wordIndex.value] = commonSet;
      }
    }

    for (int i = 0; i < documentSetsByWord.length; i++) {
      documentSetsByWord[i] = sets[context.allWords.stemIndex[i]]; 
    }
  }

  /**
   * Returns an empty set for hidden or excluded candidates.
   */
  public Set collectDocuments(LabelCandidate labelCandidate) {
    final Set relatedWords = Sets.newHashSet();
    if (!labelCandidate.otherTopics && labelCandidate.index >= 0) {
      addRelatedWords(relatedWords, labelCandidate.index);
      if (labelCandidate.phraseIndices != null) {
        for (IntCursor id : labelCandidate.phraseIndices) {
          addRelatedWords(relatedWords, id.value);
        }
      }
    }
    return relatedWords;
  }

  /**
   * Add the words of all tokens of a given word sequence.
   */
  private void addWordLabels(Set relatedWords, int wordClass) {
    final int[] tokenPositions = context.labels.labelWords[wordClass];

    for (int tokenIndex : tokenPositions) {
      addDocuments(relatedWords, tokenIndex);
    }
  }

  /**
   * Add the words of a given word sequence and of the other sequences in its group. 
   */
  private void addRelatedWords(Set relatedWords, int wordClass) {
    addWordLabels(relatedWords, wordClass);
    // Scans every group; a word in several groups pulls in members of each of them.
    for (IntOpenHashSet group : context.clusters.labelSets) {
      if (group.contains(wordClass)) {
        for (IntCursor ref : group) {
          if (ref.value != wordClass) {
            addWordLabels(relatedWords, ref.value);
          }
        }
      }
    }
  }

  /**
   * Add the words of all tokens linked to the given token index. 
   */
  private void addDocuments(Set relatedWords, int tokenIndex) {
    // Despite the names, this adds word strings for every token sharing a class with tokenIndex;
    // the Set removes duplicates.
    for (IntCursor docIndex : documentSetsByWord[tokenIndex]) {
      relatedWords.add(String.valueOf(context.allWords.textOf(docIndex.value)));
    }
  }
}
