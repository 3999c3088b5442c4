/*
 * Loads one feed ad for a configured position through the ad SDK's TTAdNative. loadAd builds an
 * AdSlot and requests the ad; on success it keeps the first ad, wraps it as the loader's ad data
 * and notifies the listener, and on an error or an empty result it reports failure. The slot
 * builder is kept between calls, so getBidToken and loadAd use the same slot settings, with the
 * bid data refreshed each time. search destroys any ad still held, and the static accessors let
 * the anonymous listener reach inherited fields.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

public class CsjFeedLoader extends CsjBaseLoader {
    private TTFeedAd feedAd;
    private AdSlot.Builder adSlotBuilder;

    public CsjFeedLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem configItem, AdCallback mulAdLoadManager, AdLoadOptions config, String adId) {
        super(context, adConfig, configItem, mulAdLoadManager, config, adId);
        // Must be set before any slot is built, because createAdSlot reads renderControl only when
        // it first creates the builder.
        this.renderControl = true;
    }

    // Builds the slot once and refreshes the bid data on every call.
    private AdSlot createAdSlot() {
        if (this.adSlotBuilder == null) {
            // Fixed settings: one ad per request, an accepted image size of 640x320 and deep links
            // on. The user id and media extra are read at this first build.
            this.adSlotBuilder = new AdSlot.Builder().setCodeId(this.position).setSupportDeepLink(true).setAdCount(1).setImageAcceptedSize(640, 320).setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1);
            // configureSlot runs after the fixed settings and only on the first build, never on
            // later calls.
            configureSlot(this.adSlotBuilder);
            if (this.renderControl) {
                this.adSlotBuilder.supportRenderControl();
            }
        }
        // With an empty bid id, the builder keeps whatever bid settings it already had. With a bid
        // id, the id and a freshly read media extra are applied before building.
        if (!TextUtils.isEmpty(this.bidId)) {
            this.adSlotBuilder.withBid(this.bidId);
            this.adSlotBuilder.setMediaExtra(getMediaExtra());
        }
        return this.adSlotBuilder.build();
    }

    @Override
    public String getBidToken() {
        // The token is computed for the same slot that loadAd would request, and the builder is
        // created here if it does not exist yet.
        return TTAdSdk.getAdManager().getBiddingToken(createAdSlot(), false, 5);
    }

    @Override
    public void search() {
        // After the base search runs, the held ad is destroyed and the field cleared, so
        // toJsonObject and getFeedAd see null until the next successful load.
        super.search();
        TTNativeAd tTNativeAd = this.feedAd;
        if (tTNativeAd != null) {
            tTNativeAd.destroy();
            this.feedAd = null;
        }
    }

    @Override
    public void onResume(Activity mul) {
        resumeLoad();
    }

    @Override
    public JSONObject toJsonObject() throws Throwable {
        // getAdMainInfo receives null when nothing has loaded yet or search has cleared the ad.
        return getAdMainInfo(this.feedAd);
    }

    @Override
    public void loadAd() {
        getAdNative().loadFeedAd(createAdSlot(), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String str) {
                // Logs the code and message, then reports failure twice: once plainly and once
                // with the text "code-message". For example, code 20 with message "x" gives
                // "20-x".
                LogUtils.log(CsjFeedLoader.getLogTag(CsjFeedLoader.this), "CSJLoader onError sceneAdId:" + CsjFeedLoader.getSceneAdId(CsjFeedLoader.this) + ",position:" + CsjFeedLoader.getPosition(CsjFeedLoader.this) + ",code: " + i + ", message: " + str);
                CsjFeedLoader.failLoad(CsjFeedLoader.this);
                CsjFeedLoader.failLoadWithMessage(CsjFeedLoader.this, i + "-" + str);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                LogUtils.log(CsjFeedLoader.getTag(CsjFeedLoader.this), "CSJLoader onFeedAdLoad sceneAdId:" + CsjFeedLoader.getSceneId(CsjFeedLoader.this) + ",position:" + CsjFeedLoader.getPositionId(CsjFeedLoader.this));
                // A null or empty list is reported only through onLoadFailed, with no message.
                if (list == null || list.isEmpty()) {
                    CsjFeedLoader.failEmptyLoad(CsjFeedLoader.this);
                    return;
                }
                // Only the first ad is kept; the slot asks for one ad, and any extra ads are
                // ignored.
                CsjFeedLoader.setFeedAd(CsjFeedLoader.this, list.get(0));
                CsjFeedLoader csjFeedLoader = CsjFeedLoader.this;
                // The wrapper gets the ad just stored, the current listener and this loader, and
                // it becomes the loader's adData.
                CsjFeedLoader.setAdResult(csjFeedLoader, new AdResultWrapper(CsjFeedLoader.getFeedAd(csjFeedLoader), CsjFeedLoader.getReportListener(CsjFeedLoader.this), CsjFeedLoader.this));
                // The request id is taken from the first ad's media extra info after adData is
                // set.
                CsjFeedLoader.this.saveRequestId(list.get(0).getMediaExtraInfo());
                // The null check and the call read the same listener field through different
                // accessors.
                if (CsjFeedLoader.getNullCheckListener(CsjFeedLoader.this) != null) {
                    CsjFeedLoader.getCallbackListener(CsjFeedLoader.this).onAdLoaded();
                }
            }
        });
    }

    /**
     * Static accessors for the anonymous listener. Several read the same field: getLogTag and
     * getTag both return tag, and the three listener getters all return listener.
     */
    public static String getLogTag(CsjFeedLoader csjFeedLoader) {
        return csjFeedLoader.tag;
    }

    public static String getSceneAdId(CsjFeedLoader csjFeedLoader) {
        return csjFeedLoader.sceneId;
    }

    /**
     * Returns its argument so the assignment can be used as an expression; setFeedAd does the
     * same.
     */
    public static BaseNativeAd setAdResult(CsjFeedLoader csjFeedLoader, BaseNativeAd adResultWrapper) {
        csjFeedLoader.adData = adResultWrapper;
        return adResultWrapper;
    }

    public static AdLoadListener getReportListener(CsjFeedLoader csjFeedLoader) {
        return csjFeedLoader.listener;
    }

    public static AdLoadListener getNullCheckListener(CsjFeedLoader csjFeedLoader) {
        return csjFeedLoader.listener;
    }

    public static AdLoadListener getCallbackListener(CsjFeedLoader csjFeedLoader) {
        return csjFeedLoader.listener;
    }

    public static String getPosition(CsjFeedLoader csjFeedLoader) {
        return csjFeedLoader.position;
    }

    /**
     * failLoad and failEmptyLoad both call onLoadFailed with no message.
     */
    public static void failLoad(CsjFeedLoader csjFeedLoader) {
        csjFeedLoader.onLoadFailed();
    }

    public static void failLoadWithMessage(CsjFeedLoader csjFeedLoader, String str) {
        csjFeedLoader.onLoadFailedWithMessage(str);
    }

    public static String getTag(CsjFeedLoader csjFeedLoader) {
        return csjFeedLoader.tag;
    }

    public static String getSceneId(CsjFeedLoader csjFeedLoader) {
        return csjFeedLoader.sceneId;
    }

    public static String getPositionId(CsjFeedLoader csjFeedLoader) {
        return csjFeedLoader.position;
    }

    public static void failEmptyLoad(CsjFeedLoader csjFeedLoader) {
        csjFeedLoader.onLoadFailed();
    }

    public static TTFeedAd getFeedAd(CsjFeedLoader csjFeedLoader) {
        return csjFeedLoader.feedAd;
    }

    public static TTFeedAd setFeedAd(CsjFeedLoader csjFeedLoader, TTFeedAd adResultWrapper) {
        csjFeedLoader.feedAd = adResultWrapper;
        return adResultWrapper;
    }
}
