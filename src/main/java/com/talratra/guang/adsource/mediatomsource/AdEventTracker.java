package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 记录广告位的最近加载/展示结果到 AdWorker 的广告位状态表（供调试查看）：
 * 1 加载成功，2 加载失败，3 展示，4 展示失败。
 */
public final class AdEventTracker {

    private AdEventTracker() {
    }

    public static void onLoaded(String positionId, AdLoader loader) {
        AdWorker.reportStatus(positionId, 1);
        if (loader != null) {
            AdWorker.setExtra(positionId, loader.getPositionId() + " ecpm:" + loader.getEcpm());
        }
    }

    public static void onLoadFailed(String positionId, String msg) {
        AdWorker.reportStatus(positionId, 2);
        AdWorker.setExtra(positionId, msg);
    }

    /** 风控开启时登记产品 id 与是否支持分包，作为神策公共属性随事件上报 */
    public static void track(String prdid, boolean supportGroupPackages) {
        try {
            org.json.JSONObject properties = new org.json.JSONObject();
            properties.put("risk_prdid", prdid);
            properties.put("risk_support_group_packages", supportGroupPackages);
            AdSdk.registerSuperProperties(properties);
        } catch (org.json.JSONException e) {
            e.printStackTrace();
        }
    }

    public static void onShow(String positionId) {
        AdWorker.reportStatus(positionId, 3);
    }

    public static void onShowFailed(String positionId, AdError error) {
        AdWorker.reportStatus(positionId, 4);
        if (error != null) {
            AdWorker.setExtra(positionId, error.toString());
        }
    }
}
