/*
 * Publishes the settings of the BellaTro clustering algorithm as metadata and offers a typed way
 * to fill a settings map with them. The single Attributes instance holds one AttributeInfo per
 * setting, each built from a Keys constant, the BellaTroAttributes field it names, help text, a
 * group string, a level and, for two entries, a linked attribute of LexicalDataLoaderDescriptor.
 * The static initializer, which must run after that instance exists, gathers the entries into
 * read-only sets and into maps by key and by field name, and the getters at the end hand those
 * shared objects out. AttributeBuilder wraps a map the caller owns and writes values under the
 * same Keys strings, returning itself so calls chain.
 */
package com.carrotsearch.bellatro;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.welnorix.text.linguistic.IStemmerFactory;
import org.welnorix.text.linguistic.ITokenizerFactory;
import org.welnorix.text.linguistic.LexicalDataLoaderDescriptor;
import org.welnorix.util.attribute.AttributeInfo;
import org.welnorix.util.attribute.AttributeLevel;
import org.welnorix.util.attribute.IBindableDescriptor;
import org.welnorix.util.attribute.IObjectFactory;
import org.welnorix.util.resource.IResource;
import org.welnorix.util.resource.ResourceLookup;

/**
 * Attributes of the BellaTro clustering algorithm
 */
public final class BellaTroAttributesDescriptor
    implements
    IBindableDescriptor
{
    /**
     * Fully qualified name of the class whose fields these attributes describe; every
     * AttributeInfo below passes the same literal as its second argument, so renaming that class
     * means changing this string and all of those literals together.
     */
    public final String bindableClassName = "com.carrotsearch.bellatro.BellaTroAttributes";
    
    /**
     * Returned unchanged by getPrefix; like the other descriptor strings it is a public final
     * instance field, so every descriptor object refers to the same literal and callers can read
     * it without the getter.
     */
    public final String prefix = "";
    
    /**
     * Returned by getTitle; it repeats the sentence of the class Javadoc above, so editing one
     * without the other leaves the descriptor and the source documentation saying different
     * things.
     */
    public final String title = "Attributes of the BellaTro clustering algorithm";
    
    /**
     * Read in this file only by getLabel; as a public final field it can also be read directly.
     */
    public final String label = "";
    
    /**
     * Read in this file only by getDescription; no other code here compares or transforms it.
     */
    public final String description = "";

    /**
     * Single instance of the nested Attributes class; Attributes has a private constructor, so
     * this is where its AttributeInfo entries get created. It must stay declared above the static
     * block, because Java runs static field initializers and static blocks in textual order and
     * that block reads attributes.* while building the sets and maps; moved below it, the block
     * would dereference null and class initialization would fail.
     */
    public static final Attributes attributes = new Attributes();
    
    /**
     * Holds the string keys under which setting values are stored in a map; AttributeBuilder
     * writes with these constants and each AttributeInfo below is created with one of them, so a
     * value written by the builder and the entry describing it share the same key. The protected
     * constructor blocks plain instantiation from unrelated classes outside the package while
     * still allowing subclasses.
     */
    public static class Keys
    {
        /**
         * Prevent construction.
         */
        protected Keys() {
        }

        /**
         * Hyphenated lower-case strings are the form used by almost every key; the string, not the
         * constant name, is what lands in the caller's map and in attributesByKey.
         */
        public final static String RELOAD_RESOURCES = "reload-resources";
        /**
         * The resourceLookup entry written with this key links to the resourceLookup entry of
         * LexicalDataLoaderDescriptor, as reloadResources does for the key above.
         */
        public final static String RESOURCE_LOOKUP = "resource-lookup";
        /**
         * Written by three builder overloads taking an IResource, a Class or an IObjectFactory, so
         * the stored object under this key can be of any of those types.
         */
        public final static String LICENSE = "license";
        /**
         * The hierarchicalMerging help text spells this string out literally, so renaming it would
         * leave that text naming a key that no longer exists.
         */
        public final static String MAX_HIERARCHY_DEPTH = "max-hierarchy-depth";
        /**
         * Its value is an Integer count of clusters per pass, used by both pass limits that
         * follow.
         */
        public final static String CLUSTER_COUNT_BASE = "cluster-count-base";
        /**
         * Top-level pass limit key; its Integer value 0 carries a meaning of its own rather than
         * standing for an unset value.
         */
        public final static String MAX_CLUSTERING_PASSES_TOP = "max-clustering-passes-top";
        /**
         * Separate key from the top-level limit, so the two pass limits can be set to different
         * values in one map.
         */
        public final static String MAX_CLUSTERING_PASSES_SUB = "max-clustering-passes-sub";
        /**
         * Its value is written by documentCoverageTarget as a Double fraction, so 0.9 rather than
         * 90.
         */
        public final static String DOCUMENT_COVERAGE_TARGET = "document-coverage-target";
        /**
         * Written as an Integer; per the neighborhoodSize text, a value of 0 under this key makes
         * the next key's value irrelevant.
         */
        public final static String MAX_IMPROVEMENT_ITERATIONS = "max-improvement-iterations";
        public final static String NEIGHBORHOOD_SIZE = "neighborhood-size";
        /**
         * Its Double value is compared strictly, per its entry text: overlaps larger than it cause
         * a merge.
         */
        public final static String MERGE_THRESHOLD = "merge-threshold";
        /**
         * Flat and hierarchical merging have separate keys, so one map can hold both switches at
         * once.
         */
        public final static String FLAT_MERGING = "flat-merging";
        public final static String HIERARCHICAL_MERGING = "hierarchical-merging";
        public final static String HIERARCHICAL_MERGING_WITH_LABELS = "hierarchical-merging-with-labels";
        /**
         * The key below it, aggressive-cloning-control, is described as meaningful only when this
         * one is true.
         */
        public final static String CLONING_CONTROL = "cloning-control";
        public final static String AGGRESSIVE_CLONING_CONTROL = "aggressive-cloning-control";
        /**
         * Both size keys take Double fractions of the parent cluster, not document counts.
         */
        public final static String MIN_CLUSTER_SIZE = "min-cluster-size";
        public final static String MAX_CLUSTER_SIZE = "max-cluster-size";
        /**
         * Double blend whose ends, 0.0 and 1.0, are spelled out in its entry text.
         */
        public final static String COMBINED_CLUSTER_SCORE_BALANCE = "combined-cluster-score-balance";
        /**
         * Unlike the two size keys above, this one's value is an Integer document count.
         */
        public final static String MIN_CLUSTER_SIZE_FOR_SUBCLUSTERS = "min-cluster-size-for-subclusters";
        /**
         * Boolean switch; the two keys after it hold the window parameters it uses.
         */
        public final static String PRECISE_DOCUMENT_ASSIGNMENT = "precise-document-assignment";
        /**
         * Multiplier of the proximity window, stored as a Double by the builder.
         */
        public final static String PRECISE_DOCUMENT_ASSIGNMENT_SLOP_MULTIPLIER = "precise-document-assignment-slop-multiplier";
        /**
         * Offset of the proximity window, stored as an Integer by the builder, unlike the
         * multiplier above it.
         */
        public final static String PRECISE_DOCUMENT_ASSIGNMENT_SLOP_OFFSET = "precise-document-assignment-slop-offset";
        public final static String NORMALIZE_SCORES = "normalize-scores";
        /**
         * Its entry text ties it to the two DF scaling keys and the two pass limit keys.
         */
        public final static String ALLOW_ONE_DOCUMENT_CLUSTERS = "allow-one-document-clusters";
        public final static String SINGLE_WORD_LABEL_WEIGHT = "single-word-label-weight";
        public final static String MIN_LABEL_WORDS = "min-label-words";
        public final static String MAX_LABEL_WORDS = "max-label-words";
        /**
         * Stored as a Double built from a primitive double argument, so integer arguments widen
         * before boxing.
         */
        public final static String PREFERRED_LABEL_LENGTH = "preferred-label-length";
        public final static String PREFERRED_LABEL_LENGTH_DEVIATION = "preferred-label-length-deviation";
        /**
         * Named by label in the texts of the left and right completeness filters as their strength
         * control.
         */
        public final static String LABEL_OVERRIDE_THRESHOLD = "label-override-threshold";
        /**
         * Distinct from QUERY_WORD_LABEL_SCORER_WEIGHT further down; both can be present in one
         * map with different values.
         */
        public final static String QUERY_WORD_LABEL_WEIGHT = "query-word-label-weight";
        public final static String ALLOW_NUMBERS_IN_LABELS = "allow-numbers-in-labels";
        public final static String LOWERCASE_FUNCTION_WORDS = "lowercase-function-words";
        public final static String CAPITALIZE_NON_FUNCTION_WORDS = "capitalize-non-function-words";
        public final static String REMOVE_REPEATED_SYNONYMS_FROM_LABELS = "remove-repeated-synonyms-from-labels";
        public final static String PUT_PROMOTED_LABELS_AT_HIERARCHY_ROOT = "put-promoted-labels-at-hierarchy-root";
        /**
         * An Integer cap on tokens per document where 0 means no cap.
         */
        public final static String MAX_TOKENS_PER_DOCUMENT = "max-tokens-per-document";
        /**
         * Spelled theshold in both the constant and the string; map entries and lookups must use
         * exactly this string.
         */
        public final static String WORD_DF_THESHOLD_SCALING_FACTOR = "word-df-theshold-scaling-factor";
        /**
         * Phrase counterpart of the word DF key above, spelled threshold in both constant and
         * string.
         */
        public final static String PHRASE_DF_THRESHOLD_SCALING_FACTOR = "phrase-df-threshold-scaling-factor";
        public final static String ACCENT_FOLDING = "accent-folding";
        public final static String LANGUAGE_RECOGNITION = "language-recognition";
        /**
         * Its string word order differs from the constant name; lookups go by the string
         * language-recognition-normalize-input, which is what attributesByKey holds.
         */
        public final static String INPUT_NORMALIZATION_FOR_LANGUAGE_RECOGNITION = "language-recognition-normalize-input";
        /**
         * Stored as a Double from a primitive double argument; its entry text describes the range
         * 0 to 1.
         */
        public final static String MIN_LANGUAGE_RECOGNITION_CONFIDENCE = "min-language-recognition-confidence";
        /**
         * First of the filter keys; each filter has its own key, so filters are switched one by
         * one.
         */
        public final static String TRAILING_GENITIVE_LABEL_FILTER = "trailing-genitive-label-filter";
        public final static String NUMBER_ONLY_LABEL_FILTER = "number-only-label-filter";
        public final static String DASHED_WORDS_LABEL_FILTER = "dashed-words-label-filter";
        public final static String ONE_LETTER_WORD_LABEL_FILTER = "one-letter-word-label-filter";
        public final static String MIN_LENGTH_LABEL_FILTER = "min-length-label-filter";
        public final static String REPEATED_WORDS_LABEL_FILTER = "repeated-words-label-filter";
        public final static String DICTIONARY_LABEL_FILTER = "dictionary-label-filter";
        public final static String LEFT_COMPLETE_LABEL_FILTER = "left-complete-label-filter";
        public final static String RIGHT_COMPLETE_LABEL_FILTER = "right-complete-label-filter";
        /**
         * First of the scorer weight keys, all written as Double values by the builder.
         */
        public final static String DICTIONARY_WEIGHT_LABEL_SCORER_WEIGHT = "dictionary-weight-label-scorer-weight";
        public final static String WORD_COUNT_LABEL_SCORER_WEIGHT = "word-count-label-scorer-weight";
        public final static String TITLE_WORD_LABEL_SCORER_WEIGHT = "title-word-label-scorer-weight";
        public final static String GRAMMATICAL_VARIANT_LABEL_SCORER_WEIGHT = "grammatical-variant-label-scorer-weight";
        public final static String CAPITALIZED_WORD_LABEL_SCORER_WEIGHT = "capitalized-word-label-scorer-weight";
        /**
         * Placed among the scorer weight keys, though its entry sits in the Language model group.
         */
        public final static String MAX_WORD_DF = "max-word-df";
        public final static String UNINDEXED_WORD_LABEL_SCORER_WEIGHT = "unindexed-word-label-scorer-weight";
        /**
         * Note the word scorer in the string; the similarly named key above lacks it.
         */
        public final static String QUERY_WORD_LABEL_SCORER_WEIGHT = "query-word-label-scorer-weight";
        public final static String TF_DF_RATIO_LABEL_SCORER_WEIGHT = "tf-df-ratio-label-scorer-weight";
        public final static String TF_LABEL_SCORER_WEIGHT = "tf-label-scorer-weight";
        public final static String DOCUMENT_COUNT_LABEL_SCORER_WEIGHT = "document-count-label-scorer-weight";
        public final static String CLUSTER_SET_DOCUMENT_OVERLAP_LABEL_SCORER_WEIGHT = "cluster-set-document-overlap-label-scorer-weight";
        /**
         * The two synonym switch keys are independent Booleans.
         */
        public final static String DICTIONARY_SYNONYM_MARKER_ENABLED = "dictionary-synonym-marker-enabled";
        public final static String DASHED_WORDS_SYNONYM_MARKER_ENABLED = "dashed-words-synonym-marker-enabled";
        /**
         * The titleFields and contentFields values are raw Lists of field names.
         */
        public final static String TITLE_FIELDS = "title-fields";
        /**
         * The titleFields text names this key string literally, so renaming it would leave that
         * text naming a stale key.
         */
        public final static String CONTENT_FIELDS = "content-fields";
        /**
         * Written by the builder as a BellaTroAttributes.ClusterScoringFields object, a Class or a
         * factory; the builder has no overload for the field:type:scoring:weight string its entry
         * text documents.
         */
        public final static String CLUSTER_SCORING_FIELDS = "cluster-scoring-fields";
        /**
         * Written with the nested UnknownWordHandlingStrategy type of BellaTroAttributes.
         */
        public final static String UNKNOWN_WORD_HANDLING_STRATEGY = "unknown-word-handling-strategy";
        /**
         * Dotted key strings, unlike the hyphenated rest; they must be used exactly as written.
         */
        public final static String CARROT2_STEMMER_FACTORY = "PreprocessingPipeline.stemmerFactory";
        /**
         * Tokenizer counterpart of the dotted stemmer key, accepted as an ITokenizerFactory, a
         * Class or a factory.
         */
        public final static String CARROT2_TOKENIZER_FACTORY = "PreprocessingPipeline.tokenizerFactory";
        /**
         * This and the next two keys are written from primitive booleans, which box to Boolean in
         * the map.
         */
        public final static String USE_BUILT_IN_WORD_DATABASE_FOR_LABEL_FILTERING = "use-built-in-word-database-for-label-filtering";
        public final static String USE_BUILT_IN_WORD_DATABASE_FOR_STEMMING = "use-built-in-word-database-for-stemming";
        public final static String USE_HEURISTIC_STEMMING = "use-heuristic-stemming";
        /**
         * The three ad-hoc dictionary keys take arbitrary Objects through the builder, so the type
         * checks for them fall to whoever reads the map.
         */
        public final static String WORD_DICTIONARY = "word-dictionary";
        public final static String LABEL_DICTIONARY = "label-dictionary";
        public final static String SYNONYM_DICTIONARY = "synonym-dictionary";
        public final static String LABEL_TOKEN_DELIMITER = "label-token-delimiter";
        /**
         * The two Japanese-only keys take a primitive int and a primitive boolean respectively.
         */
        public final static String JAPANESE_KEY_PHRASES_PER_DOC = "japanese-key-phrases-per-doc";
        public final static String JAPANESE_ALLOW_SUBPHRASE_LABELS = "japanese-allow-subphrase-labels";
        /**
         * Last key; the constants run in the same order as the Attributes fields and the builder
         * method pairs below.
         */
        public final static String GENERATE_LABEL_HIGHLIGHTS = "generate-label-highlights";
    }

    /**
     * Groups one AttributeInfo per setting as final instance fields of a single object; its
     * private constructor means only the enclosing class can create it, and the shown code does so
     * once, at the attributes field. In most entries the constructor receives, in order, a Keys
     * constant, the owning class name, a field name, help text with line breaks, a short label,
     * the first sentence of that text, the rest of the text on one line, a group string, a level
     * and a linked AttributeInfo or null.
     */
    public final static class Attributes
    {
        /**
         * Prevent construction.
         */
        private Attributes() {
        }

        /**
         * Registers the reload switch in the Debug group at BASIC level; the builder accepts a
         * Boolean or an IObjectFactory for it. The last argument links it to the reloadResources
         * entry of LexicalDataLoaderDescriptor, and reading that field triggers that class's
         * initialization if it has not yet run. Its own text calls it debug-only with a very high
         * performance cost, so it belongs off in production settings.
         */
        public final AttributeInfo reloadResources =
            new AttributeInfo(
                Keys.RELOAD_RESOURCES,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "reloadResources",
                "Forced resources reload switch. Causes the clustering engine to reload lexical\n" +
                "resources (stopwords, label dictionaries, synonyms etc.) on every clustering\n" +
                "request. This is a debug-only switch, particularly useful when tuning lexical\n" +
                "resources.\n" +
                "<p>\n" +
                "When running BellaTro within BellaTro Workbench, the lexical resources are loaded\n" +
                "from the <code>workspace</code> subdirectory of the BellaTro Workbench installation\n" +
                "directory. If resource reloading is enabled, all changes made to the lexical\n" +
                "resources will take effect immediately and will not require restarting BellaTro\n" +
                "Workbench.\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: very high. Make sure resource reloading is switched off in\n" +
                "production settings.\n" +
                "</p>",
                "Reload resources",
                "Forced resources reload switch",
                "Causes the clustering engine to reload lexical resources (stopwords, label dictionaries, synonyms etc.) on every clustering request. This is a debug-only switch, particularly useful when tuning lexical resources. <p> When running BellaTro within BellaTro Workbench, the lexical resources are loaded from the <code>workspace</code> subdirectory of the BellaTro Workbench installation directory. If resource reloading is enabled, all changes made to the lexical resources will take effect immediately and will not require restarting BellaTro Workbench. </p> <p> Performance impact: very high. Make sure resource reloading is switched off in production settings. </p>",
                "Debug",
                AttributeLevel.BASIC,
                LexicalDataLoaderDescriptor.attributes.reloadResources);

        /**
         * Passes null for every text argument, the group and the level, so anything reading those
         * members of this entry gets null; what it does carry is the key, the field name and the
         * link to the resourceLookup entry of LexicalDataLoaderDescriptor. Builder overloads
         * accept a ResourceLookup, a Class or an IObjectFactory.
         */
        public final AttributeInfo resourceLookup =
            new AttributeInfo(
                Keys.RESOURCE_LOOKUP,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "resourceLookup",
                null,
                null,
                null,
                null,
                null,
                null,
                LexicalDataLoaderDescriptor.attributes.resourceLookup);

        /**
         * Describes the explicit license resource, in the Licensing group at ADVANCED level, with
         * no linked attribute. The builder accepts an IResource, a Class or an IObjectFactory for
         * it. Its text states that a non-null value stops the scan of default locations, so
         * leaving the key unset keeps that scan.
         */
        public final AttributeInfo license =
            new AttributeInfo(
                Keys.LICENSE,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "license",
                "An explicit program license resource. By default, the license is sought in a set of\n" +
                "default locations. This attribute provides an explicit license to be used. <b>If\n" +
                "this attribute has a non-null value, default locations are not scanned.</b>",
                "License resource",
                "An explicit program license resource",
                "By default, the license is sought in a set of default locations. This attribute provides an explicit license to be used. <b>If this attribute has a non-null value, default locations are not scanned.</b>",
                "Licensing",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes the depth cap for the cluster tree, which the builder stores as an Integer.
         * Per its text a value of 1 yields flat clustering, and the text pairs that with turning
         * off the hierarchicalMerging switch described further down, so both entries matter when
         * switching to flat output.
         */
        public final AttributeInfo maxHierarchyDepth =
            new AttributeInfo(
                Keys.MAX_HIERARCHY_DEPTH,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "maxHierarchyDepth",
                "The maximum number of cluster levels to create. Setting this parameter to 1 will\n" +
                "disable hierarchical clustering. In such case it is also recommended to disable\n" +
                "hierarchical merging, which will preserve smaller clusters.\n" +
                "<p>\n" +
                "Performance impact: high\n" +
                "</p>",
                "Maximum hierarchy depth",
                "The maximum number of cluster levels to create",
                "Setting this parameter to 1 will disable hierarchical clustering. In such case it is also recommended to disable hierarchical merging, which will preserve smaller clusters. <p> Performance impact: high </p>",
                "Hierarchy",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes how many clusters each pass discovers, stored as an Integer at BASIC level in
         * the Hierarchy group beside the pass limits below. Its text ties larger values to more
         * clusters overall, which follows since each pass allowed by the pass limits discovers
         * this many.
         */
        public final AttributeInfo clusterCountBase =
            new AttributeInfo(
                Keys.CLUSTER_COUNT_BASE,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "clusterCountBase",
                "The number of clusters discovered in each clustering pass. The higher the value of\n" +
                "this parameter, the larger the total number of clusters.\n" +
                "<p>\n" +
                "Performance impact: medium\n" +
                "</p>",
                "Cluster count base",
                "The number of clusters discovered in each clustering pass",
                "The higher the value of this parameter, the larger the total number of clusters. <p> Performance impact: medium </p>",
                "Hierarchy",
                AttributeLevel.BASIC,
                null);

        /**
         * Describes the pass limit for the top level, stored as an Integer. The text gives 0 its
         * own meaning: passes then stop only when no more clusters can be made or the document
         * coverage target is met. With 3, at most three discovery passes run, fewer if coverage is
         * reached first.
         */
        public final AttributeInfo maxClusteringPassesTop =
            new AttributeInfo(
                Keys.MAX_CLUSTERING_PASSES_TOP,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "maxClusteringPassesTop",
                "Maximum number of clustering passes to perform on top hierarchy level. Determines\n" +
                "the maximum number of cluster discovery passes the clustering engine should perform\n" +
                "to discover the top-level clusters. The first clustering pass discovers large/more\n" +
                "general clusters, while further passes find smaller/more specific clusters. Setting\n" +
                "the maximum number of passes to 0 will force the algorithm to stop clustering only\n" +
                "when no more clusters can be created or the 'Document coverage target' has been\n" +
                "reached.\n" +
                "<p>\n" +
                "Performance impact: high\n" +
                "</p>\n" +
                "<p>\n" +
                "Results impact: With the lowest value of this parameter, the clustering engine will\n" +
                "discover only the largest clusters, while with higher values, smaller and more\n" +
                "specific clusters will also be created. Setting this parameter to 0 will cause the\n" +
                "clustering algorithm to create the maximum possible number of clusters.\n" +
                "</p>",
                "Maximum top-level clustering passes",
                "Maximum number of clustering passes to perform on top hierarchy level",
                "Determines the maximum number of cluster discovery passes the clustering engine should perform to discover the top-level clusters. The first clustering pass discovers large/more general clusters, while further passes find smaller/more specific clusters. Setting the maximum number of passes to 0 will force the algorithm to stop clustering only when no more clusters can be created or the 'Document coverage target' has been reached. <p> Performance impact: high </p> <p> Results impact: With the lowest value of this parameter, the clustering engine will discover only the largest clusters, while with higher values, smaller and more specific clusters will also be created. Setting this parameter to 0 will cause the clustering algorithm to create the maximum possible number of clusters. </p>",
                "Hierarchy",
                AttributeLevel.BASIC,
                null);

        /**
         * Same shape as the top-level limit but applied within each parent cluster when making
         * subclusters, and placed at MEDIUM rather than BASIC level. Here 0 also means no fixed
         * limit, with coverage measured against the parent cluster rather than all documents.
         */
        public final AttributeInfo maxClusteringPassesSub =
            new AttributeInfo(
                Keys.MAX_CLUSTERING_PASSES_SUB,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "maxClusteringPassesSub",
                "Maximum number of clustering passes to perform on subclusters. Determines the\n" +
                "maximum number of cluster discovery passes the clustering engine should perform to\n" +
                "discover subclusters. The first clustering pass discovers large/more general\n" +
                "clusters, while further passes find smaller/more specific clusters. Setting the\n" +
                "maximum number of passes to 0 will force the algorithm to stop clustering only when\n" +
                "no more subclusters can be created or the 'Document coverage target' has been\n" +
                "reached for the parent cluster.\n" +
                "<p>\n" +
                "Performance impact: high\n" +
                "</p>\n" +
                "<p>\n" +
                "Results impact: With the lowest value of this parameter, the clustering engine will\n" +
                "discover only the largest clusters, while with higher values, smaller and more\n" +
                "specific clusters will also be created. Setting this parameter to 0 will cause the\n" +
                "clustering algorithm to create the maximum possible number of subclusters for each\n" +
                "cluster.\n" +
                "</p>",
                "Maximum sub-level clustering passes",
                "Maximum number of clustering passes to perform on subclusters",
                "Determines the maximum number of cluster discovery passes the clustering engine should perform to discover subclusters. The first clustering pass discovers large/more general clusters, while further passes find smaller/more specific clusters. Setting the maximum number of passes to 0 will force the algorithm to stop clustering only when no more subclusters can be created or the 'Document coverage target' has been reached for the parent cluster. <p> Performance impact: high </p> <p> Results impact: With the lowest value of this parameter, the clustering engine will discover only the largest clusters, while with higher values, smaller and more specific clusters will also be created. Setting this parameter to 0 will cause the clustering algorithm to create the maximum possible number of subclusters for each cluster. </p>",
                "Hierarchy",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes the share of documents to put in clusters, stored as a Double fraction whose
         * top, per its text, is 1.0. With 0.8 and 500 input documents, passes stop once 400
         * documents sit in clusters; with 1.0 every pass allowed by the pass limits runs, since
         * the check happens after each pass and full coverage is rarely met.
         */
        public final AttributeInfo documentCoverageTarget =
            new AttributeInfo(
                Keys.DOCUMENT_COVERAGE_TARGET,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "documentCoverageTarget",
                "The percentage of input documents to be put in clusters. Determines the percentage\n" +
                "of documents the clustering engine should assign to clusters. After each clustering\n" +
                "pass, the clustering engine will check if the required document coverage has been\n" +
                "achieved. If so, it will not perform further clustering passes. The required\n" +
                "document coverage may not always be achieved, especially if the maximum number of\n" +
                "clustering passes is set to a low value. To cause the clustering engine to always\n" +
                "perform the maximum number of clustering passes, set the value of this parameter to\n" +
                "1.0.\n" +
                "<p>\n" +
                "Performance impact: high\n" +
                "</p>",
                "Document coverage target",
                "The percentage of input documents to be put in clusters",
                "Determines the percentage of documents the clustering engine should assign to clusters. After each clustering pass, the clustering engine will check if the required document coverage has been achieved. If so, it will not perform further clustering passes. The required document coverage may not always be achieved, especially if the maximum number of clustering passes is set to a low value. To cause the clustering engine to always perform the maximum number of clustering passes, set the value of this parameter to 1.0. <p> Performance impact: high </p>",
                "Hierarchy",
                AttributeLevel.BASIC,
                null);

        /**
         * Describes how many improvement cycles to run, stored as an Integer at ADVANCED level.
         * The neighborhoodSize entry right below depends on it: its text says that setting counts
         * only when this one is above 0, so 0 here also makes neighborhoodSize inert.
         */
        public final AttributeInfo maxImprovementIterations =
            new AttributeInfo(
                Keys.MAX_IMPROVEMENT_ITERATIONS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "maxImprovementIterations",
                "The number of clustering improvement iterations to perform. Determines the maximum\n" +
                "number of clustering improvement cycles the clustering engine should perform.\n" +
                "During each cycle, it will examine clusterings similar to the current one, and if\n" +
                "any of them is better, the current cluster arrangement will be replaced.\n" +
                "<p>\n" +
                "Performance impact: very high\n" +
                "</p>",
                "Maximum improvement iterations",
                "The number of clustering improvement iterations to perform",
                "Determines the maximum number of clustering improvement cycles the clustering engine should perform. During each cycle, it will examine clusterings similar to the current one, and if any of them is better, the current cluster arrangement will be replaced. <p> Performance impact: very high </p>",
                "Hierarchy",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes how many similar clusterings each improvement cycle examines, as an Integer.
         * Per the two texts the work multiplies: 5 iterations with a neighborhood of 10 means up
         * to 50 examined clusterings, and both entries carry a very high performance note.
         */
        public final AttributeInfo neighborhoodSize =
            new AttributeInfo(
                Keys.NEIGHBORHOOD_SIZE,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "neighborhoodSize",
                "Maximum similar clusterings to examine. Determines the maximum number of similar\n" +
                "clusterings the clustering engine should examine during each improvement cycle.\n" +
                "This parameter is meaningful only when 'Maximum improvement iterations' is greater\n" +
                "than 0.\n" +
                "<p>\n" +
                "Performance impact: very high\n" +
                "</p>",
                "Neighborhood size",
                "Maximum similar clusterings to examine",
                "Determines the maximum number of similar clusterings the clustering engine should examine during each improvement cycle. This parameter is meaningful only when 'Maximum improvement iterations' is greater than 0. <p> Performance impact: very high </p>",
                "Hierarchy",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes the overlap above which two clusters merge, stored as a Double and first in
         * the Merging group. The comparison in its text is strict: overlap larger than the value
         * merges, so with 0.6 an overlap of exactly 0.6 does not. Per the text, lower values
         * produce fewer, larger clusters and higher values more, smaller ones.
         */
        public final AttributeInfo mergeThreshold =
            new AttributeInfo(
                Keys.MERGE_THRESHOLD,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "mergeThreshold",
                "Cluster merge threshold. If the overlap between clusters is larger than the value\n" +
                "of this parameter, these clusters will be merged.\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>\n" +
                "<p>\n" +
                "Results impact: Low values of this parameter will cause the clustering engine to\n" +
                "eagerly merge clusters, which will create larger clusters in which some documents\n" +
                "may be irrelevant. High values of this parameter will cause it to merge clusters\n" +
                "rarely, which will result in large numbers of small clusters with more relevant\n" +
                "documents.\n" +
                "</p>",
                "Merge threshold",
                "Cluster merge threshold",
                "If the overlap between clusters is larger than the value of this parameter, these clusters will be merged. <p> Performance impact: none </p> <p> Results impact: Low values of this parameter will cause the clustering engine to eagerly merge clusters, which will create larger clusters in which some documents may be irrelevant. High values of this parameter will cause it to merge clusters rarely, which will result in large numbers of small clusters with more relevant documents. </p>",
                "Merging",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes the switch for the merge strategy meant for flat output, stored as a Boolean.
         * Its text restricts that strategy to clusters of similar size; it sits at MEDIUM level
         * beside the hierarchical switch that follows.
         */
        public final AttributeInfo flatMerging =
            new AttributeInfo(
                Keys.FLAT_MERGING,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "flatMerging",
                "Flat merging switch. When switched on, the clustering engine will perform cluster\n" +
                "merging using a strategy specific for flat (non-hierarchical) clusters. With this\n" +
                "strategy the clustering engine will merge only clusters of similar size.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Flat merging",
                "Flat merging switch",
                "When switched on, the clustering engine will perform cluster merging using a strategy specific for flat (non-hierarchical) clusters. With this strategy the clustering engine will merge only clusters of similar size. <p> Performance impact: low </p>",
                "Merging",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes the hierarchy-oriented merge switch as a Boolean. Its text refers to the key
         * string max-hierarchy-depth directly, so renaming that key would leave this help text
         * naming a key that no longer exists; it also recommends turning this off when that depth
         * is 1.
         */
        public final AttributeInfo hierarchicalMerging =
            new AttributeInfo(
                Keys.HIERARCHICAL_MERGING,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "hierarchicalMerging",
                "Hierarchical merging switch. When switched on, the clustering engine will use a\n" +
                "cluster merging strategy specially designed for hierarchical clustering, and will\n" +
                "be more eager to move clusters from the top level positions to subclusters. If the\n" +
                "algorithm is set to perform flat clustering (max-hierarchy-depth = 1), disabling\n" +
                "hierarchical merging is recommended to preserve smaller clusters.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Hierarchical merging",
                "Hierarchical merging switch",
                "When switched on, the clustering engine will use a cluster merging strategy specially designed for hierarchical clustering, and will be more eager to move clusters from the top level positions to subclusters. If the algorithm is set to perform flat clustering (max-hierarchy-depth = 1), disabling hierarchical merging is recommended to preserve smaller clusters. <p> Performance impact: low </p>",
                "Merging",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes the label-aware refinement of hierarchical merging, a Boolean at ADVANCED
         * level. Its text makes it depend on the hierarchicalMerging switch: with that switch off,
         * this value has no stated effect; with it on, more clusters may move from top level to
         * subclusters.
         */
        public final AttributeInfo hierarchicalMergingWithLabels =
            new AttributeInfo(
                Keys.HIERARCHICAL_MERGING_WITH_LABELS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "hierarchicalMergingWithLabels",
                "Label merging switch. When switched on, the clustering engine will take cluster\n" +
                "labels into account while hierarchical merging of clusters. This parameter is\n" +
                "meaningful only when 'Hierarchical merging' is switched on.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>\n" +
                "<p>\n" +
                "Results impact: With label merging switched on, the clustering engine may move some\n" +
                "additional clusters from the top level to subclusters.\n" +
                "</p>",
                "Hierarchical merging with labels",
                "Label merging switch",
                "When switched on, the clustering engine will take cluster labels into account while hierarchical merging of clusters. This parameter is meaningful only when 'Hierarchical merging' is switched on. <p> Performance impact: low </p> <p> Results impact: With label merging switched on, the clustering engine may move some additional clusters from the top level to subclusters. </p>",
                "Merging",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes a Boolean that keeps one label from appearing both at the top level and at
         * subcluster level. The aggressive variant below widens this to every level and, per its
         * text, counts only when this switch is on.
         */
        public final AttributeInfo cloningControl =
            new AttributeInfo(
                Keys.CLONING_CONTROL,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "cloningControl",
                "Cluster cloning control switch. When switched on, the clustering engine will not\n" +
                "allow the same cluster label to appear both at the top- and subcluster-level of the\n" +
                "hierarchy.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Cluster cloning control",
                "Cluster cloning control switch",
                "When switched on, the clustering engine will not allow the same cluster label to appear both at the top- and subcluster-level of the hierarchy. <p> Performance impact: low </p>",
                "Merging",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes the stricter cloning rule as a Boolean; its text makes it depend on
         * cloningControl, so true here with false there has no stated effect. Both entries sit in
         * the Merging group at ADVANCED level.
         */
        public final AttributeInfo aggressiveCloningControl =
            new AttributeInfo(
                Keys.AGGRESSIVE_CLONING_CONTROL,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "aggressiveCloningControl",
                "Aggressive cluster cloning control switch. When switched on, the clustering engine\n" +
                "will not allow the same label to appear at any level of the hierarchy. This\n" +
                "parameter is meaningful only if 'Cluster cloning control' is switched on.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Aggressive cluster cloning control",
                "Aggressive cluster cloning control switch",
                "When switched on, the clustering engine will not allow the same label to appear at any level of the hierarchy. This parameter is meaningful only if 'Cluster cloning control' is switched on. <p> Performance impact: low </p>",
                "Merging",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes the lower size bound as a Double fraction of the parent cluster, or of all
         * documents for top-level clusters. With 0.1 under a parent of 200 documents, clusters
         * below 20 documents are not allowed. The text makes it depend on
         * documentCountLabelScorerWeight being above 0.
         */
        public final AttributeInfo minClusterSize =
            new AttributeInfo(
                Keys.MIN_CLUSTER_SIZE,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "minClusterSize",
                "Determines the minimum allowed size of a cluster in relation to the parent cluster\n" +
                "size. E.g. a value of 0.4 means that clusters must not contain less than 40% of the\n" +
                "parent cluster's documents (of all documents in case of top-level clusters). This\n" +
                "parameter is meaningful only if 'Document count label scorer weight' is greater\n" +
                "than 0.\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>",
                "Minimum cluster size",
                "Determines the minimum allowed size of a cluster in relation to the parent cluster size",
                "E.g. a value of 0.4 means that clusters must not contain less than 40% of the parent cluster's documents (of all documents in case of top-level clusters). This parameter is meaningful only if 'Document count label scorer weight' is greater than 0. <p> Performance impact: none </p>",
                "Clusters",
                AttributeLevel.BASIC,
                null);

        /**
         * Upper counterpart of minClusterSize, also a Double fraction: 0.4 under a parent of 200
         * documents caps clusters at 80. The documentCountLabelScorerWeight text refers back to
         * this entry by its label, Maximum cluster size, so that label string should change only
         * together with that text.
         */
        public final AttributeInfo maxClusterSize =
            new AttributeInfo(
                Keys.MAX_CLUSTER_SIZE,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "maxClusterSize",
                "Determines the maximum allowed size of a cluster in relation to the parent cluster\n" +
                "size. E.g. a value of 0.4 means that clusters must not contain more than 40% of the\n" +
                "parent cluster's documents (of all documents in case of top-level clusters). This\n" +
                "parameter is meaningful only if 'Document count label scorer weight' is greater\n" +
                "than 0.\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>",
                "Maximum cluster size",
                "Determines the maximum allowed size of a cluster in relation to the parent cluster size",
                "E.g. a value of 0.4 means that clusters must not contain more than 40% of the parent cluster's documents (of all documents in case of top-level clusters). This parameter is meaningful only if 'Document count label scorer weight' is greater than 0. <p> Performance impact: none </p>",
                "Clusters",
                AttributeLevel.BASIC,
                null);

        /**
         * Describes a Double mixing document count and label score into a cluster score; its text
         * fixes 1.0 as count only, 0.0 as label score only and 0.5 as equal weight. It sits at
         * ADVANCED level, while the size bounds beside it are BASIC.
         */
        public final AttributeInfo combinedClusterScoreBalance =
            new AttributeInfo(
                Keys.COMBINED_CLUSTER_SCORE_BALANCE,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "combinedClusterScoreBalance",
                "Decides whether document count or cluster label score should have larger impact on\n" +
                "the cluster score. Setting this parameter to 0.5 will cause the clustering engine\n" +
                "to assign equal weight to document count and cluster label score during cluster\n" +
                "score calculation. A value equal to 1.0 will cause the clustering engine to use\n" +
                "only document count for cluster scoring. Similarly, with the 0.0 value, only the\n" +
                "cluster label score will be used.\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>",
                "Combined cluster score balance",
                "Decides whether document count or cluster label score should have larger impact on the cluster score",
                "Setting this parameter to 0.5 will cause the clustering engine to assign equal weight to document count and cluster label score during cluster score calculation. A value equal to 1.0 will cause the clustering engine to use only document count for cluster scoring. Similarly, with the 0.0 value, only the cluster label score will be used. <p> Performance impact: none </p>",
                "Clusters",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes an absolute document count, stored as an Integer, unlike the fractional size
         * bounds above it. With 10, a cluster of 9 documents gets no subcluster attempt while one
         * of 10 does. Its seventh argument holds only the performance note, because the whole
         * first sentence went into the sixth.
         */
        public final AttributeInfo minClusterSizeForSubclusters =
            new AttributeInfo(
                Keys.MIN_CLUSTER_SIZE_FOR_SUBCLUSTERS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "minClusterSizeForSubclusters",
                "The minimum number of documents that must be assigned to a cluster before the\n" +
                "clustering engine attempts to create subclusters for that cluster.\n" +
                "<p>\n" +
                "Performance impact: high\n" +
                "</p>",
                "Minimum cluster size for subclusters",
                "The minimum number of documents that must be assigned to a cluster before the clustering engine attempts to create subclusters for that cluster",
                "<p> Performance impact: high </p>",
                "Clusters",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes the Boolean that switches multi-word labels from any-position matching to
         * proximity matching. The window formula in its text uses the two slop entries below,
         * which the builder stores as a Double multiplier and an Integer offset; for a 2-word
         * label, multiplier 1.5 and offset 2 give a window of 5 words. Its sixth argument is the
         * off-state sentence, since that comes first in the text.
         */
        public final AttributeInfo preciseDocumentAssignment =
            new AttributeInfo(
                Keys.PRECISE_DOCUMENT_ASSIGNMENT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "preciseDocumentAssignment",
                "When precise document assignment is switched off, clusters with multi word labels\n" +
                "will contain all documents that contain the label's word in any order and at any\n" +
                "position. When precise document assignment is switched on, only documents\n" +
                "containing all cluster label's words close to each other (but still in any order)\n" +
                "will be placed in the cluster. \n" +
                "<p>\n" +
                "The level of proximity between words enforced by this setting can be configured\n" +
                "by the 'Precise document assignment slop <strong>multiplier</strong>' and \n" +
                "'Precise document assignment slop <strong>offset</strong>' attributes. The window\n" +
                "in which all label words must occur in the document is defined as follows:\n" +
                "<code>numberOfLabelWords * multiplier + offset</code>. For example, if the label\n" +
                "consists of 3 words, multiplier is 2 and offset is 1, all words of the \n" +
                "label must appear in the document within a window of <code>3 * 2 + 1 = 7</code>\n" +
                "consecutive words (possibly separated by non-label words).\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: medium\n" +
                "</p>",
                "Precise document assignment",
                "When precise document assignment is switched off, clusters with multi word labels will contain all documents that contain the label's word in any order and at any position",
                "When precise document assignment is switched on, only documents containing all cluster label's words close to each other (but still in any order) will be placed in the cluster. <p> The level of proximity between words enforced by this setting can be configured by the 'Precise document assignment slop <strong>multiplier</strong>' and 'Precise document assignment slop <strong>offset</strong>' attributes. The window in which all label words must occur in the document is defined as follows: <code>numberOfLabelWords * multiplier + offset</code>. For example, if the label consists of 3 words, multiplier is 2 and offset is 1, all words of the label must appear in the document within a window of <code>3 * 2 + 1 = 7</code> consecutive words (possibly separated by non-label words). </p> <p> Performance impact: medium </p>",
                "Clusters",
                AttributeLevel.BASIC,
                null);

        /**
         * Describes the Double factor in the window formula; its text only points back to
         * preciseDocumentAssignment, whose text holds the formula. With offset 0, raising the
         * multiplier from 2 to 3 widens the window for a 4-word label from 8 to 12 words.
         */
        public final AttributeInfo preciseDocumentAssignmentSlopMultiplier =
            new AttributeInfo(
                Keys.PRECISE_DOCUMENT_ASSIGNMENT_SLOP_MULTIPLIER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "preciseDocumentAssignmentSlopMultiplier",
                "Configures the level of proximity of words enforced by the 'Precise document \n" +
                "assignment' setting. Please see the description of the 'Precise document \n" +
                "assignment' attribute for details.",
                "Precise document assignment slop multiplier",
                "Configures the level of proximity of words enforced by the 'Precise document assignment' setting",
                "Please see the description of the 'Precise document assignment' attribute for details.",
                "Clusters",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes the Integer term added after the multiplication in the same formula. With
         * multiplier 2, an offset of 3 turns a 3-word label's window from 6 into 9 words; like the
         * multiplier, it matters only while preciseDocumentAssignment is on.
         */
        public final AttributeInfo preciseDocumentAssignmentSlopOffset =
            new AttributeInfo(
                Keys.PRECISE_DOCUMENT_ASSIGNMENT_SLOP_OFFSET,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "preciseDocumentAssignmentSlopOffset",
                "Configures the level of proximity of words enforced by the 'Precise document\n" +
                "assignment' setting. Please see the description of the 'Precise document\n" +
                "assignment' attribute for details.",
                "Precise document assignment slop offset",
                "Configures the level of proximity of words enforced by the 'Precise document assignment' setting",
                "Please see the description of the 'Precise document assignment' attribute for details.",
                "Clusters",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes a Boolean that rescales cluster and label scores into 0.0 to 1.0; its text
         * states the order and structure of clusters do not change, so only consumers reading
         * absolute score values see a difference.
         */
        public final AttributeInfo normalizeScores =
            new AttributeInfo(
                Keys.NORMALIZE_SCORES,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "normalizeScores",
                "Cluster and label score normalization switch. When switched on, the clustering\n" +
                "engine will normalize cluster and label scores so that they fall in the 0.0 to 1.0\n" +
                "range.\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>\n" +
                "<p>\n" +
                "Results impact: As the value of this parameter does not have any impact on the\n" +
                "order and structure of clusters generated by the clustering engine, this switch\n" +
                "will be useful only for applications that depend on absolute values of cluster or\n" +
                "label scores.\n" +
                "</p>",
                "Normalize scores",
                "Cluster and label score normalization switch",
                "When switched on, the clustering engine will normalize cluster and label scores so that they fall in the 0.0 to 1.0 range. <p> Performance impact: none </p> <p> Results impact: As the value of this parameter does not have any impact on the order and structure of clusters generated by the clustering engine, this switch will be useful only for applications that depend on absolute values of cluster or label scores. </p>",
                "Clusters",
                AttributeLevel.ADVANCED,
                null);

        public final AttributeInfo allowOneDocumentClusters =
            new AttributeInfo(Keys.ALLOW_ONE_DOCUMENT_CLUSTERS, "com.carrotsearch.bellatro.BellaTroAttributes", "allowOneDocumentClusters",
                "When enabled, the algorithm will not prune clusters containing only one document.\n" +
                "<p>\n" +
                "<strong>Tip:</strong> For collections larger than 100 documents, to get\n" +
                "one-document clusters, you also need to set {@link com.carrotsearch.bellatro.BellaTroAttributes#wordDfThesholdScalingFactor}\n" +
                "and {@link com.carrotsearch.bellatro.BellaTroAttributes#phraseDfThresholdScalingFactor} to 0.0.\n" +
                "</p>\n" +
                "<p>\n" +
                "<strong>Tip:</strong> When one-document clusters are allowed, the number of larger\n" +
                "clusters may decrease. To obtain more larger clusters while keeping the\n" +
                "one-document ones, increase {@link com.carrotsearch.bellatro.BellaTroAttributes#maxClusteringPassesTop} and\n" +
                "{@link com.carrotsearch.bellatro.BellaTroAttributes#maxClusteringPassesSub} or set them to 0.\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: medium.\n" +
                "</p>",
                "Allow one-document clusters",
                "When enabled, the algorithm will not prune clusters containing only one document",
                "<p> <strong>Tip:</strong> For collections larger than 100 documents, to get one-document clusters, you also need to set <code>com.carrotsearch.bellatro.BellaTroAttributes.wordDfThesholdScalingFactor</code> and <code>com.carrotsearch.bellatro.BellaTroAttributes.phraseDfThresholdScalingFactor</code> to 0.0. </p> <p> <strong>Tip:</strong> When one-document clusters are allowed, the number of larger clusters may decrease. To obtain more larger clusters while keeping the one-document ones, increase <code>com.carrotsearch.bellatro.BellaTroAttributes.maxClusteringPassesTop</code> and <code>com.carrotsearch.bellatro.BellaTroAttributes.maxClusteringPassesSub</code> or set them to 0. </p> <p> Performance impact: medium. </p>",
                "Clusters",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes a Double weight, first in the Labels group and at BASIC level; per its text,
         * higher values produce more clusters with one-word labels. The minLabelWords entry next
         * can rule single words out entirely when set to 2 or more, whatever this weight is.
         */
        public final AttributeInfo singleWordLabelWeight =
            new AttributeInfo(
                Keys.SINGLE_WORD_LABEL_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "singleWordLabelWeight",
                "Determines how willing the clustering engine will be to select single words as\n" +
                "cluster labels. The higher the value of this parameter, the more clusters described\n" +
                "with single-word labels will be produced.\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>",
                "Single word label weight",
                "Determines how willing the clustering engine will be to select single words as cluster labels",
                "The higher the value of this parameter, the more clusters described with single-word labels will be produced. <p> Performance impact: none </p>",
                "Labels",
                AttributeLevel.BASIC,
                null);

        /**
         * Describes the Integer lower bound on label length in words; with 2, one-word labels are
         * never generated and singleWordLabelWeight above has nothing left to act on. Its text
         * suggests higher values such as 4 or 5 for more specific clusters.
         */
        public final AttributeInfo minLabelWords =
            new AttributeInfo(
                Keys.MIN_LABEL_WORDS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "minLabelWords",
                "Determines the minimum label length in words. Labels consisting of fewer words will\n" +
                "not be generated.\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>\n" +
                "<p>\n" +
                "Results impact: Setting the minimum label length to some higher value (e.g. 4 or 5)\n" +
                "may create more specific clusters.\n" +
                "</p>",
                "Minimum label length",
                "Determines the minimum label length in words",
                "Labels consisting of fewer words will not be generated. <p> Performance impact: none </p> <p> Results impact: Setting the minimum label length to some higher value (e.g. 4 or 5) may create more specific clusters. </p>",
                "Labels",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes the Integer upper bound on label length. Its text offers a low value, such as
         * 2 or 3, as a workaround when duplicate input documents produce overlong labels. Together
         * with minLabelWords it fixes the allowed range, e.g. 2 to 3 words, and per their texts
         * the preferred length entries below express a preference inside it.
         */
        public final AttributeInfo maxLabelWords =
            new AttributeInfo(
                Keys.MAX_LABEL_WORDS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "maxLabelWords",
                "Determines the maximum label length in words. Labels consisting of more words will\n" +
                "not be generated.\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>\n" +
                "<p>\n" +
                "Results impact: Setting the maximum label length to some lower value (e.g. 2 or 3)\n" +
                "may create more general clusters.\n" +
                "</p>\n" +
                "<p>\n" +
                "This setting can also be useful when the input collection contains duplicate\n" +
                "documents. In such cases, BellaTro may create overlong cluster labels taken directly\n" +
                "from the duplicate documents. While the best solution to this problem would be\n" +
                "eliminating duplicate documents from input, lowering the maximum label length can\n" +
                "serve as a simple workaround.\n" +
                "</p>",
                "Maximum label length",
                "Determines the maximum label length in words",
                "Labels consisting of more words will not be generated. <p> Performance impact: none </p> <p> Results impact: Setting the maximum label length to some lower value (e.g. 2 or 3) may create more general clusters. </p> <p> This setting can also be useful when the input collection contains duplicate documents. In such cases, BellaTro may create overlong cluster labels taken directly from the duplicate documents. While the best solution to this problem would be eliminating duplicate documents from input, lowering the maximum label length can serve as a simple workaround. </p>",
                "Labels",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes the preferred word count, which the builder accepts only as a primitive
         * double, so an int argument such as 3 widens to 3.0 before boxing. Fractions express a
         * lean between neighbours: per its text 2.5 weighs two- and three-word labels equally and
         * 2.2 favours two words over three.
         */
        public final AttributeInfo preferredLabelLength =
            new AttributeInfo(
                Keys.PREFERRED_LABEL_LENGTH,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "preferredLabelLength",
                "Instructs the clustering engine to prefer cluster labels consisting of the\n" +
                "specified number of words. The strength of the preference is determined by the\n" +
                "{@link com.carrotsearch.bellatro.BellaTroAttributes#preferredLabelLengthDeviation} attribute.\n" +
                "<p>\n" +
                "Fractional preferred label lengths are also allowed. For example, preferred label\n" +
                "length of 2.5 will result in labels of length 2 and 3 being treated equally\n" +
                "preferred; a value of 2.2 will prefer two-word labels more than three-word ones.\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>",
                "Preferred label length",
                "Instructs the clustering engine to prefer cluster labels consisting of the specified number of words",
                "The strength of the preference is determined by the <code>com.carrotsearch.bellatro.BellaTroAttributes.preferredLabelLengthDeviation</code> attribute. <p> Fractional preferred label lengths are also allowed. For example, preferred label length of 2.5 will result in labels of length 2 and 3 being treated equally preferred; a value of 2.2 will prefer two-word labels more than three-word ones. </p> <p> Performance impact: none </p>",
                "Labels",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes how strongly the preferred length binds, also taken as a primitive double. Per
         * its text 0.0 allows no deviation and 20.0 is almost no preference; at 0.0 with a
         * preferred length of 2.5 only 2- and 3-word labels come out, while with 2.2 only the
         * nearest integer, 2, is kept.
         */
        public final AttributeInfo preferredLabelLengthDeviation =
            new AttributeInfo(
                Keys.PREFERRED_LABEL_LENGTH_DEVIATION,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "preferredLabelLengthDeviation",
                "Allowed deviation from the preferred label length. Determines how far the\n" +
                "clustering engine is allowed to deviate from the {@link com.carrotsearch.bellatro.BellaTroAttributes#preferredLabelLength}. A\n" +
                "value of 0.0 allows no deviation: all labels must have the preferred length. Larger\n" +
                "values allow more and more deviation, with the value of 20.0 meaning almost no\n" +
                "preference at all.\n" +
                "<p>\n" +
                "When the preferred label length deviation is 0.0 and the fractional part of the\n" +
                "preferred label length is 0.5, then the only allowed label lengths will be the two\n" +
                "integers closest to the preferred label length value. For example, if preferred\n" +
                "label length deviation is 0.0 and preferred label length is 2.5, the clustering\n" +
                "engine will create only labels consisting of 2 or 3 words. If the fractional part\n" +
                "of the preferred label length is other than 0.5, only the closest integer label\n" +
                "length will be preferred.\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>",
                "Preferred label length deviation",
                "Allowed deviation from the preferred label length",
                "Determines how far the clustering engine is allowed to deviate from the <code>com.carrotsearch.bellatro.BellaTroAttributes.preferredLabelLength</code>. A value of 0.0 allows no deviation: all labels must have the preferred length. Larger values allow more and more deviation, with the value of 20.0 meaning almost no preference at all. <p> When the preferred label length deviation is 0.0 and the fractional part of the preferred label length is 0.5, then the only allowed label lengths will be the two integers closest to the preferred label length value. For example, if preferred label length deviation is 0.0 and preferred label length is 2.5, the clustering engine will create only labels consisting of 2 or 3 words. If the fractional part of the preferred label length is other than 0.5, only the closest integer label length will be preferred. </p> <p> Performance impact: none </p>",
                "Labels",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes a Double strength for the truncated-label filters, meaning the left and right
         * complete label filters whose texts name this entry by its label. Per its text the lowest
         * value filters hardest, risking overlong labels and unclustered documents, and the
         * highest effectively turns filtering off.
         */
        public final AttributeInfo labelOverrideThreshold =
            new AttributeInfo(
                Keys.LABEL_OVERRIDE_THRESHOLD,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "labelOverrideThreshold",
                "Determines the strength of the truncated label filters. The lowest value means\n" +
                "strongest truncated labels elimination, which may lead to overlong cluster labels\n" +
                "and many unclustered documents. The highest value effectively disables the filter,\n" +
                "which may result in short or truncated labels.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Label override threshold",
                "Determines the strength of the truncated label filters",
                "The lowest value means strongest truncated labels elimination, which may lead to overlong cluster labels and many unclustered documents. The highest value effectively disables the filter, which may result in short or truncated labels. <p> Performance impact: low </p>",
                "Labels",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes a Double between the two ends its text defines: 0.0 removes query words from
         * labels and 1.0 treats labels with and without them alike. It is separate from
         * queryWordLabelScorerWeight further down, which has its own key and builder method.
         */
        public final AttributeInfo queryWordLabelWeight =
            new AttributeInfo(
                Keys.QUERY_WORD_LABEL_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "queryWordLabelWeight",
                "Determines the weight of labels containing query words. Lower values mean that\n" +
                "phrases containing query words are less likely to appear as cluster labels. In\n" +
                "particular, the value of 0.0 will totally eliminate query words from cluster\n" +
                "labels. The value of 1.0, on the other hand, will cause the clustering engine to\n" +
                "treat equally labels with and without query words.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Query word label weight",
                "Determines the weight of labels containing query words",
                "Lower values mean that phrases containing query words are less likely to appear as cluster labels. In particular, the value of 0.0 will totally eliminate query words from cluster labels. The value of 1.0, on the other hand, will cause the clustering engine to treat equally labels with and without query words. <p> Performance impact: low </p>",
                "Labels",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes a Boolean permitting numbers inside labels; the numberOnlyLabelFilter entry
         * further down covers labels made only of numbers, and the two have separate keys.
         */
        public final AttributeInfo allowNumbersInLabels =
            new AttributeInfo(
                Keys.ALLOW_NUMBERS_IN_LABELS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "allowNumbersInLabels",
                "Allow numbers in labels switch. When switched on, the clustering engine will allow\n" +
                "numbers to appear in cluster labels.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Allow numbers in labels",
                "Allow numbers in labels switch",
                "When switched on, the clustering engine will allow numbers to appear in cluster labels. <p> Performance impact: low </p>",
                "Labels",
                AttributeLevel.BASIC,
                null);

        /**
         * Describes a Boolean controlling the case of function words in labels; when off, per its
         * text, each such word keeps the case seen in most input documents.
         * capitalizeNonFunctionWords below does the same for all other words.
         */
        public final AttributeInfo lowercaseFunctionWords =
            new AttributeInfo(
                Keys.LOWERCASE_FUNCTION_WORDS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "lowercaseFunctionWords",
                "Use lower case for function words in labels. When switched on, the clustering\n" +
                "engine will convert all function words in labels into lower case. When switched\n" +
                "off, particular function words will appear in labels in the case they appeared in\n" +
                "the majority of input documents.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Lowercase function words",
                "Use lower case for function words in labels",
                "When switched on, the clustering engine will convert all function words in labels into lower case. When switched off, particular function words will appear in labels in the case they appeared in the majority of input documents. <p> Performance impact: low </p>",
                "Labels",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Counterpart for non-function words. Its short label reads Capitalize non function word,
         * in the singular, while the key, field and builder method use the plural, so a search by
         * label text needs that exact form.
         */
        public final AttributeInfo capitalizeNonFunctionWords =
            new AttributeInfo(
                Keys.CAPITALIZE_NON_FUNCTION_WORDS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "capitalizeNonFunctionWords",
                "Capitalize non function words in labels. When switched on, the clustering engine\n" +
                "will capitalize all non function words in labels. When switched off, particular\n" +
                "words will appear in labels in the case they appeared in the majority of input\n" +
                "documents.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Capitalize non function word",
                "Capitalize non function words in labels",
                "When switched on, the clustering engine will capitalize all non function words in labels. When switched off, particular words will appear in labels in the case they appeared in the majority of input documents. <p> Performance impact: low </p>",
                "Labels",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes a Boolean that forbids two synonymous words inside one label. Per its example,
         * with photos and pictures declared synonyms, a label holding both words is not produced
         * even when each word alone would qualify.
         */
        public final AttributeInfo removeRepeatedSynonymsFromLabels =
            new AttributeInfo(
                Keys.REMOVE_REPEATED_SYNONYMS_FROM_LABELS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "removeRepeatedSynonymsFromLabels",
                "Remove repeated synonyms from labels. When switched on, no synonymous words will\n" +
                "appear in a single label. For example, if 'photos' and 'pictures' are declared\n" +
                "synonyms, labels such as 'Tiger Photos Pictures\" or \"Photos and Pictures\" will not\n" +
                "be generated.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Remove repeated synonyms from labels",
                "Remove repeated synonyms from labels",
                "When switched on, no synonymous words will appear in a single label. For example, if 'photos' and 'pictures' are declared synonyms, labels such as 'Tiger Photos Pictures\" or \"Photos and Pictures\" will not be generated. <p> Performance impact: low </p>",
                "Labels",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes a Boolean forcing labels promoted through the label dictionary to the top
         * level. Its text warns this can show visibly overlapping root clusters when many labels
         * get promoted; when off, such labels go where they naturally belong, for example as
         * subclusters of larger clusters.
         */
        public final AttributeInfo putPromotedLabelsAtHierarchyRoot =
            new AttributeInfo(
                Keys.PUT_PROMOTED_LABELS_AT_HIERARCHY_ROOT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "putPromotedLabelsAtHierarchyRoot",
                "Put promoted labels at hierarchy root. When switched on, labels promoted using the\n" +
                "label dictionary will be always put at the top level of the cluster hierarchy. When\n" +
                "switched off, promoted labels will not be forced to appear at the hierarchy root\n" +
                "and will be placed where they naturally belong, e.g. as subclusters of larger\n" +
                "clusters.\n" +
                "<p>\n" +
                "Results impact: a lot of labels can get promoted as a result of boosting e.g.\n" +
                "proper nouns defined in the built-in POS database. With this option enabled, all\n" +
                "such labels will be put at the root of cluster hierarchy, which may result in a\n" +
                "clearly visible cluster overlap. For example, clusters <em>Bill Clinton</em>,\n" +
                "<em>President Bill Clinton</em> and <em>U.S. President\n" +
                "Bill Clinton</em> will all show at the root of the cluster tree, while with this\n" +
                "option disabled, only the <em>Bill Clinton</em> cluster would be placed at root of\n" +
                "the hierarchy.\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Put promoted labels at hierarchy root",
                "Put promoted labels at hierarchy root",
                "When switched on, labels promoted using the label dictionary will be always put at the top level of the cluster hierarchy. When switched off, promoted labels will not be forced to appear at the hierarchy root and will be placed where they naturally belong, e.g. as subclusters of larger clusters. <p> Results impact: a lot of labels can get promoted as a result of boosting e.g. proper nouns defined in the built-in POS database. With this option enabled, all such labels will be put at the root of cluster hierarchy, which may result in a clearly visible cluster overlap. For example, clusters <em>Bill Clinton</em>, <em>President Bill Clinton</em> and <em>U.S. President Bill Clinton</em> will all show at the root of the cluster tree, while with this option disabled, only the <em>Bill Clinton</em> cluster would be placed at root of the hierarchy. </p> <p> Performance impact: low </p>",
                "Labels",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes an Integer cap on words read per document, first entry of the Language model
         * group. Here 0 means no cap rather than zero words; with 200, the 201st and later tokens
         * of a long document are not read.
         */
        public final AttributeInfo maxTokensPerDocument =
            new AttributeInfo(
                Keys.MAX_TOKENS_PER_DOCUMENT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "maxTokensPerDocument",
                "Maximum tokens per document to read. Determines the maximum number of tokens\n" +
                "(words) the clustering engine will read from each input document. When this\n" +
                "parameter is set to 0, all tokens will be read.\n" +
                "<p>\n" +
                "Performance impact: high\n" +
                "</p>",
                "Maximum tokens per document",
                "Maximum tokens per document to read",
                "Determines the maximum number of tokens (words) the clustering engine will read from each input document. When this parameter is set to 0, all tokens will be read. <p> Performance impact: high </p>",
                "Language model",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes the Double slope of the word DF cut-off; the field name, key string and
         * builder method all use the spelling Theshold, and any lookup through
         * attributesByFieldName has to use it too. Per its text the cut-off is the factor times
         * documents over 100: 0.5 with 400 documents gives 2.0.
         */
        public final AttributeInfo wordDfThesholdScalingFactor =
            new AttributeInfo(
                Keys.WORD_DF_THESHOLD_SCALING_FACTOR,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "wordDfThesholdScalingFactor",
                "Word-level Document Frequency (DF) cut-off scaling factor. Determines how fast the\n" +
                "word DF cut-off should grow with the increase of the number of documents. A value\n" +
                "of 1.0 means that the word DF cut-off will increase by 1.0 per every 100 documents.\n" +
                "Thus, for 100 documents the word DF cut-off will be 1.0, for 200 documents it will\n" +
                "be 2.0, for 350 documents it will be 3.5 etc.\n" +
                "<p>\n" +
                "Performance impact: very high\n" +
                "</p>\n" +
                "<p>\n" +
                "Results impact: Setting low values for this parameter will preserve infrequent\n" +
                "words, which can result in more accurate clustering (especially at subcluster\n" +
                "level), at the cost of slower processing. Setting high values of this parameter\n" +
                "will increase performance at the cost of lower clustering accuracy.\n" +
                "</p>",
                "Word DF cut-off scaling",
                "Word-level Document Frequency (DF) cut-off scaling factor",
                "Determines how fast the word DF cut-off should grow with the increase of the number of documents. A value of 1.0 means that the word DF cut-off will increase by 1.0 per every 100 documents. Thus, for 100 documents the word DF cut-off will be 1.0, for 200 documents it will be 2.0, for 350 documents it will be 3.5 etc. <p> Performance impact: very high </p> <p> Results impact: Setting low values for this parameter will preserve infrequent words, which can result in more accurate clustering (especially at subcluster level), at the cost of slower processing. Setting high values of this parameter will increase performance at the cost of lower clustering accuracy. </p>",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes the Double slope of the phrase DF cut-off. The figures in its text, 1.0 at 100
         * documents, 1.2 at 200 and 2.0 at 600, fit a start of 1.0 plus 0.2 for each further 100
         * documents. The allowOneDocumentClusters text asks for 0.0 here and on the word factor.
         */
        public final AttributeInfo phraseDfThresholdScalingFactor =
            new AttributeInfo(
                Keys.PHRASE_DF_THRESHOLD_SCALING_FACTOR,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "phraseDfThresholdScalingFactor",
                "Phrase-level Document Frequency (DF) cut-off scaling factor. Determines how fast\n" +
                "the phrase DF cut-off should grow with the increase of the number of documents. A\n" +
                "value of 0.2 means that the phrase DF cut-off will increase by 0.2 per every 100\n" +
                "documents. Thus, for 100 documents the word DF cut-off will be 1.0, for 200\n" +
                "documents it will be 1.2, for 600 documents it will be 2.0 etc.\n" +
                "<p>\n" +
                "Performance impact: very high\n" +
                "</p>\n" +
                "<p>\n" +
                "Results impact: Setting low values for this parameter will preserve infrequent\n" +
                "phrases, which can result in more accurate clustering (especially at subcluster\n" +
                "level), at the cost of slower processing. Setting high values of this parameter\n" +
                "will increase performance at the cost of lower clustering accuracy.\n" +
                "</p>",
                "Phrase DF cut-off scaling",
                "Phrase-level Document Frequency (DF) cut-off scaling factor",
                "Determines how fast the phrase DF cut-off should grow with the increase of the number of documents. A value of 0.2 means that the phrase DF cut-off will increase by 0.2 per every 100 documents. Thus, for 100 documents the word DF cut-off will be 1.0, for 200 documents it will be 1.2, for 600 documents it will be 2.0 etc. <p> Performance impact: very high </p> <p> Results impact: Setting low values for this parameter will preserve infrequent phrases, which can result in more accurate clustering (especially at subcluster level), at the cost of slower processing. Setting high values of this parameter will increase performance at the cost of lower clustering accuracy. </p>",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes a Boolean that folds accented letters to ASCII, so per its text 'ü' and 'u'
         * compare equal and two spellings of one word count as one. It carries a high performance
         * note at MEDIUM level.
         */
        public final AttributeInfo accentFolding =
            new AttributeInfo(
                Keys.ACCENT_FOLDING,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "accentFolding",
                "Converts national characters to ASCII counterparts. When accent folding is switched\n" +
                "on, all national characters (e.g. 'ü', 'ç', 'ó') will be internally replaced with\n" +
                "their ASCII counterparts ('u', 'c', 'o'), which will make e.g. the words \"Bücher\"\n" +
                "and \"Bucher\" equivalent.\n" +
                "<p>\n" +
                "Performance impact: high\n" +
                "</p>",
                "Accent folding",
                "Converts national characters to ASCII counterparts",
                "When accent folding is switched on, all national characters (e.g. 'ü', 'ç', 'ó') will be internally replaced with their ASCII counterparts ('u', 'c', 'o'), which will make e.g. the words \"Bücher\" and \"Bucher\" equivalent. <p> Performance impact: high </p>",
                "Language model",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes a Boolean that detects the language only for documents lacking the LANGUAGE
         * field; a document that already carries it keeps that value. The input normalization and
         * minimum confidence entries that follow concern the same step.
         */
        public final AttributeInfo languageRecognition =
            new AttributeInfo(
                Keys.LANGUAGE_RECOGNITION,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "languageRecognition",
                "Language recognition switch. When switched on, for those input documents that do\n" +
                "not have the {@link org.welnorix.core.Document#LANGUAGE} field set, the clustering\n" +
                "engine will attempt to recognize their language. If a document already has the\n" +
                "{@link org.welnorix.core.Document#LANGUAGE} set, it will be used for further\n" +
                "processing.\n" +
                "<p>\n" +
                "You can retrieve the recognized language from the {@link org.welnorix.core.Document#LANGUAGE}\n" +
                "attribute, when using XML/JSON APIs, the language will be exposed as the\n" +
                "<code>language</code> property of each document. \n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Language recognition",
                "Language recognition switch",
                "When switched on, for those input documents that do not have the <code>org.welnorix.core.Document.LANGUAGE</code> field set, the clustering engine will attempt to recognize their language. If a document already has the <code>org.welnorix.core.Document.LANGUAGE</code> set, it will be used for further processing. <p> You can retrieve the recognized language from the <code>org.welnorix.core.Document.LANGUAGE</code> attribute, when using XML/JSON APIs, the language will be exposed as the <code>language</code> property of each document. </p> <p> Performance impact: low </p>",
                "Language model",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Its help text states where the setting belongs rather than what it does, and the builder
         * stores it as a Boolean. Its sixth and seventh arguments split that text the same way as
         * elsewhere, so any rewrite of the help text has to update both.
         */
        public final AttributeInfo inputNormalizationForLanguageRecognition =
            new AttributeInfo(
                Keys.INPUT_NORMALIZATION_FOR_LANGUAGE_RECOGNITION,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "inputNormalizationForLanguageRecognition",
                "Input normalization for language recognition. Marked as internal because\n" +
                "we want this on the language identifier side.",
                "Normalize input for language recognition",
                "Input normalization for language recognition",
                "Marked as internal because we want this on the language identifier side.",
                "Language model",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes a confidence floor between 0 and 1, taken by the builder as a primitive
         * double. Per its text a detected language is accepted only when its confidence reaches
         * this level; with 0.7, a most probable language scored 0.6 falls short.
         */
        public final AttributeInfo minLanguageRecognitionConfidence =
            new AttributeInfo(
                Keys.MIN_LANGUAGE_RECOGNITION_CONFIDENCE,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "minLanguageRecognitionConfidence",
                "Minimum language recognition confidence level to consider the input text to be\n" +
                "written in a the most probable language. The confidence is a probability-like value\n" +
                "between 0 (not probable) and 1 (very probable). \n\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Minimum language confidence",
                "Minimum language recognition confidence level to consider the input text to be written in a the most probable language",
                "The confidence is a probability-like value between 0 (not probable) and 1 (very probable). <p> Performance impact: low </p>",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        /**
         * First of the Boolean label filters in the Filtering group, all at MEDIUM level except
         * the two completeness filters. Per its text it drops labels ending in an English
         * possessive, such as a phrase ending in World's.
         */
        public final AttributeInfo trailingGenitiveLabelFilter =
            new AttributeInfo(
                Keys.TRAILING_GENITIVE_LABEL_FILTER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "trailingGenitiveLabelFilter",
                "Filters out phrases ending in Saxon genitive of an English noun, e.g.\n" +
                "\"Discover World's\", \"For your computers'\".\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Trailing genitive label filter",
                "Filters out phrases ending in Saxon genitive of an English noun, e.g. \"Discover World's\", \"For your computers'\"",
                "<p> Performance impact: low </p>",
                "Filtering",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Drops a label only when every token is numeric, so 42 Results passes while 42 17 does
         * not; labels with only some numbers are governed by allowNumbersInLabels instead.
         */
        public final AttributeInfo numberOnlyLabelFilter =
            new AttributeInfo(
                Keys.NUMBER_ONLY_LABEL_FILTER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "numberOnlyLabelFilter",
                "Filters out labels that consist only of numeric tokens.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Number-only label filter",
                "Filters out labels that consist only of numeric tokens",
                "<p> Performance impact: low </p>",
                "Filtering",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Drops labels holding a word that starts or ends with a dash, such as -based or pre-; an
         * inner dash as in data-mining does not match that rule, and that form is treated by
         * dashedWordsSynonymMarkerEnabled.
         */
        public final AttributeInfo dashedWordsLabelFilter =
            new AttributeInfo(
                Keys.DASHED_WORDS_LABEL_FILTER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "dashedWordsLabelFilter",
                "Filters out labels containing words starting or ending in a dash character ('-').\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Dashed words label filter",
                "Filters out labels containing words starting or ending in a dash character ('-')",
                "<p> Performance impact: low </p>",
                "Filtering",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Drops labels built only from one-letter words, like its M a f example; a label with one
         * longer word among them falls outside that rule.
         */
        public final AttributeInfo oneLetterWordLabelFilter =
            new AttributeInfo(
                Keys.ONE_LETTER_WORD_LABEL_FILTER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "oneLetterWordLabelFilter",
                "Filters out labels containing only one-letter words, e.g. \"M a f\".\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "One letter word label filter",
                "Filters out labels containing only one-letter words, e.g. \"M a f\"",
                "<p> Performance impact: low </p>",
                "Filtering",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Counts characters without spaces and drops labels under 3: A B counts 2 and is dropped,
         * A BC counts 3 and stays. The limit of 3 is stated in the text and is not itself a
         * setting.
         */
        public final AttributeInfo minLengthLabelFilter =
            new AttributeInfo(
                Keys.MIN_LENGTH_LABEL_FILTER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "minLengthLabelFilter",
                "Filters out labels whose string representation (excluding spaces) is shorter than 3\n" +
                "characters.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Minimum length label filter",
                "Filters out labels whose string representation (excluding spaces) is shorter than 3 characters",
                "<p> Performance impact: low </p>",
                "Filtering",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Drops labels where some word occurs twice, as its New York York example shows; repeated
         * synonyms rather than repeated words fall to removeRepeatedSynonymsFromLabels.
         */
        public final AttributeInfo repeatedWordsLabelFilter =
            new AttributeInfo(
                Keys.REPEATED_WORDS_LABEL_FILTER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "repeatedWordsLabelFilter",
                "Filters out labels containing repeated words (e.g.\"New York York\").\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Repeated words label filter",
                "Filters out labels containing repeated words (e.g.\"New York York\")",
                "<p> Performance impact: low </p>",
                "Filtering",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Switches label removal or boosting based on a dictionary of words, phrases and regular
         * expressions; its cost grows with the number of regular-expression entries, hence the
         * medium-to-very-high note. The boost weight itself is the
         * dictionaryWeightLabelScorerWeight entry.
         */
        public final AttributeInfo dictionaryLabelFilter =
            new AttributeInfo(
                Keys.DICTIONARY_LABEL_FILTER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "dictionaryLabelFilter",
                "Removes or boosts labels based on a predefined dictionary of words, phrases and\n" +
                "regular expressions. Impact on performance depends on the number of regular\n" +
                "expression entries in the label dictionary -- the more regular expression entries,\n" +
                "the lower the processing speed.\n" +
                "<p>\n" +
                "Performance impact: medium to very high\n" +
                "</p>",
                "Dictionary label filter",
                "Removes or boosts labels based on a predefined dictionary of words, phrases and regular expressions",
                "Impact on performance depends on the number of regular expression entries in the label dictionary -- the more regular expression entries, the lower the processing speed. <p> Performance impact: medium to very high </p>",
                "Filtering",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes one of two Booleans that replace truncated labels with fuller phrases; its
         * text recommends pairing it with the right-side filter and names labelOverrideThreshold,
         * by label, as the strength control. Per its example, York Restaurants gives way to New
         * York Restaurants.
         */
        public final AttributeInfo leftCompleteLabelFilter =
            new AttributeInfo(
                Keys.LEFT_COMPLETE_LABEL_FILTER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "leftCompleteLabelFilter",
                "Truncated labels filter. Heuristically eliminates truncated cluster labels (e.g.\n" +
                "\"York Restaurants\"), replacing them with complete phrases, e.g.\n" +
                "\"New York Restaurants\", based on the context. It is recommended to use this filter\n" +
                "in combination with 'Right complete label filter' . Strength of truncated label\n" +
                "elimination determined by the 'Label override threshold' parameter.\n" +
                "<p>\n" +
                "Performance impact: medium\n" +
                "</p>",
                "Left complete label filter",
                "Truncated labels filter",
                "Heuristically eliminates truncated cluster labels (e.g. \"York Restaurants\"), replacing them with complete phrases, e.g. \"New York Restaurants\", based on the context. It is recommended to use this filter in combination with 'Right complete label filter' . Strength of truncated label elimination determined by the 'Label override threshold' parameter. <p> Performance impact: medium </p>",
                "Filtering",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Mirror of the left filter with the same example and wording apart from the pairing
         * reference, so changes to one text usually belong in the other. Both sit at ADVANCED
         * level.
         */
        public final AttributeInfo rightCompleteLabelFilter =
            new AttributeInfo(
                Keys.RIGHT_COMPLETE_LABEL_FILTER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "rightCompleteLabelFilter",
                "Truncated labels filter. Heuristically eliminates truncated cluster labels (e.g.\n" +
                "\"York Restaurants\"), replacing them with complete phrases, e.g.\n" +
                "\"New York Restaurants\", based on the context. It is recommended to use this filter\n" +
                "in combination with 'Left complete label filter' . Strength of truncated label\n" +
                "elimination is determined by the 'Label override threshold' parameter.\n" +
                "<p>\n" +
                "Performance impact: medium\n" +
                "</p>",
                "Right complete label filter",
                "Truncated labels filter",
                "Heuristically eliminates truncated cluster labels (e.g. \"York Restaurants\"), replacing them with complete phrases, e.g. \"New York Restaurants\", based on the context. It is recommended to use this filter in combination with 'Left complete label filter' . Strength of truncated label elimination is determined by the 'Label override threshold' parameter. <p> Performance impact: medium </p>",
                "Filtering",
                AttributeLevel.ADVANCED,
                null);

        /**
         * First Double weight of the Global scorers group. Per its text 0 turns dictionary-based
         * boosting off; the boost factors themselves come from the label dictionary file, not from
         * this value.
         */
        public final AttributeInfo dictionaryWeightLabelScorerWeight =
            new AttributeInfo(
                Keys.DICTIONARY_WEIGHT_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "dictionaryWeightLabelScorerWeight",
                "Boosts label scores by a factor specified in the label dictionary file. If this\n" +
                "scorer has weight 0, label boosting will not be applied.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Dictionary weight scorer weight",
                "Boosts label scores by a factor specified in the label dictionary file",
                "If this scorer has weight 0, label boosting will not be applied. <p> Performance impact: low </p>",
                "Global scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes a Double weight for a scorer that favours labels of 2, 3 or 4 words and
         * penalizes longer ones more the longer they get, so a 6-word label scores lower than a
         * 5-word one.
         */
        public final AttributeInfo wordCountLabelScorerWeight =
            new AttributeInfo(
                Keys.WORD_COUNT_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "wordCountLabelScorerWeight",
                "Assigns higher scores to labels that consist of 2, 3 or 4 words. Longer labels are\n" +
                "penalized -- the longer the label, the higher the penalty.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Word count label scorer weight",
                "Assigns higher scores to labels that consist of 2, 3 or 4 words",
                "Longer labels are penalized -- the longer the label, the higher the penalty. <p> Performance impact: low </p>",
                "Global scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Weight for favouring labels with words from document titles; which fields count as
         * titles comes from the titleFields entry, whose text names this entry's key string
         * directly.
         */
        public final AttributeInfo titleWordLabelScorerWeight =
            new AttributeInfo(
                Keys.TITLE_WORD_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "titleWordLabelScorerWeight",
                "Assigns higher scores to labels that contain word that appeared in input documents'\n" +
                "titles.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Title word label scorer weight",
                "Assigns higher scores to labels that contain word that appeared in input documents' titles",
                "<p> Performance impact: low </p>",
                "Global scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes how hard less frequent stem-equivalent variants are penalized. Per its text,
         * 1.0 penalizes in proportion to the frequency gap to the most frequent variant and 0.0
         * treats variants alike; a variant seen 10 times against 30 has a gap of 20.
         */
        public final AttributeInfo grammaticalVariantLabelScorerWeight =
            new AttributeInfo(
                Keys.GRAMMATICAL_VARIANT_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "grammaticalVariantLabelScorerWeight",
                "Strength of penalization of the less frequent variants of stem-equivalent labels. For example,\n" +
                "if the input documents contain phrases \"Fuel efficiency\" and \"Fuel efficient\", the less frequent \n" +
                "phrase variant will be less likely to appear as a cluster label.\n" +
                "<p>\n" +
                "When the value of this attribute is 1.0, the less frequent phrases will be penalized \n" +
                "proportionally to the difference between the frequency of that phrase and the most\n" +
                "frequent variant. Lower values of this attribute will decrease the penalty, setting\n" +
                "the value to 0.0 will cause BellaTro to treat all grammatical variants equally.\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Grammatical variant label scorer weight",
                "Strength of penalization of the less frequent variants of stem-equivalent labels",
                "For example, if the input documents contain phrases \"Fuel efficiency\" and \"Fuel efficient\", the less frequent phrase variant will be less likely to appear as a cluster label. <p> When the value of this attribute is 1.0, the less frequent phrases will be penalized proportionally to the difference between the frequency of that phrase and the most frequent variant. Lower values of this attribute will decrease the penalty, setting the value to 0.0 will cause BellaTro to treat all grammatical variants equally. </p> <p> Performance impact: low </p>",
                "Global scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Double weight favouring labels that contain capitalized words; unlike the case settings
         * in the Labels group, it changes scores rather than how labels are written.
         */
        public final AttributeInfo capitalizedWordLabelScorerWeight =
            new AttributeInfo(
                Keys.CAPITALIZED_WORD_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "capitalizedWordLabelScorerWeight",
                "Assigns higher scores to labels that contain capitalized words.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Capitalized word label scorer weight",
                "Assigns higher scores to labels that contain capitalized words",
                "<p> Performance impact: low </p>",
                "Global scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes a Double fraction of all documents above which a word is ignored, placed in
         * the Language model group though it sits among the scorer weights. Per its text, 0.4 over
         * 1000 documents ignores words found in more than 400 of them, and 1.0 ignores none.
         */
        public final AttributeInfo maxWordDf =
            new AttributeInfo(
                Keys.MAX_WORD_DF,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "maxWordDf",
                "Maximum word document frequency. The maximum document frequency allowed for words\n" +
                "as a fraction of all documents. Words with document frequency larger than maxWordDf\n" +
                "will be ignored.\n" +
                "<p>\n" +
                "For example, when maxWordDf is 0.4, words appearing in more than 40% of documents\n" +
                "will be be ignored. A value of 1.0 means that all words will be taken into account,\n" +
                "no matter in how many documents they appear.\n" +
                "</p>\n" +
                "<p>\n" +
                "This attribute may be useful when certain words appear in most of the input\n" +
                "documents (e.g. company name from header or footer) and such words dominate the\n" +
                "cluster labels. In such case, setting maxWordDf to a value lower than 1.0, e.g. 0.9\n" +
                "may improve the clusters.\n" +
                "</p>\n" +
                "<p>\n" +
                "Another useful application of this attribute is when there is a need to generate\n" +
                "only very specific clusters, i.e. clusters containing small numbers of documents.\n" +
                "This can be achieved by setting maxWordDf to extremely low values, e.g. 0.1 or\n" +
                "0.05.\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Maximum word document frequency",
                "Maximum word document frequency",
                "The maximum document frequency allowed for words as a fraction of all documents. Words with document frequency larger than maxWordDf will be ignored. <p> For example, when maxWordDf is 0.4, words appearing in more than 40% of documents will be be ignored. A value of 1.0 means that all words will be taken into account, no matter in how many documents they appear. </p> <p> This attribute may be useful when certain words appear in most of the input documents (e.g. company name from header or footer) and such words dominate the cluster labels. In such case, setting maxWordDf to a value lower than 1.0, e.g. 0.9 may improve the clusters. </p> <p> Another useful application of this attribute is when there is a need to generate only very specific clusters, i.e. clusters containing small numbers of documents. This can be achieved by setting maxWordDf to extremely low values, e.g. 0.1 or 0.05. </p> <p> Performance impact: low </p>",
                "Language model",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Double weight penalizing labels that contain too many function words, in the Global
         * scorers group at ADVANCED level.
         */
        public final AttributeInfo unindexedWordLabelScorerWeight =
            new AttributeInfo(
                Keys.UNINDEXED_WORD_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "unindexedWordLabelScorerWeight",
                "Penalizes labels that contain too many function words.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Unindexed word label scorer weight",
                "Penalizes labels that contain too many function words",
                "<p> Performance impact: low </p>",
                "Global scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Double weight penalizing labels with query words; it has its own key, distinct from
         * query-word-label-weight above, so both can be set in one map.
         */
        public final AttributeInfo queryWordLabelScorerWeight =
            new AttributeInfo(
                Keys.QUERY_WORD_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "queryWordLabelScorerWeight",
                "Penalizes labels that contain query words.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Query word label scorer weight",
                "Penalizes labels that contain query words",
                "<p> Performance impact: low </p>",
                "Global scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Double weight favouring more general or shorter labels; it belongs to Global scorers
         * while the TF scorer below belongs to Local scorers, a distinction carried only by the
         * group string.
         */
        public final AttributeInfo tfDfRatioLabelScorerWeight =
            new AttributeInfo(
                Keys.TF_DF_RATIO_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "tfDfRatioLabelScorerWeight",
                "Assigns higher score to more general/shorter labels.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "TF/DF ratio label scorer weight",
                "Assigns higher score to more general/shorter labels",
                "<p> Performance impact: low </p>",
                "Global scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * First entry of the Local scorers group, a Double weight favouring labels with higher
         * term frequency.
         */
        public final AttributeInfo tfLabelScorerWeight =
            new AttributeInfo(
                Keys.TF_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "tfLabelScorerWeight",
                "Assigns higher scores to labels with higher Term Frequency (TF).\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "TF label scorer weight",
                "Assigns higher scores to labels with higher Term Frequency (TF)",
                "<p> Performance impact: low </p>",
                "Local scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Double weight tied to maxClusterSize, which its text names by label; the minClusterSize
         * and maxClusterSize texts in turn say they count only when this weight is above 0, so
         * setting it to 0 makes both size bounds inert.
         */
        public final AttributeInfo documentCountLabelScorerWeight =
            new AttributeInfo(
                Keys.DOCUMENT_COUNT_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "documentCountLabelScorerWeight",
                "Assigns higher scores to clusters whose number of documents in relation to the\n" +
                "total number of documents is equal or smaller than specified by the 'Maximum\n" +
                "cluster size' parameter.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Document count label scorer weight",
                "Assigns higher scores to clusters whose number of documents in relation to the total number of documents is equal or smaller than specified by the 'Maximum cluster size' parameter",
                "<p> Performance impact: low </p>",
                "Local scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Double weight favouring labels whose documents are not yet in the current cluster set,
         * so labels that add coverage score higher; its short label shortens the name to
         * Cluster-document overlap.
         */
        public final AttributeInfo clusterSetDocumentOverlapLabelScorerWeight =
            new AttributeInfo(
                Keys.CLUSTER_SET_DOCUMENT_OVERLAP_LABEL_SCORER_WEIGHT,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "clusterSetDocumentOverlapLabelScorerWeight",
                "Assigns higher scores to labels that contain documents not present in the current\n" +
                "cluster set.\n" +
                "<p>\n" +
                "Performance impact: low\n" +
                "</p>",
                "Cluster-document overlap label scorer weight",
                "Assigns higher scores to labels that contain documents not present in the current cluster set",
                "<p> Performance impact: low </p>",
                "Local scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Boolean enabling synonyms from the static synonyms file named in its text; ad-hoc
         * synonyms passed through synonymDictionary are described separately below.
         */
        public final AttributeInfo dictionarySynonymMarkerEnabled =
            new AttributeInfo(
                Keys.DICTIONARY_SYNONYM_MARKER_ENABLED,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "dictionarySynonymMarkerEnabled",
                "When switched on, the clustering engine will apply synonyms defined in the\n" +
                "synonyms.[lang].xml file.\n" +
                "<p>\n" +
                "Performance impact: medium\n" +
                "</p>",
                "Dictionary synonyms enabled",
                "When switched on, the clustering engine will apply synonyms defined in the synonyms.[lang].xml file",
                "<p> Performance impact: medium </p>",
                "Synonyms",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Boolean treating words joined by space, period, slash, dash or nothing as one term; per
         * its text data-mining, data.mining, datamining, data/mining and data mining count as the
         * same. Both synonym switches sit at MEDIUM level.
         */
        public final AttributeInfo dashedWordsSynonymMarkerEnabled =
            new AttributeInfo(
                Keys.DASHED_WORDS_SYNONYM_MARKER_ENABLED,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "dashedWordsSynonymMarkerEnabled",
                "When switched on, the clustering engine will treat words separated by a space\n" +
                "(' '), period ('.'), slash ('/') or a dash ('-') or written together and the\n" +
                "corresponding phrases as synonymous, e.g. \"data-mining\", \"data.mining\",\n" +
                "\"datamining\", \"data/mining\" and \"data mining\".\n" +
                "<p>\n" +
                "Performance impact: medium\n" +
                "</p>",
                "Dashed words synonyms enabled",
                "When switched on, the clustering engine will treat words separated by a space (' '), period ('.'), slash ('/') or a dash ('-') or written together and the corresponding phrases as synonymous, e.g. \"data-mining\", \"data.mining\", \"datamining\", \"data/mining\" and \"data mining\"",
                "<p> Performance impact: medium </p>",
                "Synonyms",
                AttributeLevel.MEDIUM,
                null);

        /**
         * Describes the list of field names read as titles, which the builder accepts as a raw
         * List. Its text says these fields provide content as contentFields does, the difference
         * being extra weight through title-word-label-scorer-weight.
         */
        public final AttributeInfo titleFields =
            new AttributeInfo(
                Keys.TITLE_FIELDS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "titleFields",
                "Title fields to use for clustering. Specifies the list of document field names that\n" +
                "provide the content for clustering. Depending on the value of the\n" +
                "<code>title-word-label-scorer-weight</code> attribute, content of fields provided\n" +
                "in this attribute can be given more weight during clustering.",
                "Title fields",
                "Title fields to use for clustering",
                "Specifies the list of document field names that provide the content for clustering. Depending on the value of the <code>title-word-label-scorer-weight</code> attribute, content of fields provided in this attribute can be given more weight during clustering.",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes a raw List of field names whose text gets no extra weight; its text names
         * title-fields by key string, so renaming that key would leave this text naming a stale
         * key.
         */
        public final AttributeInfo contentFields =
            new AttributeInfo(
                Keys.CONTENT_FIELDS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "contentFields",
                "Content fields to use for clustering. Specifies the list of document field names\n" +
                "that provide the content for clustering. As opposed to the\n" +
                "<code>title-fields</code> attribute, fields provided in this attribute will not be\n" +
                "given any extra weight during clustering.",
                "Content fields",
                "Content fields to use for clustering",
                "Specifies the list of document field names that provide the content for clustering. As opposed to the <code>title-fields</code> attribute, fields provided in this attribute will not be given any extra weight during clustering.",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes extra structured fields used in scoring, accepted by the builder as a
         * BellaTroAttributes.ClusterScoringFields, a Class or an IObjectFactory. Its text gives
         * the form field:type:scoring:weight, comma-separated for several fields; with
         * price:numeric:MINIMIZE_VARIETY:2.0 and category:nominal:MAXIMIZE_VARIETY:1.0 price has
         * the larger weight. Per the text MINIMIZE_VALUE and MAXIMIZE_VALUE apply to numeric
         * fields only and weights must exceed 0.0.
         */
        public final AttributeInfo clusterScoringFields =
            new AttributeInfo(
                Keys.CLUSTER_SCORING_FIELDS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "clusterScoringFields",
                "Extra fields to use for cluster scoring. If your input data contains structured\n" +
                "data in addition to unstructured text, you can use the structured data to guide\n" +
                "BellaTro towards creating clusters having some specific properties. <h3>Usage\n" +
                "scenario</h3>\n" +
                "<p>\n" +
                "For example, let us assume your data describes e-commerce products and has the\n" +
                "following fields:\n" +
                "<ul>\n" +
                "<li><strong><tt>title</tt>, <tt>description</tt></strong>: unstructured text,</li>\n" +
                "<li><strong><tt>price</tt></strong>: product price expressed as a number, e.g.\n" +
                "<tt>149.90,</tt></li>\n" +
                "<li><strong><tt>category</tt></strong>: high level product category, e.g.\n" +
                "<tt>Fashion</tt>.</li>\n" +
                "</ul>\n" +
                "</p>\n" +
                "<p>\n" +
                "While BellaTro will draw cluster labels from the unstructured text of the\n" +
                "<tt>title</tt> and <tt>description</tt> fields, it can also use the the structured\n" +
                "data to e.g. (see below for formal syntax specification):\n" +
                "<ul>\n" +
                "<li>\n" +
                "<p>\n" +
                "<strong>Minimize <tt>category</tt> variety</strong>: avoid creating clusters\n" +
                "containing a mix of products from different categories; each cluster should ideally\n" +
                "contain products from one category only.\n" +
                "</p>\n" +
                "<p>\n" +
                "<tt>category:nominal:MINIMIZE_VARIETY:1.0</tt>\n" +
                "</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p>\n" +
                "<strong>Maximize <tt>category</tt> variety</strong>: avoid creating clusters with\n" +
                "products from the same category; each cluster should ideally contain a mix of\n" +
                "products from as many categories as possible.\n" +
                "</p>\n" +
                "<p>\n" +
                "<tt>category:nominal:MAXIMIZE_VARIETY:1.0</tt>\n" +
                "</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p>\n" +
                "<strong>Minimize <tt>price</tt> variety</strong>: promote clusters of similarly\n" +
                "priced products.\n" +
                "</p>\n" +
                "<p>\n" +
                "<tt>price:numeric:MINIMIZE_VARIETY:1.0</tt>\n" +
                "</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p>\n" +
                "<strong>Maximize <tt>price</tt> variety</strong>: promote clusters containing a\n" +
                "wide range of product prices.\n" +
                "</p>\n" +
                "<p>\n" +
                "<tt>price:numeric:MAXIMIZE_VARIETY:1.0</tt>\n" +
                "</p>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p>\n" +
                "<strong>Minimize/maximize <tt>price</tt> value</strong>: promote clusters with the\n" +
                "smallest/largest total product price.\n" +
                "</p>\n" +
                "<p>\n" +
                "<tt>price:numeric:MINIMIZE_VALUE:1.0</tt><br />\n" +
                "or <br />\n" +
                "<tt>price:numeric:MAXIMIZE_VALUE:1.0</tt>\n" +
                "</p>\n" +
                "</li>\n" +
                "</ul>\n" +
                "</p>\n" +
                "<h3>Syntax</h3>\n" +
                "<p>\n" +
                "Cluster scoring field specification has the following form:\n" +
                "</p>\n" +
                "<p>\n" +
                "<tt>field:type:scoring:weight</tt>\n" +
                "</p>\n" +
                "<p>\n" +
                "where:\n" +
                "<ul>\n" +
                "<li><strong><tt>field</tt></strong> is the name of Carrot2 document field that\n" +
                "contains structured data to be used for cluster scoring.</li>\n" +
                "<li>\n" +
                "<p>\n" +
                "<strong><tt>type</tt></strong> is type of the structured data:\n" +
                "</p>\n" +
                "<ul>\n" +
                "<li><strong><tt>numeric</tt></strong>: integer or floating point numbers, e.g.\n" +
                "price or number of votes.</li>\n" +
                "<li><strong><tt>nominal</tt></strong>: string data, e.g. category name/id, color or\n" +
                "tag.</li>\n" +
                "</ul>\n" +
                "</li>\n" +
                "<li>\n" +
                "<p>\n" +
                "<strong><tt>scoring</tt></strong> is the type of optimization BellaTro should\n" +
                "perform.\n" +
                "</p>\n" +
                "<ul>\n" +
                "<li><strong><tt>MINIMIZE_VARIETY</tt></strong>: applies for both numeric and\n" +
                "nominal fields</li>\n" +
                "<li><strong><tt>MAXIMIZE_VARIETY</tt></strong>: applies for both numeric and\n" +
                "nominal fields</li>\n" +
                "<li><strong><tt>MINIMIZE_VALUE</tt></strong>: numeric fields only</li>\n" +
                "<li><strong><tt>MAXIMIZE_VALUE</tt></strong>: numeric fields only</li>\n" +
                "</ul>\n" +
                "</li>\n" +
                "<li><strong><tt>weight</tt></strong> determines the strength of scoring, a number\n" +
                "larger than <tt>0.0</tt>.</li> The larger the weight, the stronger the impact of the\n" +
                "specific field in relation to other fields and internal scoring mechanisms.\n" +
                "</ul>\n" +
                "</p>\n" +
                "<p>\n" +
                "You can use commas to perform cluster scoring based on more than one field, e.g.:\n" +
                "</p>\n" +
                "<p>\n" +
                "<tt>field1:type1:scoring1:weight1, field2:type2:scoring2:weight2, ...</tt>\n" +
                "</p>\n" +
                "<h3>Adding extra fields to Carrot2 input XML</h3>\n" +
                "<p>\n" +
                "You can specify the extra field in Carrot2 XML documents using the <tt>field</tt>\n" +
                "tag in the following way:\n" +
                "</p>\n" +
                "<pre>\n" +
                "&lt;document&gt;<br />\n" +
                "&#160;&#160;&lt;title&gt;Canon 5D&lt;/title&gt;<br />\n" +
                "&#160;&#160;&lt;snippet&gt;21MP camera&lt;/snippet&gt;<br />\n" +
                "&#160;&#160;&lt;url&gt;&lt;/url&gt;<br />\n" +
                "&#160;&#160;&lt;field key=\"price\"&gt;&lt;value type=\"java.lang.Double\" value=\"149.90\" /&gt;&lt;/field&gt;<br />\n" +
                "&#160;&#160;&lt;field key=\"votes\"&gt;&lt;value type=\"java.lang.Integer\" value=\"4370\" /&gt;&lt;/field&gt;<br />\n" +
                "&#160;&#160;&lt;field key=\"category\"&gt;&lt;value type=\"java.lang.String\" value=\"Photo\" /&gt;&lt;/field&gt;<br />\n" +
                "&lt;/document&gt;</pre>",
                "Cluster scoring fields",
                "Extra fields to use for cluster scoring",
                "If your input data contains structured data in addition to unstructured text, you can use the structured data to guide BellaTro towards creating clusters having some specific properties. <h3>Usage scenario</h3> <p> For example, let us assume your data describes e-commerce products and has the following fields: <ul> <li><strong><tt>title</tt>, <tt>description</tt></strong>: unstructured text,</li> <li><strong><tt>price</tt></strong>: product price expressed as a number, e.g. <tt>149.90,</tt></li> <li><strong><tt>category</tt></strong>: high level product category, e.g. <tt>Fashion</tt>.</li> </ul> </p> <p> While BellaTro will draw cluster labels from the unstructured text of the <tt>title</tt> and <tt>description</tt> fields, it can also use the the structured data to e.g. (see below for formal syntax specification): <ul> <li> <p> <strong>Minimize <tt>category</tt> variety</strong>: avoid creating clusters containing a mix of products from different categories; each cluster should ideally contain products from one category only. </p> <p> <tt>category:nominal:MINIMIZE_VARIETY:1.0</tt> </p> </li> <li> <p> <strong>Maximize <tt>category</tt> variety</strong>: avoid creating clusters with products from the same category; each cluster should ideally contain a mix of products from as many categories as possible. </p> <p> <tt>category:nominal:MAXIMIZE_VARIETY:1.0</tt> </p> </li> <li> <p> <strong>Minimize <tt>price</tt> variety</strong>: promote clusters of similarly priced products. </p> <p> <tt>price:numeric:MINIMIZE_VARIETY:1.0</tt> </p> </li> <li> <p> <strong>Maximize <tt>price</tt> variety</strong>: promote clusters containing a wide range of product prices. </p> <p> <tt>price:numeric:MAXIMIZE_VARIETY:1.0</tt> </p> </li> <li> <p> <strong>Minimize/maximize <tt>price</tt> value</strong>: promote clusters with the smallest/largest total product price. </p> <p> <tt>price:numeric:MINIMIZE_VALUE:1.0</tt><br /> or <br /> <tt>price:numeric:MAXIMIZE_VALUE:1.0</tt> </p> </li> </ul> </p> <h3>Syntax</h3> <p> Cluster scoring field specification has the following form: </p> <p> <tt>field:type:scoring:weight</tt> </p> <p> where: <ul> <li><strong><tt>field</tt></strong> is the name of Carrot2 document field that contains structured data to be used for cluster scoring.</li> <li> <p> <strong><tt>type</tt></strong> is type of the structured data: </p> <ul> <li><strong><tt>numeric</tt></strong>: integer or floating point numbers, e.g. price or number of votes.</li> <li><strong><tt>nominal</tt></strong>: string data, e.g. category name/id, color or tag.</li> </ul> </li> <li> <p> <strong><tt>scoring</tt></strong> is the type of optimization BellaTro should perform. </p> <ul> <li><strong><tt>MINIMIZE_VARIETY</tt></strong>: applies for both numeric and nominal fields</li> <li><strong><tt>MAXIMIZE_VARIETY</tt></strong>: applies for both numeric and nominal fields</li> <li><strong><tt>MINIMIZE_VALUE</tt></strong>: numeric fields only</li> <li><strong><tt>MAXIMIZE_VALUE</tt></strong>: numeric fields only</li> </ul> </li> <li><strong><tt>weight</tt></strong> determines the strength of scoring, a number larger than <tt>0.0</tt>.</li> The larger the weight, the stronger the impact of the specific field in relation to other fields and internal scoring mechanisms. </ul> </p> <p> You can use commas to perform cluster scoring based on more than one field, e.g.: </p> <p> <tt>field1:type1:scoring1:weight1, field2:type2:scoring2:weight2, ...</tt> </p> <h3>Adding extra fields to Carrot2 input XML</h3> <p> You can specify the extra field in Carrot2 XML documents using the <tt>field</tt> tag in the following way: </p> <pre> &lt;document&gt;<br /> &#160;&#160;&lt;title&gt;Canon 5D&lt;/title&gt;<br /> &#160;&#160;&lt;snippet&gt;21MP camera&lt;/snippet&gt;<br /> &#160;&#160;&lt;url&gt;&lt;/url&gt;<br /> &#160;&#160;&lt;field key=\"price\"&gt;&lt;value type=\"java.lang.Double\" value=\"149.90\" /&gt;&lt;/field&gt;<br /> &#160;&#160;&lt;field key=\"votes\"&gt;&lt;value type=\"java.lang.Integer\" value=\"4370\" /&gt;&lt;/field&gt;<br /> &#160;&#160;&lt;field key=\"category\"&gt;&lt;value type=\"java.lang.String\" value=\"Photo\" /&gt;&lt;/field&gt;<br /> &lt;/document&gt;</pre>",
                "Local scorers",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes a value of the nested UnknownWordHandlingStrategy type, the only entry in the
         * Incremental clustering group. Its text lists two options: DO_NOT_ASSIGN_DOCUMENTS skips
         * a persistent cluster whose label has a word absent from every input document,
         * ASSIGN_DOCUMENTS ignores that word; the first favours precision and the second recall.
         */
        public final AttributeInfo unknownWordHandlingStrategy =
            new AttributeInfo(
                Keys.UNKNOWN_WORD_HANDLING_STRATEGY,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "unknownWordHandlingStrategy",
                "Handling of unknown words in persistent clusters. Defines how BellaTro should treat\n" +
                "unknown words in labels of persistent clusters. A word is unknown when it occurs in\n" +
                "the persistent cluster's label but it is not present in any of the documents being\n" +
                "clustered.\n" +
                "<p>\n" +
                "The two available options are:\n" +
                "</p>\n" +
                "<ul>\n" +
                "<li><strong>DO_NOT_ASSIGN_DOCUMENTS</strong>: ignore the persistent cluster as a\n" +
                "whole. No documents will be assigned to persistent clusters with unknown words in\n" +
                "their labels. This option favours assignment precision at the cost of some\n" +
                "potentially relevant documents not being assigned to persistent clusters.</li>\n" +
                "<li><strong>ASSIGN_DOCUMENTS</strong>: ignores the missing word. Documents will be\n" +
                "assigned to persistent clusters even if some of their label's words do not occur in\n" +
                "the input documents. This options favours assignment recall at the cost of some\n" +
                "potentially irrelevant documents being assigned to persistent clusters.</li>\n" +
                "</ul>\n" +
                "<p>\n" +
                "Performance impact: none\n" +
                "</p>",
                "Unknown word handling",
                "Handling of unknown words in persistent clusters",
                "Defines how BellaTro should treat unknown words in labels of persistent clusters. A word is unknown when it occurs in the persistent cluster's label but it is not present in any of the documents being clustered. <p> The two available options are: </p> <ul> <li><strong>DO_NOT_ASSIGN_DOCUMENTS</strong>: ignore the persistent cluster as a whole. No documents will be assigned to persistent clusters with unknown words in their labels. This option favours assignment precision at the cost of some potentially relevant documents not being assigned to persistent clusters.</li> <li><strong>ASSIGN_DOCUMENTS</strong>: ignores the missing word. Documents will be assigned to persistent clusters even if some of their label's words do not occur in the input documents. This options favours assignment recall at the cost of some potentially irrelevant documents being assigned to persistent clusters.</li> </ul> <p> Performance impact: none </p>",
                "Incremental clustering",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Written on fewer lines than its neighbours; its key is the dotted
         * PreprocessingPipeline.stemmerFactory rather than a hyphenated name, so it must be used
         * exactly as declared in Keys. The builder accepts an IStemmerFactory, a Class or an
         * IObjectFactory, and the field name matches the builder method name.
         */
        public final AttributeInfo carrot2StemmerFactory =
            new AttributeInfo(Keys.CARROT2_STEMMER_FACTORY, "com.carrotsearch.bellatro.BellaTroAttributes", "carrot2StemmerFactory",
                "Stemmer factory. Creates the stemmers to be used by the clustering algorithm.",
                "Stemmer factory",
                "Stemmer factory",
                "Creates the stemmers to be used by the clustering algorithm.",
                "Preprocessing",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Same dotted-key pattern as the stemmer entry, here
         * PreprocessingPipeline.tokenizerFactory, with an ITokenizerFactory, a Class or an
         * IObjectFactory accepted by the builder. Its text limits these tokenizers to selected
         * languages delegated to other infrastructure.
         */
        public final AttributeInfo carrot2TokenizerFactory =
            new AttributeInfo(
                Keys.CARROT2_TOKENIZER_FACTORY,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "carrot2TokenizerFactory",
                "Tokenizer factory. Creates the tokenizers to be used by the clustering algorithm\n" +
                "(for selected languages which are delegated to C2 infrastructure).",
                "Tokenizer factory",
                "Tokenizer factory",
                "Creates the tokenizers to be used by the clustering algorithm (for selected languages which are delegated to C2 infrastructure).",
                "Preprocessing",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes a flag the builder takes as a primitive boolean, so a bare null argument
         * resolves to the IObjectFactory overload. Per its text the built-in database covers
         * English only, works in addition to the XML word dictionaries and can reject good labels
         * when a noun is tagged as a verb, which the user word dictionary can override.
         */
        public final AttributeInfo useBuiltInWordDatabaseForLabelFiltering =
            new AttributeInfo(
                Keys.USE_BUILT_IN_WORD_DATABASE_FOR_LABEL_FILTERING,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "useBuiltInWordDatabaseForLabelFiltering",
                "Use built-in word database for label filtering. If enabled, BellaTro will perform\n" +
                "label filtering based on the the built-in word databases in addition to the word\n" +
                "dictionary XML files. Currently, a built-in word database is available only for the\n" +
                "English language.\n" +
                "<p>\n" +
                "Results impact: If this option is enabled, BellaTro should produce better-formed\n" +
                "cluster labels. For example, labels being, starting or ending with a verb or\n" +
                "adjective should appear less frequently. However, because of the limitations of the\n" +
                "current part of speech tagging model (please see below), enabling this option is\n" +
                "also likely to prevent certain well-formed cluster labels, e.g. if the built-in\n" +
                "word database misinterprets a noun for a verb.\n" +
                "</p>\n" +
                "<p>\n" +
                "Limitations of the part of speech tagging model. Currently, BellaTro uses a unigram\n" +
                "model for assigning part of speech tags to words. This means that for each word\n" +
                "having multiple part of speech tags (such as \"program\" in English, which, depending\n" +
                "on the context, can be both a verb and a noun), one of the available tags needs to\n" +
                "be chosen. To do that, BellaTro employs a heuristic that takes into account the word\n" +
                "frequency and the set of part of speech tags the word has. While the heuristic is\n" +
                "fairly efficient in a general, some words may be tagged erroneously. To provide a\n" +
                "solution for such cases, the built-in part of speech database tags can be\n" +
                "overridden in the user-defined XML word dictionary.\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: small.\n" +
                "</p>",
                "Built-in database for label filtering",
                "Use built-in word database for label filtering",
                "If enabled, BellaTro will perform label filtering based on the the built-in word databases in addition to the word dictionary XML files. Currently, a built-in word database is available only for the English language. <p> Results impact: If this option is enabled, BellaTro should produce better-formed cluster labels. For example, labels being, starting or ending with a verb or adjective should appear less frequently. However, because of the limitations of the current part of speech tagging model (please see below), enabling this option is also likely to prevent certain well-formed cluster labels, e.g. if the built-in word database misinterprets a noun for a verb. </p> <p> Limitations of the part of speech tagging model. Currently, BellaTro uses a unigram model for assigning part of speech tags to words. This means that for each word having multiple part of speech tags (such as \"program\" in English, which, depending on the context, can be both a verb and a noun), one of the available tags needs to be chosen. To do that, BellaTro employs a heuristic that takes into account the word frequency and the set of part of speech tags the word has. While the heuristic is fairly efficient in a general, some words may be tagged erroneously. To provide a solution for such cases, the built-in part of speech database tags can be overridden in the user-defined XML word dictionary. </p> <p> Performance impact: small. </p>",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Also a primitive boolean in the builder. Per its text it swaps the algorithmic stemmer
         * for an inflection database, keeping program and programs together while programming and
         * programmer become separate concepts; it can stay on while useHeuristicStemming is off.
         */
        public final AttributeInfo useBuiltInWordDatabaseForStemming =
            new AttributeInfo(
                Keys.USE_BUILT_IN_WORD_DATABASE_FOR_STEMMING,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "useBuiltInWordDatabaseForStemming",
                "Use built-in word database for stemming. If enabled, BellaTro will use the word\n" +
                "inflection database rather than an algorithmic stemmer. Currently, word inflection\n" +
                "database is available only for the English language.\n" +
                "<p>\n" +
                "Stemmers or word inflection databases transform various form of a word to one\n" +
                "common root. This is required to make sure that a cluster labeled e.g.\n" +
                "<emphasis>Programming</emphasis> contains documents referencing all variants of the\n" +
                "word, such as <emphasis>programs</emphasis>, <emphasis>programmer</emphasis> or\n" +
                "<emphasis>programmed</emphasis>.\n" +
                "</p>\n" +
                "<p>\n" +
                "Results impact: Algorithmic stemming tends to be more aggressive compared to\n" +
                "stemming based on word inflection dictionaries shipping with BellaTro. This means\n" +
                "that with algorithmic stemming all the following forms: <em>program</em>,\n" +
                "<em>programming</em>, <em>programmer</em> and <em>programmable</em> will be treated\n" +
                "as the same concept, while with the word database based stemming, they will be\n" +
                "treated as separate, different concepts. As a result, with algorithmic stemming, a\n" +
                "cluster labeled <em>Program</em> will contain documents referring to all\n" +
                "<em>program</em>, <em>programs</em>, <em>programming</em> <em>programmer</em> and\n" +
                "<em>programmable</em>, while with the word database based stemming, the cluster\n" +
                "will contain only documents referring to <em>program</em> and <em>programs</em>.\n" +
                "</p>\n" +
                "<p>\n" +
                "Enabling this option is recommended only when it is important do distinguish\n" +
                "between slight variations of the same general concept, e.g. <em>programming</em>\n" +
                "and <em>program</em>.\n" +
                "</p>\n" +
                "<p>\n" +
                "Note it is possible to disable heuristic stemming by setting\n" +
                "<code>use-heuristic-stemming</code> attribute to <code>false</code>, but still apply \n" +
                "the dictionary-based stemming (by enabling this option).\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: small.\n" +
                "</p>",
                "Built-in database for stemming",
                "Use built-in word database for stemming",
                "If enabled, BellaTro will use the word inflection database rather than an algorithmic stemmer. Currently, word inflection database is available only for the English language. <p> Stemmers or word inflection databases transform various form of a word to one common root. This is required to make sure that a cluster labeled e.g. <emphasis>Programming</emphasis> contains documents referencing all variants of the word, such as <emphasis>programs</emphasis>, <emphasis>programmer</emphasis> or <emphasis>programmed</emphasis>. </p> <p> Results impact: Algorithmic stemming tends to be more aggressive compared to stemming based on word inflection dictionaries shipping with BellaTro. This means that with algorithmic stemming all the following forms: <em>program</em>, <em>programming</em>, <em>programmer</em> and <em>programmable</em> will be treated as the same concept, while with the word database based stemming, they will be treated as separate, different concepts. As a result, with algorithmic stemming, a cluster labeled <em>Program</em> will contain documents referring to all <em>program</em>, <em>programs</em>, <em>programming</em> <em>programmer</em> and <em>programmable</em>, while with the word database based stemming, the cluster will contain only documents referring to <em>program</em> and <em>programs</em>. </p> <p> Enabling this option is recommended only when it is important do distinguish between slight variations of the same general concept, e.g. <em>programming</em> and <em>program</em>. </p> <p> Note it is possible to disable heuristic stemming by setting <code>use-heuristic-stemming</code> attribute to <code>false</code>, but still apply the dictionary-based stemming (by enabling this option). </p> <p> Performance impact: small. </p>",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Primitive boolean switch for algorithmic stemming; its text defers the discussion to
         * use-built-in-word-database-for-stemming by key string, so renaming that key would leave
         * this text naming a stale key.
         */
        public final AttributeInfo useHeuristicStemming =
            new AttributeInfo(
                Keys.USE_HEURISTIC_STEMMING,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "useHeuristicStemming",
                "This option enables or disables algorithmic stemming.\n" +
                "The <code>use-built-in-word-database-for-stemming</code> attribute contains\n" +
                "relevant discussion on how stemming affects clustering results.\n\n" +
                "<p>\n" +
                "Performance impact: small.\n" +
                "</p>",
                "Apply heuristic stemming algorithms",
                "This option enables or disables algorithmic stemming",
                "The <code>use-built-in-word-database-for-stemming</code> attribute contains relevant discussion on how stemming affects clustering results. <p> Performance impact: small. </p>",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes an ad-hoc word dictionary accepted as a plain Object by the builder, so a
         * String, an array or a List all compile. Per its text, with several dictionaries the
         * lower index wins, any ad-hoc one beats the static ones, and the XML must be
         * self-contained because external includes are not followed.
         */
        public final AttributeInfo wordDictionary =
            new AttributeInfo(
                Keys.WORD_DICTIONARY,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "wordDictionary",
                "Label dictionary. Ad-hoc extra word dictionary that can be provided\n" +
                "during clustering time. The dictionary needs to be an XML string or an \n" +
                "array/list of XML strings in the same format as the built-in word dictionary.\n" +
                "When multiple dictionaries are provided, the dictionaries at lower indexes\n" +
                "of the array/list take precedence. Ad-hoc dictionaries take precedence\n" +
                "over the static dictionaries.\n\n" +
                "<p>In contrast to initialization-time dictionaries, an ad-hoc dictionary provided\n" +
                "using this attribute will not support dynamic inclusion of external files \n" +
                "(the provided dictionary must be self-contained).</p>",
                "Word dictionary",
                "Label dictionary",
                "Ad-hoc extra word dictionary that can be provided during clustering time. The dictionary needs to be an XML string or an array/list of XML strings in the same format as the built-in word dictionary. When multiple dictionaries are provided, the dictionaries at lower indexes of the array/list take precedence. Ad-hoc dictionaries take precedence over the static dictionaries. <p>In contrast to initialization-time dictionaries, an ad-hoc dictionary provided using this attribute will not support dynamic inclusion of external files (the provided dictionary must be self-contained).</p>",
                "Filtering",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Also an Object in the builder. Its merging rule differs from the word dictionary's: on
         * multiple matches the highest weight applies, except that any weight of 0 wins; weights
         * 2.0, 0.5 and 0 across three dictionaries yield 0, while 2.0 and 0.5 alone yield 2.0.
         */
        public final AttributeInfo labelDictionary =
            new AttributeInfo(
                Keys.LABEL_DICTIONARY,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "labelDictionary",
                "Label dictionary. Ad-hoc extra label dictionary that can be provided\n" +
                "during clustering time. The dictionary needs to be an XML string or an \n" +
                "array/list of XML strings in the same format as the built-in label dictionary.\n\n" +
                "<p>\n" +
                "When multiple dictionaries are provided and a label matches entries from\n" +
                "more than one dictionary (including the built-in one), the entry with the\n" +
                "maximum weight will be applied, unless any of the entries sets the weight\n" +
                "to 0, in which case the zero weight will apply.\n" +
                "</p>\n\n" +
                "<p>In contrast to initialization-time dictionaries, an ad-hoc dictionary provided\n" +
                "using this attribute will not support dynamic inclusion of external files \n" +
                "(the provided dictionary must be self-contained).</p>",
                "Label dictionary",
                "Label dictionary",
                "Ad-hoc extra label dictionary that can be provided during clustering time. The dictionary needs to be an XML string or an array/list of XML strings in the same format as the built-in label dictionary. <p> When multiple dictionaries are provided and a label matches entries from more than one dictionary (including the built-in one), the entry with the maximum weight will be applied, unless any of the entries sets the weight to 0, in which case the zero weight will apply. </p> <p>In contrast to initialization-time dictionaries, an ad-hoc dictionary provided using this attribute will not support dynamic inclusion of external files (the provided dictionary must be self-contained).</p>",
                "Filtering",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Object-valued like the other ad-hoc dictionaries, but its text merges definitions from
         * every provided dictionary and the static one instead of picking one; it sits in the
         * Synonyms group while the other two sit in Filtering.
         */
        public final AttributeInfo synonymDictionary =
            new AttributeInfo(
                Keys.SYNONYM_DICTIONARY,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "synonymDictionary",
                "Synonym dictionary. Ad-hoc extra synonym dictionary that can be provided\n" +
                "during clustering time. The dictionary needs to be an XML string or an \n" +
                "array/list of XML strings in the same format as the built-in synonym dictionary.\n" +
                "Synonym definitions from all provided dictionaries as well as the static\n" +
                "synonym dictionary will be merged.\n\n" +
                "<p>In contrast to initialization-time dictionaries, an ad-hoc dictionary provided\n" +
                "using this attribute will not support dynamic inclusion of external files \n" +
                "(the provided dictionary must be self-contained).</p>",
                "Synonym dictionary",
                "Synonym dictionary",
                "Ad-hoc extra synonym dictionary that can be provided during clustering time. The dictionary needs to be an XML string or an array/list of XML strings in the same format as the built-in synonym dictionary. Synonym definitions from all provided dictionaries as well as the static synonym dictionary will be merged. <p>In contrast to initialization-time dictionaries, an ad-hoc dictionary provided using this attribute will not support dynamic inclusion of external files (the provided dictionary must be self-contained).</p>",
                "Synonyms",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Describes a String placed between label tokens instead of the default, which its text
         * gives as whitespace, or nothing for CJK text; with an underscore, a three-token label
         * would read one_two_three.
         */
        public final AttributeInfo labelTokenDelimiter =
            new AttributeInfo(
                Keys.LABEL_TOKEN_DELIMITER,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "labelTokenDelimiter",
                "Enforce a token delimiter in cluster labels other than the default. By default\n" +
                "the label delimiter is a whitespace (or nothing at all for CJK).\n" +
                "<p>\n" +
                "Performance impact: none.\n" +
                "</p>",
                "Label token delimiter",
                "Enforce a token delimiter in cluster labels other than the default",
                "By default the label delimiter is a whitespace (or nothing at all for CJK). <p> Performance impact: none. </p>",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Primitive int in the builder, boxed to Integer when stored; it applies to Japanese only
         * and carries a high performance note, like the sub-phrase switch after it.
         */
        public final AttributeInfo japaneseKeyPhrasesPerDoc =
            new AttributeInfo(
                Keys.JAPANESE_KEY_PHRASES_PER_DOC,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "japaneseKeyPhrasesPerDoc",
                "Number of key phrases per document.\n" +
                "Applies to Japanese only.\n" +
                "<p>\n" +
                "Performance impact: high.\n" +
                "</p>",
                "Max key phrases per document (Japanese only)",
                "Number of key phrases per document",
                "Applies to Japanese only. <p> Performance impact: high. </p>",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        /**
         * Primitive boolean switch for sub-phrase labels, Japanese only; both Japanese entries
         * keep only the language note and the performance note in their seventh argument.
         */
        public final AttributeInfo japaneseAllowSubphraseLabels =
            new AttributeInfo(
                Keys.JAPANESE_ALLOW_SUBPHRASE_LABELS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "japaneseAllowSubphraseLabels",
                "Allow sub-phrase cluster labels. \n" +
                "Applies to Japanese only.\n" +
                "<p>\n" +
                "Performance impact: high.\n" +
                "</p>",
                "Allow sub-phrase cluster labels (Japanese only)",
                "Allow sub-phrase cluster labels",
                "Applies to Japanese only. <p> Performance impact: high. </p>",
                "Language model",
                AttributeLevel.ADVANCED,
                null);

        public final AttributeInfo generateLabelHighlights =
            new AttributeInfo(
                Keys.GENERATE_LABEL_HIGHLIGHTS,
                "com.carrotsearch.bellatro.BellaTroAttributes",
                "generateLabelHighlights",
                "Generate label highlighting information. When set to <code>true</code>, for each cluster\n" +
                "label BellaTro will generate a set of words that can be highlighted in the original text \n" +
                "to show how the document relates to the cluster's label. The list of words to highlight\n" +
                "takes into account various grammatical forms of the words, synonyms and alternative labels\n" +
                "of merged clusters. The highlighted words must be matched in the original text in a \n" +
                "case-insensitive manner.\n" +
                "<p>\n" +
                "For example, for the <emphasis>Good Program</emphasis> label, the set of words to highlight\n" +
                "could include: <emphasis>good</emphasis>, <emphasis>program</emphasis>, \n" +
                "<emphasis>programs</emphasis>, <emphasis>code</emphasis>, <emphasis>software</emphasis>.\n" +
                "</p>\n" +
                "<p>\n" +
                "When using Java API, you can get the list of words to highlight for a cluster from\n" +
                "{@link BellaTroClusterAttributes#getLabelHighlights(org.welnorix.core.Cluster)}. When\n" +
                "using BellaTro Document Clustering Server or BellaTro C&#35; API, the highlighting information \n" +
                "will be available as a dedicated attribute of the cluster: \n" +
                "{@link BellaTroClusterAttributes#LABEL_HIGHLIGHTS}.\n" +
                "</p>\n" +
                "<p>\n" +
                "Performance impact: minor.\n" +
                "</p>",
                "Generate label highlighting information",
                "Generate label highlighting information",
                "When set to <code>true</code>, for each cluster label BellaTro will generate a set of words that can be highlighted in the original text to show how the document relates to the cluster's label. The list of words to highlight takes into account various grammatical forms of the words, synonyms and alternative labels of merged clusters. The highlighted words must be matched in the original text in a case-insensitive manner. <p> For example, for the <emphasis>Good Program</emphasis> label, the set of words to highlight could include: <emphasis>good</emphasis>, <emphasis>program</emphasis>, <emphasis>programs</emphasis>, <emphasis>code</emphasis>, <emphasis>software</emphasis>. </p> <p> When using Java API, you can get the list of words to highlight for a cluster from <code>BellaTroClusterAttributes.getLabelHighlights(org.welnorix.core.Cluster)</code>. When using BellaTro Document Clustering Server or BellaTro C&#35; API, the highlighting information will be available as a dedicated attribute of the cluster: <code>BellaTroClusterAttributes.LABEL_HIGHLIGHTS</code>. </p> <p> Performance impact: minor. </p>",
                "Clusters",
                AttributeLevel.ADVANCED,
                null);
    }

    /**
     * Collection of attributes (including attributes imported
     * from nested components).
     */
    private final static Set allAttributes;

    /**
     * Collection of attributes of this component (excluding attributes
     * imported from nested components).
     */
    private final static Set ownAttributes;

   /**
    * Attributes map by key.
    */
   private final static Map attributesByKey;

   /**
    * Field name to attribute map.
    */
   private final static Map attributesByFieldName;

    static {
        // Filled as a local HashSet and wrapped read-only once complete; nothing besides the
        // wrapper keeps a reference to it after the block, so its contents cannot change
        // afterward.
        final HashSet ownAttributesSet = new HashSet();

        // Each Attributes field is added by hand; a new field left out of this list still exists
        // on the attributes object but is missing from getOwnAttributes.
        ownAttributesSet.add(attributes.reloadResources);
        ownAttributesSet.add(attributes.resourceLookup);
        ownAttributesSet.add(attributes.license);
        ownAttributesSet.add(attributes.maxHierarchyDepth);
        ownAttributesSet.add(attributes.clusterCountBase);
        ownAttributesSet.add(attributes.maxClusteringPassesTop);
        ownAttributesSet.add(attributes.maxClusteringPassesSub);
        ownAttributesSet.add(attributes.documentCoverageTarget);
        ownAttributesSet.add(attributes.maxImprovementIterations);
        ownAttributesSet.add(attributes.neighborhoodSize);
        ownAttributesSet.add(attributes.mergeThreshold);
        ownAttributesSet.add(attributes.flatMerging);
        ownAttributesSet.add(attributes.hierarchicalMerging);
        ownAttributesSet.add(attributes.hierarchicalMergingWithLabels);
        ownAttributesSet.add(attributes.cloningControl);
        ownAttributesSet.add(attributes.aggressiveCloningControl);
        ownAttributesSet.add(attributes.minClusterSize);
        ownAttributesSet.add(attributes.maxClusterSize);
        ownAttributesSet.add(attributes.combinedClusterScoreBalance);
        ownAttributesSet.add(attributes.minClusterSizeForSubclusters);
        ownAttributesSet.add(attributes.preciseDocumentAssignment);
        ownAttributesSet.add(attributes.preciseDocumentAssignmentSlopMultiplier);
        ownAttributesSet.add(attributes.preciseDocumentAssignmentSlopOffset);
        ownAttributesSet.add(attributes.normalizeScores);
        ownAttributesSet.add(attributes.allowOneDocumentClusters);
        ownAttributesSet.add(attributes.singleWordLabelWeight);
        ownAttributesSet.add(attributes.minLabelWords);
        ownAttributesSet.add(attributes.maxLabelWords);
        ownAttributesSet.add(attributes.preferredLabelLength);
        ownAttributesSet.add(attributes.preferredLabelLengthDeviation);
        ownAttributesSet.add(attributes.labelOverrideThreshold);
        ownAttributesSet.add(attributes.queryWordLabelWeight);
        ownAttributesSet.add(attributes.allowNumbersInLabels);
        ownAttributesSet.add(attributes.lowercaseFunctionWords);
        ownAttributesSet.add(attributes.capitalizeNonFunctionWords);
        ownAttributesSet.add(attributes.removeRepeatedSynonymsFromLabels);
        ownAttributesSet.add(attributes.putPromotedLabelsAtHierarchyRoot);
        ownAttributesSet.add(attributes.maxTokensPerDocument);
        ownAttributesSet.add(attributes.wordDfThesholdScalingFactor);
        ownAttributesSet.add(attributes.phraseDfThresholdScalingFactor);
        ownAttributesSet.add(attributes.accentFolding);
        ownAttributesSet.add(attributes.languageRecognition);
        // Entries are added whatever their level or group; resourceLookup, with null text and
        // level, goes in like the rest.
        ownAttributesSet.add(attributes.inputNormalizationForLanguageRecognition);
        ownAttributesSet.add(attributes.minLanguageRecognitionConfidence);
        ownAttributesSet.add(attributes.trailingGenitiveLabelFilter);
        ownAttributesSet.add(attributes.numberOnlyLabelFilter);
        ownAttributesSet.add(attributes.dashedWordsLabelFilter);
        ownAttributesSet.add(attributes.oneLetterWordLabelFilter);
        ownAttributesSet.add(attributes.minLengthLabelFilter);
        ownAttributesSet.add(attributes.repeatedWordsLabelFilter);
        ownAttributesSet.add(attributes.dictionaryLabelFilter);
        ownAttributesSet.add(attributes.leftCompleteLabelFilter);
        ownAttributesSet.add(attributes.rightCompleteLabelFilter);
        ownAttributesSet.add(attributes.dictionaryWeightLabelScorerWeight);
        ownAttributesSet.add(attributes.wordCountLabelScorerWeight);
        ownAttributesSet.add(attributes.titleWordLabelScorerWeight);
        ownAttributesSet.add(attributes.grammaticalVariantLabelScorerWeight);
        ownAttributesSet.add(attributes.capitalizedWordLabelScorerWeight);
        ownAttributesSet.add(attributes.maxWordDf);
        ownAttributesSet.add(attributes.unindexedWordLabelScorerWeight);
        ownAttributesSet.add(attributes.queryWordLabelScorerWeight);
        ownAttributesSet.add(attributes.tfDfRatioLabelScorerWeight);
        ownAttributesSet.add(attributes.tfLabelScorerWeight);
        ownAttributesSet.add(attributes.documentCountLabelScorerWeight);
        ownAttributesSet.add(attributes.clusterSetDocumentOverlapLabelScorerWeight);
        ownAttributesSet.add(attributes.dictionarySynonymMarkerEnabled);
        ownAttributesSet.add(attributes.dashedWordsSynonymMarkerEnabled);
        ownAttributesSet.add(attributes.titleFields);
        ownAttributesSet.add(attributes.contentFields);
        ownAttributesSet.add(attributes.clusterScoringFields);
        ownAttributesSet.add(attributes.unknownWordHandlingStrategy);
        ownAttributesSet.add(attributes.carrot2StemmerFactory);
        ownAttributesSet.add(attributes.carrot2TokenizerFactory);
        ownAttributesSet.add(attributes.useBuiltInWordDatabaseForLabelFiltering);
        ownAttributesSet.add(attributes.useBuiltInWordDatabaseForStemming);
        ownAttributesSet.add(attributes.useHeuristicStemming);
        ownAttributesSet.add(attributes.wordDictionary);
        ownAttributesSet.add(attributes.labelDictionary);
        ownAttributesSet.add(attributes.synonymDictionary);
        ownAttributesSet.add(attributes.labelTokenDelimiter);
        ownAttributesSet.add(attributes.japaneseKeyPhrasesPerDoc);
        ownAttributesSet.add(attributes.japaneseAllowSubphraseLabels);
        // Last of the own entries; the list follows declaration order in Attributes, which makes
        // it easy to check against the fields, though HashSet iteration order ignores it.
        ownAttributesSet.add(attributes.generateLabelHighlights);

        // Declared as Set rather than HashSet, unlike the own set; both are only filled and then
        // wrapped, so the declared type changes nothing.
        final Set allAttributesSet = new HashSet();

        // Repeats the own list entry for entry, so the two sets hold the same elements; a field
        // added to Attributes has to be added to both lists, and to this one above all, because
        // only this set feeds the key and field-name maps.
        allAttributesSet.add(attributes.reloadResources);
        allAttributesSet.add(attributes.resourceLookup);
        allAttributesSet.add(attributes.license);
        allAttributesSet.add(attributes.maxHierarchyDepth);
        allAttributesSet.add(attributes.clusterCountBase);
        allAttributesSet.add(attributes.maxClusteringPassesTop);
        allAttributesSet.add(attributes.maxClusteringPassesSub);
        allAttributesSet.add(attributes.documentCoverageTarget);
        allAttributesSet.add(attributes.maxImprovementIterations);
        allAttributesSet.add(attributes.neighborhoodSize);
        allAttributesSet.add(attributes.mergeThreshold);
        allAttributesSet.add(attributes.flatMerging);
        allAttributesSet.add(attributes.hierarchicalMerging);
        allAttributesSet.add(attributes.hierarchicalMergingWithLabels);
        allAttributesSet.add(attributes.cloningControl);
        allAttributesSet.add(attributes.aggressiveCloningControl);
        allAttributesSet.add(attributes.minClusterSize);
        allAttributesSet.add(attributes.maxClusterSize);
        allAttributesSet.add(attributes.combinedClusterScoreBalance);
        allAttributesSet.add(attributes.minClusterSizeForSubclusters);
        allAttributesSet.add(attributes.preciseDocumentAssignment);
        allAttributesSet.add(attributes.preciseDocumentAssignmentSlopMultiplier);
        allAttributesSet.add(attributes.preciseDocumentAssignmentSlopOffset);
        allAttributesSet.add(attributes.normalizeScores);
        allAttributesSet.add(attributes.allowOneDocumentClusters);
        allAttributesSet.add(attributes.singleWordLabelWeight);
        allAttributesSet.add(attributes.minLabelWords);
        allAttributesSet.add(attributes.maxLabelWords);
        allAttributesSet.add(attributes.preferredLabelLength);
        allAttributesSet.add(attributes.preferredLabelLengthDeviation);
        allAttributesSet.add(attributes.labelOverrideThreshold);
        allAttributesSet.add(attributes.queryWordLabelWeight);
        allAttributesSet.add(attributes.allowNumbersInLabels);
        allAttributesSet.add(attributes.lowercaseFunctionWords);
        allAttributesSet.add(attributes.capitalizeNonFunctionWords);
        allAttributesSet.add(attributes.removeRepeatedSynonymsFromLabels);
        allAttributesSet.add(attributes.putPromotedLabelsAtHierarchyRoot);
        allAttributesSet.add(attributes.maxTokensPerDocument);
        allAttributesSet.add(attributes.wordDfThesholdScalingFactor);
        allAttributesSet.add(attributes.phraseDfThresholdScalingFactor);
        allAttributesSet.add(attributes.accentFolding);
        allAttributesSet.add(attributes.languageRecognition);
        allAttributesSet.add(attributes.inputNormalizationForLanguageRecognition);
        allAttributesSet.add(attributes.minLanguageRecognitionConfidence);
        allAttributesSet.add(attributes.trailingGenitiveLabelFilter);
        allAttributesSet.add(attributes.numberOnlyLabelFilter);
        allAttributesSet.add(attributes.dashedWordsLabelFilter);
        allAttributesSet.add(attributes.oneLetterWordLabelFilter);
        allAttributesSet.add(attributes.minLengthLabelFilter);
        allAttributesSet.add(attributes.repeatedWordsLabelFilter);
        allAttributesSet.add(attributes.dictionaryLabelFilter);
        allAttributesSet.add(attributes.leftCompleteLabelFilter);
        allAttributesSet.add(attributes.rightCompleteLabelFilter);
        allAttributesSet.add(attributes.dictionaryWeightLabelScorerWeight);
        allAttributesSet.add(attributes.wordCountLabelScorerWeight);
        allAttributesSet.add(attributes.titleWordLabelScorerWeight);
        allAttributesSet.add(attributes.grammaticalVariantLabelScorerWeight);
        allAttributesSet.add(attributes.capitalizedWordLabelScorerWeight);
        allAttributesSet.add(attributes.maxWordDf);
        allAttributesSet.add(attributes.unindexedWordLabelScorerWeight);
        allAttributesSet.add(attributes.queryWordLabelScorerWeight);
        allAttributesSet.add(attributes.tfDfRatioLabelScorerWeight);
        allAttributesSet.add(attributes.tfLabelScorerWeight);
        allAttributesSet.add(attributes.documentCountLabelScorerWeight);
        allAttributesSet.add(attributes.clusterSetDocumentOverlapLabelScorerWeight);
        allAttributesSet.add(attributes.dictionarySynonymMarkerEnabled);
        allAttributesSet.add(attributes.dashedWordsSynonymMarkerEnabled);
        allAttributesSet.add(attributes.titleFields);
        allAttributesSet.add(attributes.contentFields);
        allAttributesSet.add(attributes.clusterScoringFields);
        allAttributesSet.add(attributes.unknownWordHandlingStrategy);
        allAttributesSet.add(attributes.carrot2StemmerFactory);
        allAttributesSet.add(attributes.carrot2TokenizerFactory);
        allAttributesSet.add(attributes.useBuiltInWordDatabaseForLabelFiltering);
        allAttributesSet.add(attributes.useBuiltInWordDatabaseForStemming);
        allAttributesSet.add(attributes.useHeuristicStemming);
        allAttributesSet.add(attributes.wordDictionary);
        allAttributesSet.add(attributes.labelDictionary);
        allAttributesSet.add(attributes.synonymDictionary);
        allAttributesSet.add(attributes.labelTokenDelimiter);
        allAttributesSet.add(attributes.japaneseKeyPhrasesPerDoc);
        allAttributesSet.add(attributes.japaneseAllowSubphraseLabels);
        // Last entry; a mismatch between the two lists would make getAttributes and
        // getOwnAttributes return different contents.
        allAttributesSet.add(attributes.generateLabelHighlights);

        // Wrapping happens only after both sets are complete, and each static final field is
        // assigned exactly once here, as Java requires for a blank final in a static initializer.
        allAttributes = Collections.unmodifiableSet(allAttributesSet);
        ownAttributes = Collections.unmodifiableSet(ownAttributesSet);

        // Local maps are filled first and wrapped afterwards, the same pattern as the sets, so the
        // published fields only ever point at finished maps.
        final Map byKey = new HashMap();
        final Map byFieldName = new HashMap();
        // Raw Iterator over the set of all entries; HashSet order is unspecified, so if two
        // entries ever shared a key or field name, which one the map keeps would not follow source
        // order.
        for (Iterator it = allAttributesSet.iterator(); it.hasNext(); )
        {
            // The cast is needed because the sets are raw; a non-AttributeInfo element would throw
            // ClassCastException here, and during class initialization that surfaces as
            // ExceptionInInitializerError, though only AttributeInfo fields are added above.
            final AttributeInfo info = (AttributeInfo) it.next();

            // HashMap.put replaces an earlier value for the same key, so two entries sharing a
            // Keys string would leave only one reachable by key while both stayed in the sets.
            byKey.put(info.key, info);
            // Field names must be unique for the same reason. Each one is the third constructor
            // argument of an AttributeInfo above and names a field of BellaTroAttributes.
            byFieldName.put(info.fieldName, info);
        }

        // Published read-only; getAttributesByKey returns this same wrapper on every call rather
        // than a copy.
        attributesByKey = Collections.unmodifiableMap(byKey);
        // Same for field names; strings such as wordDfThesholdScalingFactor, exactly as spelled in
        // the constructor calls, are the lookup keys here.
        attributesByFieldName = Collections.unmodifiableMap(byFieldName);
    }
    
    /**
     * Static entry point for filling a settings map; the map passed in is stored by reference, not
     * copied, so every later setter call changes the caller's own map directly.
     */
    public static AttributeBuilder attributeBuilder(Map attributes)
    {
        return new AttributeBuilder(attributes);
    }
    
    /**
     * Fluent writer over a caller-supplied map: every method performs one put under a Keys
     * constant and returns this, so calls chain as
     * attributeBuilder(m).maxHierarchyDepth(1).hierarchicalMerging(false). Overloads for one
     * setting all write the same key, so the last call wins. No setter checks ranges or
     * combinations. A bare null literal passed to a setter whose overloads all take reference
     * types does not compile, since no overload is more specific.
     */
    public static class AttributeBuilder
    {
        /**
         * Public and final: the reference cannot be reassigned, but the map itself stays writable
         * by anyone holding the builder or the original map.
         */
        public final Map map;
        
        /**
         * Prevent external instances.
         */
        protected AttributeBuilder(Map attributes)
        {
            // Keeps the caller's reference with no null check, so a null map fails only at the
            // first setter call, with NullPointerException from map.put.
            this.map = attributes;
        }

        /**
         * Stores a Boolean under the key the reloadResources entry registers; boolean literals
         * autobox, so reloadResources(true) resolves here rather than to the factory overload.
         */
        public AttributeBuilder reloadResources(Boolean value)
        {
            this.map.put(Keys.RELOAD_RESOURCES, value);
            return this;
        }

        /**
         * Stores a factory instead of a value under the same key, replacing any Boolean set
         * earlier; code reading this key may therefore find either type.
         */
        public AttributeBuilder reloadResources(IObjectFactory objectFactory)
        {
            this.map.put(Keys.RELOAD_RESOURCES, objectFactory);
            return this;
        }

        /**
         * First of three overloads writing RESOURCE_LOOKUP; this one takes a ready ResourceLookup
         * instance.
         */
        public AttributeBuilder resourceLookup(ResourceLookup value)
        {
            this.map.put(Keys.RESOURCE_LOOKUP, value);
            return this;
        }

        /**
         * Stores the Class object itself, not an instance of it, so code reading this key may find
         * a Class as well as a ResourceLookup.
         */
        public AttributeBuilder resourceLookup(java.lang.Class value)
        {
            this.map.put(Keys.RESOURCE_LOOKUP, value);
            return this;
        }

        /**
         * Third variant for the same key; whichever of the three runs last decides the stored
         * object.
         */
        public AttributeBuilder resourceLookup(IObjectFactory objectFactory)
        {
            this.map.put(Keys.RESOURCE_LOOKUP, objectFactory);
            return this;
        }

        /**
         * Takes an IResource, matching the license entry whose text says a non-null value stops
         * the default-location scan.
         */
        public AttributeBuilder license(IResource value)
        {
            this.map.put(Keys.LICENSE, value);
            return this;
        }

        /**
         * Class variant for the license key, stored as the Class object.
         */
        public AttributeBuilder license(java.lang.Class value)
        {
            this.map.put(Keys.LICENSE, value);
            return this;
        }

        public AttributeBuilder license(IObjectFactory objectFactory)
        {
            this.map.put(Keys.LICENSE, objectFactory);
            return this;
        }

        /**
         * Integer depth; with 1 here and hierarchicalMerging(false) chained after it, the map
         * holds the flat setup the entry texts recommend.
         */
        public AttributeBuilder maxHierarchyDepth(Integer value)
        {
            this.map.put(Keys.MAX_HIERARCHY_DEPTH, value);
            return this;
        }

        public AttributeBuilder maxHierarchyDepth(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MAX_HIERARCHY_DEPTH, objectFactory);
            return this;
        }

        /**
         * Integer per-pass cluster count; an int literal autoboxes to Integer, but a long or
         * double argument does not compile.
         */
        public AttributeBuilder clusterCountBase(Integer value)
        {
            this.map.put(Keys.CLUSTER_COUNT_BASE, value);
            return this;
        }

        public AttributeBuilder clusterCountBase(IObjectFactory objectFactory)
        {
            this.map.put(Keys.CLUSTER_COUNT_BASE, objectFactory);
            return this;
        }

        /**
         * Integer top-level pass limit, where 0 is a meaningful value rather than a way to clear
         * the setting.
         */
        public AttributeBuilder maxClusteringPassesTop(Integer value)
        {
            this.map.put(Keys.MAX_CLUSTERING_PASSES_TOP, value);
            return this;
        }

        public AttributeBuilder maxClusteringPassesTop(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MAX_CLUSTERING_PASSES_TOP, objectFactory);
            return this;
        }

        /**
         * Writes MAX_CLUSTERING_PASSES_SUB, a separate key from the top-level limit, so the two
         * can differ.
         */
        public AttributeBuilder maxClusteringPassesSub(Integer value)
        {
            this.map.put(Keys.MAX_CLUSTERING_PASSES_SUB, value);
            return this;
        }

        public AttributeBuilder maxClusteringPassesSub(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MAX_CLUSTERING_PASSES_SUB, objectFactory);
            return this;
        }

        /**
         * Takes a Double, so documentCoverageTarget(1) with an int literal does not compile; it
         * must be written 1.0.
         */
        public AttributeBuilder documentCoverageTarget(Double value)
        {
            this.map.put(Keys.DOCUMENT_COVERAGE_TARGET, value);
            return this;
        }

        public AttributeBuilder documentCoverageTarget(IObjectFactory objectFactory)
        {
            this.map.put(Keys.DOCUMENT_COVERAGE_TARGET, objectFactory);
            return this;
        }

        /**
         * Integer cycle count; per the entry texts, 0 here makes the neighborhoodSize value
         * irrelevant.
         */
        public AttributeBuilder maxImprovementIterations(Integer value)
        {
            this.map.put(Keys.MAX_IMPROVEMENT_ITERATIONS, value);
            return this;
        }

        public AttributeBuilder maxImprovementIterations(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MAX_IMPROVEMENT_ITERATIONS, objectFactory);
            return this;
        }

        /**
         * Integer neighborhood size, multiplied in work by the iteration count written above.
         */
        public AttributeBuilder neighborhoodSize(Integer value)
        {
            this.map.put(Keys.NEIGHBORHOOD_SIZE, value);
            return this;
        }

        public AttributeBuilder neighborhoodSize(IObjectFactory objectFactory)
        {
            this.map.put(Keys.NEIGHBORHOOD_SIZE, objectFactory);
            return this;
        }

        /**
         * Double threshold; per its entry, overlaps strictly above it merge.
         */
        public AttributeBuilder mergeThreshold(Double value)
        {
            this.map.put(Keys.MERGE_THRESHOLD, value);
            return this;
        }

        public AttributeBuilder mergeThreshold(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MERGE_THRESHOLD, objectFactory);
            return this;
        }

        /**
         * Flat and hierarchical merging have separate keys, so both can be true in one map and
         * nothing here prevents that.
         */
        public AttributeBuilder flatMerging(Boolean value)
        {
            this.map.put(Keys.FLAT_MERGING, value);
            return this;
        }

        public AttributeBuilder flatMerging(IObjectFactory objectFactory)
        {
            this.map.put(Keys.FLAT_MERGING, objectFactory);
            return this;
        }

        public AttributeBuilder hierarchicalMerging(Boolean value)
        {
            this.map.put(Keys.HIERARCHICAL_MERGING, value);
            return this;
        }

        public AttributeBuilder hierarchicalMerging(IObjectFactory objectFactory)
        {
            this.map.put(Keys.HIERARCHICAL_MERGING, objectFactory);
            return this;
        }

        /**
         * Per its entry, this matters only if hierarchicalMerging is true in the same map.
         */
        public AttributeBuilder hierarchicalMergingWithLabels(Boolean value)
        {
            this.map.put(Keys.HIERARCHICAL_MERGING_WITH_LABELS, value);
            return this;
        }

        public AttributeBuilder hierarchicalMergingWithLabels(IObjectFactory objectFactory)
        {
            this.map.put(Keys.HIERARCHICAL_MERGING_WITH_LABELS, objectFactory);
            return this;
        }

        public AttributeBuilder cloningControl(Boolean value)
        {
            this.map.put(Keys.CLONING_CONTROL, value);
            return this;
        }

        public AttributeBuilder cloningControl(IObjectFactory objectFactory)
        {
            this.map.put(Keys.CLONING_CONTROL, objectFactory);
            return this;
        }

        /**
         * Per its entry, its effect needs cloningControl(true) in the same map as well.
         */
        public AttributeBuilder aggressiveCloningControl(Boolean value)
        {
            this.map.put(Keys.AGGRESSIVE_CLONING_CONTROL, value);
            return this;
        }

        public AttributeBuilder aggressiveCloningControl(IObjectFactory objectFactory)
        {
            this.map.put(Keys.AGGRESSIVE_CLONING_CONTROL, objectFactory);
            return this;
        }

        /**
         * Double fraction of the parent size, e.g. 0.05; an int 0 does not compile, 0.0 does.
         */
        public AttributeBuilder minClusterSize(Double value)
        {
            this.map.put(Keys.MIN_CLUSTER_SIZE, value);
            return this;
        }

        public AttributeBuilder minClusterSize(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MIN_CLUSTER_SIZE, objectFactory);
            return this;
        }

        /**
         * Double fraction; nothing here compares it with the minimum, so the map takes whatever
         * pair is written.
         */
        public AttributeBuilder maxClusterSize(Double value)
        {
            this.map.put(Keys.MAX_CLUSTER_SIZE, value);
            return this;
        }

        public AttributeBuilder maxClusterSize(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MAX_CLUSTER_SIZE, objectFactory);
            return this;
        }

        /**
         * Double blend between document count at 1.0 and label score at 0.0.
         */
        public AttributeBuilder combinedClusterScoreBalance(Double value)
        {
            this.map.put(Keys.COMBINED_CLUSTER_SCORE_BALANCE, value);
            return this;
        }

        public AttributeBuilder combinedClusterScoreBalance(IObjectFactory objectFactory)
        {
            this.map.put(Keys.COMBINED_CLUSTER_SCORE_BALANCE, objectFactory);
            return this;
        }

        /**
         * Integer count of documents, unlike the fractional size setters just above.
         */
        public AttributeBuilder minClusterSizeForSubclusters(Integer value)
        {
            this.map.put(Keys.MIN_CLUSTER_SIZE_FOR_SUBCLUSTERS, value);
            return this;
        }

        public AttributeBuilder minClusterSizeForSubclusters(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MIN_CLUSTER_SIZE_FOR_SUBCLUSTERS, objectFactory);
            return this;
        }

        /**
         * Boolean; per its entry, the slop values written by the next two setters count only while
         * this is true.
         */
        public AttributeBuilder preciseDocumentAssignment(Boolean value)
        {
            this.map.put(Keys.PRECISE_DOCUMENT_ASSIGNMENT, value);
            return this;
        }

        public AttributeBuilder preciseDocumentAssignment(IObjectFactory objectFactory)
        {
            this.map.put(Keys.PRECISE_DOCUMENT_ASSIGNMENT, objectFactory);
            return this;
        }

        /**
         * Double multiplier in the proximity window formula.
         */
        public AttributeBuilder preciseDocumentAssignmentSlopMultiplier(Double value)
        {
            this.map.put(Keys.PRECISE_DOCUMENT_ASSIGNMENT_SLOP_MULTIPLIER, value);
            return this;
        }

        public AttributeBuilder preciseDocumentAssignmentSlopMultiplier(IObjectFactory objectFactory)
        {
            this.map.put(Keys.PRECISE_DOCUMENT_ASSIGNMENT_SLOP_MULTIPLIER, objectFactory);
            return this;
        }

        /**
         * Integer offset; chained after preciseDocumentAssignmentSlopMultiplier(1.5), an offset of
         * 2 makes a 4-word label's window 8 words.
         */
        public AttributeBuilder preciseDocumentAssignmentSlopOffset(Integer value)
        {
            this.map.put(Keys.PRECISE_DOCUMENT_ASSIGNMENT_SLOP_OFFSET, value);
            return this;
        }

        public AttributeBuilder preciseDocumentAssignmentSlopOffset(IObjectFactory objectFactory)
        {
            this.map.put(Keys.PRECISE_DOCUMENT_ASSIGNMENT_SLOP_OFFSET, objectFactory);
            return this;
        }

        /**
         * Boolean; per its entry it changes only the scale of reported scores, not their order.
         */
        public AttributeBuilder normalizeScores(Boolean value)
        {
            this.map.put(Keys.NORMALIZE_SCORES, value);
            return this;
        }

        public AttributeBuilder normalizeScores(IObjectFactory objectFactory)
        {
            this.map.put(Keys.NORMALIZE_SCORES, objectFactory);
            return this;
        }

        /**
         * Boolean; per its entry, collections larger than 100 documents also need both DF scaling
         * factors set to 0.0, which are separate calls.
         */
        public AttributeBuilder allowOneDocumentClusters(Boolean value)
        {
            this.map.put(Keys.ALLOW_ONE_DOCUMENT_CLUSTERS, value);
            return this;
        }

        public AttributeBuilder allowOneDocumentClusters(IObjectFactory objectFactory)
        {
            this.map.put(Keys.ALLOW_ONE_DOCUMENT_CLUSTERS, objectFactory);
            return this;
        }

        /**
         * Double weight for single-word labels.
         */
        public AttributeBuilder singleWordLabelWeight(Double value)
        {
            this.map.put(Keys.SINGLE_WORD_LABEL_WEIGHT, value);
            return this;
        }

        public AttributeBuilder singleWordLabelWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.SINGLE_WORD_LABEL_WEIGHT, objectFactory);
            return this;
        }

        /**
         * Integer minimum label words; with maxLabelWords written in the same chain the two bound
         * the allowed lengths, and no check here keeps the minimum below the maximum.
         */
        public AttributeBuilder minLabelWords(Integer value)
        {
            this.map.put(Keys.MIN_LABEL_WORDS, value);
            return this;
        }

        public AttributeBuilder minLabelWords(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MIN_LABEL_WORDS, objectFactory);
            return this;
        }

        /**
         * Integer maximum label words.
         */
        public AttributeBuilder maxLabelWords(Integer value)
        {
            this.map.put(Keys.MAX_LABEL_WORDS, value);
            return this;
        }

        public AttributeBuilder maxLabelWords(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MAX_LABEL_WORDS, objectFactory);
            return this;
        }

        /**
         * Takes a primitive double, so preferredLabelLength(3) compiles and stores Double 3.0,
         * while a null literal resolves to the IObjectFactory overload below because double cannot
         * accept null.
         */
        public AttributeBuilder preferredLabelLength(double value)
        {
            this.map.put(Keys.PREFERRED_LABEL_LENGTH, value);
            return this;
        }

        /**
         * The only overload that accepts a null argument, which it hands to map.put unchanged.
         */
        public AttributeBuilder preferredLabelLength(IObjectFactory objectFactory)
        {
            this.map.put(Keys.PREFERRED_LABEL_LENGTH, objectFactory);
            return this;
        }

        /**
         * Primitive double deviation; 20.0 is the value its entry describes as almost no
         * preference.
         */
        public AttributeBuilder preferredLabelLengthDeviation(double value)
        {
            this.map.put(Keys.PREFERRED_LABEL_LENGTH_DEVIATION, value);
            return this;
        }

        public AttributeBuilder preferredLabelLengthDeviation(IObjectFactory objectFactory)
        {
            this.map.put(Keys.PREFERRED_LABEL_LENGTH_DEVIATION, objectFactory);
            return this;
        }

        /**
         * Double; per its entry, low values filter truncated labels hardest.
         */
        public AttributeBuilder labelOverrideThreshold(Double value)
        {
            this.map.put(Keys.LABEL_OVERRIDE_THRESHOLD, value);
            return this;
        }

        public AttributeBuilder labelOverrideThreshold(IObjectFactory objectFactory)
        {
            this.map.put(Keys.LABEL_OVERRIDE_THRESHOLD, objectFactory);
            return this;
        }

        /**
         * Double between 0.0, which keeps query words out of labels, and 1.0, which ignores
         * whether they appear.
         */
        public AttributeBuilder queryWordLabelWeight(Double value)
        {
            this.map.put(Keys.QUERY_WORD_LABEL_WEIGHT, value);
            return this;
        }

        public AttributeBuilder queryWordLabelWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.QUERY_WORD_LABEL_WEIGHT, objectFactory);
            return this;
        }

        /**
         * Boolean; numeric-only labels are handled by the separate numberOnlyLabelFilter key.
         */
        public AttributeBuilder allowNumbersInLabels(Boolean value)
        {
            this.map.put(Keys.ALLOW_NUMBERS_IN_LABELS, value);
            return this;
        }

        public AttributeBuilder allowNumbersInLabels(IObjectFactory objectFactory)
        {
            this.map.put(Keys.ALLOW_NUMBERS_IN_LABELS, objectFactory);
            return this;
        }

        /**
         * Boolean for function words; capitalizeNonFunctionWords below writes an independent key.
         */
        public AttributeBuilder lowercaseFunctionWords(Boolean value)
        {
            this.map.put(Keys.LOWERCASE_FUNCTION_WORDS, value);
            return this;
        }

        public AttributeBuilder lowercaseFunctionWords(IObjectFactory objectFactory)
        {
            this.map.put(Keys.LOWERCASE_FUNCTION_WORDS, objectFactory);
            return this;
        }

        public AttributeBuilder capitalizeNonFunctionWords(Boolean value)
        {
            this.map.put(Keys.CAPITALIZE_NON_FUNCTION_WORDS, value);
            return this;
        }

        public AttributeBuilder capitalizeNonFunctionWords(IObjectFactory objectFactory)
        {
            this.map.put(Keys.CAPITALIZE_NON_FUNCTION_WORDS, objectFactory);
            return this;
        }

        /**
         * Boolean; per its entry, synonymous words then never share a label.
         */
        public AttributeBuilder removeRepeatedSynonymsFromLabels(Boolean value)
        {
            this.map.put(Keys.REMOVE_REPEATED_SYNONYMS_FROM_LABELS, value);
            return this;
        }

        public AttributeBuilder removeRepeatedSynonymsFromLabels(IObjectFactory objectFactory)
        {
            this.map.put(Keys.REMOVE_REPEATED_SYNONYMS_FROM_LABELS, objectFactory);
            return this;
        }

        /**
         * Boolean; when true, promoted labels are kept at the top level per its entry.
         */
        public AttributeBuilder putPromotedLabelsAtHierarchyRoot(Boolean value)
        {
            this.map.put(Keys.PUT_PROMOTED_LABELS_AT_HIERARCHY_ROOT, value);
            return this;
        }

        public AttributeBuilder putPromotedLabelsAtHierarchyRoot(IObjectFactory objectFactory)
        {
            this.map.put(Keys.PUT_PROMOTED_LABELS_AT_HIERARCHY_ROOT, objectFactory);
            return this;
        }

        /**
         * Integer token cap; 0 asks for no limit rather than for no tokens.
         */
        public AttributeBuilder maxTokensPerDocument(Integer value)
        {
            this.map.put(Keys.MAX_TOKENS_PER_DOCUMENT, value);
            return this;
        }

        public AttributeBuilder maxTokensPerDocument(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MAX_TOKENS_PER_DOCUMENT, objectFactory);
            return this;
        }

        /**
         * Writes the key spelled word-df-theshold-scaling-factor; takes a Double, so 0.0 rather
         * than 0.
         */
        public AttributeBuilder wordDfThesholdScalingFactor(Double value)
        {
            this.map.put(Keys.WORD_DF_THESHOLD_SCALING_FACTOR, value);
            return this;
        }

        public AttributeBuilder wordDfThesholdScalingFactor(IObjectFactory objectFactory)
        {
            this.map.put(Keys.WORD_DF_THESHOLD_SCALING_FACTOR, objectFactory);
            return this;
        }

        /**
         * Double phrase DF slope; 0.0 here together with 0.0 on the word factor is what the
         * one-document-cluster entry asks for.
         */
        public AttributeBuilder phraseDfThresholdScalingFactor(Double value)
        {
            this.map.put(Keys.PHRASE_DF_THRESHOLD_SCALING_FACTOR, value);
            return this;
        }

        public AttributeBuilder phraseDfThresholdScalingFactor(IObjectFactory objectFactory)
        {
            this.map.put(Keys.PHRASE_DF_THRESHOLD_SCALING_FACTOR, objectFactory);
            return this;
        }

        /**
         * Boolean accent folding switch.
         */
        public AttributeBuilder accentFolding(Boolean value)
        {
            this.map.put(Keys.ACCENT_FOLDING, value);
            return this;
        }

        public AttributeBuilder accentFolding(IObjectFactory objectFactory)
        {
            this.map.put(Keys.ACCENT_FOLDING, objectFactory);
            return this;
        }

        /**
         * Boolean; documents already carrying a language keep it whatever this value is, per its
         * entry.
         */
        public AttributeBuilder languageRecognition(Boolean value)
        {
            this.map.put(Keys.LANGUAGE_RECOGNITION, value);
            return this;
        }

        public AttributeBuilder languageRecognition(IObjectFactory objectFactory)
        {
            this.map.put(Keys.LANGUAGE_RECOGNITION, objectFactory);
            return this;
        }

        /**
         * Writes language-recognition-normalize-input, the string behind the differently named
         * constant.
         */
        public AttributeBuilder inputNormalizationForLanguageRecognition(Boolean value)
        {
            this.map.put(Keys.INPUT_NORMALIZATION_FOR_LANGUAGE_RECOGNITION, value);
            return this;
        }

        public AttributeBuilder inputNormalizationForLanguageRecognition(IObjectFactory objectFactory)
        {
            this.map.put(Keys.INPUT_NORMALIZATION_FOR_LANGUAGE_RECOGNITION, objectFactory);
            return this;
        }

        /**
         * Primitive double confidence, so an int 1 widens to 1.0; values outside 0 to 1 are stored
         * as given.
         */
        public AttributeBuilder minLanguageRecognitionConfidence(double value)
        {
            this.map.put(Keys.MIN_LANGUAGE_RECOGNITION_CONFIDENCE, value);
            return this;
        }

        public AttributeBuilder minLanguageRecognitionConfidence(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MIN_LANGUAGE_RECOGNITION_CONFIDENCE, objectFactory);
            return this;
        }

        /**
         * First of the filter setters; each filter has its own key, so switching one off leaves
         * the others in the map as they were.
         */
        public AttributeBuilder trailingGenitiveLabelFilter(Boolean value)
        {
            this.map.put(Keys.TRAILING_GENITIVE_LABEL_FILTER, value);
            return this;
        }

        public AttributeBuilder trailingGenitiveLabelFilter(IObjectFactory objectFactory)
        {
            this.map.put(Keys.TRAILING_GENITIVE_LABEL_FILTER, objectFactory);
            return this;
        }

        public AttributeBuilder numberOnlyLabelFilter(Boolean value)
        {
            this.map.put(Keys.NUMBER_ONLY_LABEL_FILTER, value);
            return this;
        }

        public AttributeBuilder numberOnlyLabelFilter(IObjectFactory objectFactory)
        {
            this.map.put(Keys.NUMBER_ONLY_LABEL_FILTER, objectFactory);
            return this;
        }

        public AttributeBuilder dashedWordsLabelFilter(Boolean value)
        {
            this.map.put(Keys.DASHED_WORDS_LABEL_FILTER, value);
            return this;
        }

        public AttributeBuilder dashedWordsLabelFilter(IObjectFactory objectFactory)
        {
            this.map.put(Keys.DASHED_WORDS_LABEL_FILTER, objectFactory);
            return this;
        }

        public AttributeBuilder oneLetterWordLabelFilter(Boolean value)
        {
            this.map.put(Keys.ONE_LETTER_WORD_LABEL_FILTER, value);
            return this;
        }

        public AttributeBuilder oneLetterWordLabelFilter(IObjectFactory objectFactory)
        {
            this.map.put(Keys.ONE_LETTER_WORD_LABEL_FILTER, objectFactory);
            return this;
        }

        public AttributeBuilder minLengthLabelFilter(Boolean value)
        {
            this.map.put(Keys.MIN_LENGTH_LABEL_FILTER, value);
            return this;
        }

        public AttributeBuilder minLengthLabelFilter(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MIN_LENGTH_LABEL_FILTER, objectFactory);
            return this;
        }

        public AttributeBuilder repeatedWordsLabelFilter(Boolean value)
        {
            this.map.put(Keys.REPEATED_WORDS_LABEL_FILTER, value);
            return this;
        }

        public AttributeBuilder repeatedWordsLabelFilter(IObjectFactory objectFactory)
        {
            this.map.put(Keys.REPEATED_WORDS_LABEL_FILTER, objectFactory);
            return this;
        }

        /**
         * Boolean; the dictionary boost weight is written separately by
         * dictionaryWeightLabelScorerWeight.
         */
        public AttributeBuilder dictionaryLabelFilter(Boolean value)
        {
            this.map.put(Keys.DICTIONARY_LABEL_FILTER, value);
            return this;
        }

        public AttributeBuilder dictionaryLabelFilter(IObjectFactory objectFactory)
        {
            this.map.put(Keys.DICTIONARY_LABEL_FILTER, objectFactory);
            return this;
        }

        /**
         * Left and right completeness filters have separate keys; their entries recommend setting
         * both.
         */
        public AttributeBuilder leftCompleteLabelFilter(Boolean value)
        {
            this.map.put(Keys.LEFT_COMPLETE_LABEL_FILTER, value);
            return this;
        }

        public AttributeBuilder leftCompleteLabelFilter(IObjectFactory objectFactory)
        {
            this.map.put(Keys.LEFT_COMPLETE_LABEL_FILTER, objectFactory);
            return this;
        }

        /**
         * Right-side counterpart; both take their strength from labelOverrideThreshold.
         */
        public AttributeBuilder rightCompleteLabelFilter(Boolean value)
        {
            this.map.put(Keys.RIGHT_COMPLETE_LABEL_FILTER, value);
            return this;
        }

        public AttributeBuilder rightCompleteLabelFilter(IObjectFactory objectFactory)
        {
            this.map.put(Keys.RIGHT_COMPLETE_LABEL_FILTER, objectFactory);
            return this;
        }

        /**
         * First of the scorer-weight setters; each takes a Double, so weights must be written as
         * decimals such as 1.0.
         */
        public AttributeBuilder dictionaryWeightLabelScorerWeight(Double value)
        {
            this.map.put(Keys.DICTIONARY_WEIGHT_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder dictionaryWeightLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.DICTIONARY_WEIGHT_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        public AttributeBuilder wordCountLabelScorerWeight(Double value)
        {
            this.map.put(Keys.WORD_COUNT_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder wordCountLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.WORD_COUNT_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        public AttributeBuilder titleWordLabelScorerWeight(Double value)
        {
            this.map.put(Keys.TITLE_WORD_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder titleWordLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.TITLE_WORD_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        public AttributeBuilder grammaticalVariantLabelScorerWeight(Double value)
        {
            this.map.put(Keys.GRAMMATICAL_VARIANT_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder grammaticalVariantLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.GRAMMATICAL_VARIANT_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        public AttributeBuilder capitalizedWordLabelScorerWeight(Double value)
        {
            this.map.put(Keys.CAPITALIZED_WORD_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder capitalizedWordLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.CAPITALIZED_WORD_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        /**
         * Double fraction of documents; 1.0 keeps every word.
         */
        public AttributeBuilder maxWordDf(Double value)
        {
            this.map.put(Keys.MAX_WORD_DF, value);
            return this;
        }

        public AttributeBuilder maxWordDf(IObjectFactory objectFactory)
        {
            this.map.put(Keys.MAX_WORD_DF, objectFactory);
            return this;
        }

        public AttributeBuilder unindexedWordLabelScorerWeight(Double value)
        {
            this.map.put(Keys.UNINDEXED_WORD_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder unindexedWordLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.UNINDEXED_WORD_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        /**
         * Writes query-word-label-scorer-weight, not query-word-label-weight; the two similarly
         * named setters fill different keys.
         */
        public AttributeBuilder queryWordLabelScorerWeight(Double value)
        {
            this.map.put(Keys.QUERY_WORD_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder queryWordLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.QUERY_WORD_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        public AttributeBuilder tfDfRatioLabelScorerWeight(Double value)
        {
            this.map.put(Keys.TF_DF_RATIO_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder tfDfRatioLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.TF_DF_RATIO_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        public AttributeBuilder tfLabelScorerWeight(Double value)
        {
            this.map.put(Keys.TF_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder tfLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.TF_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        /**
         * Double; per the size entries, 0.0 here also makes minClusterSize and maxClusterSize
         * inert.
         */
        public AttributeBuilder documentCountLabelScorerWeight(Double value)
        {
            this.map.put(Keys.DOCUMENT_COUNT_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder documentCountLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.DOCUMENT_COUNT_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        public AttributeBuilder clusterSetDocumentOverlapLabelScorerWeight(Double value)
        {
            this.map.put(Keys.CLUSTER_SET_DOCUMENT_OVERLAP_LABEL_SCORER_WEIGHT, value);
            return this;
        }

        public AttributeBuilder clusterSetDocumentOverlapLabelScorerWeight(IObjectFactory objectFactory)
        {
            this.map.put(Keys.CLUSTER_SET_DOCUMENT_OVERLAP_LABEL_SCORER_WEIGHT, objectFactory);
            return this;
        }

        public AttributeBuilder dictionarySynonymMarkerEnabled(Boolean value)
        {
            this.map.put(Keys.DICTIONARY_SYNONYM_MARKER_ENABLED, value);
            return this;
        }

        public AttributeBuilder dictionarySynonymMarkerEnabled(IObjectFactory objectFactory)
        {
            this.map.put(Keys.DICTIONARY_SYNONYM_MARKER_ENABLED, objectFactory);
            return this;
        }

        public AttributeBuilder dashedWordsSynonymMarkerEnabled(Boolean value)
        {
            this.map.put(Keys.DASHED_WORDS_SYNONYM_MARKER_ENABLED, value);
            return this;
        }

        public AttributeBuilder dashedWordsSynonymMarkerEnabled(IObjectFactory objectFactory)
        {
            this.map.put(Keys.DASHED_WORDS_SYNONYM_MARKER_ENABLED, objectFactory);
            return this;
        }

        /**
         * Raw List of field names; the list object itself is stored, so later changes to it by the
         * caller show through the map.
         */
        public AttributeBuilder titleFields(List value)
        {
            this.map.put(Keys.TITLE_FIELDS, value);
            return this;
        }

        public AttributeBuilder titleFields(IObjectFactory objectFactory)
        {
            this.map.put(Keys.TITLE_FIELDS, objectFactory);
            return this;
        }

        /**
         * Raw List stored by reference, like titleFields.
         */
        public AttributeBuilder contentFields(List value)
        {
            this.map.put(Keys.CONTENT_FIELDS, value);
            return this;
        }

        public AttributeBuilder contentFields(IObjectFactory objectFactory)
        {
            this.map.put(Keys.CONTENT_FIELDS, objectFactory);
            return this;
        }

        /**
         * Takes the nested ClusterScoringFields type of BellaTroAttributes; a String in the
         * field:type:scoring:weight form its entry documents does not compile here.
         */
        public AttributeBuilder clusterScoringFields(com.carrotsearch.bellatro.BellaTroAttributes.ClusterScoringFields value)
        {
            this.map.put(Keys.CLUSTER_SCORING_FIELDS, value);
            return this;
        }

        /**
         * Class variant, stored as the Class object under the same key.
         */
        public AttributeBuilder clusterScoringFields(java.lang.Class value)
        {
            this.map.put(Keys.CLUSTER_SCORING_FIELDS, value);
            return this;
        }

        public AttributeBuilder clusterScoringFields(IObjectFactory objectFactory)
        {
            this.map.put(Keys.CLUSTER_SCORING_FIELDS, objectFactory);
            return this;
        }

        /**
         * Takes the nested UnknownWordHandlingStrategy type; its entry names
         * DO_NOT_ASSIGN_DOCUMENTS and ASSIGN_DOCUMENTS as the options.
         */
        public AttributeBuilder unknownWordHandlingStrategy(com.carrotsearch.bellatro.BellaTroAttributes.UnknownWordHandlingStrategy value)
        {
            this.map.put(Keys.UNKNOWN_WORD_HANDLING_STRATEGY, value);
            return this;
        }

        public AttributeBuilder unknownWordHandlingStrategy(IObjectFactory objectFactory)
        {
            this.map.put(Keys.UNKNOWN_WORD_HANDLING_STRATEGY, objectFactory);
            return this;
        }

        /**
         * Writes a factory instance under the dotted PreprocessingPipeline.stemmerFactory key.
         */
        public AttributeBuilder carrot2StemmerFactory(IStemmerFactory value)
        {
            this.map.put(Keys.CARROT2_STEMMER_FACTORY, value);
            return this;
        }

        /**
         * Class variant under the same dotted key.
         */
        public AttributeBuilder carrot2StemmerFactory(java.lang.Class value)
        {
            this.map.put(Keys.CARROT2_STEMMER_FACTORY, value);
            return this;
        }

        public AttributeBuilder carrot2StemmerFactory(IObjectFactory objectFactory)
        {
            this.map.put(Keys.CARROT2_STEMMER_FACTORY, objectFactory);
            return this;
        }

        /**
         * Writes a tokenizer factory instance under the dotted
         * PreprocessingPipeline.tokenizerFactory key.
         */
        public AttributeBuilder carrot2TokenizerFactory(ITokenizerFactory value)
        {
            this.map.put(Keys.CARROT2_TOKENIZER_FACTORY, value);
            return this;
        }

        public AttributeBuilder carrot2TokenizerFactory(java.lang.Class value)
        {
            this.map.put(Keys.CARROT2_TOKENIZER_FACTORY, value);
            return this;
        }

        public AttributeBuilder carrot2TokenizerFactory(IObjectFactory objectFactory)
        {
            this.map.put(Keys.CARROT2_TOKENIZER_FACTORY, objectFactory);
            return this;
        }

        /**
         * Primitive boolean; true autoboxes to Boolean.TRUE in the map.
         */
        public AttributeBuilder useBuiltInWordDatabaseForLabelFiltering(boolean value)
        {
            this.map.put(Keys.USE_BUILT_IN_WORD_DATABASE_FOR_LABEL_FILTERING, value);
            return this;
        }

        public AttributeBuilder useBuiltInWordDatabaseForLabelFiltering(IObjectFactory objectFactory)
        {
            this.map.put(Keys.USE_BUILT_IN_WORD_DATABASE_FOR_LABEL_FILTERING, objectFactory);
            return this;
        }

        /**
         * Primitive boolean for the inflection database; independent of the heuristic stemming
         * key.
         */
        public AttributeBuilder useBuiltInWordDatabaseForStemming(boolean value)
        {
            this.map.put(Keys.USE_BUILT_IN_WORD_DATABASE_FOR_STEMMING, value);
            return this;
        }

        public AttributeBuilder useBuiltInWordDatabaseForStemming(IObjectFactory objectFactory)
        {
            this.map.put(Keys.USE_BUILT_IN_WORD_DATABASE_FOR_STEMMING, objectFactory);
            return this;
        }

        /**
         * Independent of the database switch above, so both stemming keys can hold false in one
         * map.
         */
        public AttributeBuilder useHeuristicStemming(boolean value)
        {
            this.map.put(Keys.USE_HEURISTIC_STEMMING, value);
            return this;
        }

        public AttributeBuilder useHeuristicStemming(IObjectFactory objectFactory)
        {
            this.map.put(Keys.USE_HEURISTIC_STEMMING, objectFactory);
            return this;
        }

        /**
         * Accepts any Object: per its entry a String of XML or an array or List of them, and the
         * compiler cannot tell those apart from anything else.
         */
        public AttributeBuilder wordDictionary(java.lang.Object value)
        {
            this.map.put(Keys.WORD_DICTIONARY, value);
            return this;
        }

        public AttributeBuilder wordDictionary(IObjectFactory objectFactory)
        {
            this.map.put(Keys.WORD_DICTIONARY, objectFactory);
            return this;
        }

        /**
         * Object-valued like wordDictionary; per its entry a weight of 0 in any dictionary wins.
         */
        public AttributeBuilder labelDictionary(java.lang.Object value)
        {
            this.map.put(Keys.LABEL_DICTIONARY, value);
            return this;
        }

        public AttributeBuilder labelDictionary(IObjectFactory objectFactory)
        {
            this.map.put(Keys.LABEL_DICTIONARY, objectFactory);
            return this;
        }

        /**
         * Object-valued; per its entry, definitions from all dictionaries are merged.
         */
        public AttributeBuilder synonymDictionary(java.lang.Object value)
        {
            this.map.put(Keys.SYNONYM_DICTIONARY, value);
            return this;
        }

        public AttributeBuilder synonymDictionary(IObjectFactory objectFactory)
        {
            this.map.put(Keys.SYNONYM_DICTIONARY, objectFactory);
            return this;
        }

        /**
         * String delimiter, stored exactly as given.
         */
        public AttributeBuilder labelTokenDelimiter(java.lang.String value)
        {
            this.map.put(Keys.LABEL_TOKEN_DELIMITER, value);
            return this;
        }

        public AttributeBuilder labelTokenDelimiter(IObjectFactory objectFactory)
        {
            this.map.put(Keys.LABEL_TOKEN_DELIMITER, objectFactory);
            return this;
        }

        /**
         * Primitive int, boxed to Integer when stored.
         */
        public AttributeBuilder japaneseKeyPhrasesPerDoc(int value)
        {
            this.map.put(Keys.JAPANESE_KEY_PHRASES_PER_DOC, value);
            return this;
        }

        public AttributeBuilder japaneseKeyPhrasesPerDoc(IObjectFactory objectFactory)
        {
            this.map.put(Keys.JAPANESE_KEY_PHRASES_PER_DOC, objectFactory);
            return this;
        }

        /**
         * Primitive boolean for the Japanese-only sub-phrase switch.
         */
        public AttributeBuilder japaneseAllowSubphraseLabels(boolean value)
        {
            this.map.put(Keys.JAPANESE_ALLOW_SUBPHRASE_LABELS, value);
            return this;
        }

        public AttributeBuilder japaneseAllowSubphraseLabels(IObjectFactory objectFactory)
        {
            this.map.put(Keys.JAPANESE_ALLOW_SUBPHRASE_LABELS, objectFactory);
            return this;
        }

        /**
         * Primitive boolean; per its entry, highlights are generated for each cluster label when
         * true.
         */
        public AttributeBuilder generateLabelHighlights(boolean value)
        {
            this.map.put(Keys.GENERATE_LABEL_HIGHLIGHTS, value);
            return this;
        }

        public AttributeBuilder generateLabelHighlights(IObjectFactory objectFactory)
        {
            this.map.put(Keys.GENERATE_LABEL_HIGHLIGHTS, objectFactory);
            return this;
        }

    }

    /**
     * Returns the instance field set at construction; every descriptor object returns the same
     * literal.
     */
    public String getPrefix()
    {
        return prefix;
    }

    public String getTitle()
    {
        return title;
    }

    public String getLabel()
    {
        return label;
    }

    public String getDescription()
    {
        return description;
    }

    /**
     * Returns the shared unmodifiable set built in the static block; mutating calls on it throw
     * UnsupportedOperationException, and every call on every descriptor gets the same object.
     */
    public Set getOwnAttributes()
    {
        return ownAttributes;
    }

    /**
     * Returns the set of all entries, which the static block fills with the same elements as the
     * own set; it is also the set the two maps were built from.
     */
    public Set getAttributes()
    {
        return allAttributes;
    }

   /**
    * Returns the key map; a get with a Keys constant such as Keys.MAX_HIERARCHY_DEPTH yields its
    * AttributeInfo, and a key not present yields null.
    */
   public Map getAttributesByKey()
   {
       return attributesByKey;
   }

   /**
    * Returns the field-name map, keyed by names such as maxHierarchyDepth rather than by
    * hyphenated keys; because the map is raw, callers cast looked-up values to AttributeInfo.
    */
   public Map getAttributesByFieldName()
   {
       return attributesByFieldName;
   }
}
