/*
 * Skips the first offset elements of the source lazily, the first time hasNext is called, then
 * passes the rest through unchanged.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;

/**
 * 偏移迭代器, 用于跳过前?个元素
 *
 * 示例: [0, 1, 2, 3], offset = 2, 偏移后 [2, 3]
 */
public class OffsetIterator<T> extends BaseIterator<T> {

  private final Iterator<? extends T> source;
  private final long offset;

  private long consumed;

  public OffsetIterator(Iterator<? extends T> source, long offset) {
    this.source = source;
    this.offset = offset;
    this.consumed = 0;
  }

  @Override
  public boolean hasNext() {
    // consumed persists between calls, so the skip happens once; a source shorter than offset
    // yields nothing.
    while (consumed < offset) {
      if (!source.hasNext()) {
        return false;
      }
      source.next();
      consumed++;
    }
    return source.hasNext();
  }

  @Override
  public T nextIteration() {
    // No skipping happens here; the skip only happens in hasNext.
    return source.next();
  }
}
