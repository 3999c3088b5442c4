package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.util.Log;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.util.Util;

import java.io.IOException;

/**
 * 由 MPEG-PS 文件开头和结尾的 SCR（系统时钟参考）算出时长（ExoPlayer 中同名类是包内可见的）。
 * 先跳到文件尾部找最后一个 SCR，再回到开头找第一个；两者之差就是时长，找不到时为 C.TIME_UNSET。
 */
public final class PsDurationReader {

    private static final String TAG = "PsDurationReader";
    private static final int TIMESTAMP_SEARCH_BYTES = 20_000;
    private static final int PACK_START_CODE = 0x000001BA;

    private final TimestampAdjuster scrTimestampAdjuster;
    private final ParsableByteArray packetBuffer;

    private boolean isDurationRead;
    private boolean isFirstScrValueRead;
    private boolean isLastScrValueRead;

    private long firstScrValue;
    private long lastScrValue;
    private long durationUs;

    public PsDurationReader() {
        scrTimestampAdjuster = new TimestampAdjuster(/* firstSampleTimestampUs= */ 0);
        firstScrValue = C.TIME_UNSET;
        lastScrValue = C.TIME_UNSET;
        durationUs = C.TIME_UNSET;
        packetBuffer = new ParsableByteArray();
    }

    public boolean isDurationReadFinished() {
        return isDurationRead;
    }

    public TimestampAdjuster getScrTimestampAdjuster() {
        return scrTimestampAdjuster;
    }

    /** 时长还没读完时由提取器调用；返回 Extractor.RESULT_SEEK 表示要先跳到 seekPositionHolder 的位置。 */
    public int readDuration(ExtractorInput input, PositionHolder seekPositionHolder) throws IOException {
        if (!isLastScrValueRead) {
            return readLastScrValue(input, seekPositionHolder);
        }
        if (lastScrValue == C.TIME_UNSET) {
            return finishReadDuration(input);
        }
        if (!isFirstScrValueRead) {
            return readFirstScrValue(input, seekPositionHolder);
        }
        if (firstScrValue == C.TIME_UNSET) {
            return finishReadDuration(input);
        }
        long minScrPositionUs = scrTimestampAdjuster.adjustTsTimestamp(firstScrValue);
        long maxScrPositionUs = scrTimestampAdjuster.adjustTsTimestamp(lastScrValue);
        durationUs = maxScrPositionUs - minScrPositionUs;
        if (durationUs < 0) {
            Log.w(TAG, "Invalid duration: " + durationUs + ". Using TIME_UNSET instead.");
            durationUs = C.TIME_UNSET;
        }
        return finishReadDuration(input);
    }

    public long getDurationUs() {
        return durationUs;
    }

    /**
     * 从 pack header（紧跟 0x000001BA 起始码之后）读 SCR；标记位不对或字节不够时返回 C.TIME_UNSET。
     * 读完把 packetBuffer 的位置恢复原样。
     */
    public static long readScrValueFromPack(ParsableByteArray packetBuffer) {
        int originalPosition = packetBuffer.getPosition();
        if (packetBuffer.bytesLeft() < 9) {
            return C.TIME_UNSET;
        }
        byte[] scrBytes = new byte[9];
        packetBuffer.readBytes(scrBytes, 0, scrBytes.length);
        packetBuffer.setPosition(originalPosition);
        if (!checkMarkerBits(scrBytes)) {
            return C.TIME_UNSET;
        }
        return readScrValueFromPackHeader(scrBytes);
    }

    private static boolean checkMarkerBits(byte[] scrBytes) {
        if ((scrBytes[0] & 0xC4) != 0x44) {
            return false;
        }
        if ((scrBytes[2] & 0x04) != 0x04) {
            return false;
        }
        if ((scrBytes[4] & 0x04) != 0x04) {
            return false;
        }
        if ((scrBytes[5] & 0x01) != 0x01) {
            return false;
        }
        return (scrBytes[8] & 0x03) == 0x03;
    }

    private static long readScrValueFromPackHeader(byte[] scrBytes) {
        return (((scrBytes[0] & 0b00111000L) >> 3) << 30)
                | ((scrBytes[0] & 0b00000011L) << 28)
                | ((scrBytes[1] & 0xFFL) << 20)
                | (((scrBytes[2] & 0b11111000L) >> 3) << 15)
                | ((scrBytes[2] & 0b00000011L) << 13)
                | ((scrBytes[3] & 0xFFL) << 5)
                | ((scrBytes[4] & 0b11111000L) >> 3);
    }

    private int finishReadDuration(ExtractorInput input) {
        packetBuffer.reset(Util.EMPTY_BYTE_ARRAY);
        isDurationRead = true;
        input.resetPeekPosition();
        return Extractor.RESULT_CONTINUE;
    }

    private int readFirstScrValue(ExtractorInput input, PositionHolder seekPositionHolder) throws IOException {
        int bytesToSearch = (int) Math.min(TIMESTAMP_SEARCH_BYTES, input.getLength());
        int searchStartPosition = 0;
        if (input.getPosition() != searchStartPosition) {
            seekPositionHolder.position = searchStartPosition;
            return Extractor.RESULT_SEEK;
        }
        packetBuffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(packetBuffer.getData(), /* offset= */ 0, bytesToSearch);
        firstScrValue = readFirstScrValueFromBuffer(packetBuffer);
        isFirstScrValueRead = true;
        return Extractor.RESULT_CONTINUE;
    }

    private long readFirstScrValueFromBuffer(ParsableByteArray buffer) {
        int searchStartPosition = buffer.getPosition();
        int searchEndPosition = buffer.limit();
        for (int searchPosition = searchStartPosition; searchPosition < searchEndPosition - 3; searchPosition++) {
            if (peekIntAtPosition(buffer.getData(), searchPosition) == PACK_START_CODE) {
                buffer.setPosition(searchPosition + 4);
                long scrValue = readScrValueFromPack(buffer);
                if (scrValue != C.TIME_UNSET) {
                    return scrValue;
                }
            }
        }
        return C.TIME_UNSET;
    }

    private int readLastScrValue(ExtractorInput input, PositionHolder seekPositionHolder) throws IOException {
        long inputLength = input.getLength();
        int bytesToSearch = (int) Math.min(TIMESTAMP_SEARCH_BYTES, inputLength);
        long searchStartPosition = inputLength - bytesToSearch;
        if (input.getPosition() != searchStartPosition) {
            seekPositionHolder.position = searchStartPosition;
            return Extractor.RESULT_SEEK;
        }
        packetBuffer.reset(bytesToSearch);
        input.resetPeekPosition();
        input.peekFully(packetBuffer.getData(), /* offset= */ 0, bytesToSearch);
        lastScrValue = readLastScrValueFromBuffer(packetBuffer);
        isLastScrValueRead = true;
        return Extractor.RESULT_CONTINUE;
    }

    private long readLastScrValueFromBuffer(ParsableByteArray buffer) {
        int searchStartPosition = buffer.getPosition();
        int searchEndPosition = buffer.limit();
        for (int searchPosition = searchEndPosition - 4; searchPosition >= searchStartPosition; searchPosition--) {
            if (peekIntAtPosition(buffer.getData(), searchPosition) == PACK_START_CODE) {
                buffer.setPosition(searchPosition + 4);
                long scrValue = readScrValueFromPack(buffer);
                if (scrValue != C.TIME_UNSET) {
                    return scrValue;
                }
            }
        }
        return C.TIME_UNSET;
    }

    private static int peekIntAtPosition(byte[] data, int position) {
        return (data[position] & 0xFF) << 24
                | (data[position + 1] & 0xFF) << 16
                | (data[position + 2] & 0xFF) << 8
                | (data[position + 3] & 0xFF);
    }
}
