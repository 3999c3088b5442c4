package com.talratra.guang.adsource.mediatomsource;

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

    protected CsjBaseLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem item,
                            AdCallback callback, AdLoadOptions config, String loadKey) {
        super(context, adConfig, item, callback, config, loadKey);
    }

    /** 服务端竞价用的 token */
    public abstract String getBiddingToken();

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
