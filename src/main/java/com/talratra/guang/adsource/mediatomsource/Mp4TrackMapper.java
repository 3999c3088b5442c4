/*
 * Raw Guava Function whose shared INSTANCE casts each input to Track and returns it unchanged,
 * throwing ClassCastException for other types.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.google.common.base.Function;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class Mp4TrackMapper implements Function {

  public static final Mp4TrackMapper INSTANCE = new Mp4TrackMapper();

  @Override
  public final Object apply(Object input) {
    Track track = (Track) input;
    return track;
  }
}
