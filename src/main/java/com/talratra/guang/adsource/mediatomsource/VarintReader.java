/*
 * Reads variable-length integers of up to eight bytes, whose length is marked by the highest set
 * bit of the first byte. readVarint keeps state between calls: if the first byte was read but
 * reading the rest throws, the next call resumes after the first byte. reset returns the reader to
 * the start.
 */
package com.talratra.guang.adsource.mediatomsource;

import java.io.IOException;
import com.google.android.exoplayer2.extractor.ExtractorInput;

public final class VarintReader {

    private static final long[] LENGTH_MASKS = new long[]{
            0x80L, 0x40L, 0x20L, 0x10L, 0x08L, 0x04L, 0x02L, 0x01L
    };


    private static final int STATE_READ_FIRST_BYTE = 0;


    private static final int STATE_READ_REST = 1;

    private final byte[] scratch = new byte[8];

    private int state;
    private int varintLength;

    public static long decodeVarint(byte[] data, int varintLength, boolean removeLengthMask) {
        long value = data[0] & 0xFF;
        if (removeLengthMask) {
            // Clears the marker bit, so a first byte 0x81 with length 1 decodes to 1 rather than
            // 0x81.
            value &= ~LENGTH_MASKS[varintLength - 1];
        }
        for (int i = 1; i < varintLength; i++) {
            // The remaining bytes are big-endian, so 0x40 0x05 with the mask removed gives 5.
            value = (value << 8) | (data[i] & 0xFF);
        }
        return value;
    }

    /**
     * Returns the varint length encoded in the first byte, or -1 if no length mask bit is set.
     */
    public static int getVarintLength(int firstByte) {
        for (int i = 0; i < LENGTH_MASKS.length; i++) {
            // Scans from the top bit down, so 0x20 gives 3 and a zero byte gives -1.
            if ((LENGTH_MASKS[i] & firstByte) != 0) {
                return i + 1;
            }
        }
        return -1;
    }

    public void reset() {
        state = STATE_READ_FIRST_BYTE;
        varintLength = 0;
    }

    public int getLength() {
        return varintLength;
    }

    /**
     * Returns the decoded value, -1 at the end of input or -2 when the length exceeds the allowed maximum.
     */
    public long readVarint(ExtractorInput input, boolean allowEndOfInput, boolean removeLengthMask, int maximumAllowedLength)
            throws IOException {
        if (state == STATE_READ_FIRST_BYTE) {
            if (!input.readFully(scratch, 0, 1, allowEndOfInput)) {
                return -1L;
            }
            varintLength = getVarintLength(scratch[0] & 0xFF);
            if (varintLength == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            state = STATE_READ_REST;
        }
        // An oversized length resets the state without reading the rest, so the remaining bytes
        // stay in the input.
        if (varintLength > maximumAllowedLength) {
            state = STATE_READ_FIRST_BYTE;
            return -2L;
        }
        if (varintLength != 1) {
            input.readFully(scratch, 1, varintLength - 1);
        }
        state = STATE_READ_FIRST_BYTE;
        return decodeVarint(scratch, varintLength, removeLengthMask);
    }

}
