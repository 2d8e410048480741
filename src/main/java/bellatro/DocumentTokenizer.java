package bellatro;

import com.carrotsearch.hppc.ByteArrayList;
import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.bellatro.BellaTroAttributes;
import com.google.common.collect.Iterables;
import com.google.common.collect.Sets;

import java.io.StringReader;
import java.util.BitSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import bellatro.ClusteringContext.TokenStream;
import bellatro.ClusteringContext.TokenMarker;
import bellatro.TokenClassifier.TokenInfo;

import org.apache.commons.lang.StringEscapeUtils;
import org.welnorix.core.Document;
import org.welnorix.text.util.MutableCharArray;

/**
 * Document tokenizer stage.
 */
@AttributeBindings
public class DocumentTokenizer
{
    private BellaTroAttributes attributes;

    private ClusteringInput documentSource;

    private ClusteringContext data;

    private TokenClassifier tokenHandler = new SimpleTokenClassifier();

    /**
     * Builds one flat stream of term ids for all documents, with markers ending each field and
     * document and one terminator at the end.
     */
    public void tokenize()
    {
        final List<Document> docs = documentSource.documents;
        final Tokenizer tokenizer = data.components.tokenizer();
        // Tokens from these fields are also recorded in the title-term bitset.
        final Set<String> titleFields = Sets.newHashSet(attributes.titleFields);
        // A linked set keeps the title fields first and drops a field named in both lists.
        final Set<String> allFields = Sets.newLinkedHashSet(
            Iterables.concat(
                attributes.titleFields, 
                attributes.contentFields));

        final MutableCharArray tokenText = new MutableCharArray("");
        final TermDictionary dictionary = data.dictionary;

        // Transient data.
        IntArrayList stream = IntArrayList.newInstance();
        ByteArrayList types = new ByteArrayList();
        BitSet titleTerms = new BitSet();

        // Reusable data.
        int documentIndex = 0;
        final TokenInfo tokenInfo = new TokenInfo();

        // Register a single '.' term used as the sentence separator.
        int termId = dictionary.lookup(".".toCharArray());
        // The separator term must get the next free id so that its type lands at the same position
        // in types.
        final int sentinel = dictionary.resolve(termId);
        assert sentinel >= 0 && types.size() == sentinel;
        // Type entries are indexed by term id, so every newly inserted term must add exactly one
        // type.
        types.add((byte) 4);

        final int [] documentStarts = data.documents.tokenOffsets;
        for (Document document : docs)
        {
            int maxTokens = attributes.maxTokensPerDocument;
            // Zero means no per-document token limit.
            if (maxTokens == 0) maxTokens = Integer.MAX_VALUE;

            // We need to store the token start if the caller requested we do.
            if (documentStarts != null)
            {
                // Records where this document starts in the stream, before any of its tokens are
                // added.
                documentStarts[documentIndex] = stream.size();
            }

            Iterator<String> fit = allFields.iterator();
            // Once the limit is used up, the remaining fields add no tokens but still end with
            // their markers, so every document ends with its document marker.
            while (fit.hasNext())
            {
                String fieldName = fit.next();

                Object fieldValue = document.getField(fieldName);
                if (fieldValue != null)
                {
                    byte tokenType;
                    String string = fieldValue.toString();
                    // HTML entities are decoded before tokenizing, so entity text is never split
                    // into tokens.
                    tokenizer.reset(new StringReader(StringEscapeUtils.unescapeHtml(string)));
                    while (maxTokens > 0 && (tokenType = tokenizer.nextToken()) != -1)
                    {
                        tokenizer.setTermBuffer(tokenText);

                        // Classify the extracted token.
                        tokenHandler.classify(tokenType, tokenText, tokenInfo);
                        if (tokenInfo.ignored)
                        {
                            continue;
                        }

                        termId = dictionary.lookup(tokenInfo.image);
                        // A negative result means the term is new; inserting it here keeps term
                        // ids and types in step.
                        if (termId < 0)
                        {
                            termId = dictionary.resolve(termId);
                            assert termId == types.size();
                            types.add(tokenInfo.type);
                        }

                        if (titleFields.contains(fieldName))
                        {
                            titleTerms.set(termId);
                        }

                        stream.add(termId);
                        maxTokens--;

                        if (tokenInfo.sentenceEnd)
                        {
                            // The sentence separator counts toward the token limit, so the limit
                            // can drop to -1 here; the loop check still ends the field.
                            stream.add(sentinel);
                            maxTokens--;
                        }
                    }
                }

                // Append field marker, or document marker after the last field.
                stream.add(
                    (fit.hasNext() ? TokenMarker.FIELD : TokenMarker.DOCUMENT).code);
            }
            documentIndex++;
        }

        // Terminate the token stream.
        stream.add(TokenMarker.TERMINATOR.code);

        final TokenStream tokenData = data.allTokens;
        tokenData.ids = stream;
        tokenData.types = types.toArray();
        tokenData.titleTerms = titleTerms;
    }
}
