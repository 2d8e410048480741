/*
 * Merges several synonym mappings over the same entries into one. Any two entries that share a
 * group in any input count as linked, and the connected components become the new groups.
 * buildNeighbours turns each mapping's groups into adjacency lists and findGroups walks them with
 * a stack. merge numbers the components from 0 in the neighbour map's iteration order and carries
 * over a label from the inputs where one exists. Entries with -1 in every input stay -1.
 */
package bellatro;

import com.carrotsearch.hppc.IntArrayList;
import com.carrotsearch.hppc.IntObjectOpenHashMap;
import com.carrotsearch.hppc.IntStack;
import com.carrotsearch.hppc.cursors.IntObjectCursor;
import com.google.common.collect.Lists;

import java.util.Arrays;
import java.util.List;

public class SynonymMappingMerger
{
    /**
     * Shared instance; the package-private constructor limits new instances to this package.
     */
    public final static SynonymMappingMerger instance = new SynonymMappingMerger();
    
    SynonymMappingMerger() {}

    /** 
     * Merges the given mappings into one, joining groups that share any phrase index.
     */
    public SynonymMapping merge(SynonymMapping [] mappings)
    {
        // An empty input gives null rather than an empty mapping, and mappings of differing
        // lengths raise IllegalArgumentException.
        if (mappings.length == 0)
        {
            return null;
        }
        
        validateLengths(mappings);

        // Find all groups & chunks.
        final List<IntArrayList> synGroups = findGroups(mappings);
        final int [] synonymIds = new int[mappings[0].synonymIds.length];
        Arrays.fill(synonymIds, -1);

        // Create a new mapping.
        final IntObjectOpenHashMap synonymLabels = new IntObjectOpenHashMap();

        int newSynGroupIndex = 0;
        for (IntArrayList sameSynIds : synGroups)
        {
            // Place a synnym mark on the indices of this group.
            String label = null;
            for (int i = 0; i < sameSynIds.size(); i++)
            {
                final int phraseIndex = sameSynIds.get(i);

                synonymIds[phraseIndex] = newSynGroupIndex;

                // Check if original synonymIds have a label inside.
                if (label == null)
                {
                    // The label comes from the first entry of the group that has one in any input.
                    // Among the inputs, the last one that labels that entry wins, since later hits
                    // overwrite earlier ones.
                    for (int j = 0; j < mappings.length; j++)
                    {
                        final int synGroupIndexInJthMapping = mappings[j].synonymIds[phraseIndex];
                        if (mappings[j].synonymLabels.containsKey(synGroupIndexInJthMapping))
                        {
                            label = (String) mappings[j].synonymLabels.get(synGroupIndexInJthMapping);
                        }
                        
                    }
                }
            }

            // Potentially add a label.
            if (label != null) synonymLabels.put(newSynGroupIndex, label);
            newSynGroupIndex++;
        }

        return new SynonymMapping(synonymIds, synonymLabels);
    }

    private List<IntArrayList> findGroups(SynonymMapping [] mappings)
    {
        // Find groups of phrases with the same groupId as a graph traversal.
        final IntObjectOpenHashMap<IntArrayList> neighbours = buildNeighbours(mappings);
        final List<IntArrayList> groups = Lists.newArrayList();

        // Process groups in seed order, going through adjacency lists.
        final IntStack stack = IntStack.newInstance();
        for (IntObjectCursor<IntArrayList> c : neighbours)
        {
            // A null value marks an entry already placed in a group, so each component is started
            // once, from its first unvisited entry.
            if (c.value != null)
            {
                final IntArrayList nextGroup = IntArrayList.newInstance();
                assert stack.isEmpty();
                stack.push(c.key);
                while (!stack.isEmpty())
                {
                    final int next = stack.pop();
                    // An index can be pushed more than once. Entries already nulled are skipped,
                    // which also absorbs duplicate neighbours.
                    if (neighbours.containsKey(next))
                    {
                        final IntArrayList set = neighbours.lget();
                        if (set != null)
                        {
                            // Mark as visited and append to chunk.
                            neighbours.lset(null);
                            nextGroup.add(next);

                            // Push all others.
                            stack.push(set.buffer, 0, set.size()); 
                        }
                    }
                }

                // Store nextChunk.
                groups.add(nextGroup);
            }
        }
        return groups;
    }

    /**
     * Builds a list of synonymous phrase indexes for each phrase index.
     */
    static IntObjectOpenHashMap buildNeighbours(SynonymMapping[] synonyms)
    {
        // Inputs A = [0, 0, -1, 1] and B = [-1, 2, 2, -1] give neighbours 0: [1], 1: [0, 2], 2:
        // [1] and 3: [], so the merge yields groups {0, 1, 2} and {3}.
        IntObjectOpenHashMap neighbours = IntObjectOpenHashMap.newInstance();
        for (SynonymMapping mapping : synonyms)
        {
            IntObjectOpenHashMap groupMembers = IntObjectOpenHashMap.newInstance();

            int [] synonymGroups = mapping.synonymIds;
            for (int i = 0; i < synonymGroups.length; i++)
            {
                final int synIdx = synonymGroups[i];
                if (synIdx != -1) 
                {
                    IntArrayList set = (IntArrayList) groupMembers.get(synIdx);
                    if (set == null)
                    {
                        groupMembers.put(synIdx, set = IntArrayList.newInstanceWithCapacity(4));
                    }
                    set.add(i);
                }
            }

            // Now consume synonyms.
            for (int i = 0; i < synonymGroups.length; i++)
            {
                final int synIdx = synonymGroups[i];
                if (synIdx != -1) 
                {
                    IntArrayList synGroup = (IntArrayList) groupMembers.get(synIdx);
                    IntArrayList set = (IntArrayList) neighbours.get(i);
                    if (set == null)
                    {
                        // An entry alone in its group still gets an empty list, so it becomes a
                        // one-entry group in the merge.
                        neighbours.put(i, set = IntArrayList.newInstanceWithCapacity(synGroup.size()));
                    }
                    for (int j = 0; j < synGroup.elementsCount; j++)
                    {
                        // An entry is not listed as its own neighbour, but the same neighbour can
                        // appear twice when two inputs group the same pair.
                        if (synGroup.buffer[j] != i)
                        {
                            set.add(synGroup.buffer[j]);
                        }
                    }
                }
            }
        }
        return neighbours;
    }

    private void validateLengths(SynonymMapping[] synonyms)
    {
        // All inputs must describe the same entries, so their id arrays must have equal lengths.
        int markLength = synonyms[0].synonymIds.length;
        for (int i = 1; i < synonyms.length; i++)
        {
            if (synonyms[i].synonymIds.length != markLength)
            {
                throw new IllegalArgumentException(
                    "Numbers of synonym indexes must be equal for all results");
            }
        }
    }
}
