package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.RequiresApi;

import com.google.android.exoplayer2.BaseRenderer;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.util.MediaClock;
import com.google.android.exoplayer2.util.MimeTypes;

/**
 * Abstract {@link com.google.android.exoplayer2.Renderer} implementation that passes its
 * media data to a {@link MediaMuxerWrapper}.
 */
@RequiresApi(18)
public abstract class MuxerTrackRenderer extends BaseRenderer {
  public final MediaMuxerWrapper muxerWrapper;
  /**
   * Shared with the renderer's own track, and onEnabled resets this track's time to 0 on it.
   */
  public final TrackMediaClock mediaClock;
  public final TransformationSettings transformation;


  /**
   * True only between onStarted and onStopped.
   */
  public boolean enabled;

  /**
   * @param trackType The track type that the renderer handles.
   * @param muxerWrapper The muxer wrapper to pass media data to.
   * @param mediaClock The media clock to provide the clock time to.
   * @param transformation The transformation to be applied to media samples.
   */
  public MuxerTrackRenderer(
      int trackType,
      MediaMuxerWrapper muxerWrapper,
      TrackMediaClock mediaClock,
      TransformationSettings transformation) {
    super(trackType);
    this.muxerWrapper = muxerWrapper;
    this.mediaClock = mediaClock;
    this.transformation = transformation;
  }


  @Override
  public final int supportsFormat(Format format) {
    // The field l of Format is read here as the sample MIME type.
    String sampleMimeType = format.sampleMimeType;
    // A format of another track type is reported as unsupported so it never reaches this
    // renderer's muxer track.
    if (MimeTypes.getTrackType(sampleMimeType) != getTrackType()) {
      return RendererCapabilities.create(0);
    }
    // Support depends on the muxer accepting the MIME type, not on any decoder.
    return muxerWrapper.supportsMimeType(sampleMimeType)
        ? RendererCapabilities.create(4)
        : RendererCapabilities.create(1);
  }

  @Override
  public final MediaClock getMediaClock() {
    return mediaClock;
  }

  @Override
  public final boolean isReady() {
    return isSourceReady();
  }

  @Override
  public final void onEnabled(boolean joining, boolean mayRenderStartOfStream) {
    muxerWrapper.registerTrack();
    // Each enable restarts this track's clock time at 0.
    mediaClock.updateTrackTime(getTrackType(), 0L);
  }

  @Override
  public final void onStarted() {
    enabled = true;
  }

  @Override
  public final void onStopped() {
    enabled = false;
  }
}
