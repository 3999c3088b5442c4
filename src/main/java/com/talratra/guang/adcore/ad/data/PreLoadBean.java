package com.talratra.guang.adcore.ad.data;

import java.util.List;

/**
 * 服务端下发的预加载配置：要预加载的物理位列表和同时请求的数量。
 */
public class PreLoadBean {

    /** 允许同时请求的数量 */
    public int adLoadQueueSize = 3;

    public List<AdConfigBean> positionList;

    public static class AdConfigBean {
        public String adPosId;
        public String vAdPosId;

        @Override
        public String toString() {
            return "{adPosId=" + adPosId + ", vAdPosId=" + vAdPosId + "}";
        }
    }
}
