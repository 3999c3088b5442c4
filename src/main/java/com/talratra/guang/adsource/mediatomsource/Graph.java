/*
 * Declares a graph over nodes of type N that adds node, edge, degree, adjacency, direction,
 * self-loop and ordering queries to the successor and predecessor lookups it inherits. It declares
 * only queries and no mutators, so implementations supply every answer.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.graph.ElementOrder;

import java.util.Set;
import com.google.common.graph.EndpointPair;

@ElementTypesAreNonnullByDefault
public interface Graph<N> extends SuccessorsFunction<N>, PredecessorsFunction<N> {

  Set<N> nodes();

  Set<EndpointPair<N>> edges();

  boolean allowsSelfLoops();

  boolean isDirected();

  Set<N> adjacentNodes(N node);

  @Override
  Set<N> predecessors(N node);

  @Override
  Set<N> successors(N node);

  Set<EndpointPair<N>> incidentEdges(N node);

  int degree(N node);

  int inDegree(N node);

  int outDegree(N node);

  boolean hasEdgeConnecting(N nodeU, N nodeV);

  boolean hasEdge(EndpointPair<N> endpoints);

  ElementOrder<N> nodeOrder();

  ElementOrder<N> edgeOrder();
}
