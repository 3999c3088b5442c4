package com.elravo.sdk.business.bidding;

import com.alibaba.fastjson.JSONObject;
import com.elravo.sdk.business.engine.AdRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * 竞价反馈信息：按广告位保存待带上的反馈（adn_ad_list、stat_info），取走一次后清除。
 */
public class FeedbackBidInfoManager {
    private static final FeedbackBidInfoManager INSTANCE = new FeedbackBidInfoManager();

    private final Map<String, JSONObject> pending = new HashMap<>();

    public static FeedbackBidInfoManager getInstance() {
        return INSTANCE;
    }

    /** 取走该请求广告位的反馈信息，没有时返回 null */
    public synchronized JSONObject takeBidInfoObj(AdRequest adRequest) {
        return pending.remove(adRequest.getSlotKey());
    }
}
