package com.talratra.guang.adsource.mediatomsource;

import com.google.common.collect.Multimap;
import com.google.common.annotations.GwtCompatible;
import com.google.errorprone.annotations.CanIgnoreReturnValue;

import java.util.Collection;
import java.util.List;
import java.util.Map;

import javax.annotation.CheckForNull;

/**
 * A {@link Multimap} whose {@link #get}, {@link #removeAll} and {@link #replaceValues}
 * methods return the values for a key as a {@link List}.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface ValueListMultimap<K, V> extends Multimap<K, V> {

    /**
     * The map's values are still declared as Collection even though get returns a List.
     */
    @Override
    Map<K, Collection<V>> asMap();

    @Override
    boolean equals(@CheckForNull Object obj);

    @Override
    List<V> get(@ParametricNullness K key);

    /**
     * Removed values come back as a List, in the order they were stored.
     */
    @CanIgnoreReturnValue
    @Override
    List<V> removeAll(@CheckForNull Object key);

    @CanIgnoreReturnValue
    @Override
    List<V> replaceValues(@ParametricNullness K key, Iterable<? extends V> values);
}
