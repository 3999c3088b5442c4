/*
 * Extends Guava's Network with five edit operations that add or remove nodes and edges. Each
 * operation returns a boolean that callers may ignore.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.graph.Network;
import com.google.common.annotations.Beta;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.common.graph.EndpointPair;

/**
 * A {@link Network} with methods to add and remove nodes and edges.
 */
@ElementTypesAreNonnullByDefault
@Beta
public interface EditableNetwork<N, E> extends Network<N, E> {

    /**
     * Takes both endpoints as one EndpointPair, while insertEdge below takes them as two separate
     * nodes.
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
