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
  private final IntSet [] wordsSharingStem;

  /**
   * Builds word → the set of words sharing its stem. Sets are then merged across each group's
   * stems, so grouped stems share one set object.
   */
  public ClusterDocumentResolver(ClusteringContext context) {
    this.context = context;
    wordsSharingStem = new IntSet [context.allWords.size()];

    // Indexed by stem, so every stem index must be below allStems.size().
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

    for (int i = 0; i < wordsSharingStem.length; i++) {
      wordsSharingStem[i] = sets[context.allWords.stemIndex[i]]; 
    }
  }

  /**
   * Returns an empty set for hidden or excluded candidates.
   */
  public Set collectRelatedWords(LabelCandidate labelCandidate) {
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
   * Add the words sharing a stem with the words of a given label.
   */
  private void addLabelWords(Set relatedWords, int label) {
    final int[] labelWords = context.labels.labelWords[label];

    for (int word : labelWords) {
      addWordsSharingStem(relatedWords, word);
    }
  }

  /**
   * Add the words of a given label and of the other labels in its group. 
   */
  private void addRelatedWords(Set relatedWords, int label) {
    addLabelWords(relatedWords, label);
    // Scans every group; a word in several groups pulls in members of each of them.
    for (IntOpenHashSet group : context.clusters.labelSets) {
      if (group.contains(label)) {
        for (IntCursor ref : group) {
          if (ref.value != label) {
            addLabelWords(relatedWords, ref.value);
          }
        }
      }
    }
  }

  /**
   * Add the words linked to the given word. 
   */
  private void addWordsSharingStem(Set relatedWords, int word) {
    // The Set removes duplicates.
    for (IntCursor related : wordsSharingStem[word]) {
      relatedWords.add(String.valueOf(context.allWords.textOf(related.value)));
    }
  }
}
