package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DrmSessionManagerProvider;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.source.MediaSource;
import android.net.Uri;

import androidx.annotation.Nullable;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;

import java.util.List;

/** Factory for creating {@link MediaSource media sources} from {@link MediaItem media items}. */
public interface MediaSourceFactory {

  /**
   * @deprecated Use {@code createMediaSource(MediaItem.fromUri(uri))} instead.
   */
  @Deprecated
  default MediaSource createMediaSource(Uri uri) {
    return createMediaSource(MediaItem.fromUri(uri));
  }

  
  /**
   * Creates a new {@link MediaSource} for the provided {@link MediaItem}.
   *
   * @param mediaItem The media item to play.
   * @return The new {@link MediaSource} instance.
   */
  MediaSource createMediaSource(MediaItem mediaItem);

  
  /**
   * Returns the content types supported by media sources created by this factory.
   *
   * @return The content types which media sources produced by the factory support.
   */
  int[] getSupportedTypes();

  @Deprecated
  MediaSourceFactory setDrmSessionManager(@Nullable DrmSessionManager drmSessionManager);
  
  MediaSourceFactory setDrmSessionManagerProvider(@Nullable DrmSessionManagerProvider drmSessionManagerProvider);

  @Deprecated
  MediaSourceFactory setDrmUserAgent(@Nullable String userAgent);

  @Deprecated
  default MediaSourceFactory setStreamKeys(@Nullable List<StreamKey> streamKeys) {
    return this;
  }
  
  MediaSourceFactory setLoadErrorHandlingPolicy(
      @Nullable LoadErrorHandlingPolicy loadErrorHandlingPolicy);

  @Deprecated
  MediaSourceFactory setDataSourceFactory(@Nullable HttpDataSource.Factory dataSourceFactory);
}
