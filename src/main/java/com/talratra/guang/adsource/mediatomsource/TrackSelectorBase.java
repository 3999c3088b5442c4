package com.talratra.guang.adsource.mediatomsource;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.trackselection.TrackSelectorResult;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.util.Assertions;
import androidx.annotation.Nullable;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.RendererCapabilities;
import com.google.android.exoplayer2.source.TrackGroupArray;

/**
 * 轨道选择基类
 * <p>
 * 用于选择渲染器要消费的轨道。
 * <p>
 * 使用前需通过{@link #init(InvalidationListener, BandwidthMeter)}设置监听器和带宽统计对象。
 */
public abstract class TrackSelectorBase {

  /**
   * 轨道选择失效时的回调
   */
  public interface InvalidationListener {

    /**
     * 当选择失效时调用
     */
    void onTrackSelectionsInvalidated();
  }

  /**
   * Both fields stay null until init. invalidateSelections tolerates a missing listener, but
   * getBandwidthMeter does not accept a missing meter.
   */
  private @Nullable
  InvalidationListener listener;
  private @Nullable BandwidthMeter bandwidthMeter;

  /**
   * 通过设置监听器和带宽统计对象，将{@link TrackSelectorBase}初始化
   */
  public final void init(InvalidationListener listener, BandwidthMeter bandwidthMeter) {
    // init may be called again; each call replaces both objects.
    this.listener = listener;
    this.bandwidthMeter = bandwidthMeter;
  }

  /**
   * 通知监听器当前的选择已失效，未设置监听器时不做处理。
   */
  public final void invalidateSelections() {
    if (listener != null) {
      // The listener is called directly, on the thread that invalidates.
      listener.onTrackSelectionsInvalidated();
    }
  }

  /**
   * 接收播放相关的信息。
   *
   * @param info 播放信息，可以为空。
   */
  public abstract void onPlaybackInfo(@Nullable Object info);

  /**
   * 返回初始化时设置的带宽统计对象
   */
  public final BandwidthMeter getBandwidthMeter() {
    // Only valid after init; a null meter is passed to Assertions.checkStateNotNull instead of
    // being returned.
    return Assertions.checkStateNotNull(bandwidthMeter);
  }

  /**
   * 为每个可用渲染器选择要使用的轨道。
   *
   * @param rendererCapabilities 每个渲染器的功能。
   * @param trackGroups          可用的轨道组。
   * @param mediaPeriodId        与轨道组关联的媒体时段标识。
   * @param timeline             包含选择的媒体时间表。
   * @return 此次选择的结果。
   * @throws ExoPlaybackException 如果在确定选择时发生错误。
   */
  public abstract TrackSelectorResult selectTracks(
      RendererCapabilities[] rendererCapabilities,
      TrackGroupArray trackGroups,
      MediaSource.MediaPeriodId mediaPeriodId,
      Timeline timeline)
      throws ExoPlaybackException;
}
