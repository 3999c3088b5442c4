package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 从缓存池查询广告的参数。
 */
public class AdPoolRequest {

    private final String poolKey;
    /** true 时只查询，不标记取用 */
    private boolean peek;
    /** 共享池按物理位 / 虚拟位匹配，也用于同价广告的优先顺序 */
    private String sceneId;
    private String vaPosId;
    /** 请求方当前持有的广告 */
    private AdLoader currentLoader;
    /** 是否跳过未达到最小展示间隔的广告 */
    private boolean checkShowInterval;
    /** 全部 Bidding 放缓存池模式下，是否仍可取出 Bidding 广告 */
    private boolean includeBidding;

    public AdPoolRequest(String poolKey) {
        this.poolKey = poolKey;
    }

    public AdPoolRequest peek(boolean peek) {
        this.peek = peek;
        return this;
    }

    public AdPoolRequest match(String sceneId, String vaPosId) {
        this.sceneId = sceneId;
        this.vaPosId = vaPosId;
        return this;
    }

    public AdPoolRequest currentLoader(AdLoader currentLoader) {
        this.currentLoader = currentLoader;
        return this;
    }

    public AdPoolRequest checkShowInterval(boolean checkShowInterval) {
        this.checkShowInterval = checkShowInterval;
        return this;
    }

    public AdPoolRequest includeBidding(boolean includeBidding) {
        this.includeBidding = includeBidding;
        return this;
    }

    public String getPoolKey() {
        return poolKey;
    }

    public boolean isPeek() {
        return peek;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getVaPosId() {
        return vaPosId;
    }

    public AdLoader getCurrentLoader() {
        return currentLoader;
    }

    public boolean isCheckShowInterval() {
        return checkShowInterval;
    }

    public boolean isIncludeBidding() {
        return includeBidding;
    }
}
