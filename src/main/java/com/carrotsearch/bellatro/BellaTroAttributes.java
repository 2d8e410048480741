package com.carrotsearch.bellatro;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.Lists;

import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.welnorix.core.attribute.Init;
import org.welnorix.core.attribute.Internal;
import org.welnorix.core.attribute.Processing;
import org.welnorix.text.linguistic.DefaultStemmerFactory;
import org.welnorix.text.linguistic.DefaultTokenizerFactory;
import org.welnorix.text.linguistic.IStemmerFactory;
import org.welnorix.text.linguistic.ITokenizerFactory;
import org.welnorix.text.linguistic.LexicalDataLoader;
import org.welnorix.util.attribute.Attribute;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.Bindable;
import org.welnorix.util.attribute.Group;
import org.welnorix.util.attribute.Input;
import org.welnorix.util.attribute.Label;
import org.welnorix.util.attribute.Level;
import org.welnorix.util.attribute.constraint.DoubleRange;
import org.welnorix.util.attribute.constraint.ImplementingClasses;
import org.welnorix.util.attribute.constraint.IntRange;
import org.welnorix.util.attribute.constraint.PassesValueOf;
import org.welnorix.util.resource.IResource;
import org.welnorix.util.resource.ResourceLookup;
import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

/**
 * Inherits the attribute descriptors declared on LexicalDataLoader, so those keys bind along with
 * the ones declared here.
 */
@Bindable(inherit = LexicalDataLoader.class)
public class BellaTroAttributes
{
    /**
     * Controls loading of the BellaTro resources at the clustering time.
     */
    @Input
    @Processing
    @Attribute(key = "reload-resources", inherit = true)
    @Label("Reload resources")
    @Level(AttributeLevel.BASIC)
    @Group("Debug")
    public Boolean reloadResources = false;

    /**
     * {@link ResourceLookup} to use when loading BellaTro resources.
     */
    @Input
    @Init
    @Processing
    @Internal
    @Attribute(key = "resource-lookup", inherit = true)
    @ImplementingClasses(classes =
    {
    }, strict = false)
    public ResourceLookup resourceLookup = new ResourceLookup(
        ResourceLookup.Location.CONTEXT_CLASS_LOADER);

    /**
     * {@link IResource} with the BellaTro license.
     */
    @Input
    @Init
    @Internal
    @Attribute(key = "license")
    @ImplementingClasses(classes =
    {
    }, strict = false)
    @Label("License resource")
    @Level(AttributeLevel.ADVANCED)
    @Group("Licensing")
    public IResource license;

    /**
     * Maximum hierarchy depth. Maximum value of this parameter is 5.
     */
    @Input
    @Processing
    @Attribute(key = "max-hierarchy-depth")
    @IntRange(min = 1, max = 5)
    @Label("Maximum hierarchy depth")
    @Level(AttributeLevel.MEDIUM)
    @Group("Hierarchy")
    public Integer maxHierarchyDepth = 2;

    /**
     * Limited to 2..100 by the range constraint. The default is 7.
     */
    @Input
    @Processing
    @Attribute(key = "cluster-count-base")
    @IntRange(min = 2, max = 100)
    @Label("Cluster count base")
    @Level(AttributeLevel.BASIC)
    @Group("Hierarchy")
    public Integer clusterCountBase = 7;

    /**
     * The upper bound on the number of clustering passes at the top level
     * of the hierarchy.
     */
    @Input
    @Processing
    @Attribute(key = "max-clustering-passes-top")
    @IntRange(min = 0, max = 10)
    @Label("Maximum top-level clustering passes")
    @Level(AttributeLevel.BASIC)
    @Group("Hierarchy")
    public Integer maxClusteringPassesTop = 4;

    /**
     * The upper bound on the number of clustering passes at sub-levels of
     * the hierarchy.
     */
    @Input
    @Processing
    @Attribute(key = "max-clustering-passes-sub")
    @IntRange(min = 0, max = 10)
    @Label("Maximum sub-level clustering passes")
    @Level(AttributeLevel.MEDIUM)
    @Group("Hierarchy")
    public Integer maxClusteringPassesSub = 2;

    /**
     * The target fraction of documents covered by clusters.
     */
    @Input
    @Processing
    @Attribute(key = "document-coverage-target")
    @DoubleRange(min = 0, max = 1)
    @Label("Document coverage target")
    @Level(AttributeLevel.BASIC)
    @Group("Hierarchy")
    public Double documentCoverageTarget = 0.95;

    /**
     * The maximum number of iterations of hierarchy improvement.
     */
    @Input
    @Processing
    @Attribute(key = "max-improvement-iterations")
    @IntRange(min = 0, max = 50)
    @Label("Maximum improvement iterations")
    @Level(AttributeLevel.ADVANCED)
    @Group("Hierarchy")
    public Integer maxImprovementIterations = 5;

    /**
     * Limited to 10..200. The default is 20.
     */
    @Input
    @Processing
    @Attribute(key = "neighborhood-size")
    @IntRange(min = 10, max = 200)
    @Label("Neighborhood size")
    @Level(AttributeLevel.ADVANCED)
    @Group("Hierarchy")
    public Integer neighborhoodSize = 20;

    /**
     * Limited to 0..1. The default is 0.7.
     */
    @Input
    @Processing
    @Attribute(key = "merge-threshold")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Merge threshold")
    @Level(AttributeLevel.MEDIUM)
    @Group("Merging")
    public Double mergeThreshold = 0.7;

    /**
     * Enable or disable flat merging.
     */
    @Input
    @Processing
    @Attribute(key = "flat-merging")
    @Label("Flat merging")
    @Level(AttributeLevel.MEDIUM)
    @Group("Merging")
    public Boolean flatMerging = true;

    /**
     * Enable or disable hierarchical merging.
     */
    @Input
    @Processing
    @Attribute(key = "hierarchical-merging")
    @Label("Hierarchical merging")
    @Level(AttributeLevel.MEDIUM)
    @Group("Merging")
    public Boolean hierarchicalMerging = true;

    /**
     * Take under account cluster labels during hierarchical cluster merging.
     */
    @Input
    @Processing
    @Attribute(key = "hierarchical-merging-with-labels")
    @Label("Hierarchical merging with labels")
    @Level(AttributeLevel.ADVANCED)
    @Group("Merging")
    public Boolean hierarchicalMergingWithLabels = true;

    /**
     * Also see aggressive-cloning-control below.
     */
    @Input
    @Processing
    @Attribute(key = "cloning-control")
    @Label("Cluster cloning control")
    @Level(AttributeLevel.ADVANCED)
    @Group("Merging")
    public Boolean cloningControl = true;

    /**
     * If true, the cloning of clusters will be controlled more aggressively.
     */
    @Input
    @Processing
    @Attribute(key = "aggressive-cloning-control")
    @Label("Aggressive cluster cloning control")
    @Level(AttributeLevel.ADVANCED)
    @Group("Merging")
    public Boolean aggressiveCloningControl = false;

    /**
     * Minimum match threshold to return a cluster.
     */
    @Input
    @Processing
    @Attribute(key = "min-cluster-size")
    @DoubleRange(min = 0, max = 1)
    @Label("Minimum cluster size")
    @Level(AttributeLevel.BASIC)
    @Group("Clusters")
    public Double minClusterSize = 0d;

    /**
     * Maximum match threshold to return a cluster.
     */
    @Input
    @Processing
    @Attribute(key = "max-cluster-size")
    @DoubleRange(min = 0, max = 1)
    @Label("Maximum cluster size")
    @Level(AttributeLevel.BASIC)
    @Group("Clusters")
    public Double maxClusterSize = 0.4;

    /**
     * Balances the combined cluster score function.
     */
    @Input
    @Processing
    @Attribute(key = "combined-cluster-score-balance")
    @DoubleRange(min = 0, max = 1)
    @Label("Combined cluster score balance")
    @Level(AttributeLevel.ADVANCED)
    @Group("Clusters")
    public Double combinedClusterScoreBalance = 0.5;

    /**
     * Clusters with less than this many documents assigned won't be split.
     */
    @Input
    @Processing
    @Attribute(key = "min-cluster-size-for-subclusters")
    @IntRange(min = 3, max = 50)
    @Label("Minimum cluster size for subclusters")
    @Level(AttributeLevel.MEDIUM)
    @Group("Clusters")
    public Integer minClusterSizeForSubclusters = 10;

    /**
     * When this property is enabled, documents are assigned to clusters precisely.
     */
    @Input
    @Processing
    @Attribute(key = "precise-document-assignment")
    @Label("Precise document assignment")
    @Level(AttributeLevel.BASIC)
    @Group("Clusters")
    public Boolean preciseDocumentAssignment = false;

    /**
     * The multiplier to the phrase slop when computing the set of documents precisely
     * matching the phrase.
     */
    @Input
    @Processing
    @Attribute(key = "precise-document-assignment-slop-multiplier")
    @DoubleRange(min = 1.0, max = 10.0)
    @Label("Precise document assignment slop multiplier")
    @Level(AttributeLevel.MEDIUM)
    @Group("Clusters")
    public Double preciseDocumentAssignmentSlopMultiplier = 1.5;

    /**
     * The constant slop term when computing the set of documents precisely matching the
     * phrase.
     */
    @Input
    @Processing
    @IntRange(min = 0, max = 10)
    @Attribute(key = "precise-document-assignment-slop-offset")
    @Label("Precise document assignment slop offset")
    @Level(AttributeLevel.MEDIUM)
    @Group("Clusters")
    public Integer preciseDocumentAssignmentSlopOffset = 0;

    /**
     * Enable this property to normalize cluster scores.
     */
    @Input
    @Processing
    @Attribute(key = "normalize-scores")
    @Label("Normalize scores")
    @Level(AttributeLevel.ADVANCED)
    @Group("Clusters")
    public Boolean normalizeScores = true;

    /**
     * Allows clusters that contain a single document.
     */
    @Input
    @Processing
    @Attribute(key = "allow-one-document-clusters")
    @Label("Allow one-document clusters")
    @Level(AttributeLevel.MEDIUM)
    @Group("Clusters")
    public Boolean allowOneDocumentClusters = false;

    /**
     * Balances preference for single vs multi-word labels.
     */
    @Input
    @Processing
    @Attribute(key = "single-word-label-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Single word label weight")
    @Level(AttributeLevel.BASIC)
    @Group("Labels")
    public Double singleWordLabelWeight = 0.5;

    /**
     * Minimum number of words in a label.
     */
    @Input
    @Processing
    @Attribute(key = "min-label-words")
    @IntRange(min = 1, max = 8)
    @Label("Minimum label length")
    @Level(AttributeLevel.MEDIUM)
    @Group("Labels")
    public Integer minLabelWords = 1;

    /**
     * Maximum number of words in a label.
     */
    @Input
    @Processing
    @Attribute(key = "max-label-words")
    @IntRange(min = 1, max = 8)
    @Label("Maximum label length")
    @Level(AttributeLevel.MEDIUM)
    @Group("Labels")
    public Integer maxLabelWords = 8;

    /**
     * Preferred cluster description length (in words).
     */
    @Input
    @Processing
    @Attribute(key = "preferred-label-length")
    @DoubleRange(min = 0, max = 8)
    @Label("Preferred label length")
    @Level(AttributeLevel.MEDIUM)
    @Group("Labels")
    public double preferredLabelLength = 2.5;

    /**
     * Preferred cluster description length deviation (in words).
     */
    @Input
    @Processing
    @Attribute(key = "preferred-label-length-deviation")
    @DoubleRange(min = 0, max = 20)
    @Label("Preferred label length deviation")
    @Level(AttributeLevel.MEDIUM)
    @Group("Labels")
    public double preferredLabelLengthDeviation = 2.5;

    /**
     * The lower bound is 0.2, not 0, so values below 0.2 are rejected by the constraint.
     */
    @Input
    @Processing
    @Attribute(key = "label-override-threshold")
    @DoubleRange(min = 0.2, max = 1.0)
    @Label("Label override threshold")
    @Level(AttributeLevel.ADVANCED)
    @Group("Labels")
    public Double labelOverrideThreshold = 0.5;

    /**
     * Weight attributed to labels that consists of query terms.
     */
    @Input
    @Processing
    @Attribute(key = "query-word-label-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Query word label weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Labels")
    public Double queryWordLabelWeight = 0.5;

    /**
     * Allow numbers in the cluster labels.
     */
    @Input
    @Processing
    @Attribute(key = "allow-numbers-in-labels")
    @Label("Allow numbers in labels")
    @Level(AttributeLevel.BASIC)
    @Group("Labels")
    public Boolean allowNumbersInLabels = true;

    /**
     * Lowercase function words in labels.
     */
    @Input
    @Processing
    @Attribute(key = "lowercase-function-words")
    @Label("Lowercase function words")
    @Level(AttributeLevel.MEDIUM)
    @Group("Labels")
    public Boolean lowercaseFunctionWords = true;

    /**
     * Capitalize label words that are not function words.
     */
    @Input
    @Processing
    @Attribute(key = "capitalize-non-function-words")
    @Label("Capitalize non function word")
    @Level(AttributeLevel.MEDIUM)
    @Group("Labels")
    public Boolean capitalizeNonFunctionWords = true;

    /**
     * Remove repeated synonyms from labels.
     */
    @Input
    @Processing
    @Attribute(key = "remove-repeated-synonyms-from-labels")
    @Label("Remove repeated synonyms from labels")
    @Level(AttributeLevel.MEDIUM)
    @Group("Labels")
    public Boolean removeRepeatedSynonymsFromLabels = true;

    /**
     * Put clusters described by promoted labels at the hierarchy root.
     */
    @Input
    @Processing
    @Attribute(key = "put-promoted-labels-at-hierarchy-root")
    @Label("Put promoted labels at hierarchy root")
    @Level(AttributeLevel.MEDIUM)
    @Group("Labels")
    public Boolean putPromotedLabelsAtHierarchyRoot = false;

    /**
     * BellaTro will only take this many first document tokens into consideration during
     * clustering.
     */
    @Input
    @Processing
    @Attribute(key = "max-tokens-per-document")
    @IntRange(min = 0, max = 10000)
    @Label("Maximum tokens per document")
    @Level(AttributeLevel.MEDIUM)
    @Group("Language model")
    public Integer maxTokensPerDocument = 0;

    /**
     * Single word document frequency (DF) thresholding scaling.
     */
    @Input
    @Processing
    @Attribute(key = "word-df-theshold-scaling-factor")
    @DoubleRange(min = 0.0, max = 5.0)
    @Label("Word DF cut-off scaling")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    public Double wordDfThesholdScalingFactor = 0.7;

    /**
     * Phrase document frequency (DF) thresholding scaling.
     */
    @Input
    @Processing
    @Attribute(key = "phrase-df-threshold-scaling-factor")
    @DoubleRange(min = 0.0, max = 5.0)
    @Label("Phrase DF cut-off scaling")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    public Double phraseDfThresholdScalingFactor = 0.2;

    /**
     * Accent folding on input texts.
     */
    @Input
    @Init
    @Processing
    @Attribute(key = "accent-folding")
    @Label("Accent folding")
    @Level(AttributeLevel.MEDIUM)
    @Group("Language model")
    public Boolean accentFolding = true;

    /**
     * Try to detect the language automatically.
     */
    @Input
    @Processing
    @Attribute(key = "language-recognition")
    @Label("Language recognition")
    @Level(AttributeLevel.MEDIUM)
    @Group("Language model")
    public Boolean languageRecognition = false;

    /**
     * Normalize the input before language recognition.
     */
    @Input
    @Processing
    @Internal
    @Attribute(key = "language-recognition-normalize-input")
    @Label("Normalize input for language recognition")
    @Level(AttributeLevel.MEDIUM)
    @Group("Language model")
    public Boolean inputNormalizationForLanguageRecognition = true;

    /**
     * Minimum confidence of language recognition.
     */
    @Input
    @Processing
    @Attribute(key = "min-language-recognition-confidence")
    @Label("Minimum language confidence")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    @DoubleRange(min = 0.0, max = 1.0)
    public double minLanguageRecognitionConfidence = 0.4;

    /**
     * Filters out labels with trailing genitive. True by default.
     */
    @Input
    @Processing
    @Attribute(key = "trailing-genitive-label-filter")
    @Label("Trailing genitive label filter")
    @Level(AttributeLevel.MEDIUM)
    @Group("Filtering")
    public Boolean trailingGenitiveLabelFilter = true;

    /**
     * Filters out labels containing only numbers. True by default.
     */
    @Input
    @Processing
    @Attribute(key = "number-only-label-filter")
    @Label("Number-only label filter")
    @Level(AttributeLevel.MEDIUM)
    @Group("Filtering")
    public Boolean numberOnlyLabelFilter = true;

    /**
     * Filters out labels consisting fully of dashed words. True by default.
     */
    @Input
    @Processing
    @Attribute(key = "dashed-words-label-filter")
    @Label("Dashed words label filter")
    @Level(AttributeLevel.MEDIUM)
    @Group("Filtering")
    public Boolean dashedWordsLabelFilter = true;

    /**
     * Filters out labels containing one-letter words. True by default.
     */
    @Input
    @Processing
    @Attribute(key = "one-letter-word-label-filter")
    @Label("One letter word label filter")
    @Level(AttributeLevel.MEDIUM)
    @Group("Filtering")
    public Boolean oneLetterWordLabelFilter = true;

    /**
     * Filters out labels consisting entirely of words that are too short.
     */
    @Input
    @Processing
    @Attribute(key = "min-length-label-filter")
    @Label("Minimum length label filter")
    @Level(AttributeLevel.MEDIUM)
    @Group("Filtering")
    public Boolean minLengthLabelFilter = true;

    /**
     * Filters labels with repeated words. Off by default.
     */
    @Input
    @Processing
    @Attribute(key = "repeated-words-label-filter")
    @Label("Repeated words label filter")
    @Level(AttributeLevel.MEDIUM)
    @Group("Filtering")
    public Boolean repeatedWordsLabelFilter = false;

    /**
     * Applies a dictionary-based label filter. True by default.
     */
    @Input
    @Processing
    @Attribute(key = "dictionary-label-filter")
    @Label("Dictionary label filter")
    @Level(AttributeLevel.MEDIUM)
    @Group("Filtering")
    public Boolean dictionaryLabelFilter = true;

    /**
     * Filters out labels that are left-parts of possibly wider good labels.
     */
    @Input
    @Processing
    @Attribute(key = "left-complete-label-filter")
    @Label("Left complete label filter")
    @Level(AttributeLevel.ADVANCED)
    @Group("Filtering")
    public Boolean leftCompleteLabelFilter = true;

    /**
     * Filters out labels that are right-parts of possibly wider good labels.
     */
    @Input
    @Processing
    @Attribute(key = "right-complete-label-filter")
    @Label("Right complete label filter")
    @Level(AttributeLevel.ADVANCED)
    @Group("Filtering")
    public Boolean rightCompleteLabelFilter = true;

    /**
     * Weight of the global dictionary weight label scorer.
     */
    @Input
    @Processing
    @Attribute(key = "dictionary-weight-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Dictionary weight scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Global scorers")
    public Double dictionaryWeightLabelScorerWeight = 1.0;

    /**
     * Weight of the global scorer preferring labels with larger number of words.
     */
    @Input
    @Processing
    @Attribute(key = "word-count-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Word count label scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Global scorers")
    public Double wordCountLabelScorerWeight = 1.0;

    /**
     * Weight of the global scorer preferring words that appear in the document title
     * fields.
     */
    @Input
    @Processing
    @Attribute(key = "title-word-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Title word label scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Global scorers")
    public Double titleWordLabelScorerWeight = 0.6;

    /**
     * Weight of the global grammatical variant label scorer.
     */
    @Input
    @Processing
    @Attribute(key = "grammatical-variant-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Grammatical variant label scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Global scorers")
    public Double grammaticalVariantLabelScorerWeight = 1.0;

    /**
     * Weight of the global scorer preferring terms with higher number of capitalized
     * words.
     */
    @Input
    @Processing
    @Attribute(key = "capitalized-word-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Capitalized word label scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Global scorers")
    public Double capitalizedWordLabelScorerWeight = 0.1;

    /**
     * Maximum word document frequency, as a fraction of the documents.
     */
    @Input
    @Processing
    @Attribute(key = "max-word-df")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Maximum word document frequency")
    @Level(AttributeLevel.MEDIUM)
    @Group("Language model")
    public Double maxWordDf = 1.0;

    /**
     * Weight of the global scorer preferring terms with higher number of words not
     * occurring in the index.
     */
    @Input
    @Processing
    @Attribute(key = "unindexed-word-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Unindexed word label scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Global scorers")
    public Double unindexedWordLabelScorerWeight = 0.1;

    /**
     * Weight of the global scorer preferring terms that contain query words.
     */
    @Input
    @Processing
    @Attribute(key = "query-word-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Query word label scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Global scorers")
    public Double queryWordLabelScorerWeight = 0.1;

    /**
     * Weight of the global scorer preferring terms that have higher TF/DF ratio
     */
    @Input
    @Processing
    @Attribute(key = "tf-df-ratio-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("TF/DF ratio label scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Global scorers")
    public Double tfDfRatioLabelScorerWeight = 0.2;

    /**
     * Weight of the local scorer preferring terms with higher term frequency
     */
    @Input
    @Processing
    @Attribute(key = "tf-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("TF label scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Local scorers")
    public Double tfLabelScorerWeight = 1.0;

    /**
     * Weight of the local scorer preferring higher number of documents.
     */
    @Input
    @Processing
    @Attribute(key = "document-count-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Document count label scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Local scorers")
    public Double documentCountLabelScorerWeight = 1.0;

    /**
     * Weight of the local scorer preferring terms that cover larger part of the
     * cluster's document set.
     */
    @Input
    @Processing
    @Attribute(key = "cluster-set-document-overlap-label-scorer-weight")
    @DoubleRange(min = 0.0, max = 1.0)
    @Label("Cluster-document overlap label scorer weight")
    @Level(AttributeLevel.ADVANCED)
    @Group("Local scorers")
    public Double clusterSetDocumentOverlapLabelScorerWeight = 1.0;

    /**
     * If enabled, dictionary synonyms are marked as synonyms.
     */
    @Input
    @Processing
    @Attribute(key = "dictionary-synonym-marker-enabled")
    @Label("Dictionary synonyms enabled")
    @Level(AttributeLevel.MEDIUM)
    @Group("Synonyms")
    public Boolean dictionarySynonymMarkerEnabled = true;

    /**
     * If enabled, synonyms based on dashed words are marked as synonyms.
     */
    @Input
    @Processing
    @Attribute(key = "dashed-words-synonym-marker-enabled")
    @Label("Dashed words synonyms enabled")
    @Level(AttributeLevel.MEDIUM)
    @Group("Synonyms")
    public Boolean dashedWordsSynonymMarkerEnabled = true;

    /**
     * Names of the document fields holding titles.
     */
    @Input
    @Processing
    @Attribute(key = "title-fields")
    @Label("Title fields")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    public List titleFields = ImmutableList.of("title");

    /**
     * Names of the document fields holding content.
     */
    @Input
    @Processing
    @Attribute(key = "content-fields")
    @Label("Content fields")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    public List contentFields = ImmutableList.of("snippet");

    /**
     * Cluster scoring fields.
     */
    @Input
    @Processing
    @Attribute(key = "cluster-scoring-fields")
    @PassesValueOf(valueOfClass = ClusterScoringFields.class)
    @Label("Cluster scoring fields")
    @Level(AttributeLevel.ADVANCED)
    @Group("Local scorers")
    public ClusterScoringFields clusterScoringFields;

    /**
     * The strategy to apply to unknown words in the input.
     */
    @Input
    @Processing
    @Internal
    @Attribute(key = "unknown-word-handling-strategy")
    @Label("Unknown word handling")
    @Level(AttributeLevel.ADVANCED)
    @Group("Incremental clustering")
    public UnknownWordHandlingStrategy unknownWordHandlingStrategy = UnknownWordHandlingStrategy.DO_NOT_ASSIGN_DOCUMENTS;

    /**
     * Carrot2 stemmer factory.
     */
    @Input
    @Init
    @Internal
    @Attribute(key = "PreprocessingPipeline.stemmerFactory")
    @ImplementingClasses(classes =
    {
    }, strict = false)
    @Label("Stemmer factory")
    @Level(AttributeLevel.ADVANCED)
    @Group("Preprocessing")
    public IStemmerFactory carrot2StemmerFactory = new DefaultStemmerFactory();

    /**
     * Carrot2 tokenizer factory.
     */
    @Input
    @Init
    @Internal
    @Attribute(key = "PreprocessingPipeline.tokenizerFactory")
    @ImplementingClasses(classes =
    {
    }, strict = false)
    @Label("Tokenizer factory")
    @Level(AttributeLevel.ADVANCED)
    @Group("Preprocessing")
    public ITokenizerFactory carrot2TokenizerFactory = new DefaultTokenizerFactory();

    /**
     * Use BellaTro's built-in word database for label filtering purposes.
     */
    @Input
    @Processing
    @Attribute(key = "use-built-in-word-database-for-label-filtering")
    @Label("Built-in database for label filtering")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    public boolean useBuiltInWordDatabaseForLabelFiltering = true;

    /**
     * Use BellaTro's built-in word database for stemming.
     */
    @Input
    @Init
    @Processing
    @Attribute(key = "use-built-in-word-database-for-stemming")
    @Label("Built-in database for stemming")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    public boolean useBuiltInWordDatabaseForStemming = false;

    /**
     * Apply heuristic stemming algorithms.
     */
    @Input
    @Init
    @Processing
    @Attribute(key = "use-heuristic-stemming")
    @Label("Apply heuristic stemming algorithms")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    public boolean useHeuristicStemming = true;

    /**
     * A stop word dictionary.
     */
    @Input
    @Processing
    @Attribute(key = "word-dictionary")
    @Label("Word dictionary")
    @Level(AttributeLevel.ADVANCED)
    @Group("Filtering")
    @ImplementingClasses(classes =
    {
        String.class, List.class, String [].class
    }, strict = true)
    @Internal
    public Object wordDictionary = null;

    /**
     * A stop label dictionary.
     */
    @Input
    @Processing
    @Attribute(key = "label-dictionary")
    @Label("Label dictionary")
    @Level(AttributeLevel.ADVANCED)
    @Group("Filtering")
    @ImplementingClasses(classes =
    {
        String.class, List.class, String [].class
    }, strict = true)
    @Internal
    public Object labelDictionary = null;
  
    /**
     * A synonym dictionary.
     */
    @Input
    @Processing
    @Attribute(key = "synonym-dictionary")
    @Label("Synonym dictionary")
    @Level(AttributeLevel.ADVANCED)
    @Group("Synonyms")
    @ImplementingClasses(classes =
    {
        String.class, List.class, String [].class
    }, strict = true)
    @Internal
    public Object synonymDictionary;
     
    /**
     * A token delimiter for cluster labels.
     */
    @Input
    @Init
    @Processing
    @Attribute(key = "label-token-delimiter")
    @Label("Label token delimiter")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    public String labelTokenDelimiter = null;
  
    /**
     * The maximum number of key phrases per document (Japanese only).
     */
    @Input
    @Init
    @Processing
    @Attribute(key = "japanese-key-phrases-per-doc")
    @Label("Max key phrases per document (Japanese only)")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    public int japaneseKeyPhrasesPerDoc = 20;

    /**
     * Allows sub-phrases of key phrases as cluster labels (Japanese only).
     * False by default.
     */
    @Input
    @Init
    @Processing
    @Attribute(key = "japanese-allow-subphrase-labels")
    @Label("Allow sub-phrase cluster labels (Japanese only)")
    @Level(AttributeLevel.ADVANCED)
    @Group("Language model")
    public boolean japaneseAllowSubphraseLabels = false;

    /**
     * Enables generation of label highlighting information.
     */
    @Input
    @Init
    @Processing
    @Internal
    @Attribute(key = "generate-label-highlights")
    @Label("Generate label highlighting information")
    @Level(AttributeLevel.ADVANCED)
    @Group("Clusters")
    public boolean generateLabelHighlights = false;

    /**
     * The strategy to apply to unknown words in the input.
     */
    public enum UnknownWordHandlingStrategy
    {
        /** Ignores the cluster and does not assign documents. */
        DO_NOT_ASSIGN_DOCUMENTS("Ignore cluster, do not assign documents"),
        /** Ignores the word and assigns documents. */
        ASSIGN_DOCUMENTS("Ignore word, do assign documents");

        private String description;

        UnknownWordHandlingStrategy(String description)
        {
            this.description = description;
        }

        /**
         * Returns the human-readable description instead of the constant name. Code that needs the
         * constant name must call name().
         */
        @Override
        public String toString()
        {
            return this.description;
        }
    }

    /** Value of the {@code cluster-scoring-fields} {@link Attribute}. */
    @Root(name = "cluster-scoring-fields")
    public final static class ClusterScoringFields
    {
        /**
         * Inline element lists serialize each entry as a sibling element directly under the root,
         * with no wrapping list element.
         */
        @ElementList(inline = true)
        private List nominalFields = Lists.newArrayList();

        @ElementList(inline = true)
        private List numericFields = Lists.newArrayList();

        /**
         * Package-private, so callers outside the package go through create() or valueOf().
         */
        ClusterScoringFields()
        {
        }

        /**
         * Returns an empty instance with no fields. Fields are then added with the chained add
         * methods.
         */
        public static ClusterScoringFields create()
        {
            return new ClusterScoringFields();
        }

        /**
         * Parses comma-separated {@code name:type:scoring:weight} specifications, where
         * type is {@code nominal} or {@code numeric}; other entries are skipped.
         */
        public static ClusterScoringFields valueOf(String spec)
        {
            ClusterScoringFields fields = new ClusterScoringFields();
            // Splits on commas and swallows surrounding whitespace, so
            // "a:nominal:MAXIMIZE_VARIETY:1 , b:numeric:MINIMIZE_VALUE:0.5" yields two specs.
            // Blanks around the colons are not trimmed, so "a : nominal" no longer matches a type
            // and that entry is skipped. A null spec throws NullPointerException here.
            final String [] fieldSpecs = spec.split("\\s*,\\s*");
            for (String fieldSpec : fieldSpecs)
                {
                // Entries without exactly four colon-separated parts are dropped without an error.
                // An empty spec gives one empty entry, which is skipped, so the result has no
                // fields.
                final String [] parts = fieldSpec.split(":");
                // The type must match "nominal" or "numeric" exactly and case-sensitively. Any
                // other type skips the entry instead of failing.
                if (parts.length == 4)
                {
                    if (parts[1].equals("nominal"))
                    {
                        // Enum.valueOf throws IllegalArgumentException for an unknown scoring
                        // name, and parseDouble throws NumberFormatException for a bad weight. One
                        // such entry fails the whole spec rather than being skipped.
                        fields.addNominalField(parts[0], NominalScoring.valueOf(parts[2]), Double.parseDouble(parts[3]));
                    } 
                    else if (parts[1].equals("numeric"))
                    {
                        // NumericScoring also accepts MAXIMIZE_VALUE and MINIMIZE_VALUE, which
                        // NominalScoring rejects.
                        fields.addNumericField(parts[0], NumericScoring.valueOf(parts[2]), Double.parseDouble(parts[3]));
                    }
                }
            }
            // Fields keep the order in which they appear in the spec, and a name given twice is
            // added twice.
            return fields;
        }

        /**
         * The name and weight are checked before anything is added, so a rejected call leaves the
         * lists unchanged. Returns this so calls can be chained.
         */
        public ClusterScoringFields addNominalField(String name, NominalScoring scoring, double weight)
        {
            checkFieldName(name);
            checkWeight(weight);
            this.nominalFields.add(new NominalClusterScoringField(weight, name, scoring));
            return this;
        }

        /**
         * Same checks and chaining as addNominalField, but the entry goes to the numeric list.
         */
        public ClusterScoringFields addNumericField(String name, NumericScoring scoring, double weight)
        {
            checkFieldName(name);
            checkWeight(weight);
            this.numericFields.add(new NumericClusterScoringField(weight, name, scoring));
            return this;
        }

        /**
         * Rejects null, empty and whitespace-only names.
         */
        private void checkFieldName(String name)
        {
            if (StringUtils.isBlank(name))
            {
                throw new IllegalArgumentException("Field name must not be blank.");                
            }
        }

        /**
         * Zero is accepted and only negatives are rejected. NaN passes this check because
         * comparisons with NaN are false.
         */
        private void checkWeight(double weight)
        {
            if (weight < 0)
            {
                throw new IllegalArgumentException("Weight must not be smaller than 0.");
            }
        }

        /**
         * Returns the live backing list, not a copy, so changes made by callers affect this
         * object.
         */
        public List getNominalFields()
        {
            return nominalFields;
        }

        /**
         * Returns the live backing list, as getNominalFields does.
         */
        public List getNumericFields()
        {
            return numericFields;
        }

        @Root(name = "nominal-field")
        public static final class NominalClusterScoringField extends ClusterScoringField
        {
            @org.simpleframework.xml.Attribute
            public final NominalScoring scoring;

            /**
             * Constructor parameters are annotated so Simple XML can rebuild the final fields from
             * their attributes when reading.
             */
            NominalClusterScoringField(
                @org.simpleframework.xml.Attribute(name = "weight") double weight,
                @org.simpleframework.xml.Attribute(name = "name") String name,
                @org.simpleframework.xml.Attribute(name = "scoring") NominalScoring scoring)
            {
                super(weight, name);
                this.scoring = scoring;
            }
        }

        @Root(name = "numeric-field")
        public static final class NumericClusterScoringField extends ClusterScoringField
        {
            @org.simpleframework.xml.Attribute
            public final NumericScoring scoring;

            NumericClusterScoringField(
                @org.simpleframework.xml.Attribute(name = "weight") double weight,
                @org.simpleframework.xml.Attribute(name = "name") String name,
                @org.simpleframework.xml.Attribute(name = "scoring") NumericScoring scoring)
            {
                super(weight, name);
                this.scoring = scoring;
            }
        }

        /**
         * Holds the name and weight shared by both field kinds. Both fields are final and are set
         * only through the constructor.
         */
        public static abstract class ClusterScoringField
        {
            @org.simpleframework.xml.Attribute
            public final String name;

            @org.simpleframework.xml.Attribute
            public final double weight;

            ClusterScoringField(double weight, String name)
            {
                this.weight = weight;
                this.name = name;
            }
        }

        public enum NominalScoring
        {
            MAXIMIZE_VARIETY,
            MINIMIZE_VARIETY;
        }

        public enum NumericScoring
        {
            MAXIMIZE_VARIETY,
            MINIMIZE_VARIETY,
            MAXIMIZE_VALUE,
            MINIMIZE_VALUE;
        }
    }
}
