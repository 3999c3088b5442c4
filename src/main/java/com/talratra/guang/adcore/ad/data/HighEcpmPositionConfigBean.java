package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 高价值广告池与兜底广告池的配置，由服务端下发，带有效期。
 */
public class HighEcpmPositionConfigBean {

    /** 高价值广告池要填充的广告位 */
    public List<HighEcpmPositionConfigItem> highEcpmPositionConfigs;
    /** 兜底池中聚合成功的广告位 */
    public List<BottomAdPoolConfig.SuccessPositionConfigItem> bottomAdPoolConfigs;
    /** 兜底池中聚合失败的广告位 */
    public List<BottomAdPoolConfig.ErrorPositionConfigItem> errorBottomAdPoolConfigs;
    /** 请求时间与过期时间（毫秒时间戳） */
    public long requestTime;
    public long expireTime;

    /**
     * 一个高价值广告位：聚合成功时按其配置加载，失败时带错误信息。
     */
    public static class HighEcpmPositionConfigItem extends PositionConfigBean {
        /** 0 表示聚合成功 */
        public int code;
        public String errorMsg;
        /** 竞价的最低门槛 ecpm，无门槛时为 null */
        public Double bidLimitEcpm;

        public boolean isSuccess() {
            return code == 0;
        }
    }
}
