package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.kwad.sdk.api.KsScene;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Map;

/**
 * 快手广告源加载器的基类：请求场景、SDK 就绪检查、展示统计。
 * 加载入口 loadAfterInit → requestLoad → loadOnMainThread → startLoad → loadAdInternal，子类覆盖其中之一。
 */
public abstract class KuaiShouBaseLoader extends BaseAdLoader {

    /** 展示时的页面统计（即 AdLoader 的统计信息） */
    protected final StatisticsInfo statRecord = getStatisticsInfo();
    protected final AdLoadListener adCallback = adListener;
    protected final AdLoadOptions loadOptions;
    protected final String baseLogTag;
    /** 结算价格，快手加载器不向 SDK 设置 */
    protected double settlementPrice;
    /** 0 不设置声音，1 静音，其他值开启声音 */
    protected int videoSoundMode;
    /** SDK 给出的附加信息 */
    protected Map<String, Object> mediaExtraInfo;

    protected KuaiShouBaseLoader(Context context, AdConfig config, PositionConfigBean.AdConfigItem item,
                                 AdCallback listener, AdLoadOptions options, String loadKey) {
        super(context, config, item, listener, options, loadKey);
        loadOptions = options;
        baseLogTag = logTag;
    }

    // ---------- 加载 ----------

    @Override
    public void loadAfterInit() {
        requestLoad();
    }

    public void requestLoad() {
        loadOnMainThread();
    }

    public void loadOnMainThread() {
        startLoad();
    }

    public void startLoad() {
        loadAdInternal();
    }

    public void loadAdInternal() {
        super.loadAfterInit();
    }

    /** 代码位 id 为快手的 posId */
    protected KsScene.Builder newSceneBuilder() {
        long posId;
        try {
            posId = Long.parseLong(positionId);
        } catch (NumberFormatException e) {
            posId = 0;
        }
        return new KsScene.Builder(posId);
    }

    protected KsScene.Builder createSceneBuilder() {
        return newSceneBuilder();
    }

    protected KsScene.Builder newRequestBuilder() {
        return newSceneBuilder();
    }

    /** 快手 SDK 初始化失败或代码位格式错误时加载失败，否则立即请求 */
    protected void runWhenReady(Runnable request) {
        if (source instanceof AdConfig && ((AdConfig) source).isInitFailed()) {
            onLoadFailed("快手 sdk 未初始化");
            return;
        }
        if (newSceneBuilder().build().getPosId() == 0) {
            onLoadFailed("快手代码位格式错误：" + positionId);
            return;
        }
        request.run();
    }

    protected void runLoad(Runnable request) {
        runWhenReady(request);
    }

    protected void executeLoad(Runnable request) {
        runWhenReady(request);
    }

    protected void runOnLoad(Runnable request) {
        runWhenReady(request);
    }

    /** 在主线程请求（SDK 要求） */
    protected void postToMainThread(Runnable request) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runWhenReady(request);
        } else {
            new Handler(Looper.getMainLooper()).post(() -> runWhenReady(request));
        }
    }

    protected void applyMediaExtraInfo(Map<String, Object> info) {
        mediaExtraInfo = info;
    }

    protected void handleMediaExtraInfo(Map<String, Object> info) {
        applyMediaExtraInfo(info);
    }

    // ---------- 加载失败 ----------

    /** 加载状态由 notifyLoadFailed 记下，这里只留日志 */
    protected void markLoadFailed() {
        Logger4.logLoad(logTag, getClass().getSimpleName() + " load failed, position: " + positionId);
    }

    protected void finishDrawLoad() {
        markLoadFailed();
    }

    protected void reportLoadFailed(String msg) {
        onLoadFailed(msg);
    }

    protected void notifyFailureAndFinish() {
        notifyLoadFailed();
    }

    protected void notifyFailure(String msg) {
        notifyLoadErrorMessage(msg);
    }

    protected void notifyLoadError(String msg) {
        notifyLoadErrorMessage(msg);
    }

    protected void loadFailStat(String msg) {
        notifyLoadErrorMessage(msg);
    }

    // ---------- 展示 ----------

    @Override
    public void doShow(Activity activity) {
        showDrawView(activity);
    }

    public void showDrawView(Activity activity) {
        handleMissingAd();
    }

    /** 播放出错，展示失败由 reportPlayError 上报 */
    protected void notifyVideoError(String msg) {
        Logger4.warn(logTag, getClass().getSimpleName() + " 播放失败：" + msg);
    }

    public boolean isFeedAd() {
        return false;
    }

    public boolean isDrawAd() {
        return false;
    }

    public boolean isInteractionAd() {
        return false;
    }

    public boolean isFullScreen() {
        return false;
    }

    public boolean isVideoSupported() {
        return false;
    }

    /** SDK 内部的广告信息（反射读取），没有时为 null */
    public Object getRawAdInfo() throws Throwable {
        return null;
    }
}
