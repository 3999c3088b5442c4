package com.talratra.guang.adsource.mediatomsource;

import com.google.common.annotations.GwtCompatible;
import java.util.Comparator;

/**
 * Guava's package-private SortedIterable: an Iterable whose elements come in the order of its comparator.
 */
@GwtCompatible
@ElementTypesAreNonnullByDefault
interface SortedIterable<T> extends Iterable<T> {
  /** The comparator that orders the elements. */
  Comparator<? super T> comparator();
}
