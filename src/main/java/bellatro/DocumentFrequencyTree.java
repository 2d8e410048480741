package bellatro;

import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntStack;

/**
 * (document, frequency) chains of many terms in shared arrays: each slot holds a document, its
 * count and the term's previous slot, so a term is named by its most recent slot.
 */
class DocumentFrequencyTree
{
    private final IntArrayList documents = new IntArrayList();
    private final IntArrayList frequencies = new IntArrayList();
    private final IntArrayList previous = new IntArrayList();

    /**
     * Counts one occurrence in the document for the term whose most recent slot is given (-1 for a
     * new term); documents come in ascending order. Returns the term's slot from now on.
     */
    public int add(int slot, int document)
    {
        // Documents arrive in ascending order, so a repeat of the same document can only sit at
        // the term's most recent slot. Only that slot is checked.
        if (slot >= 0 && documents.get(slot) == document)
        {
            frequencies.set(slot, frequencies.get(slot) + 1);
            return slot;
        }
        // Otherwise a new slot is added that links back to the old one. For example, documents 3,
        // 3, 7 give slot (3, 2) and then slot (7, 1), which points back to it.
        documents.add(document);
        frequencies.add(1);
        previous.add(slot);
        return documents.size() - 1;
    }

    /**
     * Pushes the (document, frequency) pairs of the term at the slot, most recent document first.
     */
    public void collect(IntStack stack, int slot)
    {
        // Follows the links back to -1, so pairs come out with the newest document first. A slot
        // of -1 pushes nothing.
        for (int i = slot; i >= 0; i = previous.get(i))
        {
            stack.push(documents.get(i));
            stack.push(frequencies.get(i));
        }
    }
}
