/*
 * Collects the configuration for a graph network: directedness, self loops, parallel edges, node
 * and edge order, and expected node and edge counts. It hands itself to StandardEditableNetwork to
 * build a mutable network or an immutable builder. Every setter mutates and returns this same
 * instance. nodeOrder and edgeOrder only retype it through an unchecked cast, so every reference
 * to the builder sees the same state.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.Network;
import com.google.common.annotations.Beta;
import com.google.common.base.Optional;
import com.google.common.graph.ElementOrder;
import com.google.common.graph.Graphs;
import com.google.common.graph.MutableGraph;

/**
 * 网络的构造器，可配置是否有向、是否允许自环和平行边、节点与边的顺序以及预期数量。
 */
@ElementTypesAreNonnullByDefault
@Beta
public final class GraphBuilder<N, E> extends AbstractGraphBuilder<N> {
    /**
     * Parallel edges are disallowed unless they are enabled explicitly, and edges keep insertion
     * order by default.
     */
    public boolean allowsParallelEdges = false;

    public ElementOrder<? super E> elementOrder = ElementOrder.insertion();
    /**
     * Stays absent until expectedEdgeCount is called.
     */
    public Optional<Integer> expectedEdgeCount = Optional.absent();

    /**
     * Unchecked cast of this to narrower type parameters; no new object is created.
     */
    private <N1 extends N, E1 extends E> GraphBuilder<N1, E1> castSelf() {
        return (GraphBuilder<N1, E1>) this;
    }

    private GraphBuilder(boolean directed) {
        super(directed);
    }

    /**
     * 返回用于创建无向网络的构造器。
     */
    public static GraphBuilder<Object, Object> undirected() {
        return new GraphBuilder<Object, Object>(false);
    }

    /**
     * 返回用于创建有向网络的构造器。
     */
    public static GraphBuilder<Object, Object> directed() {
        return new GraphBuilder<Object, Object>(true);
    }

    /**
     * 复制给定 {@code network} 的配置，返回新的构造器。
     */
    public static <N, E> GraphBuilder<N, E> copyOf(Network<N, E> network) {
        // Copies directedness, parallel-edge and self-loop flags and both orderings. Expected node
        // and edge counts are not carried over.
        return new GraphBuilder<N, E>(network.isDirected())
                .allowsParallelEdges(network.allowsParallelEdges())
                .allowsSelfLoops(network.allowsSelfLoops())
                .nodeOrder(network.nodeOrder())
                .edgeOrder(network.edgeOrder());
    }

    /**
     * 设置是否允许平行边。
     *
     * @return 此 {@code GraphBuilder} 实例
     */
    public GraphBuilder<N, E> allowsParallelEdges(boolean allowsParallelEdges) {
        this.allowsParallelEdges = allowsParallelEdges;
        return this;
    }

    /**
     * 设置是否允许自环。
     *
     * @return 此 {@code GraphBuilder} 实例
     */
    public GraphBuilder<N, E> allowsSelfLoops(boolean allowsSelfLoops) {
        this.allowsSelfLoops = allowsSelfLoops;
        return this;
    }

    /**
     * 指定节点的顺序。
     */
    public <N1 extends N> GraphBuilder<N1, E> nodeOrder(ElementOrder<N1> nodeOrder) {
        // Assigns the order on the same instance, so the previous typed reference shares the
        // change.
        GraphBuilder<N1, E> newBuilder = castSelf();
        newBuilder.nodeOrder = Preconditions.checkNotNull(nodeOrder);
        return newBuilder;
    }

    /**
     * 指定预期边的数量。
     *
     * @return 此 {@code GraphBuilder} 实例
     */
    public GraphBuilder<N, E> expectedEdgeCount(int expectedEdgeCount) {
        // The count passes through GraphPreconditions.checkNonNegative before being wrapped.
        this.expectedEdgeCount = Optional.of(GraphPreconditions.checkNonNegative(expectedEdgeCount));
        return this;
    }

    /**
     * 指定预期节点的数量。
     *
     * @return 此 {@code GraphBuilder} 实例
     */
    public GraphBuilder<N, E> expectedNodeCount(int expectedNodeCount) {
        this.expectedNodeCount = Optional.of(GraphPreconditions.checkNonNegative(expectedNodeCount));
        return this;
    }

    /**
     * 指定边的顺序。
     */
    public <E1 extends E> GraphBuilder<N, E1> edgeOrder(ElementOrder<E1> edgeOrder) {
        GraphBuilder<N, E1> newBuilder = castSelf();
        newBuilder.elementOrder = Preconditions.checkNotNull(edgeOrder);
        return newBuilder;
    }

    /**
     * 返回使用此构造器属性创建不可变网络的构造器。
     */
    public <N1 extends N, E1 extends E> ImmutableNetwork.Builder<N1, E1> immutableBuilder() {
        GraphBuilder<N1, E1> castBuilder = castSelf();
        return StandardEditableNetwork.networkBuilder(castBuilder).immutable();
    }

    /**
     * 使用此构造器上设置的属性创建新的可变网络。
     */
    public <N1 extends N, E1 extends E> EditableNetwork<N1, E1> build() {
        // Passes this builder itself to the network constructor, which reads its fields.
        return new StandardEditableNetwork<>(this);
    }
}
