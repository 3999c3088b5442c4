package com.elravo.sdk.business.adn.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.MediaViewInfo;
import com.elravo.sdk.business.ad.AdData;
import com.elravo.sdk.business.config.server.AdnConfig;
import com.elravo.sdk.business.engine.AdRequest;

/**
 * 原生（自渲染）广告的 adn 适配：素材 View、点击与触摸、展示事件。
 * 这里是各 adn 共用的缺省实现（没有 adn 自带的素材 View 与标识），具体 adn 覆写。
 */
public class AdnNativeAdapter extends AdnAdapter {

    @Nullable
    private MediaViewInfo mediaViewInfo;
    @Nullable
    private View boundMediaView;
    private long touchDownTime;
    private long touchUpTime;
    private int lastClickTag = -1;
    private int lastClickAction;

    public AdnNativeAdapter(@NonNull AdRequest adRequest, @NonNull AdnConfig adnInfo, @NonNull AdData adData, double price) {
        super(adRequest, adnInfo, adData, price);
    }

    public String getSessionId() {
        return getAdRequest().getSessionId();
    }

    /** adn 的“广告”标识 View。 */
    @Nullable
    public View getAdMarkView() {
        return null;
    }

    /** adn 要求把媒体方 View 放进的容器，没有时用装饰器自己的容器。 */
    @Nullable
    public ViewGroup getCustomContainer() {
        return null;
    }

    @Nullable
    public View getMediaView() {
        return null;
    }

    @Nullable
    public View getSlideView() {
        return null;
    }

    public void setMediaViewInfo(@Nullable MediaViewInfo mediaViewInfo) {
        this.mediaViewInfo = mediaViewInfo;
    }

    @Nullable
    public MediaViewInfo getMediaViewInfo() {
        return mediaViewInfo;
    }

    public void bindMediaView(@Nullable View mediaView) {
        this.boundMediaView = mediaView;
    }

    public void unbindMediaView(@Nullable View mediaView) {
        if (boundMediaView == mediaView) {
            boundMediaView = null;
        }
    }

    /**
     * @param clickTag 命中的点击区域编号，-1 为未命中
     * @param action   1 点击，2 滑动，3 扩展区域点击
     */
    public void handleClick(int clickTag, int action) {
        lastClickTag = clickTag;
        lastClickAction = action;
    }

    public int getLastClickTag() {
        return lastClickTag;
    }

    public int getLastClickAction() {
        return lastClickAction;
    }

    public void onTouchDown() {
        touchDownTime = System.currentTimeMillis();
    }

    public void onTouchUp() {
        touchUpTime = System.currentTimeMillis();
    }

    public long getTouchDownTime() {
        return touchDownTime;
    }

    public long getTouchUpTime() {
        return touchUpTime;
    }

    /** 向 adn 报告覆盖在广告上的友好遮挡 View（缺省无）。 */
    public void calculateFriendlyObstructions(@Nullable ViewGroup container) {
    }

    public boolean shouldSkipSceneTimer() {
        return false;
    }

    /** 广告事件（如 12 场景倒计时结束）；缺省不处理。 */
    public void onAdEvent(int event, @Nullable Object extra) {
    }
}
