/*
 * Presents an extractor input as if it started at a given byte offset. Position, peek position and
 * length read through it have the offset subtracted, and retry positions given to it have the
 * offset added back.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ForwardingExtractorInput;
import com.google.android.exoplayer2.util.Assertions;

public final class OffsetExtractorInput extends ForwardingExtractorInput {
    private final long startOffset;

    public OffsetExtractorInput(ExtractorInput input, long offset) {
        super(input);
        // The wrapped input must already be at or past the offset, so positions reported through
        // this wrapper start at zero or above.
        Assertions.checkArgument(input.getPosition() >= offset);
        this.startOffset = offset;
    }

    @Override
    public long getLength() {
        // For example, an offset of 100 and an underlying length of 1000 report a length of 900.
        return super.getLength() - this.startOffset;
    }

    @Override
    public long getPeekPosition() {
        return super.getPeekPosition() - this.startOffset;
    }

    @Override
    public long getPosition() {
        return super.getPosition() - this.startOffset;
    }

    @Override
    public <E extends Throwable> void setRetryPosition(long position, E e) throws E {
        // The caller gives a position in the shifted frame, so the offset is added back: with
        // offset 100, a position of 50 becomes 150.
        super.setRetryPosition(position + this.startOffset, e);
    }
}
