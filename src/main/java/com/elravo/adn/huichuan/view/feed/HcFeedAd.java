/*
 * Wraps one parsed ad record and its slot as a feed ad. It exposes content fields through getters,
 * builds image lists and a video view from the record, and connects the host's views to click and
 * impression handling. The constructor creates a FeedEventHandler over the same slot and record,
 * and registerViews gives it a wrapping listener that records clicks, starts the video on
 * impression, and rebinds or removes the shake view as visibility changes. Mute, auto-play and
 * video-listener settings are kept in fields so that a video view built later by getVideoView
 * picks them up; they are also forwarded to a view that already exists. Missing or unusable data
 * is sent to FeedbackReporter with type 3.
 */
package com.elravo.adn.huichuan.view.feed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.adn.base.utils.ViewHelper;
import com.elravo.adn.extend.ShakeParams;
import com.elravo.adn.extend.constant.AdConstant.InteractionStyle;
import com.elravo.adn.huichuan.HuichuanCustomizeVideo;
import com.elravo.adn.huichuan.api.HuichuanAdSlot;
import com.elravo.adn.huichuan.api.HuichuanConfig;
import com.elravo.adn.huichuan.constant.AdErrorCode;
import com.elravo.adn.huichuan.constant.AdStyle;
import com.elravo.adn.huichuan.data.AdContent;
import com.elravo.adn.huichuan.data.AdInfo2;
import com.elravo.adn.huichuan.data.VideoInfo;
import com.elravo.adn.huichuan.feedback.FeedbackReporter;
import com.elravo.adn.huichuan.feedback.builder.FeedbackBuilder;
import com.elravo.adn.huichuan.utils.AdDataUtils;
import com.elravo.adn.huichuan.utils.AdUtils;
import com.elravo.adn.huichuan.utils.HcLog;
import com.elravo.adn.huichuan.view.HcNativeShakeView;
import com.elravo.adn.huichuan.view.HcViewUtils;
import com.elravo.adn.huichuan.view.feed.event.FeedEventHandler;
import com.elravo.adn.huichuan.view.ui.widget.AdWidget;
import com.elravo.api.CustomizeVideo;
import com.elravo.api.DownloadApkInfo;
import com.elravo.api.IDownloadConfirmListener;
import com.elravo.api.IFetchDownloadApkInfoCallback;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.download.DownloadHandler;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.constant.AdClickResult;
import com.elravo.sdk.download.HCDownloadAdListener;
import com.elravo.sdk.util.StringUtils2;
import com.elravo.sdk.util.TaskExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HcFeedAd implements FeedAd {

    public static final String TAG = "HCFeedAd";
    /**
     * Starts muted; getVideoView applies this to each new video view, and setVideoMute also pushes
     * it to the current one.
     */
    private boolean muted = true;
    /**
     * Passed unchanged to FeedVideoView; it is kept here for the same reason as muted.
     */
    private int autoPlayConfig = 2;
    /**
     * Replaced on each successful getVideoView call and null before the first one, so the video
     * setters and releaseVideo do nothing until then.
     */
    private FeedVideoView2 feedVideoView;
    /**
     * Set by the wrapping listener on any click or creative click; when shakeIgnoreClicked is
     * true, it makes later visibility changes remove the shake view instead of rebinding it.
     */
    private boolean clicked;
    /**
     * Read only by updateWidgetVisibility, so changing it has no visible effect until that method
     * runs.
     */
    private boolean hidden;
    @Nullable
    private String sid;
    /**
     * Null until setDownloadHandler is called; the download methods below then answer null or do
     * nothing.
     */
    private DownloadHandler downloadHandler;
    private FeedEventHandler eventHandler;
    @Nullable
    private HcNativeShakeView shakeView;
    /**
     * Taken from the slot's expire duration at construction and used as the upper bound in
     * getDuration.
     */
    private long durationMs;
    /**
     * Set to apiAd in the constructor; getVideoView reads its shakeEnabled flag.
     */
    private HuichuanAdSlot displayAd;
    @NonNull
    private final AdInfo2 adData;
    @NonNull
    private final HuichuanAdSlot apiAd;
    private int showType;
    private VideoAdListener videoAdListener;
    private AdWidget widget;

    public HcFeedAd(@NonNull HuichuanAdSlot apiAd, @NonNull AdInfo2 adData, int showType) {
        this.adData = adData;
        this.apiAd = apiAd;
        this.displayAd = apiAd;
        this.showType = showType;
        // The handler is given this instance, so the clicks and impressions it reports refer to
        // this ad.
        this.eventHandler = new FeedEventHandler(this, apiAd, adData);
        durationMs = apiAd.getExpireDuration();
    }

    /**
     * Sends one feedback record for this ad with the given error code and type 3.
     */
    private void reportFeedback(AdErrorCode error) {
        FeedbackReporter.report(new FeedbackBuilder()
                .setAdData(adData)
                .setErrorCode(error)
                .setType(3)
                .build());
    }

    /**
     * Does nothing when no shake view exists, which makes the delayed and visibility-driven
     * rebinds harmless after removeShakeView.
     */
    private void bindShakeView(View viewGroup) {
        if (shakeView != null) {
            shakeView.bind(viewGroup);
        }
    }


    /**
     * Detaches the previous widget from its parent before creating a new one, so a repeated call
     * does not leave the old widget in a layout.
     */
    public AdWidget initWidget(Context context) {
        if (widget != null) {
            ViewHelper.removeFromParent(widget);
        }
        widget = AdWidget.create(context, apiAd);
        return widget;
    }

    /**
     * Returns null if the style is unsupported (this check is skipped when fixTypeEnabled is true)
     * or if the content is missing. Otherwise it returns up to three images, one for each
     * non-empty img1, img2 and img3, in that order. A big-image style with no images, or a
     * three-image style with fewer than three, is reported as incomplete, but the list is still
     * returned: for example, a three-image style with two URLs yields a two-item list plus one
     * report.
     */
    @Nullable
    @Override
    public List<FeedImage> getImageList(boolean fixTypeEnabled) {
        String style = adData.style;
        if (!fixTypeEnabled && !AdStyle.isSupportedStyle(style)) {
            reportFeedback(AdErrorCode.AD_STYLE_NOT_SUPPORT);
            return null;
        }
        AdContent hcAdContent = adData.adContent;
        if (hcAdContent == null) {
            if (HuichuanConfig.DEBUG) {
                HcLog.warn(TAG, "【HC】【Feed】getImageList : HCAdContent null");
            }
            reportFeedback(AdErrorCode.AD_DATA_INCOMPLETE);
            return null;
        }

        List<FeedImage> hcAdImageList = new ArrayList<>();
        if (!TextUtils.isEmpty(hcAdContent.img1)) {
            FeedImage imageWrapper = new FeedImage();
            imageWrapper.setImageUrl(hcAdContent.img1);
            imageWrapper.setThumbUrl(hcAdContent.img1Thumb);
            // Height falls back to 16 and width to 9 when the stored value is missing or does not
            // parse.
            imageWrapper.setHeight(StringUtils2.parseInt(hcAdContent.img1Height, 16));
            imageWrapper.setWidth(StringUtils2.parseInt(hcAdContent.img1Width, 9));
            hcAdImageList.add(imageWrapper);
        }

        if (!TextUtils.isEmpty(hcAdContent.img2)) {
            FeedImage imageWrapper = new FeedImage();
            imageWrapper.setImageUrl(hcAdContent.img2);
            imageWrapper.setThumbUrl(hcAdContent.img1Thumb);
            imageWrapper.setHeight(StringUtils2.parseInt(hcAdContent.img1Height, 16));
            imageWrapper.setWidth(StringUtils2.parseInt(hcAdContent.img1Width, 9));
            hcAdImageList.add(imageWrapper);
        }

        if (!TextUtils.isEmpty(hcAdContent.img3)) {
            FeedImage imageWrapper = new FeedImage();
            imageWrapper.setImageUrl(hcAdContent.img3);
            imageWrapper.setThumbUrl(hcAdContent.img1Thumb);
            imageWrapper.setHeight(StringUtils2.parseInt(hcAdContent.img1Height, 16));
            imageWrapper.setWidth(StringUtils2.parseInt(hcAdContent.img1Width, 9));
            hcAdImageList.add(imageWrapper);
        }

        // Only one report is sent here even if the style also failed other checks; an empty list
        // for other styles is returned without any report.
        if (AdStyle.isBigImageStyle(style) && hcAdImageList.isEmpty()) {
            if (HuichuanConfig.DEBUG) {
                HcLog.warn(TAG, "【HC】【Feed】getImageList -> BigImageMode : hcAdImageList empty");
            }
            reportFeedback(AdErrorCode.AD_DATA_INCOMPLETE);
        } else if (AdStyle.isThreeImageStyle(style) && hcAdImageList.size() < 3) {
            if (HuichuanConfig.DEBUG) {
                HcLog.warn(TAG, "【HC】【Feed】getImageList -> ThreeImageMode : hcAdImageList size wrong : " + hcAdImageList.size());
            }
            reportFeedback(AdErrorCode.AD_DATA_INCOMPLETE);
        }
        return hcAdImageList;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public void setSid(@Nullable String sid) {
        this.sid = sid;
    }

    /**
     * Treats a host-driven click as a native click with no view, using the application context
     * rather than an activity.
     */
    @Override
    public void customClick() {
        RunLog.i(TAG, "hc native on customClick happen");
        eventHandler.handleClick(AdContext.getApplicationContext(), null, false, "native", null);
    }

    @Override
    public void customImpression() {
        eventHandler.customImpression();
    }

    /**
     * Without a download handler, the callback is answered at once with null, so it still receives
     * an answer.
     */
    public void fetchDownloadApkInfo(@NonNull IFetchDownloadApkInfoCallback callback) {
        if (downloadHandler != null) {
            downloadHandler.fetchDownloadApkInfo(callback);
        } else {
            callback.onFinish(null);
        }
    }

    /**
     * Builds only the first image, with the same size fallbacks as getImageList but without style
     * checks or feedback reports; returns null when the content or img1 is missing.
     */
    @Nullable
    @Override
    public FeedImage getFirstImage() {
        if (adData.adContent != null) {
            AdContent adContent = adData.adContent;
            if (TextUtils.isEmpty(adContent.img1)) {
                return null;
            }
            FeedImage imageWrapper = new FeedImage();
            imageWrapper.setImageUrl(adContent.img1);
            imageWrapper.setThumbUrl(adContent.img1Thumb);
            imageWrapper.setHeight(StringUtils2.parseInt(adContent.img1Height, 16));
            imageWrapper.setWidth(StringUtils2.parseInt(adContent.img1Width, 9));
            return imageWrapper;
        }
        return null;
    }

    @NonNull
    @Override
    public AdInfo2 getAdData() {
        return adData;
    }

    /**
     * Returns an empty string rather than null when the record has no action.
     */
    @Override
    public String getAction() {
        return adData.adAction != null ? adData.adAction.action : "";
    }

    @Nullable
    @Override
    public String getDescription() {
        AdContent adContent = adData.adContent;
        return adContent != null ? adContent.title : null;
    }

    @Nullable
    @Override
    public String getExtraInfo() {
        AdContent adContent = adData.adContent;
        return adContent != null ? adContent.logoUrl : null;
    }

    @Nullable
    @Override
    public String getDeepLink() {
        AdContent adContent = adData.adContent;
        return adContent != null ? adContent.subTitleText : null;
    }

    @Override
    public int getInteractionType() {
        return 0;
    }

    @Override
    public int getBannerType() {
        return 0;
    }

    @Override
    public int getLayoutType() {
        return 0;
    }

    @Nullable
    public DownloadApkInfo getDownloadApkInfo() {
        if (downloadHandler != null) {
            return downloadHandler.getDownloadApkInfo();
        }
        return null;
    }

    /**
     * Treats expiredTime as seconds when it is positive and returns the shorter of it and the slot
     * duration. For example, expiredTime 30 with durationMs 60000 gives min(30000, 60000) = 30000.
     * The 1000L factor keeps the product in long arithmetic.
     */
    @Override
    public long getDuration() {
        if (adData.expiredTime > 0) {
            return Math.min(adData.expiredTime * 1000L, durationMs);
        }
        return durationMs;
    }

    @Override
    public int getShowType() {
        return showType;
    }

    @Override
    public String getTargetUrl() {
        AdContent hcAdContent = adData.adContent;
        return hcAdContent != null ? hcAdContent.buttonWords : null;
    }

    /**
     * Returns -1 when the content is missing or dspPriority does not parse; for example, "12.5"
     * gives 12.5.
     */
    @Override
    public double getPrice() {
        AdContent hcAdContent = adData.adContent;
        return hcAdContent != null ? StringUtils2.parseDouble(hcAdContent.dspPriority, -1) : -1;
    }

    @Override
    public int getAdType() {
        return AdUtils.getStyleType(adData);
    }

    @Nullable
    @Override
    public Map<String, Object> getExtraParams() {
        return null;
    }

    @Nullable
    @Override
    public String getSource() {
        AdContent adContent = adData.adContent;
        return adContent != null ? adContent.source : null;
    }

    @Nullable
    @Override
    public String getTitle() {
        AdContent adContent = adData.adContent;
        return adContent != null ? adContent.source : null;
    }

    /**
     * The debug log is the only side effect; the raw style value is returned either way.
     */
    @Override
    public String getShowStyle() {
        if (HuichuanConfig.DEBUG) {
            HcLog.debug(TAG, "【HC】【Feed】getShowStyle : " + adData.style + ", styleName = " + AdStyle.getStyleName(adData.style));
        }
        return adData.style;
    }

    /**
     * Uses the alternate URL only when it is enabled globally and non-empty; otherwise it uses the
     * main URL. Returns null without a feedback report when the content, the video info or the
     * chosen URL is missing, and unlike getVideoView it does not build video info from videoUrl.
     */
    @Nullable
    public CustomizeVideo getCustomizeVideo() {
        AdContent hcAdContent = adData.adContent;
        if (hcAdContent == null) {
            return null;
        }
        VideoInfo videoAliyunInfo = hcAdContent.getVideoAliyunInfo();
        if (videoAliyunInfo == null) {
            return null;
        }
        String aliyunVideoUrl;
        if (HuichuanConfig.isAltUrlEnabled() && !TextUtils.isEmpty(videoAliyunInfo.altUrl)) {
            aliyunVideoUrl = videoAliyunInfo.altUrl;
        } else {
            aliyunVideoUrl = videoAliyunInfo.url;
        }
        if (TextUtils.isEmpty(aliyunVideoUrl)) {
            return null;
        }
        return new HuichuanCustomizeVideo(adData, aliyunVideoUrl);
    }

    /**
     * Each successful call builds a new view pair and replaces feedVideoView, so later setter
     * calls reach only the newest view; each failure path returns null after a debug log, and the
     * last two also send a feedback report.
     */
    @Nullable
    @Override
    public View getVideoView() {
        AdContent hcAdContent = adData.adContent;
        if (hcAdContent == null) {
            if (HuichuanConfig.DEBUG) {
                HcLog.warn(TAG, "【HC】【Feed】getVideoView : HCAdContent null");
            }
            return null;
        }
        VideoInfo videoAliyunInfo = hcAdContent.getVideoAliyunInfo();
        // For a video ad whose content lacks video info, builds one from the plain videoUrl and
        // stores it back on the content.
        if (AdDataUtils.isVideoAd(adData) && videoAliyunInfo == null) {
            videoAliyunInfo = new VideoInfo();
            videoAliyunInfo.url = hcAdContent.videoUrl;
            hcAdContent.setVideoAliyunInfo(videoAliyunInfo);
        }
        if (videoAliyunInfo == null) {
            if (HuichuanConfig.DEBUG) {
                HcLog.warn(TAG, "【HC】【Feed】getVideoView : HCAdVideoAliyun null");
            }
            reportFeedback(AdErrorCode.AD_DATA_INCOMPLETE);
            return null;
        }
        String aliyunVideoUrl;
        // Uses the same URL choice as getCustomizeVideo, so both methods play the same source.
        if (HuichuanConfig.isAltUrlEnabled() && !TextUtils.isEmpty(videoAliyunInfo.altUrl)) {
            aliyunVideoUrl = videoAliyunInfo.altUrl;
        } else {
            aliyunVideoUrl = videoAliyunInfo.url;
        }
        if (TextUtils.isEmpty(aliyunVideoUrl)) {
            if (HuichuanConfig.DEBUG) {
                HcLog.warn(TAG, "【HC】【Feed】getVideoView : aliyunVideoUrl empty");
            }
            reportFeedback(AdErrorCode.AD_URL_EMPTY);
            return null;
        }


        // Both views are created with the application context from HuichuanConfig, not a
        // caller-supplied context; the inner view receives the mute, auto-play and listener values
        // currently held by this object.
        feedVideoView = new FeedVideoView2(HuichuanConfig.getAppContext());
        FeedVideoView videoView = new FeedVideoView(HuichuanConfig.getAppContext());
        videoView.setShowProgress(HuichuanConfig.isShowProgress());
        videoView.setData(adData, aliyunVideoUrl, hcAdContent.img1);
        videoView.setShakeEnabled(displayAd.shakeEnabled);
        videoView.setVideoAdListener(videoAdListener);
        // Here width falls back to 16 and height to 9, and the slot's vertical display rate is
        // passed along.
        videoView.setSize(
                StringUtils2.parseInt(adData.adContent.img1Width, 16),
                StringUtils2.parseInt(adData.adContent.img1Height, 9),
                apiAd.getVerticalTypeDisplayRate());
        videoView.setMute(muted);
        videoView.setAutoPlayConfig(autoPlayConfig);

        feedVideoView.setVideoView(videoView);
        return feedVideoView;
    }

    public boolean isOpportunityAd() {
        AdContent hcAdContent = adData.adContent;
        return hcAdContent != null && hcAdContent.isOpportunityAd();
    }

    public void notifyNativeAd(JSONObject jsonObject) {
    }

    /**
     * Hides and recycles the view, then drops the reference; showShakeView calls this first so
     * this ad never holds two shake views.
     */
    public void removeShakeView() {
        if (shakeView != null) {
            shakeView.setVisibility(View.GONE);
            shakeView.recycle();
            shakeView = null;
        }
    }

    /**
     * Applies the flag set by setHidden: GONE when hidden, VISIBLE otherwise.
     */
    public void updateWidgetVisibility() {
        if (widget != null) {
            widget.setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
    }

    public void refreshDownloadState() {
        if (downloadHandler != null) {
            downloadHandler.refreshState();
        }
    }

    public void releaseVideo() {
        if (feedVideoView != null) {
            feedVideoView.releaseVideo();
        }
    }

    /**
     * Reports the show through HcViewUtils with -1 as the second argument, separately from the
     * event handler's impression path.
     */
    public void notifyShown() {
        HcViewUtils.reportShown(adData, -1);
    }

    public void setAutoDestroyVideo(boolean autoDestroyVideo) {
        if (feedVideoView != null) {
            feedVideoView.setAutoDestroyVideo(autoDestroyVideo);
        }
    }

    /**
     * Stored for video views built later and forwarded to the current one if present.
     */
    public void setAutoPlayConfig(int autoPlayConfig) {
        this.autoPlayConfig = autoPlayConfig;
        if (feedVideoView != null) {
            feedVideoView.setAutoPlayConfig(autoPlayConfig);
        }
    }

    public void setCustomDownLoadListener(@Nullable IDownloadConfirmListener listener) {
        if (eventHandler != null) {
            eventHandler.setCustomDownLoadListener(listener);
        }
    }

    @Nullable
    public String getAccountId() {
        AdContent adContent = adData.adContent;
        return adContent != null ? adContent.accountId : null;
    }

    public int getAdSourceType() {
        return adData.adSourceType;
    }

    @Override
    public String getAdId() {
        return adData.adId;
    }

    public int getIndustry1() {
        return adData.indicator1;
    }

    public int getIndustry2() {
        return adData.indicator2;
    }

    public int getIndustry3() {
        return adData.indicator3;
    }

    /**
     * Returns -1 when there is no content, matching the fallback used by getPrice.
     */
    public double getOpportunitySecondPrice() {
        AdContent adContent = adData.adContent;
        return adContent != null ? adContent.getOpportunitySecondPrice() : -1d;
    }

    @Nullable
    public String getSid() {
        return sid;
    }

    /**
     * Stored so getVideoView can attach it to views built later, and forwarded to the current view
     * if one exists.
     */
    @Override
    public void setVideoAdListener(VideoAdListener videoAdListener) {
        this.videoAdListener = videoAdListener;
        if (feedVideoView != null) {
            feedVideoView.setVideoAdListener(videoAdListener);
        }
    }

    public void setVideoMute(boolean muted) {
        this.muted = muted;
        if (feedVideoView != null) {
            feedVideoView.setMute(muted);
        }
    }

    /**
     * The call is dropped when no shake view exists.
     */
    public void updateShakeState(boolean intercept, long noTouchDurationThreshold, long firstTime) {
        if (shakeView != null) {
            shakeView.updateState(intercept, noTouchDurationThreshold, firstTime);
        }
    }

    public void setDownloadHandler(@NonNull DownloadHandler downloadHandler) {
        this.downloadHandler = downloadHandler;
    }

    /**
     * Replaces any existing shake view. shakeType 0 creates none and returns null; values 1 to 4
     * select the shake, turn, twist and fall styles; any other value still creates a view, with
     * the config's shakeType left as ShakeConfig sets it. The view is not bound here:
     * registerViews must run afterwards for a shake to count as a click, and binding happens on
     * visibility changes or 1500 ms after a click.
     */
    @Nullable
    public HcNativeShakeView showShakeView(Context context, int shakeType, long shakeNoClickDuration, int shakeValue, float sensitivity, int orientation) {
        removeShakeView();
        if (shakeType != 0) {
            HcNativeShakeView.ShakeConfig shakeConfig = new HcNativeShakeView.ShakeConfig();
            switch (shakeType) {
                case 1:
                    shakeConfig.shakeType = InteractionStyle.SHAKE;
                    break;
                case 2:
                    shakeConfig.shakeType = InteractionStyle.SHAKE_ROTATION_TURN;
                    break;
                case 3:
                    shakeConfig.shakeType = InteractionStyle.SHAKE_ROTATION_TWIST;
                    break;
                case 4:
                    shakeConfig.shakeType = InteractionStyle.SHAKE_ROTATION_FALL;
                    break;
            }
            shakeConfig.sensitivity = sensitivity;
            // shakeValue becomes the threshold, and shakeNoClickDuration becomes durationMs.
            shakeConfig.threshold = shakeValue;
            shakeConfig.durationMs = shakeNoClickDuration;
            shakeConfig.turnControl = orientation;
            shakeView = new HcNativeShakeView(context);
            shakeView.setConfig(shakeConfig);
        }
        return shakeView;
    }

    /**
     * Requires a view group and at least one click view. In debug builds a missing one throws
     * IllegalStateException; otherwise the method returns without registering anything.
     */
    @Override
    public void registerViews(Context context, final ViewGroup viewGroup, List<View> clickViewList, List<View> creativeViewList,
                              List<View> otherViewList, @NonNull final FeedAdInteractionListener feedAdInteractionListener,
                              boolean videoAutoPlay, boolean quickStartEnabled, int autoClkType, boolean shakeIgnoreClicked) {
        if (viewGroup == null) {
            if (HuichuanConfig.DEBUG) {
                throw new IllegalStateException("可视化广告viewGroup为null");
            }
            return;
        }
        if (clickViewList == null || clickViewList.isEmpty()) {
            if (HuichuanConfig.DEBUG) {
                throw new IllegalStateException("可点击广告clickViewList为null");
            }
            return;
        }

        // Wraps the caller's listener so that clicks set clicked, impressions show the video view,
        // and visibility changes manage the shake view; this wrapper is also the listener used for
        // shake clicks.
        final FeedAdInteractionListener feedAdInteractionListenerNew = new FeedAdInteractionListener() {
            @Override
            public void onAdClicked(View view, String clickPackageName, FeedAd feedAd, AdClickResult adClickResult) {
                feedAdInteractionListener.onAdClicked(view, clickPackageName, feedAd, adClickResult);
                // Binds the shake view to the view group again 1500 ms after the click, through
                // TaskExecutor; clicked is already true by the time this runs.
                TaskExecutor.postDelayed(2, new Runnable() {
                    @Override
                    public void run() {
                        bindShakeView(viewGroup);
                    }
                }, 1500L);
                clicked = true;
            }

            @Override
            public void onAdCreativeClick(View view, String clickPackageName, FeedAd feedAd, AdClickResult adClickResult) {
                feedAdInteractionListener.onAdCreativeClick(view, clickPackageName, feedAd, adClickResult);
                // A creative click marks the ad as clicked but does not schedule a shake rebind.
                clicked = true;
            }

            @Override
            public void onAdShow(FeedAd feedAd) {
                feedAdInteractionListener.onAdShow(feedAd);
                // Shows the video only if getVideoView has already created one.
                if (feedVideoView != null) {
                    feedVideoView.show();
                }
            }

            @Override
            public void onAdViewVisibleChange(FeedAd feedAd, View view) {
                // 点击后按需移除摇一摇视图，否则重新绑定
                if (clicked && shakeIgnoreClicked) {
                    removeShakeView();
                } else {
                    bindShakeView(viewGroup);
                }
            }
        };

        // Passes the wrapper rather than the caller's listener, so every callback from the event
        // handler goes through the logic above.
        eventHandler.bindViews(context, viewGroup, clickViewList, creativeViewList, otherViewList, "native", feedAdInteractionListenerNew, videoAutoPlay, quickStartEnabled, autoClkType);

        // Only a shake view created by showShakeView before this call receives a shake callback.
        if (shakeView != null) {
            shakeView.setShakeCallBack(new HcNativeShakeView.ShakeCallback() {
                @Override
                public void onShake(ShakeParams shakeParams) {
                    RunLog.i(TAG, "hc native on shake happen");
                    // A shake follows the same click path as customClick but with the given
                    // context. The result is then marked as type 1 and reported as an ad click on
                    // the view group, with the result's URL passed as the package-name argument.
                    AdClickResult resultType = eventHandler.handleClick(context, null, false, "native", null);
                    resultType.setType(1);
                    feedAdInteractionListenerNew.onAdClicked(viewGroup, resultType.getUrl(), HcFeedAd.this, resultType);
                }
            });
        }
    }

    @Override
    public void setDownloadAdListener(HCDownloadAdListener downloadAdListener) {
        eventHandler.setDownloadAdListener(downloadAdListener);
    }
}
