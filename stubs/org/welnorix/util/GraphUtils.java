// Stand-in for the host framework's org.welnorix.util.GraphUtils, written here from its callers.
package org.welnorix.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.carrotsearch.hppc.IntArrayList;

/**
 * Graph helpers.
 */
public final class GraphUtils
{
    private GraphUtils()
    {
    }

    /** Tells whether the arc from vertex u to vertex v exists. */
    public interface IArcPredicate
    {
        boolean isArcPresent(int u, int v);
    }

    /**
     * Connected components of the graph on vertices 0..vertexCount-1, where an arc in either
     * direction joins two vertices. Components come in order of their lowest vertex, each listing
     * its vertices in ascending order. With pruneOneNodeSubrgaphs, single-vertex components are
     * left out.
     */
    public static List<IntArrayList> findCoherentSubgraphs(int vertexCount, IArcPredicate arcs,
        boolean pruneOneNodeSubrgaphs)
    {
        final List<IntArrayList> result = new ArrayList<>();
        final boolean [] visited = new boolean [vertexCount];
        final int [] queue = new int [vertexCount];
        for (int root = 0; root < vertexCount; root++)
        {
            if (visited[root]) continue;
            visited[root] = true;
            int head = 0, tail = 0;
            queue[tail++] = root;
            while (head < tail)
            {
                final int u = queue[head++];
                for (int v = 0; v < vertexCount; v++)
                {
                    if (!visited[v] && (arcs.isArcPresent(u, v) || arcs.isArcPresent(v, u)))
                    {
                        visited[v] = true;
                        queue[tail++] = v;
                    }
                }
            }

            if (tail == 1 && pruneOneNodeSubrgaphs) continue;
            final int [] members = Arrays.copyOf(queue, tail);
            Arrays.sort(members);
            final IntArrayList component = new IntArrayList();
            for (int member : members) component.add(member);
            result.add(component);
        }
        return result;
    }
}
