package com.talratra.guang.adsource.mediatomsource;

import java.util.List;

/**
 * 自动策略配置：各代码位的 ecpm 分段。
 */
public class AdSourceConfig {

    public String stgId;
    public List<EcpmSegment> segments;

    public static class EcpmSegment {
        /** 代码位 */
        public String posCode;
        public double minEcpm;
        public double maxEcpm;
    }

    /** 自动策略配置更新回调 */
    public interface Callback {
        void onConfigUpdated(AdSourceConfig config);
    }
}
