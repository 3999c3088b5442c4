/*
 * ExoPlayer decoder output buffer that hands every Subtitle query to a wrapped subtitle, shifting
 * times by a subsample offset so the wrapped cues line up with the stream timeline.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.Subtitle;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;
import com.google.android.exoplayer2.decoder.DecoderOutputBuffer;

public abstract class ForwardingSubtitle extends DecoderOutputBuffer implements Subtitle {

    @Nullable private Subtitle subtitle;
    private long subsampleOffsetUs;

    @Override
    public void clear() {
        super.clear();
        // Dropping the reference lets the buffer be reused; any query before the next setSubtitle
        // fails the null check.
        subtitle = null;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // E.g. offset 5,000,000 µs: getCues(5,500,000) asks the wrapped subtitle for 500,000, and
        // getEventTime adds the offset back.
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

    public void setSubtitle(long timeUs, Subtitle subtitle, long subsampleOffsetUs) {
        // timeUs is the buffer time field inherited from the decoder buffer.
        this.timeUs = timeUs;
        this.subtitle = subtitle;
        // Long.MAX_VALUE means the buffer time is used as the offset
        this.subsampleOffsetUs = subsampleOffsetUs == Long.MAX_VALUE ? timeUs : subsampleOffsetUs;
    }
}
