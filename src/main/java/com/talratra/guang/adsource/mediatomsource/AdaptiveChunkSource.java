package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.util.List;

/** A chunk source used to load the media stream for adaptive media. */
public interface AdaptiveChunkSource extends MediaChunkSource {

  /** Factory for {@link AdaptiveChunkSource}. */
  interface Factory {
 
    AdaptiveChunkSource createChunkSource(
        LoaderErrorSource loader,
        StreamManifest manifest,
        ManifestIndexList indexList,
        int periodIndex,
        int[] adaptationSetIndices,
        TrackChoice trackSelection,
        int type,
        long elapsedRealtimeOffsetMs,
        boolean enableEventMessageTrack,
        List<Format> closedCaptionFormats,
        @Nullable EmsgDispatcher.TrackHandler playerTrackEmsgHandler,
        @Nullable DataSourceListener dataSourceListener);
  }

  /** Updates the manifest. */
  void updateManifest(StreamManifest newManifest, int periodIndex);

  /** Sets the track selection. */
  void setTrackSelection(TrackChoice trackSelection);
}
