package com.talratra.guang.adsource.mediatomsource;

import com.google.common.graph.ValueGraph;
import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import javax.annotation.CheckForNull;
import com.google.common.graph.EndpointPair;

/**
 * A value graph whose nodes and edges can be modified.
 *
 * @param <N> Node parameter type
 * @param <V> Edge value type
 */
@ElementTypesAreNonnullByDefault
@Beta
public interface MutableValueGraph<N, V> extends ValueGraph<N, V> {
  @CanIgnoreReturnValue
  boolean addNode(N node);

  /**
   * The return value may be null, so callers must handle a null result.
   */
  @CanIgnoreReturnValue
  @CheckForNull
  V putEdgeValue(N nodeU, N nodeV, V value);

  @CanIgnoreReturnValue
  @CheckForNull
  V putEdgeValue(EndpointPair<N> endpoints, V value);

  @CanIgnoreReturnValue
  boolean removeNode(N node);

  /**
   * May return null, so a caller must not dereference the result without a check.
   */
  @CanIgnoreReturnValue
  @CheckForNull
  V removeEdge(EndpointPair<N> endpoints);

  @CanIgnoreReturnValue
  @CheckForNull
  V removeEdge(N nodeU, N nodeV);
}
