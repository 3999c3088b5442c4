package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Output buffer whose sample bytes live in a reusable direct ByteBuffer; the buffer is kept across
 * clear() and release() so later samples can reuse it.
 */
public class SampleBuffer extends DecoderOutputBuffer {

    private final DecoderOutputBuffer.Owner<SampleBuffer> owner;
    @Nullable
    public ByteBuffer data;

    public SampleBuffer(DecoderOutputBuffer.Owner<SampleBuffer> owner) {
        this.owner = owner;
    }

    @Override
    public void clear() {
        // Resets the base state first, then rewinds data to position 0 and limit capacity without
        // dropping the allocation.
        super.clear();
        if (data != null) {
            data.clear();
        }
    }

    @Override
    public void release() {
        // Hands the buffer back to its owner for reuse instead of discarding it.
        owner.releaseOutputBuffer(this);
    }

    /**
     * Sets the timestamp and makes {@link #data} hold {@code size} bytes, allocating a new direct
     * buffer only when the current one is missing or too small.
     *
     * @param timeUs The timestamp of this buffer.
     * @param size The size of the buffer required.
     * @return The data buffer.
     */
    public ByteBuffer allocateData(long timeUs, int size) {
        this.timeUs = timeUs;
        // Existing capacity is reused: capacity 4096 with size 1000 keeps the buffer and sets
        // limit 1000, while size 8192 replaces it.
        if (data == null || data.capacity() < size) {
            data = ByteBuffer.allocateDirect(size).order(ByteOrder.nativeOrder());
        }
        data.position(0);
        data.limit(size);
        return data;
    }

}
