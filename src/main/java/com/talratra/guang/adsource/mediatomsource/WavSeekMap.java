package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Util;

/**
 * A {@link SeekMap} implementation for a WAV stream with a known data size.
 */
public final class WavSeekMap implements SeekMap {

  private final WavHeader header;
  private final int framesPerBlock;
  private final long durationUs;
  private final long dataStartPosition;
  private final long blockCount;

  /**
   * Constructs a new {@link WavSeekMap}.
   *
   * @param header The {@link WavHeader} of the stream being read. Cannot be null.
   * @param framesPerBlock The number of frames in each block.
   * @param dataStartPosition The position (byte offset) of the start of the data in the stream.
   * @param dataEndPosition The position (byte offset) of the end of the data in the stream.
   */
  public WavSeekMap(WavHeader header, int framesPerBlock, long dataStartPosition,
      long dataEndPosition) {
    this.header = header;
    this.framesPerBlock = framesPerBlock;
    this.dataStartPosition = dataStartPosition;
    // Integer division drops a trailing partial block; for example, 1000 data bytes with
    // blockAlign 4 give 250 blocks.
    this.blockCount = (dataEndPosition - dataStartPosition) / header.blockAlign;
    durationUs = blockToTimeUs(blockCount);
  }

  @Override
  public boolean isSeekable() {
    return true;
  }

  @Override
  public long getDurationUs() {
    return durationUs;
  }

  @Override
  public SeekPoints getSeekPoints(long timeUs) {
    // Rounds down to the block holding timeUs and clamps it to the last block. For example, at
    // 44100 Hz with 1 frame per block, timeUs 1000000 gives block 44100.
    long blockIndex =
        Util.constrainValue(
            (header.sampleRate * timeUs) / (framesPerBlock * 1000000L),
            0,
            blockCount - 1);
    long seekPosition = dataStartPosition + (blockIndex * header.blockAlign);
    long seekTimeUs = blockToTimeUs(blockIndex);
    SeekPoint seekPoint = new SeekPoint(seekTimeUs, seekPosition);
    // A second, later point is returned only when the first lands before timeUs and a following
    // block exists.
    if (seekTimeUs >= timeUs || blockIndex == (blockCount - 1)) {
      return new SeekPoints(seekPoint);
    } else {
      long secondBlockIndex = blockIndex + 1;
      long secondSeekPosition = dataStartPosition + (secondBlockIndex * header.blockAlign);
      long secondSeekTimeUs = blockToTimeUs(secondBlockIndex);
      SeekPoint secondSeekPoint = new SeekPoint(secondSeekTimeUs, secondSeekPosition);
      return new SeekPoints(seekPoint, secondSeekPoint);
    }
  }

  private long blockToTimeUs(long blockCount) {
    // Scales without the overflow a plain frames * 1000000 product could hit; for example, 88200
    // frames at 44100 Hz give 2000000 us.
    return Util.scaleLargeTimestamp(blockCount * framesPerBlock, 1000000L, header.sampleRate);
  }

}
