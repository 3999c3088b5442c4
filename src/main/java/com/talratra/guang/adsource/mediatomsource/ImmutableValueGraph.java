/*
 * Read-only value graph made by snapshotting another ValueGraph: for every node it builds a fixed
 * connection table from neighbours to edge values and passes these, the source's settings and its
 * edge count to StandardValueGraph. The nested builder collects nodes and edges in a mutable graph
 * and snapshots it on build.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.base.Function;
import com.google.common.annotations.Beta;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.Maps;
import com.google.common.graph.ElementOrder;
import com.google.errorprone.annotations.CanIgnoreReturnValue;
import com.google.errorprone.annotations.Immutable;

import java.util.Objects;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ImmutableGraph;
import com.google.common.graph.ValueGraph;
import com.google.common.graph.ValueGraphBuilder;

/**
 * A {@link ValueGraph} whose elements and structural relationships will never change. Instances of
 * this class may be obtained with {@link #copyOf(ValueGraph)}.
 */
@Immutable(containerOf = {"N", "V"})
@ElementTypesAreNonnullByDefault
@Beta
public final class ImmutableValueGraph<N, V> extends StandardValueGraph<N, V> {

    /** Returns an immutable copy of {@code graph}. */
    public static <N, V> ImmutableValueGraph<N, V> copyOf(ValueGraph<N, V> graph) {
        // An instance that is already immutable is returned itself, so copying it again costs
        // nothing.
        return (graph instanceof ImmutableValueGraph)
                ? (ImmutableValueGraph<N, V>) graph
                : new ImmutableValueGraph<N, V>(graph);
    }

    private ImmutableValueGraph(ValueGraph<N, V> graph) {
        // Settings come from the source via ValueGraphBuilder.from, and the edge count is read
        // once here and stored.
        super(
                ValueGraphBuilder.from(graph),
                buildConnections(graph),
                graph.edges().size());
    }

    private static <N, V> ImmutableMap<N, GraphConnections<N, V>> buildConnections(ValueGraph<N, V> graph) {
        ImmutableMap.Builder<N, GraphConnections<N, V>> connections = ImmutableMap.builder();
        // ImmutableMap keeps insertion order, so nodes stay in the order the source yields them.
        for (N node : graph.allNodes()) {
            connections.put(node, connectionsOf(graph, node));
        }
        return connections.a();
    }

    // Builds the connection table for one node, looking up each neighbour's edge value through the
    // function below.
    private static <N, V> GraphConnections<N, V> connectionsOf(final ValueGraph<N, V> graph, final N node) {
        Function<N, V> successorNodeToValueFn =
                new Function<N, V>() {
                    @Override
                    public V apply(N successorNode) {
                        Object value = graph.edgeValueOrDefault(node, successorNode, null);
                        // The null default plus requireNonNull makes a missing edge value fail
                        // with NullPointerException instead of storing null.
                        return (V) Objects.requireNonNull(value);
                    }
                };
        // Directed graphs are built from the node's incident edges, undirected ones from its
        // adjacent nodes mapped to their edge values.
        return graph.isDirected()
                ? DirectedGraphConnections.ofImmutable(node, graph.incidentEdges(node), successorNodeToValueFn)
                : UndirectedGraphConnections.ofImmutable(Maps.j(graph.adjacentNodes(node), successorNodeToValueFn));
    }

    /** Returns {@code graph} itself after checking that it is not null. */
    @Deprecated
    public static <N, V> ImmutableValueGraph<N, V> identityOf(ImmutableValueGraph<N, V> graph) {
        return Preconditions.checkNotNull(graph);
    }

    @Override
    public ImmutableGraph<N> nodes() {
        // Each call wraps this graph in a new ImmutableGraph object.
        return new ImmutableGraph<N>(this);
    }

    @Override
    public ElementOrder<N> nodeOrder() {
        return ElementOrder.g();
    }

    /** A builder for creating {@link ImmutableValueGraph} instances. */
    public static class ImmutableValueGraphBuilder<N, V> {
        /**
         * Mutable working graph, created from a copy of the passed settings with the incident-edge
         * order replaced.
         */
        private final MutableValueGraph<N, V> graph;

        public ImmutableValueGraphBuilder(ValueGraphBuilder<N, V> graph) {
            this.graph = (MutableValueGraph<N, V>) graph.copy().incidentEdgeOrder(ElementOrder.g()).build();
        }

        /**
         * Can be called more than once; each call makes a new ImmutableValueGraph from the working
         * graph's current contents.
         */
        public ImmutableValueGraph<N, V> build() {
            return ImmutableValueGraph.copyOf(graph);
        }

        @CanIgnoreReturnValue
        public ImmutableValueGraphBuilder<N, V> addNode(N node) {
            graph.addNode(node);
            return this;
        }

        @CanIgnoreReturnValue
        public ImmutableValueGraphBuilder<N, V> putEdgeValue(EndpointPair<N> endpoints, V value) {
            // Both edge methods write straight into the working graph and return the builder for
            // chaining.
            graph.putEdgeValue(endpoints, value);
            return this;
        }

        @CanIgnoreReturnValue
        public ImmutableValueGraphBuilder<N, V> putEdgeValueBetween(N node1, N node2, V value) {
            graph.putEdgeValue(node1, node2, value);
            return this;
        }
    }
}
