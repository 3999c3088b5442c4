/*
 * Generic interface over node type N and edge type E. It declares queries for node sets, edge sets
 * and a node's incident edges, plus methods that add, connect and remove edges.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Set;

import javax.annotation.CheckForNull;

@ElementTypesAreNonnullByDefault
public interface NetworkGraph<N, E> {
    Set<N> nodes();

    Set<N> sourceNodes();

    Set<N> targetNodes();

    N sourceOf(E edge);

    Set<E> edges();

    @CanIgnoreReturnValue
    N removeEdge(E edge);

    Set<E> edgeSet();

    @CanIgnoreReturnValue
    @CheckForNull
    N addEdge(E edge, boolean flag);

    void connectEdge(E edge, N node);

    void connectEdgeOrdered(E edge, N node, boolean flag);

    Set<E> unconnectedEdges();

    Set<E> incidentEdges(N node);
}
