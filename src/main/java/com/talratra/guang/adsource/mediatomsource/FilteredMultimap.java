package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Predicate;
import com.google.common.collect.Multimap;
import com.google.common.annotations.GwtCompatible;

import java.util.Map;

/**
 * A multimap with a filter applied to its entries.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface FilteredMultimap<K, V> extends Multimap<K, V> {
  /** Returns the multimap the filter is applied to. */
  Multimap<K, V> sourceMultimap();

  /** Returns a predicate that evaluates to {@code true} if the given entry satisfies this filter. */
  Predicate<? super Map.Entry<K, V>> entryPredicate();
}
