package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.extractor.SeekMap;
import androidx.annotation.Nullable;

import java.util.Arrays;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.FlacFrameReader;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.util.ParsableByteArray;

public final class FlacOggReader extends OggReader {

  private static final byte FRAME_SYNC_BYTE = (byte) 0xFF;
  private static final int FLAC_PACKET_PREFIX_LENGTH = 4;
  @Nullable private FlacStreamMetadata streamMetadata;
  @Nullable private SeekTableSeeker seekTable;

 
  
  private int readPacketGranule(ParsableByteArray packet) {
    int blockSizeCode = (packet.getData()[2] & 0xFF) >> 4;
    if (blockSizeCode == 6 || blockSizeCode == 7) {
      // Skip the 4-byte prefix and the following value.
      packet.skipBytes(FLAC_PACKET_PREFIX_LENGTH);
      packet.readUtf8EncodedLong();
    }
    int numSamples = FlacFrameReader.readFrameBlockSizeSamplesFromKey(packet, blockSizeCode);
    packet.setPosition(0);
    return numSamples;
  }

  private static boolean isFrameSync(byte[] oggPacket) {
    return oggPacket[0] == FRAME_SYNC_BYTE;
  }

  public static boolean isFlacHeader(ParsableByteArray data) {
    return data.bytesLeft() >= 5 && data.readUnsignedByte() == 0x7F && data.readUnsignedInt() == 0x464C4143;
  }

  @Override
  public long getGranuleOfPacket(ParsableByteArray packet) {
    byte[] oggPacket = packet.getData();
    if (!isFrameSync(oggPacket)) {
      return -1;
    }
    return readPacketGranule(packet);
  }

  @Override
  @EnsuresNonNullIf(expression = "#3.format", result = false)
  public boolean readHeaders(ParsableByteArray packet, long position, OggReader.SetupData setupData) {
    byte[] data = packet.getData();
    if (streamMetadata == null) {
      streamMetadata = new FlacStreamMetadata(data, 17);
      byte[] metadata = Arrays.copyOfRange(data, 9, packet.limit());
      setupData.format = streamMetadata.getFormat(metadata, null);
      return true;
    } else if ((data[0] & 0x7F) == 3) {
      FlacStreamMetadata.SeekTable seekTable = FlacUtil.parseSeekTable(packet);
      streamMetadata = streamMetadata.copyWithSeekTable(seekTable);
      this.seekTable = new SeekTableSeeker(streamMetadata, seekTable);
      return true;
    } else if (isFrameSync(data)) {
      if (seekTable != null) {
        seekTable.setFirstFrameOffset(position);
        setupData.oggSeeker = seekTable;
      }
      Assertions.checkNotNull(setupData.format);
      return false;
    }

    return true;
  }

  @Override
  public void reset(boolean headerData) {
    super.reset(headerData);
    if (headerData) {
      streamMetadata = null;
      seekTable = null;
    }
  }

  
  
  public static final class SeekTableSeeker implements SeekMapProvider {

    private FlacStreamMetadata streamMetadata;
    private FlacStreamMetadata.SeekTable seekTable;
    private long firstFrameOffset;
    private long pendingSeekPosition;

    public SeekTableSeeker(FlacStreamMetadata streamMetadata, FlacStreamMetadata.SeekTable seekTable) {
      this.streamMetadata = streamMetadata;
      this.seekTable = seekTable;
      firstFrameOffset = -1;
      pendingSeekPosition = -1;
    }

    @Override
    public long getNextSeekPosition(ExtractorInput input) {
      if (pendingSeekPosition >= 0) {
        long prevPosition = -(pendingSeekPosition + 2);
        pendingSeekPosition = -1;
        return prevPosition;
      }
      return -1;
    }

    public void setFirstFrameOffset(long firstFrameOffset) {
      this.firstFrameOffset = firstFrameOffset;
    }

    @Override
    public SeekMap createSeekMap() {
      Assertions.checkState(firstFrameOffset != -1);
      return new FlacSeekMap(streamMetadata, firstFrameOffset);
    }

    @Override
    public void startSeek(long timeUs) {
      long[] seekTimes = seekTable.pointSampleNumbers;
      int index = Util.binarySearchFloor(seekTimes, timeUs, true, true);
      pendingSeekPosition = seekTimes[index];
    }
  }
}
