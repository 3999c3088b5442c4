/*
 * Loads, shows and tears down a UnifiedBannerView banner for one ad position, passing SDK
 * callbacks on to this loader's listener and reporting. doLoad builds the view with a listener,
 * sets its refresh interval and starts loading. onADReceive records the price and request id and
 * reports the load; after that, doShow places the view in the configured container. handleShown
 * and reportBidSource send the win or loss price back to the SDK, and destroy releases the view.
 * The receive and exposure counters and noAdFailed make sure loaded, shown and failed are each
 * reported at most once per loader.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.blankj.utilcode.util.ReflectUtils;
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.comm.util.AdError;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

/**
 * 平台：广点通
 * 类型：banner广告
 */
public class GdtBannerLoader extends GdtRewardVideoBase {

    /**
     * Stays null until doLoad gets past the Activity check. Until then, show, win/loss and destroy
     * do nothing to it.
     */
    private UnifiedBannerView bannerView;
    /**
     * incrementAndGet returns 1 to only one caller, so only the first receive, or the first
     * exposure, is forwarded.
     */
    private final AtomicInteger receiveCount = new AtomicInteger(0);
    private final AtomicInteger exposureCount = new AtomicInteger(0);
    /**
     * Set on the first onNoAD, so later no-ad callbacks don't repeat the failure reports.
     */
    private boolean noAdFailed;

    public GdtBannerLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem adNode,
                           AdLoadListener adLoadListener, AdLoaderConfig loaderConfig, String adUniId) {
        super(context, adConfig, adNode, adLoadListener, loaderConfig, adUniId);
    }

    @Override
    public boolean isBannerAd() {
        return true;
    }

    @Override
    public void reportBidSource(String sourceName, int finalPrice) {
        if (null != bannerView) {
            Logger4.debug(logTag, "平台：" + getAdSource().getSourceType() + "，代码位：" + codeId + " 回传媒体竞价失败，输给第三方ADN：" + sourceName + "，输给的ecpm：" + finalPrice);
            bannerView.sendLossNotification(finalPrice, 1, sourceName);
        }
    }

    @Override
    public void handleShown() {
        if (null != bannerView) {
            // ecpm is scaled by 100 and rounded, so 1.5 is sent as 150.
            bannerView.sendWinNotification((int) Math.round(ecpm * 100));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        Logger4.info(null, "GDTLoader10 destroy");
        if (null != bannerView) {
            bannerView.destroy();
        }
    }

    @Override
    public void doShow(Activity activity) {
        if (null != bannerView && null != adLoaderConfig && null != adLoaderConfig.getAdContainer()) {
            // A view can have only one parent, so repeat doShow calls skip the add. The binder
            // then ties this loader's destroy to the container and the view.
            if (bannerView.getParent() == null) {
                adLoaderConfig.getAdContainer().addView(bannerView);
                ViewLifecycleBinder.bind(adLoaderConfig.getAdContainer(), bannerView, this::destroy);
            }
        }
    }

    @Override
    public JSONObject getSourceObject() throws Throwable {
        // Reads the private fields mChildren, f, b and N in turn. An empty child array or any null
        // link returns null, and reflection errors surface as the declared Throwable.
        ReflectUtils field = ReflectUtils.reflect(bannerView).field("mChildren");
        View[] views = field.get();
        if (null != views && views.length != 0) {
            View banner = views[0];
            if (null != banner) {
                field = ReflectUtils.reflect(banner).field("f");
                Object holder = field.get();
                if (null != holder) {
                    field = ReflectUtils.reflect(holder).field("b");
                    Object nativeAdDataRef = field.get();
                    if (null != nativeAdDataRef) {
                        field = ReflectUtils.reflect(nativeAdDataRef).field("N");
                        return field.get();
                    }
                }
            }
        }
        return null;
    }

    @Override
    public void doLoad() {
        // The SDK view needs an Activity. Without one, the load fails at once, and a toast is
        // shown only in debug mode.
        Activity gdtActivity = getActivity();
        if (gdtActivity == null) {
            Logger4.info(logTag, "GDT Banner 不支持使用非Activity类型的context！");
            handleLoadFailure();
            reportLoadFailure("GDT Banner 不支持使用非Activity类型的context！");
            if (AdSdk.getConfig().isDebugMode()) {
                Toast.makeText(
                        context,
                        "广告位 " + positionId + " GDT Banner 不支持使用非Activity类型的context！",
                        Toast.LENGTH_SHORT
                ).show();
            }
            return;
        }

        UnifiedBannerADListener mBannerListener = new UnifiedBannerADListener() {
            @Override
            public void onADReceive() {
                int count = receiveCount.incrementAndGet();
                Logger4.info(logTag, "GDTLoader10 onADReceive count=" + count
                        + ", ecpm=" + bannerView.getECPM() + ", ECPMLevel=" + bannerView.getECPMLevel());
                // Price and request id are taken from the view at the first receive only; later
                // receives only log.
                if (count > 1) {
                    return;
                }
                applyPrice(bannerView.getECPM(), bannerView.getECPMLevel());
                applyRequestId(bannerView.getExtraInfo());
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onADExposure() {
                int count = exposureCount.incrementAndGet();
                Logger4.info(logTag, "GDTLoader10 onADExposure count=" + count);
                if (count > 1) {
                    return;
                }
                if (adListener != null) {
                    adListener.onAdShowed();
                }
            }

            @Override
            public void onADClicked() {
                Logger4.info(logTag, "GDTLoader10 onADClicked");
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }

            @Override
            public void onADLeftApplication() {
            }

            @Override
            public void onADClosed() {
                Logger4.info(logTag, "GDTLoader10 onADClosed");
                if (adListener != null) {
                    adListener.onAdClosed();
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                Logger4.info(logTag, "GDTLoader onNoAD: " + adError.getErrorCode());
                if (!noAdFailed) {
                    // Reports a loss with price 0 and code 3, then reports the load failure as the
                    // error code and message joined by a dash.
                    reportLoss("", 0, 3);
                    handleLoadFailure();
                    reportLoadFailure(adError.getErrorCode() + "-" + adError.getErrorMsg());
                    noAdFailed = true;
                }
            }
        };

        Activity activity = getActivity();
        // An empty token builds a plain view. Otherwise the token is passed in for a bidding load.
        if (TextUtils.isEmpty(biddingToken)) {
            bannerView = new UnifiedBannerView(activity, codeId, mBannerListener);
        } else {
            bannerView = new UnifiedBannerView(activity, codeId, mBannerListener, null, biddingToken);
        }
        if (AdSdk.getConfig() != null) {
            int refreshInterval = AdSdk.getConfig().getBannerRefreshInterval();
            Logger4.info(logTag, "GDTLoader10--轮播时间间隔" + "=" + refreshInterval);
            // A negative interval is clamped to 0, so -5 becomes 0. With no config, refresh is
            // also set to 0.
            bannerView.setRefresh(Math.max(refreshInterval, 0));
        } else {
            bannerView.setRefresh(0);
        }
        bannerView.loadAD();
    }

}
