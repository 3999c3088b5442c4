/*
 * Immutable pairing of an ExoPlayer Cue with its start and end times in microseconds.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.text.Cue;

public final class TimedCue {
  public final Cue cue;
  public final long endTimeUs;

  public final long startTimeUs;

  public TimedCue(Cue cue, long startTimeUs, long endTimeUs) {
    this.cue = cue;
    this.startTimeUs = startTimeUs;
    this.endTimeUs = endTimeUs;
  }
}
