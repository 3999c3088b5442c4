package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 多通道加载器的层级管理：保存层级数据，逐层启动代码位，并给出层级相关的判断。
 */
public interface LayerLoadHelper {

    /** 保存层级数据，各层的代码位按层序接到加载器的链上 */
    void setLayers(List<AdLayer> layers);

    /** 清空上次加载的层级状态 */
    void reset();

    void setLogInfo(String tag, String logPrefix, String channelTag);

    /** 启动第一层 */
    void startFirstLayer();

    /** 加载器所有层级结束、转到下一分层前 */
    void onLayerStart();

    /** 一个代码位的结果交给加载器处理之前 */
    void beforeLoadResult(AdLoader loader, boolean success);

    /** 一个代码位的结果交给加载器处理之后：当前层都有结果且还没有填充时启动下一层 */
    void afterLoadResult(AdLoader loader, boolean success);

    /** 填充个数不够时继续下探：当前层都有结果时启动下一层 */
    void continueLoading(AdLoader loader, int filledCount);

    /** 前面层级的代码位优先，同层按权重 */
    boolean isHigherWeight(AdLoader newLoader, AdLoader existingLoader);

    /** 所在层级已启动，且未展示、未过期 */
    boolean isLoaderValid(AdLoader loader);

    /** 代码位的加载状态描述（调试日志用） */
    String getLoaderStatus(AdLoader loader);

    /** 还有没启动的层级 */
    boolean canFillMore();

    void destroy();
}
