/*
 * Packs consecutive decoder input samples into one buffer. append copies each sample's bytes after
 * the previous ones, takes timeUs and the key-frame flag from the first sample, and records the
 * last sample's time. A batch holds at most maxSampleCount samples and MAX_BUFFER_SIZE bytes, and
 * decode-only and normal samples never mix. clear empties the buffer for the next batch.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Assertions;
import androidx.annotation.IntRange;
import androidx.annotation.VisibleForTesting;

import com.google.android.exoplayer2.decoder.DecoderInputBuffer;

import java.nio.ByteBuffer;

public final class SampleBatchBuffer extends DecoderInputBuffer {
    @VisibleForTesting
    public static final int MAX_BUFFER_SIZE = 3072000;
    public static final int DEFAULT_MAX_SAMPLE_COUNT = 32;
    private long lastSampleTimeUs;
    private int sampleCount;
    private int maxSampleCount = 32;

    public SampleBatchBuffer() {
        super(2);
    }

    /**
     * An empty batch accepts any sample, even one larger than MAX_BUFFER_SIZE. Otherwise, for
     * example, 3,000,000 bytes already written plus 80,000 incoming makes 3,080,000, which is over
     * the limit, so append returns false and the caller must flush first.
     */
    private boolean canAppend(DecoderInputBuffer buffer) {
        if (!hasSamples()) {
            return true;
        }
        if (this.sampleCount >= this.maxSampleCount || buffer.isDecodeOnly() != isDecodeOnly()) {
            return false;
        }
        ByteBuffer bufferData = buffer.data;
        return bufferData == null || this.data == null || this.data.position() + bufferData.remaining() <= MAX_BUFFER_SIZE;
    }

    @Override
    public void clear() {
        super.clear();
        // lastSampleTimeUs is not reset here and keeps its old value until the next append.
        this.sampleCount = 0;
    }

    public boolean append(DecoderInputBuffer buffer) {
        // Encrypted, supplemental-data and end-of-stream buffers throw IllegalArgumentException
        // instead of making append return false.
        Assertions.checkArgument(!buffer.isEncrypted());
        Assertions.checkArgument(!buffer.hasSupplementalData());
        Assertions.checkArgument(!buffer.isEndOfStream());
        if (!canAppend(buffer)) {
            return false;
        }
        int i = this.sampleCount;
        this.sampleCount = i + 1;
        if (i == 0) {
            this.timeUs = buffer.timeUs;
            if (buffer.isKeyFrame()) {
                setFlags(1);
            }
        }
        if (buffer.isDecodeOnly()) {
            setFlags(Integer.MIN_VALUE);
        }
        ByteBuffer bufferData = buffer.data;
        if (bufferData != null) {
            ensureSpaceForWrite(bufferData.remaining());
            this.data.put(bufferData);
        }
        this.lastSampleTimeUs = buffer.timeUs;
        return true;
    }

    public long getFirstTimestampUs() {
        return this.timeUs;
    }

    public long getLastSampleTimeUs() {
        return this.lastSampleTimeUs;
    }

    public int getSampleCount() {
        return this.sampleCount;
    }

    public boolean hasSamples() {
        return this.sampleCount > 0;
    }

    public void setMaxSampleCount(@IntRange(from = 1) int maxSampleCount) {
        Assertions.checkArgument(maxSampleCount > 0);
        this.maxSampleCount = maxSampleCount;
    }
}
