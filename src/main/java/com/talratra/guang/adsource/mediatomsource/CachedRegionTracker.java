package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Log;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.upstream.cache.Cache;

import java.util.Arrays;
import java.util.Iterator;
import java.util.TreeSet;
import com.google.android.exoplayer2.extractor.ChunkIndex;
import com.google.android.exoplayer2.upstream.cache.CacheSpan;

/** Tracks region of the media are fully/partially cached. */
public final class CachedRegionTracker implements Cache.Listener {

  private static final String TAG = "CachedRegionTracker";
  /** Returned by {@link #getAvailableTimeMs(long)} if the content is not cached in the region. */
  public static final int NOT_CACHED = -1;
  /** Returned by {@link #getAvailableTimeMs(long)} if we've reached the end of the content. */
  public static final int END_OF_CONTENT = -2;

  private final Cache cache;
  private final String cacheKey;
  private final ChunkIndex chunkIndex;
  /**
   * Regions are ordered by start offset only. Adjacent spans are merged into one region. Each
   * region's chunkIndex is the last chunk whose offset is at or before the region's end.
   */
  private final TreeSet<Region2> regions;
  /**
   * This lookup key is reused across calls instead of being allocated each time. That depends on
   * getAvailableTimeMs staying synchronized.
   */
  private final Region2 lookupRegion;

  /**
   * @param cache The cache to be tracked.
   * @param cacheKey Cache key to get cached regions of.
   * @param chunkIndex {@link ChunkIndex} of the media being tracked.
   */
  public CachedRegionTracker(Cache cache, String cacheKey, ChunkIndex chunkIndex) {
    this.cache = cache;
    this.cacheKey = cacheKey;
    this.chunkIndex = chunkIndex;
    this.regions = new TreeSet<>();
    this.lookupRegion = new Region2(0, 0);
    // Holding the lock while scanning existing spans makes span callbacks from other threads wait
    // until the initial regions are built.
    synchronized (this) {
      // Add existing cached spans to the regions list.
      for (Iterator<CacheSpan> iterator =
              cache.addListener(cacheKey, this).descendingIterator();
          iterator.hasNext(); ) {
        addSpan(iterator.next());
      }
    }
  }

  /**
   * Returns the media time in milliseconds up to which data is cached, starting from the cached
   * region that contains {@code byteOffset}.
   *
   * @param byteOffset The byte offset from which the cached region is looked up.
   * @return Number of available milliseconds, or {@link #NOT_CACHED} if not in cache or {@link
   *     #END_OF_CONTENT} if hits the end of the stream.
   */
  public synchronized int getAvailableTimeMs(long byteOffset) {
    lookupRegion.start = byteOffset;
    @Nullable Region2 floorRegion = regions.floor(lookupRegion);
    // Returns NOT_CACHED when no region starts at or before byteOffset, when the offset lies past
    // that region's end, or when the region ends before the first chunk.
    if (floorRegion == null
        || byteOffset > floorRegion.end
        || floorRegion.chunkIndex == -1) {
      return NOT_CACHED;
    }
    if (floorRegion.chunkIndex == chunkIndex.length - 1
        && floorRegion.end == chunkIndex.offsets[floorRegion.chunkIndex]
            + chunkIndex.sizes[floorRegion.chunkIndex]) {
      return END_OF_CONTENT;
    }
    // Interpolates linearly inside the chunk, and the result is in microseconds. Example: a chunk
    // at offset 1000 with size 2000 and duration 4,000,000 us, and a region ending at 2000, gives
    // 4,000,000 * 1000 / 2000 = 2,000,000 us.
    long bytes =
        (chunkIndex.durationsUs[floorRegion.chunkIndex] * (floorRegion.end - chunkIndex.offsets[floorRegion.chunkIndex]))
            / chunkIndex.sizes[floorRegion.chunkIndex];

    long timeUs = chunkIndex.timesUs[floorRegion.chunkIndex] + bytes;
    // The cast truncates microseconds to whole milliseconds, so 2,500,900 us becomes 2500.
    return (int) (timeUs / 1000);
  }

  @Override
  public synchronized void onSpanAdded(Cache cache, CacheSpan span) {
    addSpan(span);
  }

  @Override
  public synchronized void onSpanRemoved(Cache cache, CacheSpan span) {
    Region2 region = new Region2(span.position, span.position + span.length);
    Region2 floorRegion = regions.floor(region);
    if (floorRegion == null) {
      Log.w(TAG, "Removed a span we were not aware of");
      return;
    }
    // The whole floor region is removed, and any part before or after the removed span is added
    // back as a new region.
    regions.remove(floorRegion);
    if (floorRegion.start < region.start) {
      Region2 newFloorRegion = new Region2(floorRegion.start, region.start);
      newFloorRegion.chunkIndex =
          Arrays.binarySearch(chunkIndex.offsets, newFloorRegion.end);
      if (newFloorRegion.chunkIndex < 0) {
        // On a miss, binarySearch returns -(insertionPoint) - 1, so this gives the index of the
        // last offset below end. Example: offsets {0,100,200} with end 150 gives -3, which becomes
        // 1.
        newFloorRegion.chunkIndex = -newFloorRegion.chunkIndex - 2;
      }
      regions.add(newFloorRegion);
    }
    if (floorRegion.end > region.end) {
      Region2 newCeilingRegion = new Region2(region.end + 1, floorRegion.end);
      newCeilingRegion.chunkIndex = floorRegion.chunkIndex;

      regions.add(newCeilingRegion);
    }
  }

  /**
   * Touching a span leaves its byte range unchanged, so the regions need no update.
   */
  @Override
  public void onSpanTouched(Cache cache, CacheSpan oldSpan, CacheSpan newSpan) {
    // Do nothing.
  }

  /** Releases registered listeners from the cache. */
  public void release() {
    // After release, regions stop following cache changes, but getAvailableTimeMs keeps answering
    // from the last known state.
    cache.removeListener(cacheKey, this);
  }

  private void addSpan(CacheSpan span) {
    Region2 newRegion = new Region2(span.position, span.position + span.length);
    Region2 floorRegion = regions.floor(newRegion);
    Region2 ceilingRegion = regions.ceiling(newRegion);
    // Adjacency requires an exact match between end and start. Overlapping spans are not merged
    // with their neighbours.
    boolean floorConnects = areAdjacent(floorRegion, newRegion);
    boolean ceilingConnects = areAdjacent(newRegion, ceilingRegion);
    if (ceilingConnects) {
      if (floorConnects) {
        // The new span bridges two regions, so the floor region absorbs both neighbours and
        // newRegion itself is never added.
        floorRegion.end = ceilingRegion.end;
        floorRegion.chunkIndex = ceilingRegion.chunkIndex;
      } else {
        newRegion.end = ceilingRegion.end;
        newRegion.chunkIndex = ceilingRegion.chunkIndex;
        regions.add(newRegion);
      }
      regions.remove(ceilingRegion);
    } else {
      if (floorConnects) {
        floorRegion.end = newRegion.end;
        int chunkIndex = floorRegion.chunkIndex;
        // Walks forward so that chunkIndex ends on the last chunk starting at or before the
        // extended end.
        while (chunkIndex < this.chunkIndex.length - 1
            && this.chunkIndex.offsets[chunkIndex + 1] <= floorRegion.end) {
          chunkIndex++;
        }
        floorRegion.chunkIndex = chunkIndex;
      } else {
        newRegion.chunkIndex =
            Arrays.binarySearch(chunkIndex.offsets, newRegion.end);
        if (newRegion.chunkIndex < 0) {
          newRegion.chunkIndex = -newRegion.chunkIndex - 2;
        }
        regions.add(newRegion);
      }
    }
  }

  private boolean areAdjacent(@Nullable Region2 region1, @Nullable Region2 region2) {
    return region1 != null && region2 != null && region1.end == region2.start;
  }

  /**
   * Represents a region of the media. A region is {@code start} (inclusive), {@code end}
   * (exclusive) in bytes of the original media.
   */
  public static class Region2 implements Comparable<Region2> {

    /** Start position (bytes) in the media. */
    public long start;

    /** End position (bytes) in the media. */
    public long end;

    public int chunkIndex;

    public Region2(long position, long endOffset) {
      this.start = position;
      this.end = endOffset;
    }

    @Override
    public int compareTo(Region2 other) {
      // Compares start only, so two regions with the same start count as equal in the TreeSet and
      // cannot both be stored.
      return Util.compareLong(this.start, other.start);
    }
  }
}
