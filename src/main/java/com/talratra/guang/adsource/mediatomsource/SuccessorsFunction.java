package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.DoNotMock;

/**
 * Gives access to the successors of a node, for algorithms working on the edges of a graph.
 *
 * @param <N> Node parameter type
 */
@ElementTypesAreNonnullByDefault
@DoNotMock("Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
@Beta
public interface SuccessorsFunction<N> {
  /**
   * Returns the nodes which are successors of {@code node}. In the case of a directed graph, this
   * means the outgoing adjacent nodes.
   */
  Iterable<? extends N> successors(N node);
}
