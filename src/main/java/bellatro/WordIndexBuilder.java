/*
 * Turns the token stream into the word table: each dictionary token is mapped to the resolved
 * entry of its base form, occurrences are counted per entry, entries whose document frequency
 * passes isWord become words, and label-candidate tokens that fail the test are appended as extra
 * words after them. build must run its steps in order because they rewrite shared arrays:
 * modelTermIndices holds [tf, last document, df] per entry until createWordEntries replaces slot 0
 * with the word index, and assignTokenWords then reuses slots 1 and 2 as a per-document cursor.
 * Word flags collected on the way use 1 for titles, 4 and 8 from token types, and 0x40 and 0x80
 * for label words.
 */
package bellatro;

import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntIntOpenHashMap;
import com.carrotsearch.hppc.cursors.IntIntCursor;
import com.carrotsearch.bellatro.BellaTroAttributes;

import java.io.StringReader;
import java.util.Arrays;
import java.util.BitSet;

import org.welnorix.text.util.MutableCharArray;

/**
 * Builds the index of words from the token stream.
 */
@AttributeBindings
public class WordIndexBuilder {
	private BellaTroAttributes attributes;

	private ClusteringContext context;

	/**
	 * Classifies tokens of custom labels.
	 */
	private TokenClassifier classifier = new SimpleTokenClassifier();

	/**
	 * Build an index of words. Build custom indexes if there are labels or stop
	 * words added.
	 */
	public void build() {
		ClusteringContext tc = context;
		TermDictionary termIndex =
				tc.dictionary;
		// The dictionary size is read before and after computeTokenHashes; termIndices gets three
		// ints per token of the first count, modelTermIndices three per entry of the second.
		int initialTokenCount = termIndex.size();
		int[] modelWords = computeTokenHashes(tc);
		int modelWordCount = termIndex.size();
		final int[] termIndices = new int[initialTokenCount * 3];
		final int[] modelTermIndices = new int[modelWordCount * 3];

		// Counting must precede createWordEntries, which overwrites slot 0 of modelTermIndices
		// with word indices that selectRepresentatives and assignTokenWords then read.
		countWordOccurrences(tc, modelWords, termIndices, modelTermIndices);
		int hashedWordCount = createWordEntries(tc, modelTermIndices);
		selectRepresentatives(tc, initialTokenCount, hashedWordCount,
				modelWords, termIndices, modelTermIndices);
		assignTokenWords(tc, modelWords, modelTermIndices);
		applyLabelFlags(tc);
	}

	private void applyLabelFlags(ClusteringContext tc) {
		int[] flags =
				tc.allWords.flags;
		byte[] tokenTypes =
				tc.allTokens.types;
		int wordTokenSize =
				tc.allWords.size();
		// Words whose token has no entry in the types array keep their flags as they are.
		for (int i = 0; i < wordTokenSize; i++) {
			int f = flags[i];
			int t = tc.allWords.tokens.get(i);
			if (t < tokenTypes.length) {
				f = applyTokenFlag(f, tokenTypes[t]);
			}
			flags[i] = f;
		}
	}

	private int applyTokenFlag(int f, byte tokenType) {
		// Token type 2 adds flag 4 and type 9 adds flag 8; other types leave the flags unchanged.
		if (tokenType == 2) {
			f |= 4;
		} else if (tokenType == 9) {
			f |= 8;
		}
		return f;
	}

	/**
	 * Assign words to tokens.
	 */
	private void assignTokenWords(ClusteringContext tc, int[] modelWords,
			int[] modelTermIndices) {
		IntArrayList modelWordTokens =
				tc.allTokens.ids;
		int[][] wordDocuments =
				tc.allWords.documents;
		// Slot 1 becomes the last document seen and slot 2 the last filled pair; -1 matches no
		// document, so the first occurrence opens pair 0.
		for (int i = 0; i < modelTermIndices.length; i += 3) {
			modelTermIndices[i + 1] = -1;
			modelTermIndices[i + 2] = -1;
		}

		byte[] tokenTypes =
				tc.allTokens.types;
		int[] tokenWordIndex = tc.allTokens.wordIndex = new int[tc.allTokens.size()];
		Arrays.fill(tokenWordIndex, -1);

		int modelWordTokensSize =
				tc.allTokens.size();
		// Documents are counted from 0 here, so the indices written into the word document arrays
		// are zero-based.
		for (int i = 0, currentDocument = 0; i < modelWordTokensSize; i++) {
			int tokenWord = modelWordTokens.get(i);
			if (tokenWord < 0) {
				if (tokenWord == ClusteringContext.TokenMarker.DOCUMENT.code) {
					currentDocument++;
				}
				continue;
			}

			assert tokenWord >= 0;
			// Type 4 tokens are delimiters (the Japanese processor gives its empty phrase
			// separator this type) and are never counted.
			if (tokenTypes[tokenWord] == 4) {
				continue;
			}

			int tokenHash = modelWords[tokenWord];
			int offset = 3 * tokenHash;
			int word = modelTermIndices[offset + 0];
			int lastDocument = modelTermIndices[offset + 1];
			if (word < 0) {
				continue;
			}

			tokenWordIndex[i] = word;
			int firstEmptySlot;
			// A word seen once in document 0 and twice in document 2 ends with [0, 1, 2, 2]; the
			// pair count equals the df counted earlier, which sized the array to df * 2.
			if (lastDocument != currentDocument) {
				firstEmptySlot = ++modelTermIndices[offset + 2];
				modelTermIndices[offset + 1] = currentDocument;
				wordDocuments[word][2 * firstEmptySlot] = currentDocument;
			} else {
				firstEmptySlot = modelTermIndices[offset + 2];
			}
			wordDocuments[word][2 * firstEmptySlot + 1]++;
		}
	}

	/**
	 * Select the representative token of each word: the one with the highest
	 * document frequency, then term frequency, then dictionary priority.
	 */
	private void selectRepresentatives(ClusteringContext tc,
			int initialTokenWords, int hashedWordCount, int[] termUniqueHashes,
			int[] termIndices, int[] modelTermIndices) {
		// This aliases allWords.tokens.buffer, which createWordEntries filled with -1, so the
		// first token seen for a word becomes its representative until a better one replaces it.
		int[] hashIndex = tc.allWords.tokens.buffer;
		BitSet titleTerms =
				tc.allTokens.titleTerms;
		int[] flags = tc.allWords.flags;
		TermDictionary termIndex =
				tc.dictionary;
		for (int modelWordIndex = 0; modelWordIndex < initialTokenWords; modelWordIndex++) {
			int hash = termUniqueHashes[modelWordIndex];
			int curr = modelTermIndices[hash * 3 + 0];
			if (curr < 0) {
				continue;
			}

			// Copy the token's bit from titleTerms to the word flags
			if (titleTerms.get(modelWordIndex)) {
				// A word is flagged as a title word if any of its tokens is in titleTerms,
				// whichever token ends up representing it.
				flags[curr] |= 1;
			}

			int prev = hashIndex[curr];
			if (prev < 0) {
				hashIndex[curr] = modelWordIndex;
				continue;
			}

			// Prefer the token with the higher document frequency.
			int curr2 = termIndices[modelWordIndex * 3 + 2];
			int prev2 = termIndices[prev * 3 + 2];
			if (curr2 < prev2) {
				continue;
			} else if (curr2 > prev2) {
				hashIndex[curr] = modelWordIndex;
				continue;
			}

			// Same document frequency, compare TF
			int curr1 = termIndices[modelWordIndex * 3 + 0];
			int prev1 = termIndices[prev * 3 + 0];
			if (curr1 < prev1) {
				continue;
			} else if (curr1 > prev1) {
				hashIndex[curr] = modelWordIndex;
				continue;
			}

			// Compare priority measure
			int currp1 = termIndex.priority(modelWordIndex);
			int prevp1 = termIndex.priority(prev);
			if (currp1 < prevp1) {
				hashIndex[curr] = modelWordIndex;
				continue;
			} else if (currp1 > prevp1) {
				continue;
			}

			// Primary priorities are the same, compare secondary priority.
			int currp2 = termIndex.secondaryPriority(modelWordIndex,
					prev);
			if (currp2 > prev) {
				hashIndex[curr] = modelWordIndex;
				continue;
			} else if (currp2 < prev) {
				continue;
			}
		}
	}

	/**
	 * Create alphabet of unique words.
	 */
	private int createWordEntries(ClusteringContext tc,
			int[] modelTermIndices) {
		// Words must reach this minimum document frequency, computed from the same scaling rules
		// used elsewhere for phrases.
		int termThreshold =
				new DfThreshold(
						attributes.wordDfThesholdScalingFactor,
						attributes.allowOneDocumentClusters).compute(context);

		int wordTokensSize = 0;
		// A first pass only counts entries whose df (slot 2) passes, to size the word arrays
		// exactly.
		for (int i = 0; i < modelTermIndices.length; i += 3) {
			if (isWord(modelTermIndices[i + 2], termThreshold)) {
				wordTokensSize++;
			}
		}

		// Add label tokens.
		IntIntOpenHashMap labelTokensIndex = null;
		IntArrayList labelFlags = null;
		if (context.labelTree != null) {
			labelTokensIndex = IntIntOpenHashMap.newInstance();
			labelFlags = IntArrayList.newInstance();
			// Label-only words are appended after the regular ones, so their indices start at the
			// current wordTokensSize.
			wordTokensSize = addLabelTokens(wordTokensSize, termThreshold,
					modelTermIndices, labelTokensIndex, labelFlags);
		}

		// Allocate memory for words
		tc.allWords.flags = new int[wordTokensSize];
		// The list's buffer and count are set directly so size() reports every word at once, each
		// token -1 until selectRepresentatives or applyLabelWords fills it.
		tc.allWords.tokens = new IntArrayList(1);
		tc.allWords.tokens.elementsCount = wordTokensSize;
		tc.allWords.tokens.buffer = new int[wordTokensSize];
		Arrays.fill(tc.allWords.tokens.buffer, -1);
		int[] wordTfs =
				tc.allWords.tf = new int[wordTokensSize];
		int[][] wordDocuments =
				tc.allWords.documents = new int[wordTokensSize][];
		for (int j = 0, i = 0; i < modelTermIndices.length; i += 3) {
			// The variable named tf holds df from slot 2. For an entry [5, 3, 2] passing a
			// threshold of 2, wordTfs[j] becomes 5, the document array gets 4 ints, and slot 0 is
			// overwritten with j, which is why tf is read first.
			int tf = modelTermIndices[i + 2];
			if (isWord(tf, termThreshold)) {
				wordTfs[j] = modelTermIndices[i + 0];
				wordDocuments[j] = new int[tf * 2];
				modelTermIndices[i + 0] = j;
				j++;
			} else {
				modelTermIndices[i + 0] = -1;
			}
		}

		// Fill entries for labels.
		if (context.labelTree != null) {
			applyLabelWords(tc, modelTermIndices, labelTokensIndex, labelFlags);
		}

		return wordTokensSize;
	}

	/**
	 * A word is found in at least the threshold's number of documents, and in no more than
	 * max-word-df of all documents.
	 */
	private boolean isWord(int df, int termThreshold) {
		// With maxWordDf 0.9 and 10 documents, a word may appear in at most 9 documents.
		return df >= termThreshold
				&& df <= attributes.maxWordDf * context.documents.size();
	}

	/**
	 * Apply word markers.
	 */
	private void applyLabelWords(ClusteringContext tc, int[] modelTermIndices,
			IntIntOpenHashMap labelTokensIndex, IntArrayList labelFlags) {
		int[][] wordDocuments = tc.allWords.documents;
		int[] flags = tc.allWords.flags;
		int[] wordTokens = tc.allWords.tokens.buffer;
		if (labelTokensIndex != null) {
			// Label-only words share one empty document array; assignTokenWords never reaches them
			// because their entries in modelTermIndices are not word indices.
			int[] labelDocuments = new int[0];
			for (IntIntCursor c : labelTokensIndex) {
				int token = c.key;
				int index = c.value;
				wordTokens[index] = token;
				wordDocuments[index] = labelDocuments;
				flags[index] |= 0x80;
			}

			// labelFlags holds (word index, flag) pairs written by addLabelTokens.
			for (int i = 0; i < labelFlags.size(); i += 2) {
				flags[labelFlags
						.get(i)] |= labelFlags.get(i + 1);
			}
		}

		int[] wordPhraseTokens = tc.labelTree.labelIndexes;
		int[][] phraseTokens =
				tc.labelTree.subclusterTokens;
		for (int i = 0; i < phraseTokens.length; i++) {
			int[] tokens = phraseTokens[i];
			for (int j = 0; j < tokens.length; j++) {
				// A hash missing from labelTokensIndex passed isWord in addLabelTokens, so slot 0
				// of modelTermIndices already holds its word index.
				if (labelTokensIndex.containsKey(tokens[j])) {
					tokens[j] = labelTokensIndex.lget();
				} else {
					tokens[j] = modelTermIndices[tokens[j]
							* 3 + 0];
				}
			}

			// Mark the words of labels consisting of a single token
			if (tokens.length == 1) {
				wordPhraseTokens[i] = tokens[0];
				flags[tokens[0]] |= 0x40;
			}
		}
	}

	/**
	 * Count word statistics.
	 * 
	 * @param modelWords       Token hashes.
	 * @param termIndices     Statistics of tokens, three ints per token:
	 *                         [tf, last document, df].
	 * @param modelTermIndices Statistics of token hashes, same format.
	 */
	private void countWordOccurrences(ClusteringContext context,
			int[] modelWords, int[] termIndices, int[] modelTermIndices) {
		byte[] tokenTypes =
				context.allTokens.types;
		IntArrayList tokens =
				context.allTokens.ids;
		int tokensSize =
				context.allTokens.size();
		// Counting starts at 1 so the zero-filled last-document slots never match the first
		// document and its df is counted.
		for (int i = 0, currentDocument = 1; i < tokensSize; i++) {
			int token = tokens.get(i);
			if (token < 0) {
				if (token == ClusteringContext.TokenMarker.DOCUMENT.code) {
					currentDocument++;
				}
				continue;
			}

			assert token >= 0;
			if (tokenTypes[token] == 4) {
				continue;
			}

			// update tf, df and lastDocument for the token.
			int offset2 = 3 * token;
			// tf grows on each occurrence, df only on the first one in a document: a token seen
			// twice in document 1 and once in document 2 ends as [3, 2, 2].
			termIndices[offset2 + 0]++;
			if (termIndices[offset2 + 1] != currentDocument) {
				termIndices[offset2 + 1] = currentDocument;
				termIndices[offset2 + 2]++;
			}

			// update tf, df and lastDocument for the token's hash value.
			int tokenHash = modelWords[token];
			int offset = 3 * tokenHash;
			modelTermIndices[offset + 0]++;
			if (modelTermIndices[offset + 1] != currentDocument) {
				modelTermIndices[offset + 1] = currentDocument;
				modelTermIndices[offset + 2]++;
			}
		}
	}

	/**
	 * Compute hashes of unique token words.
	 *
	 * @return Returns an array of computed hashes, indexed by unique token
	 *         indexes (i.e. not actual tokens sequence!). Elements of this array
	 *         are hashes (indexes within unique token words buffer).
	 */
	private int[] computeTokenHashes(ClusteringContext tc) {
		TermDictionary termIndex =
				tc.dictionary;
		int initialTokenCount = termIndex.size();
		int[] modelWords = new int[initialTokenCount];
		for (int t = 0; t < modelWords.length; t++) {
			// Tokens with the same base form resolve to one entry, so their occurrences are pooled
			// into one word.
			modelWords[t] = termIndex.resolve(termIndex.baseForm(t));
		}
		return modelWords;
	}

	/**
	 * Add label tokens to term index. 
	 */
	private int addLabelTokens(int wordTokensSize, int termThreshold,
			int[] modelTermIndices, IntIntOpenHashMap labelTokensIndex,
			IntArrayList labelFlags) {
		ClusteringContext.LabelTree labels =
				context.labelTree;
		Tokenizer tokenizer =
				context.components.tokenizer();
		MutableCharArray termText =
				new MutableCharArray(
						"");
		LabelCandidate[] labelArray =
				labels.labelCandidates;
		TermDictionary termIndex =
				context.dictionary;
		int unhashedUniqueTokensSize =
				termIndex.size();
		TokenClassifier.TokenInfo info =
				new TokenClassifier.TokenInfo();

		IntArrayList unhashedLabelTokens = IntArrayList.newInstance();
		for (int l = 0; l < labelArray.length; l++) {
			LabelCandidate phrase =
					labelArray[l];
			tokenizer.reset(new StringReader(
					phrase.label));
			unhashedLabelTokens.clear();

			byte type;
			// Each label is tokenized like document text, and its tokens are mapped to the same
			// hash entries as in computeTokenHashes.
			while ((type = tokenizer.nextToken()) != -1) {
				tokenizer.setTermBuffer(termText);

				classifier.classify(type, termText, info);
				// Type 4 tokens and tokens the classifier marks as ignored are not part of the
				// label's words.
				if (type == 4 || info.ignored) {
					continue;
				}

				int token = termIndex.lookup(info.image);
				int hash = termIndex.resolve(token);
				int id = termIndex.baseForm(hash);
				int baseHash = termIndex.resolve(id);
				// When a base form exists its resolved entry is used, matching the hashing of
				// document tokens.
				if (id >= 0) {
					// word
					hash = baseHash;
				}

				int wordTokensDelta = hash;
				// Entries added to the dictionary after sizing fall outside modelTermIndices; the
				// first test short-circuits before that array is indexed.
				if (wordTokensDelta >= unhashedUniqueTokensSize
						|| !isWord(modelTermIndices[wordTokensDelta * 3 + 2], termThreshold)) {
					int added = wordTokensSize;
					// putIfAbsent gives a token repeated across labels a single word index, and
					// only its first sighting records a flag and grows the count.
					if (labelTokensIndex.putIfAbsent(wordTokensDelta, added)) {
						int flag = applyTokenFlag(0, type);

						labelFlags.add(added, flag);
						wordTokensSize++;
					}
				}

				unhashedLabelTokens.add(hash);
			}

			// These hash values are rewritten to word indices later in applyLabelWords.
			labels.subclusterTokens[l] = unhashedLabelTokens.toArray();
		}
		return wordTokensSize;
	}
}
