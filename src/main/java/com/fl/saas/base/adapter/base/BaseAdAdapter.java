package com.fl.saas.base.adapter.base;

import android.app.Activity;
import android.content.Context;

import com.fl.saas.base.base.AdapterAPI;
import com.fl.saas.base.manager.loader.AdViewManager;
import com.fl.saas.base.rest.ReportHelper;
import com.fl.saas.base.widget.ErrorInfo;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.LogcatUtil;

/**
 * 一个广告源的 adapter 基类：加载时交给子类的 handle，加载结果、展示、点击与失败交回所属的 AdViewManager。
 */
public abstract class BaseAdAdapter implements AdapterAPI, ReportEventListener {
    private static final String TAG = "YdSDK-Adapter";

    private Context context;
    private AdSource adSource;
    private AdViewManager manager;
    private boolean isCache;

    /** 向联盟发起加载；需要 Activity 的类型（isCheckActivity）拿不到 Activity 时不会调用。 */
    public abstract void handle(Activity activity);

    public boolean isCheckActivity() {
        return false;
    }

    @Override
    public void load() {
        Activity activity = context instanceof Activity ? (Activity) context : null;
        if (isCheckActivity() && activity == null) {
            ErrorInfo info = new ErrorInfo();
            info.adv_id = adSource == null ? "" : "" + adSource.adv_id;
            info.tagid = adSource == null ? "" : adSource.tagid;
            info.code = 20404;
            info.msg = "activity is null";
            disposeError(info);
            return;
        }
        handle(activity);
    }

    @Override
    public AdSource getAdSource() {
        return adSource;
    }

    @Override
    public AdapterAPI setAdSource(AdSource source) {
        this.adSource = source;
        return this;
    }

    @Override
    public AdapterAPI setContext(Context context) {
        this.context = context;
        return this;
    }

    @Override
    public AdapterAPI setAdAdapter(AdViewManager manager) {
        this.manager = manager;
        return this;
    }

    /** 进入缓存时打上标记。 */
    public void markCache() {
        isCache = true;
    }

    @Override
    public void clearCache() {
        isCache = false;
    }

    public Context getContext() {
        return context;
    }

    /** 展示：子类把加载好的广告交给媒体。 */
    public void showAd() {
        LogcatUtil.d(TAG, "showAd");
    }

    public void onLoadedEvent() {
        if (manager != null) {
            manager.onAdapterLoaded(this);
        }
    }

    @Override
    public void onShowEvent() {
        ReportHelper.getInstance().reportShow(adSource);
    }

    @Override
    public void onClickedEvent() {
        ReportHelper.getInstance().reportClick(adSource);
    }

    public void onClosedEvent() {
        LogcatUtil.d(TAG, "onClosedEvent");
    }

    @Override
    public void reportRequestShow() {
        ReportHelper.getInstance().reportRequestShow(adSource);
    }

    /** 展示阶段的失败，交给媒体。 */
    public void onAdFailed(YdError error) {
        if (manager != null) {
            manager.onAdFailed(error);
        }
    }

    /** 加载阶段的失败：所属的 AdViewManager 改试下一个广告源。 */
    public void disposeError(ErrorInfo info) {
        LogcatUtil.d(TAG, "disposeError: " + info.code + " " + info.msg);
        if (manager != null) {
            manager.onAdapterFailed(this, info);
        }
    }
}
