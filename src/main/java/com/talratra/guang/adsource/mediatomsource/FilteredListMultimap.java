package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;
import com.google.common.base.Predicate;

import java.util.List;

import javax.annotation.CheckForNull;

@GwtCompatible
@ElementTypesAreNonnullByDefault
public final class FilteredListMultimap<K, V> extends FilteredMultimapBase<K, V>
        implements ValueListMultimap<K, V> {
    public FilteredListMultimap(
            ValueListMultimap<K, V> unfiltered,
            Predicate<? super K> keyPredicate) {
        super(unfiltered, keyPredicate);
    }

    @Override
    public ValueListMultimap<K, V> delegate() {
        return (ValueListMultimap<K, V>) super.delegate();
    }

    @Override
    public List<V> get(@ParametricNullness K key) {
        return (List<V>) super.get(key);
    }

    @Override
    public List<V> removeAll(@CheckForNull Object key) {
        return (List<V>) super.removeAll(key);
    }

    @Override
    public List<V> replaceValues(@ParametricNullness K key, Iterable<? extends V> values) {
        return (List<V>) super.replaceValues(key, values);
    }
}
