/*
 * Demuxes an MPEG-2 program stream for ExoPlayer. sniff checks for a pack header. read is then
 * called repeatedly: when the input length is known it first lets PsDurationReader scan for the
 * duration, then publishes a seek map once and serves pending seeks. After that, each call handles
 * one start code: pack and system headers are skipped, PES packets are routed by stream id to a
 * PesReader wrapping an AC-3, ADTS or H.262 reader, and unrecognised bytes are skipped one at a
 * time. Tracks are created as new ids appear until a byte limit passes, then endTracks is called.
 * init must run before read.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.util.Assertions;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;

import java.io.IOException;

import org.checkerframework.checker.nullness.qual.RequiresNonNull;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ts.Ac3Reader;
import com.google.android.exoplayer2.extractor.ts.AdtsReader;
import com.google.android.exoplayer2.extractor.ts.ElementaryStreamReader;
import com.google.android.exoplayer2.extractor.ts.H262Reader;
import com.google.android.exoplayer2.util.ParsableBitArray;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;

/** Facilitates the extraction of data from the MPEG-2 PS container format. */
public final class PsExtractor implements Extractor {

  /** Factory for {@link PsExtractor} instances. */
  public static final ExtractorsFactory FACTORY = () -> new Extractor[] {new PsExtractor()};

  /**
   * Each start code is the 00 00 01 prefix followed by one id byte; the id values select the
   * stream kind in read.
   */
  public static final int PACK_START_CODE = 0x000001BA;
  public static final int SYSTEM_HEADER_START_CODE = 0x000001BB;
  public static final int PROGRAM_END_CODE = 0x000001B9;
  public static final int VIDEO_ID_MASK = 0xF0;
  public static final int AUDIO_ID_BASE = 0xC0;
  public static final int VIDEO_ID_BASE = 0xE0;
  public static final int VIDEO_ID_PREFIX = 0xE0;
  public static final int PRIVATE_STREAM_1_ID = 0xBD;
  public static final int START_CODE_PREFIX = 0x000001;

  /**
   * Passed to TrackIdGenerator as its track id increment; 256 exceeds every 8-bit stream id, so
   * ids generated for different streams don't collide.
   */
  private static final int MAX_PES_PACKET_SIZE_PLACEHOLDER = 1 << 8;

  /**
   * Track discovery stops once the position passes 1048576 bytes, unless audio and video have both
   * been seen, in which case the shorter limit below applies.
   */
  private static final long MAX_SEARCH_BYTES = 1024 * 1024;
  // If a stream includes both video/audio, end search after sniffing up to this many bytes after
  // both audio/video is detected.
  private static final long MAX_SEARCH_BYTES_AFTER_AUDIO = 8 * 1024;

  /**
   * Shared with every PesReader; seek may reset it.
   */
  private final TimestampAdjuster timestampAdjuster;
  private final ParsableByteArray buffer;
  /**
   * Readers keyed by the 8-bit stream id; new entries are added only while tracksEnded is false.
   */
  private final SparseArray<PesReader> payloadReaders;
  private final PsDurationReader psSniffer;

  /**
   * Once true, endTracks has been called, no new readers are created, and packets for unknown ids
   * are skipped.
   */
  private boolean tracksEnded;
  private boolean sawAudio;
  private boolean sawVideo;
  /**
   * Overwritten with the current position each time a reader for a new audio or video stream is
   * created; the short search limit counts from it.
   */
  private long firstPesPosition;
  /**
   * Non-null only when a duration was found; it is then used to handle seeks.
   */
  private @Nullable PsTimestampSeeker seekMap;
  private ExtractorOutput output;
  /**
   * Guards maybeOutputSeekMap so the output receives exactly one seek map.
   */
  private boolean seekMapOutput;

  /**
   * Creates a new instance.
   */
  public PsExtractor() {
    this(new TimestampAdjuster(0));
  }

  /**
   * Creates a new instance using the provided {@code timestampAdjuster} to adjust sample
   * timestamps.
   *
   * @param timestampAdjuster Adjusts sample timestamps.
   */
  public PsExtractor(TimestampAdjuster timestampAdjuster) {
    this.timestampAdjuster = timestampAdjuster;
    // Starts at 4096 bytes and grows through ensureCapacity when a PES packet is longer.
    buffer = new ParsableByteArray(4096); //4k
    payloadReaders = new SparseArray<>();
    psSniffer = new PsDurationReader();
  }

  @RequiresNonNull("output")
  private void maybeOutputSeekMap(long inputLength) {
    // With a known duration, a PsTimestampSeeker is built over inputLength; otherwise an
    // unseekable map carrying the unset duration is output.
    if (!seekMapOutput) {
      seekMapOutput = true;
      if (psSniffer.getDurationUs() != C.TIME_UNSET) {
        seekMap =
            new PsTimestampSeeker(psSniffer.getScrTimestampAdjuster(), psSniffer.getDurationUs(), inputLength);
        output.seekMap(seekMap.getSeekMap());
      } else {
        output.seekMap(new com.google.android.exoplayer2.extractor.SeekMap.Unseekable(psSniffer.getDurationUs()));
      }
    }
  }

  // Extractor implementation.

  @Override
  public void init(ExtractorOutput output) {
    this.output = output;
  }

  @Override
  public boolean sniff(ExtractorInput input) throws IOException {
    // The 14 bytes are a pack header. The first 4 must be the pack start code, and the masks on
    // bytes 4, 6, 8, 9 and 12 check the MPEG-2 '01' prefix and marker bits.
    byte[] scratch = new byte[14];
    input.peekFully(scratch, 0, scratch.length);
    if (PACK_START_CODE != (((scratch[0] & 0xFF) << 24) | ((scratch[1] & 0xFF) << 16)
        | ((scratch[2] & 0xFF) << 8) | (scratch[3] & 0xFF))) {
      return false;
    }
    if ((scratch[4] & 0xC4) != 0x44 || (scratch[6] & 0x04) != 0x04
        || (scratch[8] & 0x04) != 0x04 || (scratch[9] & 0x01) != 0x01
        || (scratch[12] & 0x03) != 0x03) {
      return false;
    }
    // The low 3 bits of byte 13 are the stuffing length; for example, 0xFA & 0x07 = 2 bytes are
    // skipped before a 00 00 01 prefix is expected.
    input.advancePeekPosition(scratch[13] & 0x07);

    input.peekFully(scratch, 0, 3);
    return 0x01 == ((scratch[0] & 0xFF) << 16 | (scratch[1] & 0xFF) << 8 | (scratch[2] & 0xFF));
  }

  @Override
  public int read(ExtractorInput input, PositionHolder seekPosition)
      throws IOException {
    // init must have supplied the output before any read.
    Assertions.checkNotNull(output);
    long inputLength = input.getLength();

    // With an unknown length, the duration scan is skipped and the seek map is unseekable.
    boolean canReadDuration = inputLength != C.LENGTH_UNSET;
    // readDuration's result is returned as is and it may set seekPosition, so demuxing waits until
    // its scan finishes.
    if (canReadDuration && !psSniffer.isDurationReadFinished()) {
      return psSniffer
          .readDuration(input, seekPosition);
    }

    maybeOutputSeekMap(inputLength);

    if (seekMap != null && seekMap.isSeeking()) {
      return seekMap.handlePendingSeek(input, seekPosition);
    }

    // Peeks restart at the read position, so the offsets below are relative to the current start
    // code.
    input.resetPeekPosition();
    // For example, a length of 1000 with the peek position at 998 leaves 2 bytes, under 4, which
    // ends input.
    long peekBytesLeft = canReadDuration ? (inputLength - input.getPeekPosition()) : C.LENGTH_UNSET;
    if (peekBytesLeft != C.LENGTH_UNSET && peekBytesLeft < 4) {
      return RESULT_END_OF_INPUT;
    }

    // With allowEndOfInput true, a clean end before 4 bytes returns false instead of throwing.
    if (!input.peekFully(buffer.getData(), 0, 4, true)) {
      return RESULT_END_OF_INPUT;
    }

    buffer.setPosition(0);
    int nextStartCode = buffer.readInt();

    if (nextStartCode == PROGRAM_END_CODE) { // program_end_code
      return RESULT_END_OF_INPUT;
    }

    if (nextStartCode == PACK_START_CODE) { // pack_start_code,MPEG2-PS头
      // The previous peek left the peek position after the start code, so these 10 bytes are
      // header bytes 4 to 13 and index 9 is byte 13. A stuffing value of 3 skips 17 bytes.
      input.peekFully(buffer.getData(), 0, 10);
      buffer.setPosition(9);
      int stuffingLength = buffer.readUnsignedByte() & 0x07;
      input.skipFully(stuffingLength + 14);
      return RESULT_CONTINUE;
    } else if (nextStartCode == SYSTEM_HEADER_START_CODE) { // 系统头,system_header_start_code，包含ES流的信息
      // These 2 bytes are the header_length field after the start code; the skip adds 6 for the
      // start code and the field itself, so a length of 12 skips 18 bytes.
      input.peekFully(buffer.getData(), 0, 2);
      buffer.setPosition(0);
      int headerLength = buffer.readUnsignedShort() + 6;
      input.skipFully(headerLength);
      return RESULT_CONTINUE;
    }

    // Masking off the id byte and shifting tests whether the top three bytes are 00 00 01; if not,
    // advancing one byte lets the next call resynchronise.
    if ((nextStartCode & (~0xFF)) >> 8 != START_CODE_PREFIX) { // 所有MpegPsHeader的头都是xxx 00 00 01
      input.skipFully(1);
      return RESULT_CONTINUE;
    }

    int pesId = nextStartCode & 0xFF;
    @Nullable PesReader payloadReader = payloadReaders.get(pesId);
    if (!tracksEnded) { // 在限定的字节范围内查找所有的track, 超出后结束track
      if (payloadReader == null) {
        ElementaryStreamReader elementaryStreamReader = null;
        // 0xBD maps to AC-3, ids 0xC0 to 0xDF (id & 0xE0 == 0xC0) to ADTS, and 0xE0 to 0xEF to
        // H.262; any other id gets no reader and its packets are skipped.
        if (pesId == PRIVATE_STREAM_1_ID) { // 音频
          elementaryStreamReader = new Ac3Reader();
          sawAudio = true;
          firstPesPosition = input.getPosition();
        } else if ((pesId & 0xE0) == AUDIO_ID_BASE) { // 音频
          elementaryStreamReader = new AdtsReader(/* exposeId3= */ false);
          sawAudio = true;
          firstPesPosition = input.getPosition();
        } else if ((pesId & VIDEO_ID_MASK) == VIDEO_ID_BASE) { // 视频
          elementaryStreamReader = new H262Reader();
          sawVideo = true;
          firstPesPosition = input.getPosition();
        }

        if (elementaryStreamReader != null) {
          elementaryStreamReader.createTracks(
              output,
              new TsPayloadReader.TrackIdGenerator(pesId, MAX_PES_PACKET_SIZE_PLACEHOLDER));
          payloadReader = new PesReader(elementaryStreamReader, timestampAdjuster);
          payloadReaders.put(pesId, payloadReader);
        }
      }

      // When both kinds have been seen with firstPesPosition 5000, discovery ends once the
      // position passes 13192; otherwise the limit is 1048576. The check runs after this packet's
      // reader may have been created.
      long maxSearchBytes =
          (sawAudio && sawVideo) ? (firstPesPosition + MAX_SEARCH_BYTES_AFTER_AUDIO)
              : MAX_SEARCH_BYTES;
      if (input.getPosition() > maxSearchBytes) {
        tracksEnded = true;
        output.endTracks();
      }
    }

    // The 2 bytes after the start code give the PES length; the total adds 6, so a value of 2000
    // means 2006 bytes.
    input.peekFully(buffer.getData(), 0, 2);
    buffer.setPosition(0);
    int pesLength = buffer.readUnsignedShort() + 6;
    if (payloadReader == null) { // 之前读取没找到reader
      input.skipFully(pesLength);
    } else {
      // The whole packet is read, the limit is set to its end, and the position is set to 6, past
      // the start code and length. After consuming, the limit goes back to full capacity for the
      // next call's reads.
      buffer.ensureCapacity(pesLength);
      input.readFully(buffer.getData(), 0, pesLength);
      buffer.setLimit(pesLength);
      buffer.setPosition(6);
      payloadReader.consume(buffer);
      buffer.setLimit(buffer.capacity());
    }
    return RESULT_CONTINUE;
  }

  @Override
  public void seek(long position, long timeUs) {
    // The adjuster is reset to timeUs if it has no offset yet, or if its first sample time is
    // known, nonzero and different from timeUs; otherwise the current offset is kept.
    boolean timestampAdjusterInitialized = timestampAdjuster.getTimestampOffsetUs() != C.TIME_UNSET;
    long firstSampleTimestampUs =
        timestampAdjusterInitialized ? timestampAdjuster.getFirstSampleTimestampUs() : C.TIME_UNSET;
    if (!timestampAdjusterInitialized
        || (firstSampleTimestampUs != C.TIME_UNSET
        && firstSampleTimestampUs != 0
        && firstSampleTimestampUs != timeUs)) {
      // Either the timestamp adjuster has not been initialized, or seeking does not preserve the
      // timestamp offset. Reset the timestamp adjuster, forcing it to be initialized from the next
      // sample.
      timestampAdjuster.reset(timeUs);
    }
    if (seekMap != null) {
      seekMap.setSeekTargetUs(timeUs);
    }
    // Every reader clears its DTS-adjusted flag and its elementary reader's partial state so
    // parsing restarts at the new position.
    for (int i = 0; i < payloadReaders.size(); i++) {
      payloadReaders.valueAt(i).resetState();
    }
  }

  @Override
  public void release() {
    // Do nothing
  }

  //////////////////////////////////////////////////////////////////////////////////////////////////

  public static final class PesReader {

    /**
     * Size of the scratch array that holds PES header bytes.
     */
    private static final int BUFFER_SIZE = 64;

    private final ElementaryStreamReader payloadReader;
    private final TimestampAdjuster timestampAdjuster;
    private final ParsableBitArray scratchBits;

    private boolean ptsFlag;
    private boolean dtsFlag;
    private int payloadLength;
    private long pts;
    /**
     * Set once a DTS has been fed to the adjuster; cleared by resetState so the first DTS after a
     * seek is fed again.
     */
    private boolean ptsAdjusted;

    public PesReader(ElementaryStreamReader payloadReader, TimestampAdjuster timestampAdjuster) {
      this.payloadReader = payloadReader;
      this.timestampAdjuster = timestampAdjuster;
      this.scratchBits = new ParsableBitArray(new byte[BUFFER_SIZE]);
    }

    public void resetState() {
      ptsAdjusted = false;
      payloadReader.seek();
    }

    /**
     * data must sit just after the start code and length. The 3 fixed header bytes are read first,
     * then payloadLength bytes of optional fields, which leaves data at the elementary stream
     * bytes handed to the payload reader.
     */
    public void consume(ParsableByteArray data) throws ParserException {
      data.readBytes(scratchBits.data, 0, 3);
      scratchBits.setPosition(0);
      parseHeader();

      data.readBytes(scratchBits.data, 0, payloadLength);
      scratchBits.setPosition(0);
      parsePts();
      payloadReader.packetStarted(pts, 4);
      payloadReader.consume(data);
      payloadReader.packetFinished();
    }

    /**
     * Skips the first byte, takes the PTS and DTS flags from the top two bits of the second, and
     * reads the third byte as the length of the optional fields.
     */
    private void parseHeader() {
      scratchBits.skipBits(8);
      ptsFlag = scratchBits.readBit();
      dtsFlag = scratchBits.readBit();
      scratchBits.skipBits(6);
      payloadLength = scratchBits.readBits(8);
    }

    /**
     * A timestamp is 33 bits split 3 + 15 + 15 with marker bits between; fields 1, 0 and 5 give (1
     * << 30) | 5 = 1073741829. Without the PTS flag, pts stays 0.
     */
    private void parsePts() {
      pts = 0;
      if (ptsFlag) {
        scratchBits.skipBits(4);

        long pts = (long) scratchBits.readBits(3) << 30;
        scratchBits.skipBits(1);
        pts |= (long) scratchBits.readBits(15) << 15;
        scratchBits.skipBits(1);
        pts |= scratchBits.readBits(15);
        scratchBits.skipBits(1);

        // Only the first DTS after a reset reaches adjustTsTimestamp, and its return value is
        // ignored.
        if (!ptsAdjusted && dtsFlag) {
          scratchBits.skipBits(4);

          long dts = (long) scratchBits.readBits(3) << 30;
          scratchBits.skipBits(1);
          dts |= (long) scratchBits.readBits(15) << 15;
          scratchBits.skipBits(1);
          dts |= scratchBits.readBits(15);
          scratchBits.skipBits(1);

          timestampAdjuster.adjustTsTimestamp(dts);
          ptsAdjusted = true;
        }

        // The local pts shadows the field; this.pts receives the adjusted value that packetStarted
        // uses.
        this.pts = timestampAdjuster.adjustTsTimestamp(pts);
      }
    }

  }

}
