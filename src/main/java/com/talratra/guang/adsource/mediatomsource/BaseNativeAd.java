/*
 * Holds one native ad's data of type T and connects it to a host layout and an AdCallback
 * listener. Subclasses supply the content getters and render(); the shared logic here covers view
 * registration and event forwarding. Registration happens at most once per instance:
 * registerAndCheck schedules a fallback registration on the main-thread handler, and a direct
 * registerView2 call cancels that pending work. Click, close, exposure and error events are posted
 * through AdThreadRunner, and the listener is only reached if one is set at delivery time.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNativeAd<T> {
    public static final String DEFAULT_BUTTON_LABEL = "查看详情";
    public List<String> imageUrls;
    public T adData;
    public AdCallback adListener;
    public DislikeInfo dislikeCallback;
    public Handler mainHandler;
    /**
     * Set by the first registerView2 call and never cleared, so onRegisterViews runs at most once
     * per instance.
     */
    private boolean registered;

    public BaseNativeAd(T adData, @Nullable AdCallback adListener) {
        this.adData = adData;
        setAdListener(adListener);
        // Bound to the main looper, so the delayed fallback registration from registerAndCheck
        // runs on the UI thread.
        mainHandler = new Handler(Looper.getMainLooper());
        this.registered = false;
    }

    @Nullable
    public AdCallback getAdListener() {
        return adListener;
    }

    public void setAdListener(AdCallback adListener) {
        this.adListener = adListener;
    }

    public void setDislikeCallback(DislikeInfo dislikeCallback) {
        this.dislikeCallback = dislikeCallback;
    }

    public int getRenderTagId() {
        return R.id.tag_native_render;
    }

    /**
     * A JSONException is swallowed, so the object returned may be only partly filled. With
     * org.json, putting a null value removes the key, so null getters leave no key rather than a
     * null entry.
     */
    public JSONObject toJsonObject() {
        JSONObject jobj = new JSONObject();
        try {
            jobj.put("title", this.getTitle());
            jobj.put("description", this.getDescription());
            jobj.put("iconUrl", this.getIconUrl());
            jobj.put("imageUrlList", this.getImageUrlList());
            jobj.put("btnText", this.getButtonText());
        } catch (JSONException e) {
        }
        return jobj;
    }

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrlList();

    public abstract View getMediaView();

    @DrawableRes
    public abstract int getLogoResId();

    public abstract String getButtonText();

    public abstract String getAdId();

    /**
     * @return 判断数据是否是视频类型的素材
     */
    public abstract boolean isVideo();

    public abstract void render();

    /**
     * 获取原生广告对应的广告源的名字
     *
     * @return
     */
    public String getSourceName() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    /**
     * 获取广告包名
     *
     * @return
     */
    public abstract String getPackageName();

    /**
     * 获取广告应用名称
     *
     * @return
     */
    public String getAppName2() {
        return null;
    }

    /**
     * 获取隐私政策Url
     *
     * @return
     */
    public String getPrivacyUrl() {
        return null;
    }


    public ViewGroup getCustomContainer(ViewGroup container) {
        return null;
    }

    public void onViewAttached(@NonNull ViewGroup container, @NonNull View clickView) {
    }

    public void onRegisterViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
    }

    /**
     * Runs only as the delayed task from registerAndCheck. It registers sourceView as the sole
     * click view and then logs that this registration path is discouraged.
     */
    private void logDeprecatedUsage(View sourceView, ViewGroup container) {
        List<View> list = new ArrayList<>();
        list.add(sourceView);
        registerView2(container, list);
        String msg = "sdk 已不推荐自己通过AdWorker.getNativeData() 的方法获取源数据，自己渲染布局，请尽快修改为 ：" +
                " adWorkerParams.setCusStyleRenderFactory的方式，不然广告相关的埋点和行为可能会异常";
        Logger4.log(null, msg);
    }

    /**
     * 将自定义View渲染后的结果注册给sdk使用
     *
     * @param container  最外层布局容器ViewGroup
     * @param sourceView 自定义View
     */
    public void registerAndCheck(@NonNull ViewGroup container,
                                 @NonNull View sourceView) {
        // The subclass hook runs at once; registration itself waits 200 ms so that a direct
        // registerView2 call can take over first.
        onViewAttached(container, sourceView);
        // 延迟注册并提示已不推荐的用法，若期间已调用 registerView2 则被取消
        mainHandler.postDelayed(() -> logDeprecatedUsage(sourceView, container), 200);
    }

    public void registerView2(@NonNull ViewGroup sourceView,
                              @NonNull List<View> clickViews) {
        // Passing a null token removes every pending callback on this handler, including the
        // delayed fallback posted by registerAndCheck. Calling it here means a direct call made
        // within 200 ms stops the fallback from registering again.
        mainHandler.removeCallbacksAndMessages(null);
        if (!registered) {
            registered = true;
            onRegisterViews(sourceView, clickViews);
        } else {
            String msg = "registerView(@NonNull ViewGroup container, @NonNull List<View> clickViews) 重复调用";
            // 日志打印
            Logger4.log(null, msg);
        }
    }

    /**
     * Each event method posts its notification instead of calling the listener inline. The
     * listener is therefore read when the posted task runs, not when the event is raised.
     */
    public void onClicked() {
        AdThreadRunner.post(() -> notifyAdClicked());
    }

    public void onClosed() {
        AdThreadRunner.post(() -> notifyAdClosed());
    }

    public void onExposed() {
        AdThreadRunner.post(() -> notifyAdExposed());
    }

    public void onError(AdError error) {
        AdThreadRunner.post(() -> notifyError(error));
    }

    private void notifyAdClicked() {
        if (this.adListener != null) {
            this.adListener.onAdClicked();
        }
    }

    private void notifyAdClosed() {
        if (this.adListener != null) {
            this.adListener.onAdClosed();
        }
    }

    private void notifyAdExposed() {
        if (this.adListener != null) {
            this.adListener.onAdShowed();
        }
    }

    private void notifyError(AdError error) {
        if (this.adListener != null) {
            // ExtAdCallback gets onAdShowFailedWithError; plain listeners get onAdShowFailed.
            if (this.adListener instanceof ExtAdCallback) {
                ((ExtAdCallback) this.adListener).onAdShowFailedWithError(error);
            } else {
                this.adListener.onAdShowFailed(error);
            }
        }
    }
}
