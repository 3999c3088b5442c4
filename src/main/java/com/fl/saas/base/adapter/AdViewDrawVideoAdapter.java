/*
 * Adapts draw-video ads by reading the ad count and mute flag from the builder, keeping the loaded
 * list of native pojos and passing load, show and click events to the listener. The list set by
 * onLoadedEvent is what showAd hands to the listener; if showAd runs before any non-empty list
 * arrives, it fails with error 20407.
 */
package com.fl.saas.base.adapter;

import com.fl.saas.base.adapter.base.BuilderLoadAdapter;
import com.fl.saas.base.base.builder.InnerDrawVideoBuilder;
import com.fl.saas.base.interfaces.AdViewDrawVideoListener;
import com.fl.saas.common.pojo.YdNativePojo;
import com.fl.saas.config.exception.YdError;

import java.util.List;

public abstract class AdViewDrawVideoAdapter
    extends BuilderLoadAdapter<InnerDrawVideoBuilder<?>, AdViewDrawVideoListener> {
  private int adCount;
  private boolean isMute = false;
  private List<YdNativePojo> pojoList;
  public boolean isVideoReady;

  @Override
  public AdViewDrawVideoAdapter setBuilder(InnerDrawVideoBuilder<?> builder) {
    super.setBuilder(builder);
    // When the builder gives no count, one ad is requested; mute falls back to false in the same
    // way.
    adCount = getBuilderFieldOptional(InnerDrawVideoBuilder::getAdCount).orElse(1);
    isMute = getBuilderFieldOptional(InnerDrawVideoBuilder::isMute).orElse(Boolean.FALSE);
    return this;
  }

  @Override
  public void showAd() {
    super.showAd();
    if (pojoList == null) {
      onAdFailed(YdError.create(20407, "Exception: DrawVideo showAd, but pojoList is null"));
      return;
    }
    handleListenerEvent(this::notifyLoaded);
  }

  private void notifyLoaded(AdViewDrawVideoListener listener) {
    listener.onAdViewLoaded(pojoList);
  }

  @Override
  public boolean isCheckActivity() {
    return true;
  }

  public void onLoadedEvent(List<YdNativePojo> pojoList) {
    // A null or empty list is dropped without a callback, so isVideoReady stays false and a later
    // showAd fails.
    if (pojoList != null && !pojoList.isEmpty()) {
      isVideoReady = true;
      this.pojoList = pojoList;
      super.onLoadedEvent();
    }
  }

  public void onClickedEvent(int pojoListIndex) {
    super.onClickedEvent();
    handleListenerEvent(listener -> listener.onAdClick(pojoListIndex));
  }

  public void onShowEvent(int pojoListIndex) {
    // Cleared on show, so a video already shown is no longer counted as ready.
    isVideoReady = false;
    super.onShowEvent();
    reportRequestShow();
    handleListenerEvent(listener -> listener.onAdShow(pojoListIndex));
  }

  public int getAdCount() {
    return adCount;
  }

  public boolean isMute() {
    return isMute;
  }
}
