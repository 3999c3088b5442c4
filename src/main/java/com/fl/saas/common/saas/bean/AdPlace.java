package com.fl.saas.common.saas.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告位配置：按顺序尝试的广告源、是否竞价、竞价等待时长与缓存有效期。
 */
public class AdPlace {
    public String place_id;
    /** 1 为竞价广告位 */
    public int bidding;
    /** 竞价等待时长（毫秒） */
    public long api_timeout = 3000;
    /** 预加载广告的缓存有效期（毫秒） */
    public long cache_expired_time = 30 * 60 * 1000L;
    public List<AdSource> adSources = new ArrayList<>();

    public boolean isBidding() {
        return bidding == 1;
    }
}
