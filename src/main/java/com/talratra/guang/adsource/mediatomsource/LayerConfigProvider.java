package com.talratra.guang.adsource.mediatomsource;

import java.util.List;

/**
 * 多通道加载器的层级配置来源：取到各层代码位后回调。
 */
public interface LayerConfigProvider {

    void setLogInfo(String logTag, String logPrefix);

    /** 获取层级数据，取到后回调（可以是异步的） */
    void fetchLayers(Callback callback);

    interface Callback {
        void onLayers(List<AdLayer> layers);
    }
}
