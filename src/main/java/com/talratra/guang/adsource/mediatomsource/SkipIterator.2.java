package com.talratra.guang.adsource.mediatomsource;

/**
 * Drops the first skipCount values, e.g. skipCount 2 over 1, 2, 3 yields 3.
 */
public class SkipIterator extends NumberIterators.LongIterator {
  private final NumberIterators.LongIterator iterator;
  private final long skipCount;
  private long consumed;

  public SkipIterator(NumberIterators.LongIterator iterator, long skipCount) {
    this.iterator = iterator;
    this.skipCount = skipCount;
    this.consumed = 0L;
  }

  /**
   * Skipping happens only in hasNext(), so callers must call hasNext() before nextLong().
   */
  @Override
  public long nextLong() {
    return this.iterator.nextLong();
  }

  @Override
  public boolean hasNext() {
    while(this.iterator.hasNext() && this.consumed != this.skipCount) {
      this.iterator.nextLong();
      ++this.consumed;
    }

    return this.iterator.hasNext();
  }
}
