package com.talratra.guang.adsource.mediatomsource;

import com.google.common.graph.ElementTypesAreNonnullByDefault;

import java.util.AbstractSet;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * The set of edges connected to a given node in a graph.
 */
@ElementTypesAreNonnullByDefault
public abstract class IncidentEdgeSet<N> extends AbstractSet<EndpointPair<N>> {
  public final N node;
  public final qr1<N> graph;

  public IncidentEdgeSet(qr1<N> graph, N node) {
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

    if (graph.c()) {
      // Pairs whose b() result doesn't match graph.c() are never members.
      if (!endpointPair.b()) {
        return false;
      }
      Object source = endpointPair.m();
      Object target = endpointPair.n();
      return (node.equals(source) && graph.a(node).contains(target))
          || (node.equals(target) && graph.b(node).contains(source));
    } else {
      if (endpointPair.b()) {
        return false;
      }
      Set<N> adjacent = graph.d(node);
      Object source = endpointPair.f();
      Object target = endpointPair.g();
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
    // When graph.c() holds, one is subtracted if node is in its own a() set, so that the pair from
    // node to itself is counted once.
    return graph.c()
        ? graph.f(node) + graph.l(node) - (graph.a(node).contains(node) ? 1 : 0)
        : graph.d(node).size();
  }
}
