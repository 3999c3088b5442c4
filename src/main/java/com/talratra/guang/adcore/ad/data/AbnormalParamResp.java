package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 风险检测接口的返回：各广告源需要剔除的缓存广告条件。
 */
public class AbnormalParamResp {

    public List<AbnormalParam> riskPlatforms;

    public List<AbnormalParam> getRiskPlatforms() {
        return riskPlatforms;
    }

    /** 一个广告源的剔除条件；代码位、广告类型中的 "-99" / -99 表示全部 */
    public static class AbnormalParam {
        /** 广告源类型 */
        public String platform;
        public List<String> adIds;
        public List<Integer> adPosTypes;
        /** 只剔除 ECPM 高于它的广告 */
        public double ecpm;
        /** Bidding、服务端竞价的广告是否也剔除 */
        public boolean includeBid;

        public String getPlatform() {
            return platform;
        }

        public List<String> getAdIds() {
            return adIds;
        }

        public List<Integer> getAdPosTypes() {
            return adPosTypes;
        }

        public double getEcpm() {
            return ecpm;
        }

        public boolean isIncludeBid() {
            return includeBid;
        }
    }
}
