package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * {@link MultiChannelLoader} 的层级管理：所有层的代码位先按层序接到链上，
 * 从第一层开始逐层加载，当前层都有结果后（没有填充或填充个数不够时）再启动下一层。
 */
public class MultiChannelLayerHelper implements LayerLoadHelper {

    private final MultiChannelLoader loader;
    private List<AdLayer> layers;
    /** 已启动的最后一层，-1 表示还没有启动 */
    private int layerIndex = -1;
    private String tag;
    private String logPrefix = "";
    private String channelTag;

    public MultiChannelLayerHelper(MultiChannelLoader loader) {
        this.loader = loader;
    }

    @Override
    public void setLayers(List<AdLayer> layers) {
        this.layers = layers;
        layerIndex = -1;
        if (layers == null) {
            return;
        }
        for (AdLayer layer : layers) {
            for (AdLoader item : layer.loaders) {
                loader.addAdLoader(item);
            }
        }
    }

    @Override
    public void reset() {
        layers = null;
        layerIndex = -1;
    }

    @Override
    public void setLogInfo(String tag, String logPrefix, String channelTag) {
        this.tag = tag;
        this.logPrefix = logPrefix;
        this.channelTag = channelTag;
    }

    @Override
    public void startFirstLayer() {
        startNextLayer();
    }

    /** 启动下一个有代码位的层级 */
    private void startNextLayer() {
        while (layers != null && layerIndex + 1 < layers.size()) {
            layerIndex++;
            List<AdLoader> items = layers.get(layerIndex).loaders;
            if (items.isEmpty()) {
                continue;
            }
            if (layerIndex > 0) {
                loader.processLog.append(channelTag).append("-第[").append(layerIndex + 1).append("]层开始执行; ");
            }
            for (AdLoader item : items) {
                Logger4.debug(tag, logPrefix + channelTag + "第[" + (layerIndex + 1) + "]层，代码位["
                        + item.getPositionId() + "] 开始加载");
                item.load();
                loader.getWorker().increaseGroupLength(loader.sessionId);
            }
            return;
        }
    }

    /** 当前层的代码位都已有结果 */
    private boolean isCurrentLayerDone() {
        if (layers == null || layerIndex < 0) {
            return false;
        }
        for (AdLoader item : layers.get(layerIndex).loaders) {
            if (!item.responded) {
                return false;
            }
        }
        return true;
    }

    private int layerOf(AdLoader item) {
        if (layers != null) {
            for (int i = 0; i < layers.size(); i++) {
                if (layers.get(i).loaders.contains(item)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public void onLayerStart() {
        Logger4.debug(tag, logPrefix + channelTag + "所有层级加载结束，开始下一分层");
    }

    @Override
    public void beforeLoadResult(AdLoader item, boolean success) {
        Logger4.debug(tag, logPrefix + channelTag + "第[" + (layerOf(item) + 1) + "]层，代码位["
                + item.getPositionId() + "] " + (success ? "加载成功" : "加载失败"));
    }

    @Override
    public void afterLoadResult(AdLoader item, boolean success) {
        if (!loader.hasFilled && isCurrentLayerDone()) {
            startNextLayer();
        }
    }

    @Override
    public void continueLoading(AdLoader item, int filledCount) {
        if (isCurrentLayerDone()) {
            startNextLayer();
        }
    }

    @Override
    public boolean isHigherWeight(AdLoader newLoader, AdLoader existingLoader) {
        int newLayer = layerOf(newLoader);
        int existingLayer = layerOf(existingLoader);
        if (newLayer != existingLayer) {
            return newLayer < existingLayer;
        }
        return newLoader.getWeight() > existingLoader.getWeight();
    }

    @Override
    public boolean isLoaderValid(AdLoader item) {
        return layerOf(item) <= layerIndex && !item.isShown() && !item.isExpired();
    }

    @Override
    public String getLoaderStatus(AdLoader item) {
        if (layerOf(item) > layerIndex) {
            return "未开始加载";
        }
        if (!item.responded) {
            return "加载中";
        }
        return item.success ? "加载成功" : "加载失败";
    }

    @Override
    public boolean canFillMore() {
        return layers != null && layerIndex + 1 < layers.size();
    }

    @Override
    public void destroy() {
        reset();
    }
}
