/* STAND-IN for the Mediatom (Yd) ad SDK's mixed native ad (com.fl.saas, not served): called members only. */
package com.fl.saas.api.mixNative;

import android.view.View;

import com.fl.saas.api.AdParams;
import com.fl.saas.base.manager.MixNativeManager;
import com.fl.saas.base.widget.AdInfo;
import com.fl.saas.ydsdk.api.MediaExtraInfo;

public interface NativeAd extends MediaExtraInfo {
    boolean isShakeType();

    boolean isNativeExpress();

    void renderAdContainer(NativeAdView container, View renderView);

    void prepare(NativePrepareInfo prepareInfo);

    void onPause();

    void onResume();

    void setNativeEventListener(NativeEventListener listener);

    AdInfo getAdInfo();

    int getECPM();

    NativeMaterial getAdMaterial();

    NativeAd getCycleNativeAd();

    String getReqId();

    void setCanRefresh(boolean canRefresh);

    void setNativeAdParams(AdParams adParams);

    void biddingResultUpload(boolean isWin, int price, int reason);

    void onDetachedVideo();

    void destroy();

    void release();

    void setOnNativeReleaseListener(MixNativeManager.OnNativeReleaseListener listener);
}
