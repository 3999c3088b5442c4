package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import org.json.JSONObject;

import java.util.Map;

/**
 * 穿山甲（CSJ）广告源加载器的基类：请求参数（代码位、用户、附加信息）、SDK 加载入口与 SDK 给出的附加信息。
 */
public abstract class CsjBaseLoader extends BaseAdLoader {

    /** 展示时的页面统计（即 AdLoader 的统计信息） */
    protected final StatisticsInfo trackingInfo = getStatisticsInfo();
    /** SDK 给出的附加信息 */
    protected Map<String, Object> mediaExtraInfo;
    /** 穿山甲的代码位（codeId），即 positionId */
    protected final String position;
    protected final String tag;
    /** 请求时要求 SDK 支持渲染控制 */
    protected boolean renderControl;
    /** 服务端竞价胜出时下发的竞价信息，有时随请求带上 */
    protected String bidId;

    protected CsjBaseLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                            AdCallback callback, AdLoadOptions config, String loadKey) {
        super(context, adConfig, item, callback, config, loadKey);
        position = positionId;
        tag = logTag;
    }

    /** 服务端竞价用的 token */
    public String getBiddingToken() {
        return getBidToken();
    }

    public String getBidToken() {
        return null;
    }

    /** 请求参数的补充，由子类覆盖 */
    protected void configureSlot(AdSlot.Builder builder) {
    }

    /** 重新请求前的清理，子类覆盖以释放上一次的广告 */
    public void search() {
    }

    /** 页面回到前台，子类覆盖 */
    public void onResume(Activity activity) {
    }

    /** 回到前台后继续未完成的加载；穿山甲的请求不暂停，没有要继续的 */
    protected void resumeLoad() {
    }

    /** 广告主要信息（JSON），没有时为 null */
    public JSONObject toJsonObject() throws Throwable {
        return null;
    }

    /** 记下 SDK 给出的附加信息和其中的请求 id */
    protected void saveRequestId(Map<String, Object> info) {
        setMediaExtraInfo(info);
        Object id = info != null ? info.get("request_id") : null;
        if (id != null) {
            requestId = String.valueOf(id);
        }
    }

    /** 加载失败（原因为最近记下的） */
    protected void onLoadFailed() {
        notifyLoadFailed();
    }

    /** 记下加载失败的原因 */
    protected void onLoadFailedWithMessage(String msg) {
        notifyLoadErrorMessage(msg);
    }

    protected TTAdNative getAdNative() {
        return TTAdSdk.getAdManager().createAdNative(context);
    }

    /** 代码位 id 为穿山甲的 codeId，附加信息随请求带上 */
    protected AdSlot buildAdSlot() {
        return new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true).setAdCount(1)
                .setUserID(getUserId()).setMediaExtra(getMediaExtra()).setOrientation(1).build();
    }

    protected String getMediaExtra() {
        return adLoaderConfig != null ? adLoaderConfig.getExtraInfo() : null;
    }

    protected void setMediaExtraInfo(Map<String, Object> info) {
        mediaExtraInfo = info;
    }

    /** 广告主要信息：SDK 给出的附加信息 */
    protected JSONObject getAdMainInfo(Object ad) {
        return ad != null && mediaExtraInfo != null ? new JSONObject(mediaExtraInfo) : null;
    }
}
