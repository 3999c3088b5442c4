package com.talratra.guang.adsource.mediatomsource;


import com.google.common.graph.Graph;
import java.util.AbstractSet;
import java.util.Set;

import javax.annotation.CheckForNull;
import com.google.common.graph.EndpointPair;

/**
 * The set of edges connected to a given node in a graph.
 */
@ElementTypesAreNonnullByDefault
public abstract class IncidentEdgeSet<N> extends AbstractSet<EndpointPair<N>> {
  public final N node;
  public final Graph<N> graph;

  public IncidentEdgeSet(Graph<N> graph, N node) {
    this.graph = graph;
    this.node = node;
  }

  @Override
  public boolean contains(@CheckForNull Object obj) {
    // Anything other than an EndpointPair, including null, is never contained.
    if (!(obj instanceof EndpointPair)) {
      return false;
    }
    EndpointPair<?> endpointPair = (EndpointPair<?>) obj;

    if (graph.isDirected()) {
      // Pairs whose b() result doesn't match graph.isDirected() are never members.
      if (!endpointPair.isOrdered()) {
        return false;
      }
      Object source = endpointPair.source();
      Object target = endpointPair.target();
      return (node.equals(source) && graph.successors(node).contains(target))
          || (node.equals(target) && graph.predecessors(node).contains(source));
    } else {
      if (endpointPair.isOrdered()) {
        return false;
      }
      Set<N> adjacent = graph.adjacentNodes(node);
      Object source = endpointPair.nodeU();
      Object target = endpointPair.nodeV();
      // Either endpoint may be the node, so both orientations are checked.
      return (node.equals(target) && adjacent.contains(source))
          || (node.equals(source) && adjacent.contains(target));
    }
  }

  @Override
  public boolean remove(@CheckForNull Object o) {
    // Removal always throws; this set can't be changed through itself.
    throw new UnsupportedOperationException();
  }

  @Override
  public int size() {
    // When graph.isDirected() holds, one is subtracted if node is in its own a() set, so that the pair from
    // node to itself is counted once.
    return graph.isDirected()
        ? graph.inDegree(node) + graph.outDegree(node) - (graph.successors(node).contains(node) ? 1 : 0)
        : graph.adjacentNodes(node).size();
  }
}
