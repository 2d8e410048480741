package bellatro;

import com.carrotsearch.hppc.ByteArrayList;
import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntIntOpenHashMap;
import com.carrotsearch.hppc.IntStack;
import com.carrotsearch.hppc.ObjectArrayList;
import com.carrotsearch.hppc.ObjectIntOpenHashMap;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.base.Function;
import com.google.common.base.Objects;
import com.google.common.base.Strings;
import com.google.common.collect.Iterables;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;

import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Set;

import org.welnorix.core.Document;

@AttributeBindings
public class JapanesePhraseProcessor implements ContextProcessor {

	private static volatile Object analyzer;
	private static volatile Object analyzerConfig;

	private BellaTroAttributes attributes;

	private ClusteringInput context;

	private LicenseManager licenseManager;

	private ScoringFieldsProcessor scoringFieldsProcessor;
	private TermFlagUpdater termFlagUpdater;
	private FieldProcessor fieldProcessor;
	private LabelProcessor labelProcessor;
	private SynonymIndexBuilder synonymIndexBuilder;
	private DocumentAssigner documentAssigner;
	private LabelCleaner labelCleaner;

	/**
	 * Assigned labels for candidate phrases.
	 */
	private List<String> labels;

	/* Keeps a reference to the analyzer class of the Japanese module. */
	volatile Object japaneseMarker = com.atilika.bellatro.japanese.c.a.class;

	JapanesePhraseProcessor() {
		this.scoringFieldsProcessor = new ScoringFieldsProcessor();
		this.termFlagUpdater = new TermFlagUpdater();
		this.fieldProcessor = new FieldProcessor();
		this.labelProcessor = new LabelProcessor();
		this.synonymIndexBuilder = new SynonymIndexBuilder();
		this.documentAssigner = new DocumentAssigner();
		this.labelCleaner = new LabelCleaner();
	}

	@Override
	@SuppressWarnings("unchecked")
	public void process(ClusteringContext clusteringContext) {

		// Force precise document assignment
		attributes.preciseDocumentAssignment = true;
		attributes.preciseDocumentAssignmentSlopMultiplier = 1d;
		attributes.preciseDocumentAssignmentSlopOffset = 0;

		// Allocate memory for document to token translation
		if (clusteringContext.documents
				.tokenOffsets == null) {
			clusteringContext.documents
					.tokenOffsets = new int[clusteringContext.documents
							.size()];
		}

		// Create the Japanese analyzer on first use or when resources are reloaded
		if (analyzer == null || attributes.reloadResources) {
			// Japanese license
			licenseManager.verify(
					LicenseProducts.get(),
					"BellaTro Japanese");

			// Build segmentation settings
			com.atilika.bellatro.japanese.f.g settings =
					com.atilika.bellatro.japanese.f.g.a()
					.a(com.atilika.bellatro.japanese.f.g.b.a)
					.a();

			// Configure the analyzer
			com.atilika.bellatro.japanese.c.d analyzerBuilder = new com.atilika.bellatro.japanese.c.d();
			analyzerBuilder.a(unscramble(""));
			analyzerBuilder
					.a(settings);
			analyzerBuilder
					.a(((ResourceCollector) clusteringContext.components
							.resources()
							.visit(new ResourceCollector())).entries);
			// The config is set first: a request that sees the analyzer also sees its config.
			analyzerConfig = settings;
			analyzer =
					new com.atilika.bellatro.japanese.c.a(analyzerBuilder);
		}

		labels = Lists.newArrayList();
		buildPhrases(clusteringContext, (com.atilika.bellatro.japanese.c.a) analyzer);

		termFlagUpdater.updateFlags();
		scoringFieldsProcessor.applyScoringFields();
		fieldProcessor.process();
		labelProcessor.process();
		synonymIndexBuilder.assignSynonyms();

		// Fill in missing texts of phrase features
		int maxWordTokenIndex = clusteringContext.allWords.size();

		int[] wordRefs =
				clusteringContext.labels.wordRefs;
		String[] labelNames =
				clusteringContext.labels.labelNames;
		for (int i = 0; i < wordRefs.length; i++) {
			int token = wordRefs[i];
			if (token >= maxWordTokenIndex && labelNames[i] == null) {
				labelNames[i] = labels.get(token - maxWordTokenIndex);
			}
		}
		labels = null;

		documentAssigner.assignDocuments();
		labelCleaner.clean();
	}

	/**
	 * Build phrases for each document and field 
	 */
	private void buildPhrases(ClusteringContext clusteringContext, com.atilika.bellatro.japanese.c.a phraseExtractor) {
		List<Document> documents =
				clusteringContext.documents
						.list;
		Set<String> titleFields = Sets.newHashSet(attributes.titleFields);
		Set<String> allFields = Sets.newLinkedHashSet(Iterables.concat(
				attributes.titleFields,
				attributes.contentFields));

		// Build document index and phrases
		Iterator<Document> documentIterator = documents.iterator();
		List<FieldPhrases> docFieldsPhrases = Lists.newArrayList();
		TermIndex docIndex = new TermIndex();
		for (int documentIndex = 0; documentIterator.hasNext(); documentIndex++) {
			Document document = documentIterator.next();

			for (String fieldName : allFields) {
				String value = (String) document.getField(fieldName);
				if (value != null && !value.isEmpty()) {
					List<com.atilika.bellatro.japanese.c.b> phrases =
							phraseExtractor.a(value, attributes.japaneseKeyPhrasesPerDoc);
					docFieldsPhrases.add(new FieldPhrases(
							documentIndex,
							fieldName, phrases));
					for (com.atilika.bellatro.japanese.c.b phrase : phrases) {
						docIndex.add(phrase.a(), documentIndex);
					}
				}
			}

			if (documentIterator.hasNext()) {
				// Separate documents in documentFieldPhrases by a null element
				docFieldsPhrases.add(null);
			}
		}

		// Minimum document frequency of a phrase
		int phraseDfThreshold =
				new DfThreshold(
						attributes.phraseDfThresholdScalingFactor,
						attributes.allowOneDocumentClusters).compute(clusteringContext);

		int maxLabelWords = attributes.maxLabelWords;
		int minLabelWords = Math.max(2, attributes.minLabelWords);
		if (!attributes.japaneseAllowSubphraseLabels) {
			attributes.minLabelWords = Math.max(2, attributes.minLabelWords);
		}

		// Create our tokens and fields to build
		ObjectArrayList<int[]> phraseWordTokens = ObjectArrayList.newInstance();
		IntArrayList phraseTokenTfs = IntArrayList.newInstance();
		ObjectArrayList<int[]> phraseTokenDocuments = ObjectArrayList.newInstance();
		ByteArrayList phraseFlags = ByteArrayList.newInstance();

		// Use the global dictionary to add tokens
		TermDictionary tokenIndex =
				clusteringContext.dictionary;

		IntArrayList tokens = IntArrayList.newInstance();
		ByteArrayList tokenTypes = ByteArrayList.newInstance();
		IntArrayList wordIndices = IntArrayList.newInstance();
		IntArrayList wordTokens = IntArrayList.newInstance();
		IntArrayList wordTfs = IntArrayList.newInstance();
		ObjectArrayList<int[]> wordDocuments = ObjectArrayList.newInstance();
		IntArrayList wordFlags = IntArrayList.newInstance();
		IntIntOpenHashMap wordTokensIndex = IntIntOpenHashMap.newInstance();

		// Add empty phrase token (used to delimit phrases)
		int dummyPhraseToken = tokenIndex.resolve(tokenIndex.lookup("".toCharArray()));
		assert dummyPhraseToken >= 0 && tokenTypes.size() == dummyPhraseToken;
		tokenTypes.add((byte) 4);

		TermIndex wordDocIndex = new TermIndex();
		DocumentFrequencyTree phrasesTree = docIndex.tree;
		IntStack phraseStack = IntStack.newInstance();
		int dummyDocumentAndFrequency[] = new int[] { -1, -1 };
		int documentIndex = 0;
		HashSet<String> usedPhrases = Sets.newHashSet();
		for (FieldPhrases fieldPhrases : docFieldsPhrases) {
			if (fieldPhrases == null) {
				tokens.add(ClusteringContext.TokenMarker.DOCUMENT.code);
				wordIndices.add(-1);
				documentIndex++;
				continue;
			}

			// Field separator
			if (tokens.size() > 0
					&& tokens.get(tokens.size() - 1) != ClusteringContext.TokenMarker.DOCUMENT.code
					&& tokens.get(tokens.size() - 1) != ClusteringContext.TokenMarker.FIELD.code) {
				tokens.add(ClusteringContext.TokenMarker.FIELD.code);
				wordIndices.add(-1);
			}

			clusteringContext.documents
					.tokenOffsets[documentIndex] = tokens
							.size();
			assert fieldPhrases.documentIndex == documentIndex : "document mismatch: "
					+ fieldPhrases.documentIndex + " - " + documentIndex;

			int firstPhraseToken = 0;
			String excludeLabel =
					context.excludedPhrase;
			boolean isForTitle =
					titleFields.contains(fieldPhrases.fieldName);
			for (com.atilika.bellatro.japanese.c.b phrase : fieldPhrases.phrases) {
				String label =
						phrase.a();

				if (Objects.equal(
						label,
						excludeLabel)) {
					continue;
				}

				int slot = docIndex.slots.get(label);
				phraseStack.clear();
				phrasesTree.collect(phraseStack, slot);

				List<String> terms = phrase.b();
				if (terms.size() < minLabelWords
						|| terms.size() > maxLabelWords) {
					continue;
				}

				if (!(phraseStack.size() / 2 >= phraseDfThreshold)) {
					continue;
				}

				int[] documentAndFrequency = phraseStack.toArray();

				// Append the phrase separator to the list of document tokens.
				tokens.add(dummyPhraseToken);
				wordIndices.add(-1);

				phraseStack.clear();

				// replace labels with a token whose token number each label
				// corresponds to
				int[] labelTokens =
						new int[terms.size()];
				int labelIndex = 0;
				for (String term : terms) {
					int tokenId = tokenIndex.lookup(term);
					int id = tokenIndex.resolve(tokenId);
					int wordIndex;
					if (wordTokensIndex.containsKey(id)) {
						wordIndex = wordTokensIndex.lget();
						// Title flag
						if (isForTitle) {
							wordFlags
									.set(wordIndex, wordFlags
											.get(wordIndex) | 1);
						}
					} else {
						wordIndex = wordTokensIndex.size();
						wordTokensIndex.put(id, wordIndex);
						wordTokens.add(id);
						wordTfs.add(-1);
						wordDocuments.add(dummyDocumentAndFrequency);
						wordFlags.add(isForTitle ? 1 : 0);
					}

					wordDocIndex.add(
							id, documentIndex);
					tokens.add(id);

					// is unknown word
					if (tokenId < 0) {
						assert id == tokenTypes.size();
						tokenTypes.add((byte) 0);
					}
					wordIndices.add(wordIndex);
					labelTokens[labelIndex++] = wordIndex;
				}

				if (usedPhrases.add(label)) {
					labels.add(label);

					phraseWordTokens.add(labelTokens); // save the phrase tokens
					phraseTokenTfs.add(sumCounts(documentAndFrequency)); // total term frequency of the phrase
					phraseTokenDocuments.add(documentAndFrequency);
					phraseFlags.add((byte) 0);
				}
			}
		}

		tokens.add(ClusteringContext.TokenMarker.TERMINATOR.code);
		wordIndices.add(-1);

		// Flag words of the excluded phrase
		if (!Strings.isNullOrEmpty(context.excludedPhrase)) {
			HashSet<String> excludeWords = Sets.newHashSet();
			com.atilika.bellatro.japanese.f.g config = 
					(com.atilika.bellatro.japanese.f.g) analyzerConfig;
			for (com.atilika.bellatro.japanese.f.f mapping : (List<com.atilika.bellatro.japanese.f.f>) (List) config.a(context
					.excludedPhrase)) {
				excludeWords.add(mapping.b());
				excludeWords.add(mapping.a());
			}

			for (String excludeWord : excludeWords) {
				if (excludeWord != null) {
					int tokenId =
							tokenIndex.resolve(tokenIndex.lookup(excludeWord));
					int index = wordTokensIndex.containsKey(tokenId) ? wordTokensIndex
							.lget() : -1;
					if (index >= 0) {
						wordFlags
								.set(index, wordFlags
										.get(index) | 0x20);
					}
				}
			}
		}

		// Update tokens
		clusteringContext.allTokens.ids = tokens;
		clusteringContext.allTokens.types = tokenTypes.toArray();
		clusteringContext.allTokens.wordIndex = wordIndices.toArray();

		// Update word tokens
		clusteringContext.allWords.tokens = wordTokens;
		clusteringContext.allWords.tf = wordTfs.toArray();
		clusteringContext.allWords.documents = wordDocuments.toArray(int[].class);
		clusteringContext.allWords.flags = wordFlags.toArray();

		// Compute tf and documents for each word
		for (int i = 0; i < clusteringContext.allWords.size(); i++) {
			int slot =
					wordDocIndex.slots.get(clusteringContext.allWords.tokens.get(i));
			phraseStack.clear();
			wordDocIndex.tree.collect(
					phraseStack, slot);

			int[] documentAndFrequency = phraseStack.toArray();
			clusteringContext.allWords.documents[i] = reverseSegments(documentAndFrequency);
			clusteringContext.allWords.tf[i] = sumCounts(documentAndFrequency);
		}

		// Add label candidates
		clusteringContext.allPhrases.wordIndices = phraseWordTokens.toArray(int[].class);
		clusteringContext.allPhrases.tf = phraseTokenTfs.toArray();
		clusteringContext.allPhrases.documents = phraseTokenDocuments.toArray(int[].class);
		clusteringContext.allPhrases.flags = phraseFlags.toArray();

		// Phrase indices
		int[] phraseTokensIndex = new int[phraseFlags.size()];
		int modelWordsSize = clusteringContext.allWords.size();
		for (int i = 0; i < phraseTokensIndex.length; i++) {
			phraseTokensIndex[i] = i + modelWordsSize;
		}
		clusteringContext.allPhrases.tokenIndex = phraseTokensIndex;

		// Phrase scores reuse the term frequencies.
		clusteringContext.allPhrases.scores = clusteringContext.allPhrases.tf;

		// Fake stems to go along with words.
		clusteringContext.allStems.tokens = clusteringContext.allWords.tokens;
		clusteringContext.allStems.wordIndex = new int[clusteringContext.allWords.size()];
		clusteringContext.allStems.tf = clusteringContext.allWords.tf;
		clusteringContext.allStems.documents = clusteringContext.allWords.documents;

		// Identity mapping between words and stems.
		clusteringContext.allWords.stemIndex = new int[clusteringContext.allStems.size()];
		for (int i = 0; i < clusteringContext.allStems.size(); i++) {
			clusteringContext.allWords.stemIndex[i] = clusteringContext.allStems.wordIndex[i] = i;
		}
	}

	/**
	 * Reverse an array of (document, termFrequency) pairs
	 */
	private int[] reverseSegments(int[] segments) {
		int i, j;
		for (i = 0, j = segments.length - 2; i < j; i += 2, j -= 2) {
			int tmpDocument = segments[i];
			int tmpTf = segments[i + 1];
			segments[i] = segments[j];
			segments[i + 1] = segments[j + 1];
			segments[j] = tmpDocument;
			segments[j + 1] = tmpTf;
		}

		return segments;
	}

	/**
	 * Return the sum of term frequencies from a (document, tf) pair array.
	 */
	private int sumCounts(int[] array) {
		int sum = 0;
		for (int i = 1; i < array.length; i += 2) {
			sum += array[i];
		}

		return sum;
	}

	/**
	 * Decodes a string scrambled with a fixed-seed XOR mask.
	 */
	public static String unscramble(String str) {
		char[] in = str.toCharArray();
		Random rnd = new Random(-559038737L);
		for (int i = in.length; --i >= 0;) {
			in[i] ^= rnd.nextInt();
		}
		return new String(in);
	}

	/**
	 * Collects the resources handed to the Japanese analyzer.
	 */
	private class ResourceCollector implements Function<Object, Set<String>> {
		/** Collected entries. */
		final Set<String> entries = Sets.newHashSet();

		@Override
		public Set<String> apply(Object input) {
			if (input != null) {
				entries.add(input.toString());
			}
			return entries;
		}
	}

	/**
	 * A helper map of terms (words or label candidates) and the documents they
	 * appear in.
	 */
	static class TermIndex {
		/** Document indices where this term can be found */
		final DocumentFrequencyTree tree;

		/** Tree slot of each term */
		final ObjectIntOpenHashMap<Object> slots;

		TermIndex() {
			this.tree = new DocumentFrequencyTree();
			this.slots = ObjectIntOpenHashMap.newInstance();
		}

		public void add(Object term, int document) {
			int slot =
					slots.containsKey(term) ? slots.lget() : -1;
			int newSlot = tree.add(slot, document);
			if (newSlot != slot) {
				slots.put(term, newSlot);
			}
		}
	}

	/**
	 * A container for Japanese phrases assigned to a particular field and
	 * document. 
	 */
	static class FieldPhrases {
		/** Index of the document */
		int documentIndex;
		/** Name of the field */
		String fieldName;
		/** 
		 * List of key words that were extracted for this field text.
		 */
		List<com.atilika.bellatro.japanese.c.b> phrases;

		FieldPhrases(int currentDocument, String fieldName,
				List<com.atilika.bellatro.japanese.c.b> phrases) {
			this.fieldName = fieldName;
			this.phrases = phrases;
			this.documentIndex = currentDocument;
		}
	}
}
