package com.talratra.guang.adsource.mediatomsource;

import com.google.common.graph.AbstractNetwork;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.MutableNetwork;
import com.google.common.graph.NetworkBuilder;

import java.util.Set;

/**
 * The editable network a {@link GraphBuilder} builds: its directedness, parallel edges, self loops,
 * node / edge order and expected sizes are those of the builder. Backed by Guava's mutable network.
 */
@ElementTypesAreNonnullByDefault
public final class StandardEditableNetwork<N, E> extends AbstractNetwork<N, E>
        implements EditableNetwork<N, E> {

    private final MutableNetwork<N, E> network;

    public StandardEditableNetwork(GraphBuilder<? super N, ? super E> builder) {
        this.network = StandardEditableNetwork.<N, E>networkBuilder(builder).build();
    }

    /** A Guava network builder with the settings of the given builder. */
    @SuppressWarnings("unchecked")
    public static <N, E> NetworkBuilder<N, E> networkBuilder(GraphBuilder<? super N, ? super E> builder) {
        NetworkBuilder<Object, Object> networkBuilder =
                builder.directed ? NetworkBuilder.directed() : NetworkBuilder.undirected();
        networkBuilder.allowsParallelEdges(builder.allowsParallelEdges).allowsSelfLoops(builder.allowsSelfLoops);
        if (builder.expectedNodeCount.isPresent()) {
            networkBuilder.expectedNodeCount(builder.expectedNodeCount.get());
        }
        if (builder.expectedEdgeCount.isPresent()) {
            networkBuilder.expectedEdgeCount(builder.expectedEdgeCount.get());
        }
        ElementOrder<N> nodeOrder = (ElementOrder<N>) (ElementOrder<?>) builder.nodeOrder;
        ElementOrder<E> edgeOrder = (ElementOrder<E>) (ElementOrder<?>) builder.elementOrder;
        return networkBuilder.nodeOrder(nodeOrder).edgeOrder(edgeOrder);
    }

    @Override
    public boolean insertEdgeBetween(EndpointPair<N> nodePair, E edge) {
        return network.addEdge(nodePair, edge);
    }

    @Override
    public boolean deleteEdge(E edge) {
        return network.removeEdge(edge);
    }

    @Override
    public boolean insertEdge(N nodeU, N nodeV, E edge) {
        return network.addEdge(nodeU, nodeV, edge);
    }

    @Override
    public boolean insertNode(N node) {
        return network.addNode(node);
    }

    @Override
    public boolean deleteNode(N node) {
        return network.removeNode(node);
    }

    @Override
    public Set<N> nodes() {
        return network.nodes();
    }

    @Override
    public Set<E> edges() {
        return network.edges();
    }

    @Override
    public boolean isDirected() {
        return network.isDirected();
    }

    @Override
    public boolean allowsParallelEdges() {
        return network.allowsParallelEdges();
    }

    @Override
    public boolean allowsSelfLoops() {
        return network.allowsSelfLoops();
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return network.nodeOrder();
    }

    @Override
    public ElementOrder<E> edgeOrder() {
        return network.edgeOrder();
    }

    @Override
    public Set<N> adjacentNodes(N node) {
        return network.adjacentNodes(node);
    }

    @Override
    public Set<N> predecessors(N node) {
        return network.predecessors(node);
    }

    @Override
    public Set<N> successors(N node) {
        return network.successors(node);
    }

    @Override
    public Set<E> incidentEdges(N node) {
        return network.incidentEdges(node);
    }

    @Override
    public Set<E> inEdges(N node) {
        return network.inEdges(node);
    }

    @Override
    public Set<E> outEdges(N node) {
        return network.outEdges(node);
    }

    @Override
    public EndpointPair<N> incidentNodes(E edge) {
        return network.incidentNodes(edge);
    }
}
