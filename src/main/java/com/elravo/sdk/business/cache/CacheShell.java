package com.elravo.sdk.business.cache;

import androidx.annotation.Nullable;

import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.service.ServiceLocator;

import java.util.Map;

/**
 * 需求位拉取到、放进 Cache2 的一条广告：联盟广告对象及其广告位、adn、出价与广告主信息。
 * 存活期取广告位 adn 的有效时长（{@link AdnAdapter#getValidTime}），上限取广告位配置 noah_cache_max_count。
 */
public class CacheShell<T> implements CachedAd {
    private static final int DEFAULT_MAX_CACHE_NUM = 5;

    private String slotKey;
    private int adnId;
    private String placementId;
    private double price;
    private int demandType;
    private T ad;
    private String adId;
    private String advertiser;
    private int advertiserId;
    private String appKey;
    private int poi;
    private long cacheValue;
    private int priority;
    @Nullable
    private Map<String, String> reportExtra;
    private int structState;
    private final long receiveTime = System.currentTimeMillis();
    private boolean cached;

    private CacheShell() {
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setStructState(int structState) {
        this.structState = structState;
    }

    @Override
    public Object getAd() {
        return ad;
    }

    @Override
    public String getAdId() {
        return adId;
    }

    @Override
    public int getAdnId() {
        return adnId;
    }

    @Override
    public String getPid() {
        return placementId;
    }

    @Override
    public String getSlotKey() {
        return slotKey;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public double getPrice() {
        return price;
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public int getCacheFrom() {
        return demandType;
    }

    @Override
    public long getReceiveTime() {
        return receiveTime;
    }

    @Override
    public long getCacheDuration() {
        return AdnAdapter.getValidTime(ServiceLocator.getAdContext().getServerConfig(), slotKey, adnId);
    }

    @Override
    public int getMaxCacheNum() {
        return ServiceLocator.getAdContext().getServerConfig().getInt(slotKey, "noah_cache_max_count", DEFAULT_MAX_CACHE_NUM);
    }

    @Override
    public boolean isExpired() {
        return System.currentTimeMillis() - receiveTime > getCacheDuration();
    }

    @Override
    public boolean isAvailable() {
        return ad != null;
    }

    @Override
    public boolean isUsed() {
        return false;
    }

    @Override
    public void markCached() {
        cached = true;
    }

    public static class Builder<T> {
        private final CacheShell<T> shell = new CacheShell<>();

        public Builder<T> setSlotKey(String slotKey) {
            shell.slotKey = slotKey;
            return this;
        }

        public Builder<T> setAdnId(int adnId) {
            shell.adnId = adnId;
            return this;
        }

        public Builder<T> setPlacementId(String placementId) {
            shell.placementId = placementId;
            return this;
        }

        public Builder<T> setPrice(double price) {
            shell.price = price;
            return this;
        }

        public Builder<T> setDemandType(int demandType) {
            shell.demandType = demandType;
            return this;
        }

        public Builder<T> setAd(T ad) {
            shell.ad = ad;
            return this;
        }

        public Builder<T> setAdId(String adId) {
            shell.adId = adId;
            return this;
        }

        public Builder<T> setAdvertiser(String advertiser) {
            shell.advertiser = advertiser;
            return this;
        }

        public Builder<T> setAdvertiserId(int advertiserId) {
            shell.advertiserId = advertiserId;
            return this;
        }

        public Builder<T> setAppKey(String appKey) {
            shell.appKey = appKey;
            return this;
        }

        public Builder<T> setPoi(int poi) {
            shell.poi = poi;
            return this;
        }

        public Builder<T> setCacheValue(long cacheValue) {
            shell.cacheValue = cacheValue;
            return this;
        }

        public Builder<T> setPriority(int priority) {
            shell.priority = priority;
            return this;
        }

        public Builder<T> setReportExtra(@Nullable Map<String, String> reportExtra) {
            shell.reportExtra = reportExtra;
            return this;
        }

        public CacheShell<T> build() {
            return shell;
        }
    }
}
