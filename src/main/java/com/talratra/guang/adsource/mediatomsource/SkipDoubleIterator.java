/*
 * Emits every skipCount-th double of the source, starting with the first, by discarding the
 * elements that follow each returned value.
 */
package com.talratra.guang.adsource.mediatomsource;

/**
 * 每隔xxx个元素进行采样的迭代器
 *
 * 示例: [0, 1, 2, 3, 4, 5, 6, 7], skipCount = 2, 采样后 [0, 2, 4, 6]
 */
public class SkipDoubleIterator extends PrimitiveIterators.DoubleIterator {

  private final PrimitiveIterators.DoubleIterator source;
  private final int skipCount;

  public SkipDoubleIterator(PrimitiveIterators.DoubleIterator source, int count) {
    this.source = source;
    skipCount = count;
  }

  @Override
  public double nextDouble() {
    double value = source.nextDouble();
    // skip N-1 elements
    int ignoredCount = 1;
    // Discards up to skipCount - 1 values, stopping early at the end of the source; a count of 1
    // or less discards none. With skipCount 3 on 0 to 7, the output is 0, 3, 6.
    for (; ignoredCount < skipCount && source.hasNext(); ignoredCount++) {
      source.nextDouble();
    }
    return value;
  }

  @Override
  public boolean hasNext() {
    // Delegates to the source, so the trailing discards already done in nextDouble decide whether
    // more remain.
    return source.hasNext();
  }
}
