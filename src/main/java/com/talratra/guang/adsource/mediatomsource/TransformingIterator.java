/*
 * Maps a backing iterator lazily. hasNext and remove pass straight to the delegate, while next
 * transforms each element as it is pulled, so transform runs once per next call and never on
 * elements that are not read.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Preconditions;
import com.google.common.annotations.GwtCompatible;

import java.util.Iterator;

/**
 * An iterator that maps each element of a backing iterator through {@link #transform}.
 */
@ElementTypesAreNonnullByDefault
@GwtCompatible
public abstract class TransformingIterator<F, T> implements Iterator<T> {
  public final Iterator<? extends F> delegate;

  public TransformingIterator(Iterator<? extends F> delegate) {
    this.delegate = Preconditions.checkNotNull(delegate);
  }

  @ParametricNullness
  public abstract T transform(@ParametricNullness F from);

  @Override
  public final boolean hasNext() {
    return delegate.hasNext();
  }

  @Override
  @ParametricNullness
  public final T next() {
    return transform(delegate.next());
  }

  @Override
  public final void remove() {
    // Removes the delegate's last returned element and fails in the same way the delegate's remove
    // does.
    delegate.remove();
  }
}
