package com.talratra.guang.adsource.mediatomsource;

import java.util.Arrays;
import com.google.android.exoplayer2.util.Assertions;

public final class TargetTypeBuffer {
    private boolean ended;
    private boolean writing;
    private final int targetType;
    public byte[] buffer;
    public int writePosition;

    public TargetTypeBuffer(int type, int initialCapacity) {
        this.targetType = type;
        this.buffer = new byte[3 + initialCapacity];
        this.buffer[2] = 1;
    }

    public void append(byte[] data, int offset, int limit) {
        if (this.writing) {
            int length = limit - offset;
            if (this.buffer.length < this.writePosition + length) {
                this.buffer = Arrays.copyOf(this.buffer, (this.writePosition + length) * 2);
            }

            System.arraycopy(data, offset, this.buffer, this.writePosition, length);
            this.writePosition += length;
        }
    }

    public boolean endWithPadding(int discardPadding) {
        if (this.writing) {
            this.writePosition -= discardPadding;
            this.writing = false;
            this.ended = true;
            return true;
        } else {
            return false;
        }
    }

    public boolean isEnded() {
        return this.ended;
    }

    public void reset() {
        this.writing = false;
        this.ended = false;
    }

    public void startTarget(int type) {
        Assertions.checkState(!this.writing);
        this.writing = type == this.targetType;
        if (this.writing) {
            this.writePosition = 3;
            this.ended = false;
        }

    }
}
