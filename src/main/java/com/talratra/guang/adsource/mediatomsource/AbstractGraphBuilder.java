/*
 * Holds the shared, publicly writable settings of a graph builder: directedness is fixed at
 * construction, while self-loops start off, node order is insertion order, incident edges are
 * unordered and no expected node count is set.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;

/**
 * Common settings of a graph builder.
 */
@ElementTypesAreNonnullByDefault
public abstract class AbstractGraphBuilder<N> {
  public boolean allowsSelfLoops = false;
  public final boolean directed;
  public ElementOrder<N> nodeOrder = ElementOrder.insertion();
  public ElementOrder<N> incidentEdgeOrder = ElementOrder.unordered();
  public Optional<Integer> expectedNodeCount = Optional.absent();

  public AbstractGraphBuilder(boolean directed) {
    this.directed = directed;
  }
}
