package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.audio.Ac3Util;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;

/** Parses an AC-3 byte stream carried on RTP packets, and extracts AC-3 frames. */
public final class Ac3RtpPayloadReader implements RtpPayloadReader {

  /** Represents a not present value for a fragment type. */
  private static final int FRAGMENT_NONE = 0;
  /** Represents a start fragment type. */
  private static final int FRAGMENT_START = 1;
  /** Represents a middle fragment type. */
  private static final int FRAGMENT_MIDDLE = 2;
  /** Represents an end fragment type. */
  private static final int FRAGMENT_END = 3;

  /** Packet headers include a two byte payload descriptor. */
  private static final int PACKET_HEADER_SIZE = 2;

  private final PayloadFormat payloadFormat;

  /** The first timestamp in the RTP stream. */
  private long firstReceivedRtpTimestamp;
  /** The seek time, set during a seek operation. */
  private long seekTimeUs;
  /** The timestamp of the last written sample in the ongoing fragment. */
  private long lastSampleTimeUs;

  /** Scratch bit array for parsing the frame headers of one packet. */
  private final ParsableBitArray scratchBits;

  /** The track output. */
  private TrackOutput output;
  /** The accumulated number of bytes in the ongoing fragment. */
  private int pendingBytes;

  /**
   * Creates an instance.
   *
   * @param payloadFormat The format of the payload.
   */
  public Ac3RtpPayloadReader(PayloadFormat payloadFormat) {
    this.payloadFormat = payloadFormat;
    scratchBits = new ParsableBitArray();
    // TIME_UNSET marks that no first packet was seen. onReceivingFirstPacket asserts it is still
    // unset.
    firstReceivedRtpTimestamp = C.TIME_UNSET;
  }

  private void flushIfPending() {
    if (pendingBytes > 0) {
      outputPendingSample();
    }
  }

  private void outputPendingSample() {
    // All fragments appended since the last output go out as one key-frame sample, stamped with
    // the last fragment's time. The byte count then restarts at zero.
    Util.castNonNull(output).sampleMetadata(lastSampleTimeUs, C.BUFFER_FLAG_KEY_FRAME, pendingBytes, 0, null);
    pendingBytes = 0;
  }

  private void appendFragment(
      ParsableByteArray data, boolean isRtpPacketMarkerSet, int payloadType, long timeUs) {
    // The whole remaining payload is appended. The sample closes only when the marker bit is set
    // on an end fragment. Otherwise bytes keep accumulating.
    int size = data.bytesLeft();
    Assertions.checkNotNull(output).sampleData(data, size);
    pendingBytes += size;
    lastSampleTimeUs = timeUs;

    if (isRtpPacketMarkerSet) {
      if (payloadType == FRAGMENT_END) {
        outputPendingSample();
      }
    }
  }

  private void outputAc3Frames(ParsableByteArray data, int numFrames, long timeUs) {
    scratchBits.reset(data.getData());
    // The bit reader starts at the array start, so the payload header bytes are skipped before the
    // first frame header.
    scratchBits.skipBytes(PACKET_HEADER_SIZE);
    for (int i = 0; i < numFrames; i++) {
      Ac3Util.SyncFrameInfo frameInfo = Ac3Util.parseAc3SyncframeInfo(scratchBits);
      Assertions.checkNotNull(output).sampleData(data, frameInfo.frameSize);
      Util.castNonNull(output)
              .sampleMetadata(
                      timeUs,
                      C.BUFFER_FLAG_KEY_FRAME,
                      frameInfo.frameSize,
                      /* offset= */ 0,
                      /* cryptoData= */ null);
      // With f = 1536 and c = 48000 the next frame starts 1536 × 1000000 / 48000 = 32000 µs later.
      // MICROS_PER_SECOND makes the product a long.
      timeUs += frameInfo.sampleCount * C.MICROS_PER_SECOND / frameInfo.sampleRate; // 每一帧持续时间，单位是微秒
      scratchBits.skipBytes(frameInfo.frameSize);
    }
  }

  private void outputSingleFrame(ParsableByteArray data, long timeUs) {
    int size = data.bytesLeft();
    Assertions.checkNotNull(output).sampleData(data, size);
    Util.castNonNull(output)
            .sampleMetadata(
                    timeUs,
                    C.BUFFER_FLAG_KEY_FRAME,
                    size,
                    /* offset= */ 0,
                    /* cryptoData= */ null);
  }

  @Override
  public void createTracks(ExtractorOutput extractorOutput, int trackId) {
    output = extractorOutput.track(trackId, C.TRACK_TYPE_AUDIO);
    output.format(payloadFormat.format); // 音频信息 format
  }

  // 记录第一个包的时间戳
  @Override
  public void onReceivingFirstPacket(long timestamp, int sequenceNumber) {
    Assertions.checkState(firstReceivedRtpTimestamp == C.TIME_UNSET);
    firstReceivedRtpTimestamp = timestamp;
  }

  // 解码 rtp包
  @Override
  public void consume(
      ParsableByteArray data, long timestamp, int sequenceNumber, boolean rtpMarker) {
    int payloadType = data.readUnsignedByte() & 0x3; // 取后2位
    int numFrames = data.readUnsignedByte() & 0xff; // 取包中数量
    long timeUs =
            getSampleTimeUs(seekTimeUs, timestamp, firstReceivedRtpTimestamp, payloadFormat.clockRate);
    if (payloadType == FRAGMENT_NONE) {
      // A pending fragmented sample is written before whole frames, so samples stay in order.
      flushIfPending();
      if (numFrames == 1) {
        outputSingleFrame(data, timeUs); // 一个ac3包 单帧
      } else {
        outputAc3Frames(data, numFrames, timeUs);
      }
    } else {
      switch (payloadType) {
        case FRAGMENT_MIDDLE:
        case FRAGMENT_START:
          flushIfPending(); // 起始和中间分片 先输出待处理数据
          break;
        // End fragments add to the pending sample without flushing it first.
        case FRAGMENT_END:
          break;
        default:
          throw new IllegalArgumentException(String.valueOf(payloadType));
      }

      appendFragment(data, rtpMarker, payloadType, timeUs);
    }
  }

  // seek操作
  @Override
  public void seek(long nextRtpTimestamp, long timeUs) {
    // Later timestamps are measured from nextRtpTimestamp and offset by timeUs. A later
    // onReceivingFirstPacket would fail its assertion.
    firstReceivedRtpTimestamp = nextRtpTimestamp;
    seekTimeUs = timeUs;
  }

  private static long getSampleTimeUs(
      long startTimeOffsetUs, long rtpTimestamp, long firstReceivedRtpTimestamp, int clockRate) {
    // Example: clockRate 48000, 96000 ticks after the first timestamp, seekTimeUs 0, gives 96000 ×
    // 1000000 / 48000 = 2000000 µs.
    return startTimeOffsetUs
            + Util.scaleLargeTimestamp(
            (rtpTimestamp - firstReceivedRtpTimestamp), C.MICROS_PER_SECOND, clockRate);
  }
}
