/*
 * Feeds a source iterator's elements through a reducer into LookaheadIterator's held value.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.function.BiFunction;
import java.util.Iterator;

public class ReduceIterator<T> extends LookaheadIterator<T> {
  private final Iterator<? extends T> iterator;
  private final BiFunction<T, T, T> reducer;

  public ReduceIterator(Iterator<? extends T> iterator, BiFunction<T, T, T> reducer) {
    this.iterator = iterator;
    this.reducer = reducer;
  }

  @Override
  public void computeNext() {
    if ((this.hasNextValue = this.iterator.hasNext())) {
      T nextIteratorValue = this.iterator.next();
      // With lookaheadDone set, the held value becomes reducer(held, element); for a sum, 3 and 4
      // give 7. Otherwise the element replaces the held value.
      if (this.lookaheadDone) {
        this.nextValue = this.reducer.apply(this.nextValue, nextIteratorValue);
      } else {
        this.nextValue = nextIteratorValue;
      }
    }

  }
}
