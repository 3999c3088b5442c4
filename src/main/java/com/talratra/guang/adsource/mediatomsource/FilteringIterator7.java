/*
 * Passes long values through from the source up to and including the first value the predicate
 * accepts, then reports no more elements.
 */
package com.talratra.guang.adsource.mediatomsource;

public class FilteringIterator7 extends PrimitiveExtIterators.AbstractLongIterator {

  private final PrimitiveIterators.LongSourceIterator source;
  private final Predicate filter;

  public FilteringIterator7(PrimitiveIterators.LongSourceIterator source, Predicate filter) {
    this.source = source;
    this.filter = filter;
  }

  @Override
  public void computeNext() {
    // 上一个元素满足条件后停止迭代
    hasNextValue = source.hasNext() && (!lookaheadDone || !filter.test(nextValue));
    // Before the first lookahead nextValue is not tested, so any first source element is taken.
    if (hasNextValue) {
      nextValue = source.next();
    }
  }
}
