package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;

public final class Mp4TrackMapper implements TransformFunction {

  public static final Mp4TrackMapper INSTANCE = new Mp4TrackMapper();

  /**
   * The input must be a Track, otherwise a ClassCastException is thrown. The same track is
   * returned after the call.
   */
  @Override
  public final Object apply(Object input) {
    Track track = (Track) input;
    Mp4Extractor.i(track);
    return track;
  }
}
