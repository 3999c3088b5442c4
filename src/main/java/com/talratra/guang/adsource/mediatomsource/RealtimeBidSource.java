package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 实时bidding 算法
 */
public abstract class RealtimeBidSource extends BaseAdSource {

    public PositionConfigBean positionConfig;
    public AdSourceContext loaderContext;
    public final String algorithmTag = "ygsdk_AD_LOAD算法_" + AD_LOADER_RTB_BID;

    public RealtimeBidSource(AdSourceContext mAdSourceContext, PositionConfigBean positionConfig) {
        super(mAdSourceContext, positionConfig);
        LOG_AD = "实时Bid算法";
        this.loaderContext = mAdSourceContext;
        this.positionConfig = positionConfig;
        loadRecorder.setAlgorithmName(LOG_AD);
        // adLoadManager is built after LOG_AD and the recorder name are set, so it sees those
        // values. The constructor assigns this class's positionConfig field, so isConfigEmpty
        // reflects the config passed in here.
        adLoadManager = new AdLoadManager(this, positionConfig, mAdSourceContext, createContext());
    }

    @Override
    public String getTag() {
        return algorithmTag;
    }

    @Override
    public boolean isConfigEmpty() {
        return positionConfig == null || positionConfig.isEmpty();
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Keeps this field and the load manager on the same config; isConfigEmpty reads only this
     * field.
     */
    public void setPositionConfig(PositionConfigBean positionConfig) {
        this.positionConfig = positionConfig;
        adLoadManager.setPositionConfig(positionConfig);
    }

    public void setExpireTime(long expireTime) {
        expireTracker.setExpireTime(expireTime);
    }

}
