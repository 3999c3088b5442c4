/*
 * Subtitle with a single event at time zero: from zero on it returns its stored cues, either one
 * cue or none for EMPTY, and before zero it returns no cues.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.text.Subtitle;
import com.google.android.exoplayer2.text.Cue;

import java.util.Collections;
import java.util.List;

/**
 * A subtitle holding a single {@link Cue} from time zero on, or no cues at all for {@link #EMPTY}.
 */
public final class EmptySubtitle implements Subtitle {

  public static final EmptySubtitle EMPTY = new EmptySubtitle();

  private final List<Cue> cues;

  public EmptySubtitle(Cue cue) {
    this.cues = Collections.singletonList(cue);
  }

  private EmptySubtitle() {
    cues = Collections.emptyList();
  }

  @Override
  public int getEventTimeCount() {
    return 1;
  }

  @Override
  public long getEventTime(int index) {
    // Only index 0 exists, because the event count is fixed at 1.
    Assertions.checkArgument(index == 0);
    return 0;
  }

  @Override
  public int getNextEventTimeIndex(long timeUs) {
    // A negative time still has the zero event ahead, so the result is index 0; at or after zero
    // no event remains, so the result is -1.
    return timeUs < 0 ? 0 : -1;
  }

  @Override
  public List<Cue> getCues(long timeUs) {
    return timeUs >= 0 ? cues : Collections.emptyList();
  }

}
