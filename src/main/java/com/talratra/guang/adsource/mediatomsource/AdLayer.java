package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 多通道加载的一个层级：同一层并行加载的代码位。
 */
public class AdLayer {
    /** 本层的代码位加载器，按权重从高到低 */
    public final List<AdLoader> loaders;

    public AdLayer(List<AdLoader> loaders) {
        this.loaders = loaders;
    }
}
