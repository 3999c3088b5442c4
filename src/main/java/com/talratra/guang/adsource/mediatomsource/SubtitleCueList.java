package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} with a single event at time 0 that holds a fixed list of cues.
 */
public final class SubtitleCueList implements Subtitle {

    private final List<Cue> cues;

    /**
     * Creates a subtitle instance holding the given cues.
     */
    public SubtitleCueList(List<Cue> cues) {
        this.cues = cues;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int index) {
        // There is exactly one event, so any index other than 0 is rejected.
        Assertions.checkArgument(index == 0);
        return 0;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // Before time 0 the next event is index 0; from time 0 on there is no later event, so -1.
        return timeUs < 0 ? 0 : -1;
    }

    @Override
    public List<Cue> getCues(long timeUs) {
        // Negative times show no cues; every time from 0 on shows the full fixed list.
        return timeUs >= 0 ? cues : Collections.emptyList();
    }

}
