package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;

/**
 * Calculates the weights of cache entries, for use in determining when eviction is necessary.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public interface Weigher<K, V> {
  /**
   * Returns the weight of a cache entry. There is no unit for entry weights; rather they are simply
   * relative to each other.
   *
   * @return the weight of the entry; must be non-negative
   */
  int weigh(K key, V value);
}
