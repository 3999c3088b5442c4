/*
 * Single-method interface that returns, for a given node, an iterable of its predecessors. Its
 * annotation asks for a lambda or GraphBuilder instead of a mock.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.DoNotMock;

@ElementTypesAreNonnullByDefault
@DoNotMock("Implement with a lambda, or use GraphBuilder to build a Graph with the desired edges")
@Beta
public interface PredecessorsFunction<N> {

  Iterable<? extends N> predecessors(N node);
}
