package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;

/** An iterator over an iterable whose source iterator is created lazily on first use. */
public class LazyIterator<T> implements Iterator<T> {

  /**
   * The iterable's iterator() is not called until the first hasNext, next or remove.
   */
  private final Iterable<? extends T> iterable;
  /** Null until the source iterator is first needed. */
  private Iterator<? extends T> iterator;

  public LazyIterator(Iterable<? extends T> iterable) {
    this.iterable = iterable;
  }

  @Override
  public boolean hasNext() {
    ensureIterator();
    return iterator.hasNext();
  }

  @Override
  public T next() {
    ensureIterator();
    return iterator.next();
  }

  @Override
  public void remove() {
    ensureIterator();
    iterator.remove();
  }

  /**
   * Creates the source iterator once; later calls reuse it, so iteration state carries across
   * calls.
   */
  private void ensureIterator() {
    if (iterator == null) {
      iterator = iterable.iterator();
    }
  }
}
