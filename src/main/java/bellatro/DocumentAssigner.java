package bellatro;

import com.carrotsearch.hppc.BitSet;
import com.carrotsearch.hppc.BitSetIterator;
import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntIntOpenHashMap;
import com.carrotsearch.hppc.IntObjectOpenHashMap;
import com.carrotsearch.hppc.IntOpenHashSet;
import com.carrotsearch.hppc.cursors.IntCursor;
import com.carrotsearch.bellatro.BellaTroAttributes;

import java.util.ArrayList;
import java.util.List;

import bellatro.ClusteringContext.ClusterOutput;
import bellatro.ClusteringContext.LabelData;
import bellatro.ClusteringContext.LabelTree;
import bellatro.ClusteringContext.PhraseTable;
import bellatro.ClusteringContext.TokenStream;
import bellatro.ClusteringContext.WordGroups;
import bellatro.ClusteringContext.WordInfo;
import bellatro.ClusteringContext.PhraseData;

/**
 * Makes an initial assignment of documents to words and phrases.
 */
@AttributeBindings
public class DocumentAssigner {
  private BellaTroAttributes attributes;
  private ClusteringContext data;

  /**
   * Entry point. With no word sets it still leaves one empty document set per phrase, so later
   * readers never meet a null row.
   */
  public void assignDocuments() {
    // Initialize data structures related to documents.
    final LabelData wordSets = data.labels;
    final BitSet [] documentSets = wordSets.documentSets = new BitSet [wordSets.size()];

    data.documents.documentLabels = new BitSet [data.documents.size()];
    final BitSet [] documentLabels = data.documents.documentLabels;
    for (int i = 0; i < documentLabels.length; i++) {
      documentLabels[i] = new BitSet(wordSets.size());
    }

    // Must come after the documentLabels allocation above; an empty word set list returns with
    // every phrase row present and empty.
    if (wordSets.size() <= 0) {
      return;
    }

    final IntObjectOpenHashMap<BitSet> map = createWordSets();
    fillWordDocuments(map);

    // Order matters: the merge in fillWordDocuments must finish before sets are handed out, and
    // precise assignment must run before group merging, since merging shares one BitSet object
    // among group members.
    assignDocumentSets(documentSets, wordSets.labelWords, map);
    applyPreciseAssignment(documentSets);

    // Merge the document sets of all words in a group, so that each
    // word of a group has exactly the same set of documents assigned.
    mergeDuplicateSets(documentSets);

    // Transpose the assignment. [document -> many words]/[word -> many documents]
    transposeAssignments(documentSets);

    // Assign document sets to tree nodes only.
    final LabelTree labelTree = data.labelTree;
    if (labelTree != null) {
      assignTreeNodes(labelTree);
    }
  }

  /**
   * See {@link ClusteringContext.WordGroups#labelSets}. Simply fill whichever set corresponds to the
   * group.
   */
  private void mergeDuplicateSets(BitSet[] documentSets) {
    final int totalDocuments = data.documents.size();
    final IntOpenHashSet[] groupWords = data.clusters.labelSets;

    for (int g = 0; g < groupWords.length; g++) {
      final IntOpenHashSet words = groupWords[g];
      final BitSet documentSet = new BitSet(totalDocuments); 
      for (IntCursor wordIndex : words) {
        documentSet.or(documentSets[wordIndex.value]);
      }

      for (IntCursor wordIndex : words) {
        documentSets[wordIndex.value] = documentSet;
      }
    }
  }

  /**
   * Unites the document sets of all words and phrases of each group and
   * stores the shared set back in the map.
   */
  private void fillWordDocuments(final IntObjectOpenHashMap<BitSet> map) {
    final int totalDocuments = data.documents.size();
    final WordGroups wordGroups = data.clusters;
    final LabelData wordSets = data.labels;

    final ClusterOutput clusterOutput = data.allPhrases;
    final WordInfo wordInfo = data.allWords;

    final IntOpenHashSet[] groupWords = wordGroups.labelSets;
    final IntOpenHashSet[] groupPhrases = wordGroups.memberSets;
    final int[][] tokenPositions = wordSets.labelWords;
    final int[] wordIds = wordInfo.stemIndex;
    final int[][] clusterWords = clusterOutput.documents;
    final int[] wordRefs = wordSets.wordRefs;
    final int totalWords = wordInfo.size();
    for (int g = 0; g < groupWords.length; g++) {
      final IntOpenHashSet words = groupWords[g];
      final IntOpenHashSet phrases = groupPhrases[g];
      final BitSet documentSet = new BitSet(totalDocuments); 

      for (IntCursor wordIndex : words) {
        final int wi = wordIndex.value;

        // A single-token word takes its documents from the map by word id. A multi-token word
        // reads its cluster's flattened (document, tf) pairs instead, where wordRefs values
        // at or above totalWords index the phrase space.
        if (tokenPositions[wi].length == 1) {
          final int t = tokenPositions[wi][0];
          // A stop-word id is never put in the map: it adds no documents.
          final BitSet d = map.get(wordIds[t]);
          if (d != null) {
            documentSet.or(d);
          }
        } else {
          final int[] phraseDocs = clusterWords[wordRefs[wi] - totalWords];
          // Pairs are laid out as document, tf, so even indexes hold documents; for example
          // [0, 5, 2, 9] marks documents 0 and 2.
          for (int i = 0; i < phraseDocs.length / 2; i++) {
            documentSet.set(phraseDocs[i * 2]);
          }
        }
      }

      for (IntCursor phraseIndex : phrases) {
        final BitSet d = map.get(phraseIndex.value);
        if (d != null) {
          documentSet.or(d);
        }
      }

      // Storing the same set back under every id makes later lookups of any group member see the
      // group's union.
      for (IntCursor wordIndex : words) {
        final int wi = wordIndex.value;
        if (tokenPositions[wi].length == 1) {
          final int t = tokenPositions[wi][0];
          map.put(wordIds[t], documentSet); 
        }
      }

      for (IntCursor phraseIndex : phrases) {
        map.put(phraseIndex.value, documentSet);
      }
    }
  }

  /**
   * Create document sets with a data structure that links words to 
   * phrase indexes (phrases the words belong to).
   */
  private IntObjectOpenHashMap<BitSet> createWordSets() {
    final LabelData wordSets = data.labels;
    final PhraseData wordOccurrences = data.allStems;
    final int totalDocuments = data.documents.size();

    // Document occurrences of each word id.
    final int[][] occurrences = wordOccurrences.documents;

    // Word ids to include.
    final BitSet included = new BitSet(wordSets.size());
    markSignificantWords(wordSets.labelWords, included);

    // Create a document set for each included word id.
    final IntObjectOpenHashMap<BitSet> map = new IntObjectOpenHashMap<BitSet>((int) included.cardinality());
    BitSetIterator iterator = included.iterator();
    int wordClass;
    // Each included id gets a fresh set sized to the document count.
    while ((wordClass = iterator.nextSetBit()) >= 0) {
      BitSet set = new BitSet(totalDocuments);
      map.put(wordClass, set);

      // Mark documents where the word is present. 
      final int [] phraseDocs = occurrences[wordClass];
      for (int i = 0; i < phraseDocs.length / 2; i++) {
        set.set(phraseDocs[i * 2]);
      }
    }

    return map;
  }

  /**
   * Mark classes of words that should be included in the assignment. The {@link ClusteringContext.WordInfo#flags}
   * contain stop word markers (0x10) which we want to filter out here.
   */
  private void markSignificantWords(int[][] tokenPositions, BitSet included) {
    final WordInfo wordInfo = data.allWords;
    final WordGroups wordGroups = data.clusters;
    final PhraseData wordOccurrences = data.allStems;
    final IntOpenHashSet[] groupPhrases = wordGroups.memberSets;
    final int[] firstTokens = wordOccurrences.wordIndex;
    final int[] tokenIds = wordInfo.stemIndex;

    final int[] tokenFlags = wordInfo.flags;
    for (int i = 0; i < tokenPositions.length; i++) {
      final int[] split = tokenPositions[i];
      for (int j = 0; j < split.length; j++) {
        // Index -1 marks an unknown token and is skipped. Flag 0x10 marks a stop word.
        if (split[j] != -1 && (tokenFlags[split[j]] & 0x10) == 0) {
          included.set(tokenIds[split[j]]);
        }
      }
    }

    for (int i = 0; i < groupPhrases.length; i++) {
      for (IntCursor index : groupPhrases[i]) {
        // A phrase is included unless its first token is a stop word.
        if ((tokenFlags[firstTokens[index.value]] & 0x10) == 0) {
          included.set(index.value);
        }
      }
    }
  }

  private void assignDocumentSets(BitSet[] documentSets, int[][] tokenPositions, final IntObjectOpenHashMap<BitSet> map) {
    final WordInfo wordInfo = data.allWords;
    final int[] tokenFlags = wordInfo.flags;
    final int[] tokenIds = wordInfo.stemIndex;
    for (int i = 0; i < tokenPositions.length; i++) {
      final int[] split = tokenPositions[i];
      if (split.length == 1) {
        final int t = split[0];
        if (t != -1) {
          // Null when the word id was filtered as a stop word in markSignificantWords: an input
          // label of a stop word then has no documents and no tf, as a word in no document.
          documentSets[i] = map.get(tokenIds[t]);
          if (documentSets[i] == null) {
            documentSets[i] = new BitSet();
            data.labels.tfs[i] = 0;
          }
        } else {
          // Unknown word: an empty document set.
          documentSets[i] = new BitSet();
        }
      } else {
        final ArrayList<BitSet> sets = new ArrayList<BitSet>(split.length);
        for (int j = 0; j < split.length; j++) {
          final int t = split[j];
          if (t == -1 || (tokenFlags[t] & 0x80) != 0) {
            // An unknown word (-1, or 0x80: only an input label brings it, in no document). With
            // DO_NOT_ASSIGN_DOCUMENTS, a single unknown word empties the list, so
            // intersectAll returns an empty set. Otherwise the unknown word is simply ignored.
            if (attributes.unknownWordHandlingStrategy == BellaTroAttributes.UnknownWordHandlingStrategy.DO_NOT_ASSIGN_DOCUMENTS) {
              // Not allowed to assign any documents; 
              sets.clear();
              break;
            } else {
              // Skip the unknown word.
              continue;
            }
          } else {
            if ((tokenFlags[t] & 0x10) != 0) {
              continue;
            }
          }
          sets.add(map.get(tokenIds[t]));
        }
        // Multi-word sequences keep only the documents that contain every non-stop word.
        documentSets[i] = intersectAll(sets);
      }
    }
  }

  /**
   * If configured, removes a document from the document set of a multi-word
   * sequence when the sequence's words do not occur close enough together
   * in that document.
   */
  private void applyPreciseAssignment(BitSet[] _documentSets) {
    if (!attributes.preciseDocumentAssignment) {
      return;
    }

    final LabelData wordSets = data.labels;
    final int[][] tokenPositions = wordSets.labelWords;

    // This is the same array the caller passes in, so clearing bits here changes its sets.
    final BitSet[] documentSets = wordSets.documentSets;

    final WordInfo wordInfo = data.allWords;
    final int [] tokenIds = wordInfo.stemIndex;
    final int [] tokenFlags = wordInfo.flags;
    final int[] firstTokens = data.allStems.wordIndex;

    // Map words to their class (group) on each token.
    final WordGroups wordGroups = data.clusters;
    final IntOpenHashSet [] groupWords = wordGroups.labelSets;
    final IntOpenHashSet [] groupPhrases = wordGroups.memberSets;
    final IntIntOpenHashMap wordGroup = new IntIntOpenHashMap();

    for (int g = 0; g < groupWords.length; g++) {
      final IntOpenHashSet words = groupWords[g];
      for (IntCursor token : words) {
        final int wordIndex = token.value;
        if (tokenPositions[wordIndex].length == 1) {
          final int t = tokenPositions[wordIndex][0];
          wordGroup.put(tokenIds[t], g);
        }
      }

      for (IntCursor wordIndex : groupPhrases[g]) {
        wordGroup.put(wordIndex.value, g);
      }
    }
    
    final int [] tokenClass = new int [wordInfo.size()];
    int maxClass = 0;
    {
      for (int i = 0; i < tokenIds.length; i++) {
        final int tokenId = tokenIds[i];
        // Words outside any group get a class past every group index, so classes never collide;
        // for example with 3 groups, token id 7 maps to class 10. lget() returns the value found
        // by the preceding containsKey.
        final int value = ((wordGroup.containsKey(tokenId)) ? wordGroup.lget() : (tokenId + groupWords.length));
        tokenClass[i] = value;
        maxClass = Math.max(maxClass, value);
      }
    }

    final int[][] wordSequences = wordSets.labelWords;
    final PhraseTable phraseTable = data.documents;
    final int documentCount = phraseTable.size();
    final int[] documentStarts = phraseTable.tokenOffsets;
    final TokenStream tokenStream = data.allTokens;
    final int[] tokens = tokenStream.wordIndex;

    // Collect the token positions of each word class within each span.
    for (int p = 0; p < documentCount; p++) {
      final int start = documentStarts[p];
      // A span runs to the next document start; the last span runs to the end of the token stream.
      final int end = (p < documentCount - 1 ? documentStarts[p + 1] : tokenStream.size());
      final IntArrayList[] positions = new IntArrayList[maxClass + 1];
      for (int k = start; k < end; k++) {
        final int tokenIndex = tokens[k];
        if (tokenIndex >= 0) {
          // A stop-word token counts only when it is a later occurrence of a class whose first
          // token is not a stop word.
          if ((tokenFlags[tokenIndex] & 0x10) != 0) {
            final int firstToken = firstTokens[tokenIds[tokenIndex]]; 
            if (tokenIndex == firstToken || (tokenFlags[firstToken] & 0x10) != 0) {
              continue;
            }
          }

          final int group = tokenClass[tokenIndex];
          if (positions[group] == null) {
            positions[group] = new IntArrayList();
          }
          positions[group].add(k);
        }
      }

      // Test each word sequence now. Except stop words, all words must appear in the 
      // positional representation.
      for (int j = 0; j < wordSequences.length; j++) {
        final int[] sequenceTokens = wordSequences[j];
        if (sequenceTokens.length >= 2) {
          // Check if we have sufficient list of positions.
          boolean complete = true;
          for (int i = 0; i < sequenceTokens.length; i++) {
            int word = sequenceTokens[i];
            if (word == -1 || (tokenFlags[word] & 0x10) != 0) {
              continue;
            }
            if (positions[tokenClass[word]] == null) {
              // Word we're looking for in this sequence is missing here.
              complete = false;
              break;
            }
          }
          if (!complete) {
            continue;
          }

          boolean tooFarApart = true;

          // This is a sliding window over the sorted position lists: each round advances the
          // pointer of the smallest position. The loop ends when that list runs out.
          final int[] pointers = new int[sequenceTokens.length];
          int maxPos, minPos, minInd;
          do {
            maxPos = -1;

            // Stop words don't count in sliding window.
            minPos = Integer.MAX_VALUE - 3; 
            minInd = 0;

            for (int i = 0; i < sequenceTokens.length; i++) {
              final int token = sequenceTokens[i];
              if (token == -1 || (tokenFlags[token] & 0x10) != 0) {
                continue;
              }
              
              final int pos = positions[tokenClass[token]].get(pointers[i]);
              if (pos < minPos) {
                minInd = i;
                minPos = pos;
              }

              if (pos > maxPos) {
                maxPos = pos;
              }
            }

            // A window narrower than round(length × multiplier) + offset proves the words occur
            // close together, so the document is kept. For example, 3 words with multiplier 1.5
            // and offset 1 give a width limit of 6 (round(4.5) = 5, plus 1).
            if (maxPos - minPos < Math.round(sequenceTokens.length * attributes.preciseDocumentAssignmentSlopMultiplier) + attributes.preciseDocumentAssignmentSlopOffset) {
              tooFarApart = false;
              break;
            }
            pointers[minInd]++;
          } while (positions[tokenClass[sequenceTokens[minInd]]].size() > pointers[minInd]);

          // Clear the bit in the document bitset.
          if (tooFarApart) {
            // No window was close enough, so this span is dropped for sequence j.
            documentSets[j].clear(p);
          }
        }
      }
    }
  }

  /**
   * Transpose document sets: [word -> many documents] becomes
   * [document -> many words].
   */
  private void transposeAssignments(BitSet[] documentSets) {
    final BitSet [] documentLabels = data.documents.documentLabels;
    for (int i = 0; i < documentSets.length; i++) {
      final BitSet wordSet = documentSets[i];
      // Document index i of each word sets bit i in that document's row, giving document → words.
      for (int documentIndex = wordSet.nextSetBit(0); documentIndex >= 0; documentIndex = wordSet.nextSetBit(documentIndex + 1)) {
        documentLabels[documentIndex].set(i);
      }
    }
  }

  /**
   * Intersection of all sets in the list; an empty set for an empty list.
   */
  private BitSet intersectAll(final ArrayList<BitSet> sets) {
    if (sets.size() > 0) {
      final BitSet resultSet = new BitSet(data.documents.size());
      // Starts from a copy of the first set so the shared map entries are never changed by
      // intersect.
      resultSet.or(sets.get(0));
      for (int i = 1; i < sets.size(); i++) {
        resultSet.intersect(sets.get(i));
      }
      return resultSet; 
    } else {
      return new BitSet();
    }
  }

  private void assignTreeNodes(LabelTree labelTree) {
    final LabelData wordSets = data.labels;
    final int[] wordRefs = wordSets.wordRefs;

    // Map tokens to their class id.
    final int[] wordIds = data.allWords.stemIndex;
    // Map classes to their first token's number.
    final int[] firstTokens = data.allStems.wordIndex;

    final IntIntOpenHashMap indexOfPhrase = new IntIntOpenHashMap();
    for (int j = 0; j < wordRefs.length; j++) {
      indexOfPhrase.put(wordRefs[j], j);
    }

    final LabelCandidate[] labelCandidates = labelTree.labelCandidates;
    final int[] labelSequences = labelTree.labelIndexes;
    final BitSet[] wordDocumentSets = wordSets.documentSets;
    for (int i = 0; i < labelSequences.length; i++) {
      final int labelWordIndex;
      if (indexOfPhrase.containsKey(labelSequences[i])) {
        labelWordIndex = indexOfPhrase.lget();
      } else {
        assert data.excludedWords.contains(labelSequences[i]);
        // A label missing from wordRefs is taken to be an excluded single word. It is resolved
        // through its class's first token, which must itself be present in wordRefs.
        labelWordIndex = indexOfPhrase.get(firstTokens[wordIds[labelSequences[i]]]); // referred to a single-word stop phrase.
      }

      labelCandidates[i].index = labelWordIndex;
      // Cloned because word sets may be shared among a group; the tree narrowing below must not
      // change them.
      labelCandidates[i].documents = (BitSet) wordDocumentSets[labelWordIndex].clone();
    }

    // Keep labels only in relevant documents.
    for (LabelCandidate l : (List<LabelCandidate>) labelTree.rootLabels) {
      propagateTreeSets(l);
    }
  }

  /**
   * Top-down: each child is intersected with its already-narrowed parent, so a node never holds a
   * document its ancestors lack.
   */
  private void propagateTreeSets(LabelCandidate node) {
    for (LabelCandidate child : (List<LabelCandidate>) node.subclusters) {
      child.documents.and(node.documents);
      propagateTreeSets(child);
    }
  }
}
