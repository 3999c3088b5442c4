package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.upstream.TransferListener;
import com.google.android.exoplayer2.source.dash.PlayerEmsgHandler;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.source.dash.BaseUrlExclusionList;
import com.google.android.exoplayer2.source.dash.manifest.DashManifest;
import com.google.android.exoplayer2.upstream.LoaderErrorThrower;
import com.google.android.exoplayer2.source.chunk.ChunkSource;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.Format;

import java.util.List;

/** A chunk source used to load the media stream for adaptive media. */
public interface AdaptiveChunkSource extends ChunkSource {

  /** Factory for {@link AdaptiveChunkSource}. */
  interface Factory {
 
    AdaptiveChunkSource createChunkSource(
        LoaderErrorThrower loader,
        DashManifest manifest,
        BaseUrlExclusionList indexList,
        int periodIndex,
        int[] adaptationSetIndices,
        ExoTrackSelection trackSelection,
        int type,
        long elapsedRealtimeOffsetMs,
        boolean enableEventMessageTrack,
        List<Format> closedCaptionFormats,
        @Nullable PlayerEmsgHandler.PlayerTrackEmsgHandler playerTrackEmsgHandler,
        @Nullable TransferListener dataSourceListener);
  }

  /** Updates the manifest. */
  void updateManifest(DashManifest newManifest, int periodIndex);

  /** Sets the track selection. */
  void setTrackSelection(ExoTrackSelection trackSelection);
}
