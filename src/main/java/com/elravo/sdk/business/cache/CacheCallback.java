package com.elravo.sdk.business.cache;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;

import java.util.Map;

/**
 * 入缓存结果：每条广告对应一个状态（0 成功，1 已在缓存，其它见 AdCacheRules.checkStatus）。
 */
public interface CacheCallback {
    void onCacheResult(Map<AdnAdapter, Integer> statusMap);
}
