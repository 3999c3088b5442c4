package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.Beta;
import com.google.common.graph.ElementTypesAreNonnullByDefault;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

/**
 * A {@link GraphDescriptor} with methods to add and remove nodes and edges.
 */
@ElementTypesAreNonnullByDefault
@Beta
public interface EditableNetwork<N, E> extends GraphDescriptor<N, E> {

    /**
     * Every mutator here returns a boolean that callers are free to discard, as the
     * CanIgnoreReturnValue marking on each method allows.
     */
    @CanIgnoreReturnValue
    boolean insertEdgeBetween(EndpointPair<N> nodePair, E edge);

    @CanIgnoreReturnValue
    boolean deleteEdge(E edge);

    @CanIgnoreReturnValue
    boolean insertEdge(N nodeU, N nodeV, E edge);

    @CanIgnoreReturnValue
    boolean insertNode(N node);

    @CanIgnoreReturnValue
    boolean deleteNode(N node);
}
