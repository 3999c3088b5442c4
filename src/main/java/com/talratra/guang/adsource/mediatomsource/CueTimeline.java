package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * A {@link Subtitle} consisting of a fixed list of {@link Cue}s. The cues are presented from
 * time 0 onwards.
 */
public final class CueTimeline implements Subtitle {

  private final List<Cue> cues;

  /**
   * @param cues The cues. May be empty.
   */
  public CueTimeline(List<Cue> cues) {
    // This is an unmodifiable view, so later changes to the caller's list still show through.
    this.cues = Collections.unmodifiableList(cues);
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    // Cues are shown for any time from 0 on; before 0 there are none.
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

  @Override
  public long getEventTime(int index) {
    // The only event is at time 0, so index 0 is the only valid one.
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // Before 0 the next event is index 0; from 0 on there are no further events.
    return timeUs < 0 ? 0 : -1;
  }
}
