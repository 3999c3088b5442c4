/*
 * Turns an int source into running totals. The first value emitted is the initial value, and each
 * later value is the reducer applied to the previous total and the next source element, so the
 * output has one more element than the source.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 * 一个累计的迭代器, 类似于 fold 或 reduce
 *
 * 示例: [1, 2, 3], 用 a + b 累加, 初始值 0, 得到 [0, 1, 3, 6]
 */
public class AccumulatingIterator2 extends PrimitiveExtIterators.AbstractIntIterator {

  private final PrimitiveIterators.IntSourceIterator source;
  private final int initialValue;
  private final IntReducer accumulator;

  public AccumulatingIterator2(PrimitiveIterators.IntSourceIterator source, int initial, IntReducer accumulator) {
    this.source = source;
    this.initialValue = initial;
    this.accumulator = accumulator;
  }

  @Override
  public void computeNext() {
    if (!lookaheadDone) {
      hasNextValue = true;
      nextValue = initialValue;
      return;
    }

    hasNextValue = source.hasNext();
    if (hasNextValue) {
      int value = source.next();
      // nextValue still holds the total just emitted, so it serves as the left operand; with +
      // over [1, 2, 3] this yields 1, 3, then 6.
      nextValue = accumulator.apply(nextValue, value);
    }
  }
}
