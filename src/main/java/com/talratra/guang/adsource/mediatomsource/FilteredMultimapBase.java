package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;
import com.google.common.collect.Multimaps;
import com.google.common.collect.Multiset;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

/**
 * A live view of a multimap that keeps only the keys passing a predicate. Reads and writes go to the
 * unfiltered multimap; putting a key that fails the predicate throws IllegalArgumentException.
 */
@ElementTypesAreNonnullByDefault
public class FilteredMultimapBase<K, V> implements Multimap<K, V> {
    private final Multimap<K, V> unfiltered;
    private final Multimap<K, V> filtered;

    public FilteredMultimapBase(Multimap<K, V> unfiltered, Predicate<? super K> keyPredicate) {
        this.unfiltered = unfiltered;
        this.filtered = Multimaps.filterKeys(unfiltered, keyPredicate);
    }

    /** The unfiltered multimap behind this view. */
    public Multimap<K, V> delegate() {
        return unfiltered;
    }

    @Override
    public int size() {
        return filtered.size();
    }

    @Override
    public boolean isEmpty() {
        return filtered.isEmpty();
    }

    @Override
    public boolean containsKey(@CheckForNull Object key) {
        return filtered.containsKey(key);
    }

    @Override
    public boolean containsValue(@CheckForNull Object value) {
        return filtered.containsValue(value);
    }

    @Override
    public boolean containsEntry(@CheckForNull Object key, @CheckForNull Object value) {
        return filtered.containsEntry(key, value);
    }

    @Override
    public boolean put(K key, V value) {
        return filtered.put(key, value);
    }

    @Override
    public boolean remove(@CheckForNull Object key, @CheckForNull Object value) {
        return filtered.remove(key, value);
    }

    @Override
    public boolean putAll(K key, Iterable<? extends V> values) {
        return filtered.putAll(key, values);
    }

    @Override
    public boolean putAll(Multimap<? extends K, ? extends V> multimap) {
        return filtered.putAll(multimap);
    }

    @Override
    public Collection<V> replaceValues(K key, Iterable<? extends V> values) {
        return filtered.replaceValues(key, values);
    }

    @Override
    public Collection<V> removeAll(@CheckForNull Object key) {
        return filtered.removeAll(key);
    }

    @Override
    public void clear() {
        filtered.clear();
    }

    @Override
    public Collection<V> get(K key) {
        return filtered.get(key);
    }

    @Override
    public Set<K> keySet() {
        return filtered.keySet();
    }

    @Override
    public Multiset<K> keys() {
        return filtered.keys();
    }

    @Override
    public Collection<V> values() {
        return filtered.values();
    }

    @Override
    public Collection<Map.Entry<K, V>> entries() {
        return filtered.entries();
    }

    @Override
    public Map<K, Collection<V>> asMap() {
        return filtered.asMap();
    }

    @Override
    public boolean equals(@CheckForNull Object obj) {
        return obj == this || filtered.equals(obj);
    }

    @Override
    public int hashCode() {
        return filtered.hashCode();
    }

    @Override
    public String toString() {
        return filtered.toString();
    }
}
