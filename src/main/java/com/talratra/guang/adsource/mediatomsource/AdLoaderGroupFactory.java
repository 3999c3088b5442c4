package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Collections;

/**
 * 创建分层组。
 */
public final class AdLoaderGroupFactory {

    private AdLoaderGroupFactory() {
    }

    /**
     * 用一个已就绪的广告（缓存池或共享池取出的）构造单层组，加载即成功。
     */
    public static AdLoaderGroup create(GroupParams params, AdLoader loader) {
        loader.setTargetWorker(params.getWorker());
        return new AdLoaderGroup(params, Collections.singletonList(loader));
    }
}
