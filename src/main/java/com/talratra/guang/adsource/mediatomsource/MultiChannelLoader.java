/*
 * Runs an ad waterfall in layers. startLoad resets the helper, then does one of three things:
 * stops if the layer is skipped, moves to the next layer when no codes exist, or asks
 * configProvider for the layer list. The list arrives in setLayers, which hands it to the
 * LayerLoadHelper and starts the first layer. Weight comparison, loader validity, fill
 * continuation and load-result bookkeeping all go to that helper, which holds a reference to this
 * chain. configProvider must be assigned before startLoad, since prepareLoad uses it.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.List;

/**
 * 多通道加载器：先获取层级配置，再逐层加载代码位
 */
public abstract class MultiChannelLoader extends AbstractAdLayerChain {
    public static final String CHANNEL_NAME = "多通道";
    /** 辅助类处理层级管理 */
    public final LayerLoadHelper helper;
    /** 通道名称 */
    public String channelName;
    /** 层级配置的获取者 */
    public LayerConfigProvider configProvider;
    /**
     * 从配置获取到的层级数据
     */
    public List<AdLayer> layers;

    public MultiChannelLoader(AdGroupConfig parent, PositionConfigBean mArgs) {
        super(parent);
        multiChannel = true;
        // The helper is given this chain itself, and because the field is final it is the only
        // helper used for the chain's whole life.
        helper = new MultiChannelLayerHelper(this);
    }

    /** 保存获取到的层级数据并开始加载 */
    private void setLayers(List<AdLayer> layers) {
        this.layers = layers;
        helper.setLayers(layers);
        // Loading starts only after the helper holds the same list, because loadNextLayer2 starts
        // the helper's first layer.
        loadNextLayer2();
    }

    @Override
    public boolean isHigherWeight(AdLoader newLoader, AdLoader existingLoader) {
        return helper.isHigherWeight(newLoader, existingLoader);
    }

    @Override
    public boolean shouldFill(AdLoader loader) {
        return super.shouldFill(loader) || loader.isForceFill();
    }

    @Override
    public void onLayerStart() {
        helper.onLayerStart();
    }

    public void loadNextLayer2() {
        if (finished) {
            return;
        }
        // The per-layer cache is emptied before the emptiness check, so it is cleared even when
        // this layer is skipped.
        layerCache.clear();
        // 判断整一层的代码位是否为空，为空就直接调用下一层
        if (isLayerEmpty()) {
            Logger4.debug(tag, logPrefix + "整一层的代码位为空，直接开始下一层的请求");
            // 直接调用下一层
            loadNextLayer();
            return;
        }

        processLog.append(channelName).append("瀑布流-第[1]层开始执行; ");
        helper.startFirstLayer();
        chainState.currentLoader = firstLoader;
    }

    /**
     * 当前层没有代码位或没有层级数据时返回true
     */
    @Override
    public boolean isLayerEmpty() {
        return super.isLayerEmpty() || layers == null || layers.size() == 0;
    }

    public void prepareLoad() {
        helper.reset();
        helper.setLogInfo(tag, logPrefix, getLogTag());

        configProvider.setLogInfo(getLogTag(), logPrefix);
    }

    @Override
    public void startLoad() {
        Logger4.debug(tag, logPrefix + "使用" + channelName + "功能，串行加载广告配置");
        prepareLoad();

        if (shouldSkipLayer()) {
            return;
        }

        if (hasNoLayerCode()) {
            // 整一层的代码位为空，不触发加载
            Logger4.warn(tag, channelName + "功能，整一层的代码位为空，所有瀑布流都不触发加载");
            // With no codes at all, subclasses get onLayersExhausted before the chain moves to the
            // next layer, and no layer config is fetched.
            onLayersExhausted();
            loadNextLayer();
            return;
        }

        // Loading continues in setLayers once the provider hands back the list.
        configProvider.fetchLayers(this::setLayers);
    }

    public boolean shouldSkipLayer() {
        return false;
    }

    public abstract boolean hasNoLayerCode();

    public void onLayersExhausted() {
    }

    public boolean isDebugEnabled() {
        return Logger4.isDebugMode();
    }

    @Override
    public void onLoadFailed(AdLoader loader) {
        // The helper sees the result both before and after the parent handles it, so it observes
        // the chain state on both sides of the parent's update.
        helper.beforeLoadResult(loader, false);
        super.onLoadFailed(loader);
        helper.afterLoadResult(loader, false);
    }

    @Override
    public void onLoadSucceeded(AdLoader loader) {
        helper.beforeLoadResult(loader, true);
        super.onLoadSucceeded(loader);
        helper.afterLoadResult(loader, true);
    }

    @Override
    public boolean isLoaderValid(AdLoader loader) {
        return helper.isLoaderValid(loader);
    }

    @Override
    public void reportUnitIfNeeded() {
        if (isDebugEnabled()) {
            Logger4.debug(getLogTag(), logPrefix + "开始检查当前Unit状态");
            AdLoader loader = this.firstLoader;
            while (loader != null) {
                String status = helper.getLoaderStatus(loader);

                Logger4.debug(getLogTag(), logPrefix + "代码位[" + loader.getPositionId() + "],下标[" + loader.index + "]，" + status);

                loader = loader.getNextLoader();
            }

            if (bestLoader != null) {
                Logger4.info(
                    getLogTag(),
                    logPrefix + "当前加载成功的最高Ecpm代码位[" + bestLoader.getPositionId() + "],下标[" + bestLoader.index + "],ecpm[" + bestLoader.getEcpm() + "]"
                );
            }

            Logger4.debug(getLogTag(), logPrefix + "检查当前Unit状态结束");
        }

        super.reportUnitIfNeeded();
    }

    @Override
    public void checkFillCount(AdLoader loader) {
        // Example: with multi-fill on and fillCount 3, a fill count of 1 makes the helper continue
        // from count 1, while a count of 3 only logs completion. With fillCount 1 and one fill,
        // the last branch logs that no multi-fill is configured. Without multi-fill, nothing
        // happens.
        if (fillCache.count() < fillCount && isMultiFill()) {
            Logger4.notice(tag,logPrefix + "当前填充个数为：" + fillCache.count()
                    +"，不满足服务器配置的填充个数："+fillCount+"，继续下探");

            helper.continueLoading(loader, fillCache.count());
        } else if (isMultiFill() && fillCount > 1 && fillCache.count() >= fillCount) {
            Logger4.notice(tag,logPrefix + "当前填充个数为：" + fillCache.count()
                    +"，已满足服务器配置的填充个数："+fillCount+"，【填充完成】");
        } else if (isMultiFill() && fillCount <= 1) {
            Logger4.info(tag,logPrefix + "当前广告位没有配置瀑布流填充多个缓存");
        }
    }

    public String getLogTag() {
        return CHANNEL_NAME;
    }

    /**
     * Left empty, so the parent's version of this call does not run for this chain.
     */
    @Override
    public void tryFinishChain(boolean checkComplete) {
    }

    @Override
    public void destroy() {
        super.destroy();
        helper.destroy();

        layers =  null;
    }

    @Override
    public boolean canFillMore() {
        // More fills are allowed only when the helper agrees and more than one fill is configured,
        // so a fillCount of 1 gives false.
        return helper.canFillMore() && fillCount > 1;
    }

    @Override
    public void scheduleLoadTimeout() {
    }

    public abstract boolean hasNextLayer();
}
