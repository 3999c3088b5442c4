package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

/**
 * 类描述：Bid比价组
 */
public class BidCompareGroup extends RealtimeBidSource {
    public BidCompareGroup(AdGroupConfig Bid, PositionConfigBean positionConfig) {
        super(Bid, positionConfig);
        logPrefix = "Bid算法策略-广告组[" + adGroupId + "]，策略ID[" + Bid.getStrategyId() + "],分层[" + layer + "]：";
    }
    @Override
    public boolean isReady() {
        AdLoader wrapperLayer = getFirstAdLoader(true);
        if (wrapperLayer != null) {
            //来自缓存且已展示或已过期时，需要替换
            if ((wrapperLayer.isFromCache() || wrapperLayer.isFromPreload() || wrapperLayer.isFromSharedPool())
                    && (wrapperLayer.isShown() || AdCacheUtil.isExpired(wrapperLayer))) {
                //需要检查是否有缓存可用
                AdLoader newWrapperLayer;
                newWrapperLayer = getAdLoaderFromCache(wrapperLayer.isFromSharedPool());
                if (newWrapperLayer != null) {
                    AdLogger.log(logTag, logPrefix + "重新从缓存获取成功，" + newWrapperLayer.getSourceInfo(), logFlag);
                    traceBuilder.append("call deleteAdLoader in CompareGroup.isReady(); ");
                    deleteAdLoader(wrapperLayer);
                    addAdLoader(newWrapperLayer);
                    return isReady();
                }
                //缓存获取失败，视为未就绪
                return false;
            } else {
                return true;
            }
        } else {
            if (nextGroup != null) {
                return nextGroup.isReady();
            }
            return false;
        }
    }

    @Override
    public void showWithActivity(Activity finalActivity, int delay) {
        GroupShowHelper.show(this, finalActivity, delay);
    }

    @Override
    public boolean isAutoLoad() {
        return false;
    }

}
