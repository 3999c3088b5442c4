package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public abstract class ForwardingSubtitle extends DecoderOutputBuffer implements SubtitleOutput {

    @Nullable private SubtitleOutput subtitle;
    private long subsampleOffsetUs;

    @Override
    public void reset() {
        super.reset();
        // Dropping the wrapped subtitle means every query fails checkNotNull until setSubtitle is
        // called again.
        subtitle = null;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Query times are shifted back by the offset and event times forward by it. Callers
        // therefore see the buffer's timeline, while the wrapped subtitle keeps its own.
        return Assertions.checkNotNull(subtitle).getCues(timeUs - subsampleOffsetUs);
    }

    @Override
    public long getEventTime(int index) {
        return Assertions.checkNotNull(subtitle).getEventTime(index) + subsampleOffsetUs;
    }

    @Override
    public int getEventTimeCount() {
        return Assertions.checkNotNull(subtitle).getEventTimeCount();
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        return Assertions.checkNotNull(subtitle).getNextEventTimeIndex(timeUs - subsampleOffsetUs);
    }

    public void setSubtitle(long timeUs, SubtitleOutput subtitle, long subsampleOffsetUs) {
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE means the buffer time is used as the offset
        this.subsampleOffsetUs = subsampleOffsetUs == Long.MAX_VALUE ? timeUs : subsampleOffsetUs;
    }
}
