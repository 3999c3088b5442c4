/*
 * Holds the sample tables and raw byte buffer of one media fragment. resize sizes the per-run and
 * per-sample arrays. prepareBuffer sizes sampleBuffer and marks it pending. readFrom or
 * copyBufferFrom then fills it from an ExtractorInput or another byte array and clears that mark.
 * reset clears counters and flags between fragments.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;
import com.google.android.exoplayer2.util.ParsableByteArray;
import com.google.android.exoplayer2.extractor.ExtractorInput;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class FragmentSampleData {

    public boolean nextFragmentFlag;
    public boolean hasFragment;
    public boolean bufferNeedsRead;
    public int trunCount;
    public int sampleCount;
    public long[] sampleOffsets = new long[0];
    public int[] sampleSizes = new int[0];
    public int[] sampleFlags = new int[0];

    public int[] sampleSizesTable = new int[0];
    public long[] sampleOffsetsTable = new long[0];
    public boolean[] sampleDecodable = new boolean[0];
    public boolean[] sampleEncrypted = new boolean[0];
    public long durationUs;

    public long auxDataOffset;
    public long dataOffset;
    public long baseOffset;

    public TrackEncryptionBox trackEncryption;
    @Nullable
    public TrackEncryptionBox encryptionBox;

    public final ParsableByteArray sampleBuffer = new ParsableByteArray();

    public void readFrom(ExtractorInput input) throws IOException {
        // Reads exactly limit() bytes, the size given to prepareBuffer, then rewinds to 0.
        input.readFully(sampleBuffer.getData(), 0, sampleBuffer.limit());
        sampleBuffer.setPosition(0);
        bufferNeedsRead = false;
    }

    public void copyBufferFrom(ParsableByteArray fragmentBuffer) {
        fragmentBuffer.readBytes(sampleBuffer.getData(), 0, sampleBuffer.limit());
        sampleBuffer.setPosition(0);
        bufferNeedsRead = false;
    }

    public long getSampleEnd(int i) {
        // E.g. offset 1000 and size 200 give 1200, the first byte past the sample.
        return sampleOffsetsTable[i] + sampleSizesTable[i];
    }

    public void prepareBuffer(int size) {
        sampleBuffer.reset(size);
        hasFragment = true;
        bufferNeedsRead = true;
    }

    public void resize(int trunCount, int sampleCount) {
        this.trunCount = trunCount;
        this.sampleCount = sampleCount;

        // Arrays only grow and never shrink, so their lengths can exceed the counts; per-run
        // arrays grow to exactly trunCount.
        if (sampleSizes.length < trunCount) {
            sampleOffsets = new long[trunCount];
            sampleSizes = new int[trunCount];
        }
        if (sampleFlags.length < sampleCount) {
            // Per-sample tables get 25% headroom: 100 samples allocate 125 slots, and old contents
            // are dropped.
            int tableSize = (sampleCount * 125) / 100;
            sampleFlags = new int[tableSize];
            sampleSizesTable = new int[tableSize];
            sampleOffsetsTable = new long[tableSize];
            sampleDecodable = new boolean[tableSize];
            sampleEncrypted = new boolean[tableSize];
        }
    }

    public void reset() {
        // sampleCount and the array contents survive reset until the next resize.
        trunCount = 0;
        durationUs = 0;
        nextFragmentFlag = false;
        hasFragment = false;
        bufferNeedsRead = false;
        encryptionBox = null;
    }

    public boolean isEncrypted(int sampleIndex) {
        // Returns false without reading sampleEncrypted unless prepareBuffer has run since the
        // last reset.
        return hasFragment && sampleEncrypted[sampleIndex];
    }
}
