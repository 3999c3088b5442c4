package com.talratra.guang.adsource.mediatomsource;

import android.util.ArrayMap;

/**
 * 百度请求附带的自定义参数（A、B、C、S），按广告位类型与是否竞价区分。
 * 本版本的配置里没有这些参数，所以没有可返回的参数。
 */
public class BaiduParamsManager {

    private static final BaiduParamsManager INSTANCE = new BaiduParamsManager();

    public static BaiduParamsManager getInstance() {
        return INSTANCE;
    }

    private BaiduParamsManager() {
    }

    /** 广告位类型 adPosType、是否竞价 bidding 的参数；没有配置时为 null */
    public ArrayMap<String, String> getBaiduParams(int adPosType, boolean bidding) {
        return null;
    }
}
