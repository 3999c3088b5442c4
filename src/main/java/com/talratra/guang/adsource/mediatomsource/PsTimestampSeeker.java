/*
 * Seeks within an MPEG program stream by binary search on SCR timestamps, using ExoPlayer's
 * BinarySearchSeeker. The outer class spans the whole input, bytes 0 to inputLength and time 0 to
 * durationUs + 1, and leaves probing to PsSeekFinder. Each probe peeks up to 20000 bytes and walks
 * the pack headers, converting each SCR with the caller's TimestampAdjuster. It then reports
 * whether the target lies before, inside or after that window. skipPacketPayload moves the scan
 * from one pack header to the next.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.BinarySearchSeeker;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * 用于实现基于时间戳的定位查找，核心功能是在大文件中快速找到指定时间戳对应的位置。
 */
public final class PsTimestampSeeker extends BinarySearchSeeker {
  /**
   * A pack whose SCR is less than 100000 µs (0.1 s) before the target counts as a hit at the
   * current position.
   */
  private static final long SEARCH_WINDOW_US = 100000L;
  private static final int MAX_SEARCH_ITERATIONS = 1000;
  /**
   * Upper bound on bytes peeked per probe. Fewer are read near the end of the input.
   */
  private static final int SEARCH_BUFFER_BYTES = 20000;

  public PsTimestampSeeker(
      TimestampAdjuster scrTimestampAdjuster, long durationUs, long inputLength) {
    super(
        new BinarySearchSeeker.DefaultSeekTimestampConverter(),
        new PsSeekFinder(scrTimestampAdjuster),
        durationUs,
        /* floorTimePosition= */ 0,
        /* ceilingTimePosition= */ durationUs + 1,
        /* floorBytePosition= */ 0,
        /* ceilingBytePosition= */ inputLength,
        188L,
        MAX_SEARCH_ITERATIONS);
  }


  public static final class PsSeekFinder implements BinarySearchSeeker.TimestampSeeker {

    private final TimestampAdjuster timestampAdjuster;
    /**
     * Reused across probes: resized on each probe and emptied in onSeekFinished.
     */
    private final ParsableByteArray packetBuffer;

    private PsSeekFinder(TimestampAdjuster scrTimestampAdjuster) {

      this.timestampAdjuster = scrTimestampAdjuster;
      this.packetBuffer = new ParsableByteArray();
    }

    @Override
    public BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestampUs)
        throws IOException {

      long inputPosition = input.getPosition();
      // The cast cannot overflow because the value is at most 20000. For example, 5000 bytes left
      // gives a 5000-byte peek.
      int bytesToSearch = (int) Math.min(SEARCH_BUFFER_BYTES, input.getLength() - inputPosition);
      packetBuffer.reset(bytesToSearch);
      // peekFully does not advance the input position, so offset still marks where the buffer
      // starts.
      input.peekFully(packetBuffer.getData(), 0, bytesToSearch);

      return searchPacket(packetBuffer, targetTimestampUs, inputPosition);
    }

    @Override
    public void onSeekFinished() {
      packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
    }

    private BinarySearchSeeker.TimestampSearchResult searchPacket(
        ParsableByteArray searchBuffer, long targetScrTimeUs, long offset) {
      int lastPackStartPosition = -1;
      int lastScrValuePosition = -1;
      // -9223372036854775807L (Long.MIN_VALUE + 1) is the sentinel for "no SCR seen yet". The same
      // value from readScrValueFromPack means the pack has no SCR.
      long lastScrTimeUs = -9223372036854775807L;
      while (searchBuffer.bytesLeft() >= 4) {
        // Reads four bytes big-endian without moving the position. The loop condition guarantees
        // those bytes exist.
        int nextStartCode = readInt(searchBuffer.getData(), searchBuffer.getPosition());
        // 442 == 0x000001BA, the pack start code.
        if (nextStartCode != 442) {
          // We're not looking at the start of a pack header.
          searchBuffer.skipBytes(1);
          continue;
        }

        // We've found a pack header. Parse the SCR value, if present.

        searchBuffer.skipBytes(4);
        long scrValue = PsDurationReader.readScrValueFromPack(searchBuffer);
        if (scrValue != -9223372036854775807L) {
          long scrTimeUs = timestampAdjuster.adjustTsTimestamp(scrValue);
          // For a target of 5,000,000 µs after an earlier pack at 4,800,000, an SCR of 5,200,000
          // returns the position stored after that earlier SCR. With no earlier SCR in this
          // buffer, the result is overestimated, so the search moves earlier.
          if (scrTimeUs > targetScrTimeUs) {
            // We've seen a packet after the target time, return.
            return lastScrTimeUs == -9223372036854775807L
                ? BinarySearchSeeker.TimestampSearchResult.overestimatedResult(scrTimeUs, offset)
                : BinarySearchSeeker.TimestampSearchResult.targetFoundResult(offset + lastScrValuePosition);
          } else if (scrTimeUs + SEARCH_WINDOW_US
              > targetScrTimeUs) {
            // We're within a certain distance from the target time. Return.
            return BinarySearchSeeker.TimestampSearchResult.targetFoundResult(offset + searchBuffer.getPosition());
          }

          // Reached only when scrTimeUs + 100000 <= target, e.g. 4,800,000 for a target of
          // 5,000,000. A value of 4,950,000 would return a hit instead, since 5,050,000 exceeds
          // the target.
          lastScrValuePosition = searchBuffer.getPosition();
          lastScrTimeUs = scrTimeUs;
        }

        // We need to skip to the next pack header.
        skipPacketPayload(searchBuffer);
        // Holds the position after skipping, which is the next pack header or the buffer end. An
        // underestimated result reports this position.
        lastPackStartPosition = searchBuffer.getPosition();
      }

      // The buffer ran out with every SCR at least 0.1 s before the target, so underestimated
      // tells the search to move later. A buffer with no SCR at all yields
      // NO_TIMESTAMP_IN_RANGE_RESULT.
      return lastScrTimeUs != -9223372036854775807L
          ? BinarySearchSeeker.TimestampSearchResult.underestimatedResult(lastScrTimeUs, offset + lastPackStartPosition)
          : BinarySearchSeeker.TimestampSearchResult.NO_TIMESTAMP_IN_RANGE_RESULT;
    }

    /**
     * Every short read jumps to the limit, which ends the caller's scan because fewer than four
     * bytes remain.
     */
    private static void skipPacketPayload(ParsableByteArray packetBuffer) {
      int endOfPacketPosition = packetBuffer.limit();
      // Not enough data for the rest of the pack header.
      if (packetBuffer.bytesLeft() < 10) {
        packetBuffer.setPosition(endOfPacketPosition);
        return;
      }
      packetBuffer.skipBytes(9);
      // Skips nine bytes, then takes the stuffing length from the low three bits of the next byte,
      // so at most 7 stuffing bytes are skipped.
      int packStuffingLength = packetBuffer.readUnsignedByte() & 7;
      if (packetBuffer.bytesLeft() < packStuffingLength) {
        packetBuffer.setPosition(endOfPacketPosition);
        return;
      }
      packetBuffer.skipBytes(packStuffingLength);
      if (packetBuffer.bytesLeft() < 4) {
        packetBuffer.setPosition(endOfPacketPosition);
        return;
      }

      // 443 == 0x000001BB, a system header follows the pack header.
      if (readInt(packetBuffer.getData(), packetBuffer.getPosition()) == 443) {
        packetBuffer.skipBytes(4);
        int systemHeaderLength = packetBuffer.readUnsignedShort();
        if (packetBuffer.bytesLeft() < systemHeaderLength) {
          packetBuffer.setPosition(endOfPacketPosition);
          return;
        }
        packetBuffer.skipBytes(systemHeaderLength);
      }

      // Skip the following packets until the next pack header or the end code (441 == 0x000001B9).
      while (packetBuffer.bytesLeft() >= 4) {
        int nextStartCode = readInt(packetBuffer.getData(), packetBuffer.getPosition());
        // Stops at the next pack header, at the end code, or at bytes not starting with 00 00 01
        // (>>> 8 != 1), leaving the position on them for the caller.
        if (nextStartCode == 442 || nextStartCode == 441 || nextStartCode >>> 8 != 1) {
          break;
        }
        packetBuffer.skipBytes(4);
        if (packetBuffer.bytesLeft() < 2) {
          packetBuffer.setPosition(endOfPacketPosition);
          return;
        }
        int packetLength = packetBuffer.readUnsignedShort();
        // Jumps over the packet body, clamped to the limit. Length 2000 at position 100 in a
        // 1500-byte buffer lands at 1500.
        packetBuffer.setPosition(
            Math.min(packetBuffer.limit(), packetBuffer.getPosition() + packetLength));
      }
    }
  }

  /**
   * Big-endian read: bytes 00 00 01 BA give 0x1BA, i.e. 442. Callers check that four bytes remain.
   */
  private static int readInt(byte[] data, int offset) {
    return (((data[offset] & 0xFF) << 24)
        | ((data[offset + 1] & 0xFF) << 16)
        | ((data[offset + 2] & 0xFF) << 8)
        | (data[offset + 3] & 0xFF));
  }
}
