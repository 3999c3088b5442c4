package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;
import com.google.common.collect.ElementTypesAreNonnullByDefault;

import java.util.Map;

/**
 * A multimap with a filter applied to its entries.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface FilteredMultimap<K, V> extends MultiValueMap<K, V> {
  /** Returns the multimap the filter is applied to. */
  MultiValueMap<K, V> sourceMultimap();

  /** Returns a predicate that evaluates to {@code true} if the given entry satisfies this filter. */
  Condition<? super Map.Entry<K, V>> entryPredicate();
}
