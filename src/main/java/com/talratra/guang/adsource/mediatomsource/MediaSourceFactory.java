package com.talratra.guang.adsource.mediatomsource;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.List;

/** Factory for creating {@link PlaybackSource media sources} from {@link PlaybackItem media items}. */
public interface MediaSourceFactory {

  /**
   * @deprecated Use {@code createMediaSource(PlaybackItem.fromUri(uri))} instead.
   */
  @Deprecated
  default PlaybackSource createMediaSource(Uri uri) {
    return createMediaSource(PlaybackItem.fromUri(uri));
  }

  
  /**
   * Creates a new {@link PlaybackSource} for the provided {@link PlaybackItem}.
   *
   * @param mediaItem The media item to play.
   * @return The new {@link PlaybackSource} instance.
   */
  PlaybackSource createMediaSource(PlaybackItem mediaItem);

  
  /**
   * Returns the content types supported by media sources created by this factory.
   *
   * @return The content types which media sources produced by the factory support.
   */
  int[] getSupportedTypes();

  @Deprecated
  MediaSourceFactory setDrmSessionManager(@Nullable DrmManager drmSessionManager);
  
  MediaSourceFactory setDrmSessionManagerProvider(@Nullable DrmManagerProvider drmSessionManagerProvider);

  @Deprecated
  MediaSourceFactory setDrmUserAgent(@Nullable String userAgent);

  @Deprecated
  default MediaSourceFactory setStreamKeys(@Nullable List<StreamKey> streamKeys) {
    return this;
  }
  
  MediaSourceFactory setLoadErrorHandlingPolicy(
      @Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy);

  @Deprecated
  MediaSourceFactory setDataSourceFactory(@Nullable HttpDataSource.b dataSourceFactory);
}
