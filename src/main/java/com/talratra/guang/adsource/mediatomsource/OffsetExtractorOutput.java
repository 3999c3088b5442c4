/*
 * Forwards every ExtractorOutput call to a wrapped output and changes only the seek map. It adds a
 * fixed byte offset to each seek point position, so positions reported against a stream that
 * starts partway through point to the right place in the whole input.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.SeekPoint;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;

/** Wrapper around an {@link ExtractorOutput} that adds a start offset to the seek points it reports. */
public final class OffsetExtractorOutput implements ExtractorOutput {

  private final long startOffset;
  private final ExtractorOutput extractorOutput;

  /**
   * Creates a new wrapper using {@code extractorOutput} and offsetting seek points by {@code
   * startOffset}.
   */
  public OffsetExtractorOutput(long startOffset, ExtractorOutput extractorOutput) {
    this.startOffset = startOffset;
    this.extractorOutput = extractorOutput;
  }

  @Override
  public TrackOutput track(int id, int type) {
    return extractorOutput.track(id, type);
  }

  @Override
  public void endTracks() {
    extractorOutput.endTracks();
  }

  @Override
  public void seekMap(SeekMap seekMap) {
    // The wrapper asks the original map on each call. For example, a position of 1000 with
    // startOffset 500 becomes 1500 for both seek points. Times, the duration and seekability pass
    // through unchanged.
    extractorOutput.seekMap(
        new SeekMap() {
          @Override
          public long getDurationUs() {
            return seekMap.getDurationUs();
          }

          @Override
          public SeekMap.SeekPoints getSeekPoints(long timeUs) {
            SeekMap.SeekPoints seekPoints = seekMap.getSeekPoints(timeUs);
            return new SeekMap.SeekPoints(
                new SeekPoint(
                    seekPoints.first.timeUs, seekPoints.first.position + getStartOffset(OffsetExtractorOutput.this)),
                new SeekPoint(
                    seekPoints.second.timeUs, seekPoints.second.position + getStartOffset(OffsetExtractorOutput.this)));
          }

          @Override
          public boolean isSeekable() {
            return seekMap.isSeekable();
          }
        });
  }

  /**
   * Static accessor that the anonymous SeekMap uses to read the enclosing instance's offset.
   */
  public static long getStartOffset(OffsetExtractorOutput e) {
    return e.startOffset;
  }
}
