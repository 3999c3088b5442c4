package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

/**
 * 已加载广告的展示信息：广告形式、广告源、价格与激励是否已确认。
 */
public class AdInfo2 {
    private final AdSourceType sourceType;
    private final String sourceId;
    private final double ecpm;
    private boolean rewardVerified;
    private String sessionId;
    private String adCodeId;
    private boolean sameResource;

    public AdInfo2(AdSourceType sourceType, String sourceId, double ecpm) {
        this.sourceType = sourceType;
        this.sourceId = sourceId;
        this.ecpm = ecpm;
    }

    /** 由加载成功的广告源生成，未加载时为 null */
    public static AdInfo2 from(AdLoader loader) {
        if (loader == null) {
            return null;
        }
        AdInfo2 info = new AdInfo2(AdSourceTypeMapper.resolveAdSourceType(loader), loader.getSourceName(), loader.getEcpm());
        info.sessionId = loader.getSessionId();
        info.adCodeId = loader.getPositionId();
        info.sameResource = loader.isSharedCache();
        info.rewardVerified = loader.isRewarded();
        return info;
    }

    public AdSourceType getSourceType() {
        return sourceType;
    }

    public AdSourceType getAdSourceType() {
        return sourceType;
    }

    public String getSourceId() {
        return sourceId;
    }

    public double getEcpm() {
        return ecpm;
    }

    public boolean isRewardVerified() {
        return rewardVerified;
    }

    public void setRewardVerified(boolean rewardVerified) {
        this.rewardVerified = rewardVerified;
    }

    public String getSessionId() {
        return sessionId;
    }

    /** 代码位 id */
    public String getAdCodeId() {
        return adCodeId;
    }

    /** 是否来自共享池（多个广告位共用的素材） */
    public Boolean isSameResource() {
        return sameResource;
    }
}
