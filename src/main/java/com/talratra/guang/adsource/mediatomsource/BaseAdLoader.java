package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 接入广告源 SDK 的加载器基类：由加载器工厂按代码位配置创建。
 * SDK 回调经 {@link #adListener}（同一个对象也叫 listener / loadListener）上报：加载结果交给所在分层组，
 * 展示、点击、关闭、奖励交给 AdWorker 的回调（{@link AdLoader} 的 listener，缓存广告换 AdWorker 展示时随之更换）。
 * 加载入口 doLoad → loadAd → loadAfterInit → loadRewardAd → loadAdSource，子类覆盖其中之一；
 * 展示入口 showAd / doShow(Activity) / show(Activity)，子类覆盖其中之一。
 */
public abstract class BaseAdLoader extends AdLoader {

    protected Context context;
    protected String logTag;
    /** 广告源名与代码位配置的平台名 */
    protected String adSource;
    protected String adPlatform;
    protected AdLoadOptions adLoaderConfig;
    protected AdLoadOptions loaderConfig;
    protected AdLoadOptions adParams;
    protected AdLoadOptions params;
    protected final AdLoadListener adListener = new LoaderEvents();
    protected final AdLoadListener listener = adListener;
    protected final AdLoadListener loadListener = adListener;
    /** 自渲染广告的素材（加载成功后由广告源包装），没有时为 null */
    protected BaseNativeAd<?> adData;
    /** 最近一次加载失败的原因（加载失败后由 SDK 回调补记） */
    protected String loadErrorMessage;

    protected BaseAdLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem item,
                           AdCallback callback, AdLoadOptions config, String loadKey) {
        this.context = context;
        this.adLoaderConfig = config;
        this.loaderConfig = config;
        this.adParams = config;
        this.params = config;
        this.logTag = "ygsdk_AD_LOAD_" + loadKey + "_DEBUGGING";
        this.adSource = adConfig != null ? adConfig.getSourceType() : null;
        this.adPlatform = item != null ? item.sourceType : null;
        if (item != null) {
            setup(adConfig, item.adId, item.adType, item.priority, item.weight, loadKey, callback);
            this.ecpm = item.ecpm;
            this.bidMode = item.bidMode;
        }
    }

    private AdCallback outer() {
        return super.listener;
    }

    // ---------- 加载 ----------

    @Override
    protected void doLoad() {
        loadAd();
    }

    public void loadAd() {
        loadAfterInit();
    }

    public void loadAfterInit() {
        loadRewardAd();
    }

    public void loadRewardAd() {
        loadAdSource();
    }

    /** 没有覆盖任何加载入口：加载失败（onLoadFailed 为可覆盖的记录点，之后仍通知失败） */
    public void loadAdSource() {
        String msg = getClass().getSimpleName() + " 不支持该广告类型：" + adType;
        onLoadFailed(msg);
        notifyLoadFailed(msg);
    }

    /** 加载失败，原因随后由 {@link #notifyLoadErrorMessage} 补记 */
    protected void notifyLoadFailed() {
        notifyLoadFailed(loadErrorMessage);
    }

    protected void loadNext() {
        notifyLoadFailed();
    }

    public void onLoadFailed(String msg) {
        notifyLoadErrorMessage(msg);
        notifyLoadFailed(msg);
    }

    /** 记下加载失败的原因，随后由 {@link #notifyLoadFailed()} 通知 */
    protected void recordLoadFailure(String msg) {
        notifyLoadErrorMessage(msg);
    }

    protected void loadFailStat(String msg) {
        notifyLoadErrorMessage(msg);
    }

    protected void notifyFailure(String msg) {
        notifyLoadErrorMessage(msg);
    }

    protected void notifyFailureAndFinish() {
        notifyLoadFailed();
    }

    protected void notifyLoadErrorMessage(String msg) {
        loadErrorMessage = msg;
        Logger4.warn(logTag, getClass().getSimpleName() + " 加载失败：" + msg);
    }

    // ---------- 展示 ----------

    @Override
    protected void doShow(Activity activity, int showParam) {
        showAd(activity);
    }

    public void showAd(Activity activity) {
        doShow(activity);
    }

    public void doShow(Activity activity) {
        show(activity);
    }

    public void show(Activity activity) {
        handleMissingAd();
    }

    /** 展示失败，交给 AdWorker 的回调 */
    protected void reportShowError(int code, String msg) {
        AdCallback callback = outer();
        if (callback != null) {
            callback.onAdShowFailed(new AdError(code, msg));
        }
    }

    protected void notifyShowFailed(int code, String msg) {
        reportShowError(code, msg);
    }

    /** 没有可展示的广告（未加载或已销毁） */
    protected void handleMissingAd() {
        reportShowError(-100, getClass().getSimpleName() + " 广告为空");
    }

    protected void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    /** 按广告源与广告类型归类 */
    public AdSourceType getAdSourceType() {
        return AdSourceTypeMapper.resolveAdSourceType(this);
    }

    /** 自定义参数（JSON）随请求带给 SDK */
    protected String getCustomData() {
        return adLoaderConfig != null ? adLoaderConfig.getExtraInfo() : null;
    }

    protected String getUserId() {
        return AdSdk.getUserId();
    }

    public BaseNativeAd<?> getNativeAdData() {
        return adData;
    }

    /** 视频类广告（激励视频、全屏视频） */
    public boolean isVideoAd() {
        return false;
    }

    public boolean supportsBidding() {
        return false;
    }

    public boolean supportsPreload() {
        return false;
    }

    /** SDK 回调：加载结果交给分层组，其余事件交给 AdWorker 的回调 */
    private final class LoaderEvents implements AdLoadListener {
        @Override
        public void onAdLoaded() {
            notifyLoaded();
        }

        @Override
        public void onAdFailed(String msg) {
            notifyLoadFailed(msg != null ? msg : loadErrorMessage);
        }

        @Override
        public void onAdShowed() {
            AdCallback callback = outer();
            if (callback != null) {
                callback.onAdShowed();
            }
        }

        @Override
        public void onAdShowFailed(AdError error) {
            reportShowError(error != null ? error.getCode() : -1, error != null ? error.getMessage() : null);
        }

        @Override
        public void onAdShowFailed() {
            onAdShowFailed(null);
        }

        @Override
        public void onAdShowFailedWithError(AdError error) {
            onAdShowFailed(error);
        }

        @Override
        public void onAdClicked() {
            AdCallback callback = outer();
            if (callback != null) {
                callback.onAdClicked();
            }
        }

        @Override
        public void onAdClosed() {
            AdCallback callback = outer();
            if (callback != null) {
                callback.onAdClosed();
            }
        }

        @Override
        public void onRewardFinish() {
            notifyReward();
        }

        @Override
        public void onVideoFinish() {
            AdCallback callback = outer();
            if (callback instanceof ExtAdCallback) {
                ((ExtAdCallback) callback).onVideoFinish();
            }
        }

        @Override
        public void onSkippedVideo() {
            AdCallback callback = outer();
            if (callback instanceof ExtAdCallback) {
                ((ExtAdCallback) callback).onSkippedVideo();
            }
        }

        @Override
        public void onStimulateFail(AdError error) {
            AdCallback callback = outer();
            if (callback instanceof ExtAdCallback) {
                ((ExtAdCallback) callback).onStimulateFail(error);
            }
        }

        @Override
        public void onAdExtraReward(ExtraRewardInfo rewardInfo) {
            AdCallback callback = outer();
            if (callback instanceof ExtAdCallback) {
                ((ExtAdCallback) callback).onAdExtraReward(rewardInfo);
            }
        }
    }

    // ---------- 广告源加载器用到的其他叫法 ----------

    /** 同 {@link #loadNext()} */
    protected void handleLoadFailure() {
        loadNext();
    }

    /** 同 {@link #recordLoadFailure(String)} */
    protected void reportLoadFailure(String msg) {
        recordLoadFailure(msg);
    }

    /** Banner 类广告 */
    public boolean isBannerAd() {
        return false;
    }
}
