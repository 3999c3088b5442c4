/*
 * Runs one layer of a layered ad waterfall. Each layer holds a linked list of loaders starting at
 * firstLoader and links to the following layer through nextGroup. startLoad starts every loader in
 * the layer and arms a timeout on mainHandler. Each loader's result comes back through
 * onLoadSucceeded or onLoadFailed into checkStatus2, which decides whether that loader fills the
 * request now, waits in the cache pool as a candidate, or whether the next layer should start.
 * When observers are registered, results, next-layer hints and unit reports go to them as
 * AdRequestConfig messages instead of being settled here; without observers the last layer ends
 * the request through dispatchLoadResult.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.Handler;
import android.os.Looper;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Observer;

/**
 * 可以进行多分层数据流处理的基类
 */
public abstract class AbstractAdLayerChain extends AdGroupBase {

    /**
     * Null until addObserver creates it, so every notify in this class is guarded by hasObservers.
     */
    public LoaderObservable bidObservable;

    /**
     * Best successful loader seen in this layer: either the one that filled, or the highest-weight
     * loader that went to the cache while waiting; tryFallbackCache and updateChainPointers read
     * it.
     */
    public AdLoader bestLoader;

    /**
     * Set once this layer has sent its fill callback, or once the last layer has dispatched the
     * final result; while true, checkStatus2 and tryFallbackCache do not fill again.
     */
    public boolean lastLayerDone;

    /**
     * 瀑布流链上的哨兵与下一个待展示的 loader
     */
    public final ChainState chainState = new ChainState();

    /** 分层加载超时计时用的 Handler */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Ecpm of the last loader in the list, recorded when that loader is started; -1 means not
     * recorded, and loadNextLayer only sends it to observers when it is 0 or more.
     */
    public double nextEcpm = -1.0;

    public volatile boolean stopped = false;

    public AbstractAdLayerChain(AdSourceContext context) {
        super(context);
    }

    @Override
    public void startLoad() {
        // Reset the per-load flags so a layer that is started again does not carry over a previous
        // timeout or fill.
        timeoutLoaders.clear();
        timedOut = false;
        hasFilled = false;
        lastLayerDone = false;
        // A layer with no loaders has nothing to wait for, so it hands straight on to the next
        // layer, or dispatches the final result if it is the last.
        if (isLoaderListEmpty()) {//如果是空的话
            //分层处理
            loadNextLayer();
        } else {//瀑布流的, 链表的
            // In async mode only the first start is posted; each started loader posts the next
            // one, so the loader starts run as separate looper messages instead of one long loop.
            if (AdSdk.getConfig().isAsyncChainLoad()) {
                //post 执行，由第一个子位置逐个启动后续子位置
                loadHandler.post(() -> loadFirstLayer());
            } else {
                AdLoader loader = firstLoader;
                AdLoader next;
                while (loader != null) {
                    Logger4.log(logTag, logPrefix + "子位置[" + loader.getSubIndex() + "]，" + loader.getSourceId() + "，"
                            + loader.getSource().getSourceType() + " 开始加载");
                    loadLog.append("第[")
                            .append(getLayerIndex())
                            .append("]层开始执行; ");
                    loader.load();
                    getWorker()
                            .increaseGroupLength(positionId);
                    // The next loader is read after load() so that the last loader in the list can
                    // be recognised and its ecpm kept in nextEcpm.
                    next = loader.getNextLoader();
                    //最后一个广告源请求时记录 ecpm
                    if (next == null) {
                        //保存单个分层中, 最后一个广告源的ecpm
                        //后续和其他分层的ecpm比较使用
                        nextEcpm = loader.getEcpm();
                    }
                    loader = next;
                }
            }
            //加载超时
            if (!hasHigherPriorityFill()) {
                scheduleLoadTimeout();
            }
            //下一个待展示的 loader 从链表头开始
            chainState.nextLoader = firstLoader;
        }
    }

    /**
     * 加载第一个子位置
     */
    private void loadFirstLayer() {
        // Posted only from startLoad's non-empty branch, which is what keeps firstLoader non-null
        // here.
        startLayerLoad(firstLoader);
    }

    /**
     * 加载链表中的下一个子位置（由 Handler.post 触发）
     */
    private void loadAdLoader(AdLoader adLoader) {
        startLayerLoad(adLoader);
    }

    /**
     * 启动单个子位置的加载，并 post 启动它的下一个子位置
     */
    private void startLayerLoad(AdLoader adLoader) {
        // Starts one loader and posts the start of the next, so a list of N loaders takes N
        // messages; once loadCancelled is set the current loader still starts but no further one
        // is posted.
        Logger4.log(logTag, logPrefix + "子位置[" + adLoader.getSubIndex() + "]，" + adLoader.getSourceId() + "，"
                + adLoader.getSource().getSourceType() + " 开始加载");
        loadLog.append("第[")
                .append(getLayerIndex())
                .append("]层开始执行; ");
        adLoader.load();
        getWorker()
                .increaseGroupLength(positionId);
        AdLoader next = adLoader.getNextLoader();
        // When the chain is cancelled before the end, nextEcpm is not recorded.
        if (next != null && !loadCancelled) {
            //post 执行下一个，不递归调用
            loadHandler.post(() -> loadAdLoader(next));
        } else if (next == null) {
            nextEcpm = adLoader.getEcpm();
        }
    }

    /**
     * 是否已有不低于当前优先级的填充
     *
     * @return
     */
    private boolean hasHigherPriorityFill() {
        // A filled priority of 0 means nothing has filled yet, so this is false until some layer
        // records its priority in checkStatus2 or tryFallbackCache.
        return fillCounter.getFilledPriority() > 0 && fillCounter.getFilledPriority() <= priority;
    }

    /**
     * 单个广告源的比较方法，按照权重进行比较
     *
     * @param src
     * @param adLoader
     * @return
     */
    public boolean isHigherWeight(AdLoader src, AdLoader adLoader) {
        // Strictly greater, so a loader of equal weight never displaces the current one.
        return src.getWeight() > adLoader.getWeight();
    }

    /**
     * 获取可用的 loader，本分层没有时从下一分层获取
     *
     * @param isSwitch
     * @return
     */
    @Override
    public AdLoader getLoader(boolean isSwitch) {
        // Walks down the layers through nextGroup, so the first layer in chain order that has a
        // fill supplies the loader; null only when no layer does.
        AdLoader loader = getCachedLoader(isSwitch);
        if (loader != null) {
            return loader;
        }
        if (nextGroup != null) {
            return nextGroup.getLoader(isSwitch);
        }
        return null;
    }

    /**
     * 分发最终加载结果
     */
    public void dispatchLoadResult() {
        // With observers, the final choice is left to the bidding comparison. Without them,
        // applyResultLoader(null) moves the best pooled ad to the list head, and hasFilled must be
        // set first because getResultLoader only looks at a layer whose hasFilled is true.
        if (hasObservers()){
            AdRequestConfig requestConfig = new AdRequestConfig("COMPARE_BIDDING_GROUP_ECPM_TYPE");
            bidObservable.notifyObservers(requestConfig);
        } else {
            if (applyResultLoader(null)) {
                hasFilled = true;
            }
            AdLoader src = getResultLoader();
            if (src != null) {
                usedFallback = true;
                hasFilled = true;
                Logger4.log(logTag, logPrefix + "实时加载无广告返回，从共享池/兜底池补充了一个");
                // Listener callbacks are queued through AdThreadRunner and run after this method
                // has returned, not on its stack.
                AdThreadRunner.execute(() -> notifyAdLoaded(src));
            } else {
                Logger4.log(logTag, logPrefix + "所有分层加载失败，回调无填充");
                AdThreadRunner.execute(() -> notifyAdFailed());
            }
            // Reported in both the filled and the failed case.
            if (adWorker != null) {
                adWorker.reportBidding(cacheKey);
            }
        }
        // Runs in both branches, after the result (or the observer message) has been sent.
        onDispatchEnd();
    }

    private void notifyAdLoaded(AdLoader loader) {
        // Called only from the queued task in dispatchLoadResult, with the loader read before
        // queuing.
        Logger4.log(logTag, logPrefix + "回调有填充[" + loader.getSourceId() + "]，触发监听");
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    private void notifyAdFailed() {
        // Debug text is attached before the listener hears the failure.
        if (adWorker != null) {
            adWorker.addDebugInfo("所有广告源加载失败");
        }
        Logger4.log(logTag, logPrefix + "回调无填充，触发监听");
        if (adListener != null) {
            adListener.onAdFailed("所有广告源加载失败");
        }
    }

    /**
     * 分发最终加载结果的后续步骤，由子类实现
     */
    public void onDispatchEnd() {

    }

    /**
     * 广告源填充
     *
     * @param adLoader 当前广告源
     */
    public void onLoaderFilled(AdLoader adLoader) {
        // The ad that is delivered is read back through getResultLoader, starting from
        // firstLoader; every caller here first makes the argument the list head with
        // setShowLoader, so both are the same loader.
        if (hasObservers()){
            if (targetFillCount > 1) {
                Logger4.logNotice(logTag, logPrefix + "服务器配置填充个数：" + targetFillCount
                        + ", 当前瀑布流填充个数为：" + fillCounter.getFillCount());
            }
            AdRequestConfig requestConfig = new AdRequestConfig("COMPARE_BIDDING_GROUP_ECPM_TYPE");
            // Passing this layer lets observers read its fill state and loaders during the
            // comparison.
            requestConfig.config = this;
            bidObservable.notifyObservers(requestConfig);
        } else {
            AdLoader src = getResultLoader();
            if (src != null) {
                // Marked before applyResultLoader, which with a non-null loader only moves it to
                // the list head again.
                src.markUsed();
            }
            applyResultLoader(src);
            Logger4.log(logTag, logPrefix + "回调有填充 CB_NoBid");
            // The listener runs later on AdThreadRunner and reads the result loader again at that
            // time.
            AdThreadRunner.execute(() -> notifyLoadedFromBidding());
            if (adWorker != null) {
                adWorker.reportBidding(cacheKey);
            }
        }
        onDispatchEnd();
    }

    private void notifyLoadedFromBidding() {
        if (adWorker != null) {
            // Debug details are only added when a worker exists and a result loader is found.
            AdLoader loader = getResultLoader();
            if (loader != null) {
                adWorker.addDebugInfo("广告源：" + loader.getSource().getSourceType());
                adWorker.addDebugInfo("策略中的优先级：" + priority);
                adWorker.addDebugInfo("优先级中的权重：" + loader.getWeight());
                adWorker.addDebugInfo("是否从缓存获取：" + adWorker.isFromCache());
                adWorker.addDebugInfo("广告源ID：" + loader.getSourceId());
            }
        }
        AdLoader loader = getResultLoader();
        // An empty id is logged when no result loader exists; handleFilledLoader then copies
        // nothing and the listener is still told the ad loaded.
        String sourceId = loader != null ? loader.getSourceId() : "";
        Logger4.log(logTag, logPrefix + "回调有填充[" + sourceId + "]，触发监听");
        // Stats are copied from the loader before onAdLoaded so that the listener sees them
        // already recorded.
        handleFilledLoader(loader);
        if (adListener != null) {
            adListener.onAdLoaded();
        }
    }

    /**
     * 开启超时定时器
     */
    public void scheduleLoadTimeout() {
        // Every cancel in this class clears all of mainHandler's messages, which is why loader
        // starts are posted to the separate loadHandler.
        mainHandler.postDelayed(() -> onLoadTimeout(), loadTimeout);
    }

    /**
     * 瀑布流超时回调
     */
    private void onLoadTimeout() {
        // Sets timedOut first, so results arriving later go to onLayerTimeout or are ignored in
        // checkStatus2. It then looks for a fallback: this session's temp-pool ad under cacheKey,
        // overridden by the worker's show-cache loader for the same position; on the last layer
        // only, the first valid loader in any layer's timeoutLoaders.
        timedOut = true;
        hasFilled = false;
        AdLoader cachedSrc = findCachedLoader(cacheKey, 0);
        AdLoader showLoader = adWorker.getCacheLoader();
        // The position check keeps an ad cached for a different position from being used here.
        if (showLoader != null && showLoader.getPositionId().equals(positionId)) {
            Logger4.logExtra(logTag, logPrefix + "showCache已使用实时加载的广告", logOption);
            cachedSrc = showLoader;
        }

        if (cachedSrc != null) {
            Logger4.logExtra(logTag, logPrefix + "从缓存获取成功，" + cachedSrc.getSourceId(), logOption);

            setShowLoader(cachedSrc);
            hasFilled = true;
            onLoaderFilled(cachedSrc);
            Logger4.logNotice(logTag, logPrefix + "瀑布流超时，保底调用一次Unit上报");
            reportUnitIfNeeded();
        } else {
            Logger4.logExtra(logTag, logPrefix + "加载失败，失败原因：超时 & 从缓存获取失败", logOption);
            // Only the last layer scans the timeout lists, because an earlier layer still has
            // following layers to load.
            if (nextGroup == null) {
                for (AdGroupBase group = getWorker().getWorkerChain();
                     group != null;
                     group = group.getNextGroup()) {
                    // Layers are walked from the worker's chain head, so the earliest layer with a
                    // valid timed-out loader wins.
                    if (group.timeoutLoaders.size() > 0) {
                        AdLoader first = pickLoader(group.timeoutLoaders);
                        if (first != null) {
                            Logger4.logExtra(logTag, logPrefix + "从超时列表获取成功，" + first.getSourceId(), logOption);
                            setShowLoader(first);
                            hasFilled = true;
                            // Clears this layer's list, which is not necessarily the list the
                            // loader was found in.
                            timeoutLoaders.clear();
                            onLoaderFilled(first);
                            break;
                        }
                    }
                }
                // Reported whether or not a timed-out loader was found.
                Logger4.logNotice(logTag, logPrefix + "最后一层瀑布流超时，保底调用一次Unit上报");
                reportUnitIfNeeded();
            }
        }
        // Continues even after a fill when the count is short; e.g. target 2, one fill and
        // hasFilled true still loads the next layer, and on the last layer that means dispatching
        // the result.
        if (!hasFilled
                || fillCounter.getFillCount() < targetFillCount) {
            //加载下一个广告
            loadNextLayer();
        }
    }

    /**
     * 更新 chainState 的哨兵和下一个待展示的 loader。
     * <p>
     * 从链表头遍历已响应的 loader 确定哨兵；
     * 之后 nextLoader 依次取 bestLoader、哨兵的下一个 loader、下一分层的第一个 loader。
     */
    public void updateChainPointers() {
        // Walks from the list head while loaders have responded, stopping at the first still
        // pending. The first responded loader becomes the sentinel, and a later one replaces it
        // only while the current sentinel failed and the candidate is not cached; e.g. A failed, B
        // succeeded, C pending gives sentinel B, then nextLoader is bestLoader if set, else C.
        AdLoader loaderItem;
        loaderItem = firstLoader;
        while (loaderItem != null && loaderItem.responded) {
            if (chainState.sentinel == null) {
                chainState.sentinel = loaderItem;
            } else if (!chainState.sentinel.success && !loaderItem.isCached()) {
                chainState.sentinel = loaderItem;
            }
            loaderItem = loaderItem.getNextLoader();
        }
        // With no responded loader the sentinel stays null and nextLoader is left unchanged; the
        // sentinel is never cleared here, so it carries over between calls.
        if (chainState.sentinel != null) {
            if (bestLoader != null) {
                chainState.nextLoader = bestLoader;
            } else if (chainState.sentinel.getNextLoader() != null) {
                chainState.nextLoader = chainState.sentinel.getNextLoader();
            } else if (nextGroup != null && nextGroup.firstLoader != null) {
                chainState.nextLoader = nextGroup.firstLoader;
            }
        }
    }

    /**
     * 加载下一层
     */
    @Override
    public void loadNextLayer() {
        // Observers get this layer's recorded ecpm before the next layer starts.
        if (hasObservers() && nextEcpm >= 0) {
            AdRequestConfig requestConfig = new AdRequestConfig("COMPARE_GROUP_LOAD_NEXT");
            requestConfig.ecpm = nextEcpm;
            bidObservable.notifyObservers(requestConfig);
        }
        if (nextGroup != null) {
            Logger4.log(logTag, logPrefix + "开始下一分层加载");
            // Only this layer's log is emptied; the next layer writes into its own log.
            loadLog.setLength(0);
            nextGroup.startLoad();
        } else {
            Logger4.log(logTag, logPrefix + "当前分层为最后分层，无下一分层");
            // The result is dispatched before lastLayerDone is set, so onDispatchEnd still sees
            // the flag false.
            dispatchLoadResult();
            lastLayerDone = true;
        }
    }

    /**
     * Empty hook, called from tryFallbackCache when a layer finished without any usable loader.
     */
    public void onLayerStart() {

    }

    @Override
    public void onLoadFailed(AdLoader src) {
        // Failures and successes both go through checkStatus2 first and only then decide on
        // reporting.
        Logger4.logLevel(logTag, logPrefix + "子位置[" + src.getSubIndex() + "]，" + src.getSourceId() +
                " 加载失败", 2);
        loadLog.append("第[")
                .append(src.getLayer())
                .append("]层.")
                .append("onAdFailed([").append(src.getSourceId())
                .append(", ").append(src.getWeight())
                .append("]); ");
        checkStatus2(src);
        if (!timedOut) {
            // checkStatus2 may take src off the list, so an empty list here means no loader is
            // left in this layer; observers then compare ecpm instead of a unit report.
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdRequestConfig requestConfig = new AdRequestConfig("COMPARE_GROUP_COMPARE_ECPM");
                    bidObservable.notifyObservers(requestConfig);
                }
            } else {
                reportUnitIfNeeded();
            }
        }
    }

    @Override
    public void onLoadSucceeded(AdLoader src) {
        // Mirrors onLoadFailed, with the ecpm added to the log.
        Logger4.logLevel(logTag, logPrefix + "子位置[" + src.getSubIndex() + "]，" + src.getSourceId() +
                " 加载成功，ecpm：" + src.getEcpm(), 2);
        loadLog.append("第[")
                .append(src.getLayer())
                .append("]层.")
                .append("onAdLoaded([").append(src.getSourceId())
                .append(", ").append(src.getWeight())
                .append("]); ");
        checkStatus2(src);
        // After a timeout the report was already made by onLoadTimeout, so none is made here.
        if (!timedOut) {
            if (firstLoader == null) {
                if (hasObservers()) {
                    AdRequestConfig requestConfig = new AdRequestConfig("COMPARE_GROUP_COMPARE_ECPM");
                    bidObservable.notifyObservers(requestConfig);
                }
            } else {
                reportUnitIfNeeded();
            }
        }
    }

    @Override
    public void reportUnitIfNeeded() {
        // Reports only once the outcome is settled: all loaders answered on the last layer; the
        // layer is marked finished with no fill (last layer only); timed out with a result in some
        // layer, or timed out on the last layer; or the layer is marked finished. Example: a
        // middle layer whose loaders all answered does not report, since the last layer will.
        if (hasObservers()){
            AdRequestConfig requestConfig = new AdRequestConfig("UPLOAD_AD_UNIT_REQUEST_EVENT_TYPE");
            bidObservable.notifyObservers(requestConfig);
            return;
        }
        // isAllLoadersFinished and isLoadFinished are both checked, because loadFinished can also
        // be set by setLayerFinished while loaders are still out.
        if (isAllLoadersFinished()) {
            if (nextGroup == null) {
                getWorker().reportStatsSync(positionId);
            }
        } else {
            if (isLoadFinished() && !hasFilled) {
                if (nextGroup == null) {
                    getWorker().reportStatsSync(positionId);
                }
                return;
            }
            if (timedOut) {
                if (getResultLoader() != null) {
                    getWorker().reportStatsSync(positionId);
                    return;
                }
                if (nextGroup == null) {
                    getWorker().reportStatsSync(positionId);
                    return;
                }
            }
            if (isLoadFinished()) {
                getWorker().reportStatsSync(positionId);
            }
        }
    }

    /**
     * Three cases, all gated on this layer being finished: fewer fills than the target starts the
     * next layer; a multi-fill target that is met is logged as complete; otherwise nothing more
     * happens. With a target of 0 (no position config) the count is never below it, so this never
     * starts a layer.
     */
    public void checkFillCount(AdLoader src) {
        if (fillCounter.getFillCount() < targetFillCount && isLoadFinished()) {
            //加载下一个广告
            Logger4.log(logTag, logPrefix + "当前填充个数为：" + fillCounter.getFillCount()
                    + "，不满足服务器配置的填充个数：" + targetFillCount
                    + "，继续下一层填充");
            loadNextLayer();
        } else if (isLoadFinished() && targetFillCount > 1 && fillCounter.getFillCount() >= targetFillCount) {
            Logger4.log(logTag, logPrefix + "当前填充个数为：" + fillCounter.getFillCount()
                    + "，已满足服务器配置的填充个数：" + targetFillCount
                    + "，【填充完成】");
        } else {
            // Called for its side effect: it latches loadFinished when every loader has answered.
            isLoadFinished();
        }
    }


    //分层超时后返回的广告源放入缓存池
    public void onLayerTimeout(AdLoader src) {
        // A success that arrives after the timeout is detached, put in this session's temp pool
        // under cacheKey and added back to the list, and recorded in timeoutLoaders so that the
        // last layer's timeout scan can still pick it.
        if (src != null) {
            Logger4.logExtra(logTag, logPrefix + "子位置[" + src.getSubIndex() + "]，" + src.getSourceId()
                    + " 分层已超时，放缓存池，id是： " + src.getSourceId(), logOption);
            loadLog.append("call deleteAdLoader in checkIsLoadTimeout(); ");
            deleteAdLoader(src);
            cacheLoader(cacheKey, src);
            loadLog.append("call addAdLoader in checkIsLoadTimeout(); ");
            addAdLoader(src);
            hasTimeoutLoader = true;
            timeoutLoaders.add(src);
            // Once the unit has already been uploaded, the temp pool is merged now, since no later
            // upload will merge it.
            if (shouldReport()) {
                adWorker.reportBidding(cacheKey);
            }
        } else {
            Logger4.logExtra(logTag, logPrefix + "分层超时，不处理", logOption);
        }
        // Ends the whole chain only when this layer counts as finished.
        tryFinish();
    }

    public void checkStatus2(AdLoader src) {
        // With an empty list there is no chain to update: an unshown successful loader only goes
        // to the pool, and a failure is dropped.
        if (isLoaderListEmpty()) {
            Logger4.log(logTag, logPrefix + "adLoadersIsEmpty");
            if (src.success && !src.isShown()) {
                deleteAdLoader(src);
                cacheLoader(cacheKey, src);
                if (shouldReport()) {
                    adWorker.reportBidding(cacheKey);
                }
            }
            return;
        }
        // Pointers are refreshed from the responded flags before this result changes the list.
        updateChainPointers();
        loadLog.append("on checkStatus: [");
        loadLog.append(src.getSourceId());
        loadLog.append(", ");
        loadLog.append(src.getWeight());
        loadLog.append("]; ");
        // For a success: a late one goes to onLayerTimeout; if another layer already filled it is
        // cached and made the head without a new callback; if this layer has not delivered and src
        // is valid with no heavier loader pending it fills now; otherwise it waits in the cache,
        // kept as bestLoader when heavier. E.g. A (weight 3) pending and B (weight 2) succeeding
        // sends B to the cache; if A then fails, tryFallbackCache delivers B.
        if (src.success) {//当前广告源加载成功
            markLoaded(src);
            // Counted for every success, including late ones and fills beyond the first.
            fillCounter.increaseFillCount();
            if (timedOut) {
                //处理超时加载的
                onLayerTimeout(src);
                return;
            }
            //【填充已满】
            if (hasExtraFill()) {
                if (targetFillCount > 1) {
                    Logger4.log(logTag, logPrefix + "配置了多个填充["
                            + targetFillCount
                            + "]，后续有填充直接放缓存池，当前已填充个数："
                            + fillCounter.getFillCount());
                }
                // A fill exists, so the pending layer timeout would only do harm.
                mainHandler.removeCallbacksAndMessages(null); //取消超时
                hasFilled = true;
                deleteAdLoader(src);
                cacheLoader(cacheKey, src);
                setShowLoader(src);
                bestLoader = src;
                if (shouldReport()) {
                    adWorker.reportBidding(cacheKey);
                }
            } else if (!lastLayerDone && canUseLoader(src)) {
                mainHandler.removeCallbacksAndMessages(null); //取消超时
                hasFilled = true;
                loadLog.append("call deleteAdLoader in checkStatus() 1; ");
                deleteAdLoader(src);
                cacheLoader(cacheKey, src);
                setShowLoader(src);
                Logger4.log(logTag, logPrefix + "子位置[" + src.getSubIndex() + "]，" + src.getSourceId()
                        + " 回调加载成功，id是： " + src.getSourceId());
                bestLoader = src;
                onLoaderFilled(src);
                lastLayerDone = true;
                // Recording the priority makes other layers treat later successes as extra fills
                // and skip their timeout.
                fillCounter.setFilledPriority(priority);
            } else {
                if (bestLoader == null
                        || isHigherWeight(src, bestLoader)) {
                    bestLoader = src;
                }
                Logger4.log(logTag, logPrefix + "子位置[" + src.getSubIndex() + "]，" + src.getSourceId()
                        + " 放缓存池，id是： " + src.getSourceId());
                loadLog.append("call deleteAdLoader in checkStatus() 2; ");
                deleteAdLoader(src);
                cacheLoader(cacheKey, src);
            }
            // Decides, for every success that is not late, whether more layers are needed to reach
            // the fill target.
            checkFillCount(src);
        } else {
            Logger4.log(logTag, logPrefix + "子位置[" + src.getSubIndex() + "]，" + src.getSourceId()
                    + " 广告加载失败，id是： " + src.getSourceId());
            //【填充数超过1】
            if (targetFillCount > 1) {
                Logger4.log(logTag, logPrefix + "配置了多个填充["
                        + targetFillCount
                        + "]，代码位["
                        + src.getSourceId()
                        + "]加载失败，当前已填充个数："
                        + fillCounter.getFillCount());
            }
            // After the timeout, a failure changes nothing, because onLoadTimeout already chose a
            // fallback and moved on.
            if (timedOut) {
                Logger4.log(logTag, logPrefix + "分层超时，不处理");
                return;
            }
            tryFallbackCache(src);
        }
    }

    /**
     * 广告加载失败后，尝试使用之前缓存的最佳 loader 继续填充；
     * 没有可用的 loader 且本分层已全部结束时，加载下一分层。
     */
    public void tryFallbackCache(AdLoader src) {
        // Delivers the cached best loader when this layer has not delivered yet and nothing
        // heavier is still pending. Otherwise, once every loader has answered and no best loader
        // exists, the layer is marked finished and the next layer starts, unless the timeout
        // already did that.
        AdLoader cached = bestLoader;
        if (cached != null && !lastLayerDone
                && canUseLoader(cached)) {
            mainHandler.removeCallbacksAndMessages(null); //取消超时
            hasFilled = true;
            Logger4.log(logTag, logPrefix + "子位置[" + cached.getSubIndex() + "]，" + cached.getSourceId()
                    + " 回调加载成功，id是： " + cached.getSourceId());
            setShowLoader(cached);
            onLoaderFilled(cached);
            lastLayerDone = true;
            fillCounter.setFilledPriority(priority);
            checkFillCount(src);
            return;
        }
        // 当前分层广告加载失败，尝试加载下一个分层广告
        if (isAllLoadersFinished()) {
            // A best loader that exists but cannot be used (shown, expired, or after this layer
            // delivered) keeps the next layer from being started here.
            if (bestLoader == null) {
                mainHandler.removeCallbacksAndMessages(null); //取消超时
                hasFilled = false;
                onLayerStart();
                setLayerFinished(true);
                if (!timedOut) {
                    Logger4.log(logTag, logPrefix + "当前分层已完成加载，准备加载下一分层广告");
                    loadNextLayer();
                }
            }
        }
        tryFinish();
    }

    @Override
    public void addObserver(Observer observer) {
        // Created on first use, so a layer that never gets an observer handles every result
        // itself.
        if (bidObservable == null) {
            bidObservable = new LoaderObservable();
        }
        bidObservable.addObserver(observer);
    }

    @Override
    public void release() {
        // Pending timeouts are cancelled before observers are dropped, so no timeout runs against
        // a released layer.
        mainHandler.removeCallbacksAndMessages(null);
        if (bidObservable != null) {
            bidObservable.deleteObservers();
        }
        super.release();
    }

    /**
     * 获取链式寻址状态
     */
    @Override
    public ChainState getChainState() {
        // Chain lookups use the deepest layer that already has a sentinel, falling back to this
        // layer's own state.
        return getRootChainState();
    }

    /**
     * 优先返回后续分层中已有哨兵的 ChainState，否则返回本分层的 chainState。
     */
    public ChainState getRootChainState() {
        // Recursion, e.g. layers 1-2-3: layer 3 returns its own state; layer 2 passes it on if its
        // sentinel is set, else returns its own; layer 1 does the same. A next group that is not
        // an AbstractAdLayerChain ends the search.
        if (nextGroup != null && nextGroup instanceof AbstractAdLayerChain) {
            ChainState rootState = ((AbstractAdLayerChain) nextGroup).getRootChainState();
            if (rootState.sentinel != null) {
                return rootState;
            }
        }
        return chainState;
    }

    /**
     * 从本分层获取可用广告。
     * <p>
     * 链表为空且 openAd 为 true 时，从缓存重新获取一次后再取。
     *
     * @param openAd 是否允许从缓存重新获取
     * @return 可用 loader，null 表示无可用
     */
    public AdLoader getCachedLoader(boolean openAd) {
        // Only a layer with hasFilled set gives a loader. With an empty list and openAd true, the
        // best pooled ad is made the head and the method calls itself once; that call finds
        // firstLoader set, so recursion stops at depth two.
        if (hasFilled) {
            AdLoader src = firstLoader;
            if (src != null) {
                return src.getShowLoader();
            } else if (openAd) {
                AdLoader loader = getFromCache(false);
                if (loader != null) {
                    Logger4.log(logTag, logPrefix + "重新从缓存获取成功，" + loader.getSourceId());
                    hasFilled = true;
                    setShowLoader(loader);
                    return getCachedLoader(openAd);
                }
            }
        }
        return null;
    }

    public StringBuffer getLogBuffer() {
        return loadLog;
    }

    public boolean hasObservers() {
        return bidObservable != null && bidObservable.countObservers() > 0;
    }

    /**
     * 是否存在额外的填充情况
     */
    public boolean hasExtraFill() {
        return fillCounter.getFilledPriority() > 0 && fillCounter.getFilledPriority() != priority;
    }

    // ---------- 分层链的状态与辅助方法 ----------

    /** 本分层的缓存 key（AdWorker 的普通池 key，临时池合并进缓存池时用） */
    public String cacheKey = adWorker != null ? adWorker.getNormalPoolKey() : positionId;
    /** 填充计数；一条链的各分层应共用同一个（建链时把后续分层的 fillCounter、fillCache 设为同一对象） */
    public FillCounter fillCounter = new FillCounter();
    /** 同 {@link #fillCounter} */
    public FillCounter fillCache = fillCounter;
    /** 服务器配置的填充个数（广告位配置 fillAdTargetNum） */
    public int targetFillCount = readFillTargetNum();
    /** 同 {@link #targetFillCount} */
    public int fillCount = targetFillCount;
    /** 本分层在链上的序号（从 1 起，越小优先级越高），已填充的优先级 0 表示还没有填充 */
    public int priority = 1;
    /** 分层加载超时（毫秒） */
    public long loadTimeout = AdWorker.LOAD_TIMEOUT;
    /** 异步逐个启动链上 loader 用的 Handler（取消超时清空 mainHandler 时不受影响） */
    public final Handler loadHandler = new Handler(Looper.getMainLooper());
    /** 本分层的加载过程日志 */
    public final StringBuffer loadLog = new StringBuffer();
    /** 同 {@link #loadLog} */
    public final StringBuffer processLog = loadLog;
    /** 同 {@link #logTag} */
    public String tag = logTag;
    /** 同 {@link #logLevel} */
    public int logOption = logLevel;
    /** 本分层已有可回调的填充 */
    public boolean hasFilled;
    /** 本分层已超时 */
    public boolean timedOut;
    /** 有超时后才返回的 loader */
    public boolean hasTimeoutLoader;
    /** 回调的广告是从缓存池补的 */
    public boolean usedFallback;
    /** 本分层已加载结束 */
    public boolean loadFinished;
    /** 整条链已结束，不再加载 */
    public boolean finished;
    /** 多通道模式（{@link MultiChannelLoader}） */
    public boolean multiChannel;
    /** 本分层加载成功的 loader，每层开始时清空 */
    public final List<AdLoader> layerCache = new ArrayList<>();

    /**
     * Runs during field initialization, after the superclass constructor, using the positionId it
     * set; a missing config gives 0, which makes canFillMore false from the start.
     */
    private int readFillTargetNum() {
        PositionConfigBean config = AdConfigCache.getPositionConfig(positionId);
        return config != null ? config.getFillAdTargetNum() : 0;
    }

    public AdWorker getWorker() {
        return adWorker;
    }

    /** 同 {@link #startLoad()} */
    @Override
    public void startLoading() {
        startLoad();
    }

    /** 同 {@link #getLoader(boolean)} */
    @Override
    public AdLoader pollLoader(boolean drop) {
        return getLoader(drop);
    }

    /** 同 {@link #onLoadFailed(AdLoader)} */
    @Override
    public void onLoaderFailed(AdLoader loader) {
        onLoadFailed(loader);
    }

    /** 同 {@link #onLoadSucceeded(AdLoader)} */
    @Override
    public void onLoaderLoaded(AdLoader loader) {
        onLoadSucceeded(loader);
    }

    /** 同 {@link #reportUnitIfNeeded()} */
    @Override
    public void reportUnit() {
        reportUnitIfNeeded();
    }

    /** 本分层没有代码位 */
    public boolean isLayerEmpty() {
        return firstLoader == null;
    }

    /** 同 {@link #isLayerEmpty()} */
    public boolean isLoaderListEmpty() {
        return isLayerEmpty();
    }

    public int getLayerIndex() {
        // The layer index shown in the logs is the priority number.
        return priority;
    }

    /** 同 {@link #addLoader(AdLoader)} */
    public void addAdLoader(AdLoader loader) {
        addLoader(loader);
    }

    /** 把 loader 从链上摘下（不销毁） */
    public void deleteAdLoader(AdLoader loader) {
        removeLoader(loader, false);
    }

    /** 把 loader 放到本分层链表头，作为待展示的广告（先从它原来所在的链上摘下） */
    public void setShowLoader(AdLoader loader) {
        // The loader is taken off its current owner's list first so it is never linked into two
        // lists, then pushed in front of the current head.
        AdGroupBase owner = loader.getGroup();
        if (owner != null) {
            owner.removeLoader(loader, false);
        }
        loader.bindGroup(this);
        loader.setNextLoader(firstLoader);
        firstLoader = loader;
    }

    /** 本次加载的结果：本分层或后续分层待展示的广告 */
    public AdLoader getResultLoader() {
        // false means an empty layer is not refilled from the cache during this lookup.
        return getLoader(false);
    }

    /** 比价组选出的广告，同 {@link #getResultLoader()} */
    public AdLoader getBidLoader() {
        return getResultLoader();
    }

    /**
     * 把 loader 定为本次加载的结果；loader 为 null 时从缓存池补一个
     *
     * @return 是否有结果
     */
    public boolean applyResultLoader(AdLoader loader) {
        // A null argument pulls the best ad from the cache pools; false only when none is there.
        if (loader == null) {
            loader = getFromCache(false);
        }
        if (loader == null) {
            return false;
        }
        setShowLoader(loader);
        return true;
    }

    /** 回调填充前把广告的信息记到本次请求的统计上 */
    public void handleFilledLoader(AdLoader loader) {
        if (adWorker != null && loader != null) {
            adWorker.copyStatsFromLoader(sessionId, loader);
        }
    }

    /** 各缓存池（共享池、普通池、兜底池，enableHighEcpm 时还有高价池）中 ecpm 最高的缓存广告 */
    public AdLoader getFromCache(boolean enableHighEcpm) {
        return getWorker().peekBestCachedLoader(enableHighEcpm, false);
    }

    /** 本次请求放进临时池的广告，type 见 {@link TempAdPool#TYPE_WATERFALL} */
    public AdLoader findCachedLoader(String key, int type) {
        // sessionId limits the lookup to ads stored during this request.
        return getWorker().getTempLoader(key, sessionId, type);
    }

    /** 加载成功但不回调的广告先放进本次请求的临时池，之后合并进 key 下的缓存池（reportBidding） */
    public void cacheLoader(String key, AdLoader loader) {
        addToCache(key, loader);
    }

    /** 列表中第一个还能展示的 loader */
    public AdLoader pickLoader(List<AdLoader> loaders) {
        // Keeps list order, so the earliest valid loader wins; null for an empty list or when none
        // is valid.
        for (AdLoader loader : loaders) {
            if (isLoaderValid(loader)) {
                return loader;
            }
        }
        return null;
    }

    /** 记下本分层加载成功的 loader */
    public void markLoaded(AdLoader loader) {
        layerCache.add(loader);
    }

    /** 加载成功的 loader 能否作为本分层的填充回调 */
    public boolean canUseLoader(AdLoader loader) {
        return isLoaderValid(loader) && shouldFill(loader);
    }

    /** 未展示、未过期 */
    public boolean isLoaderValid(AdLoader loader) {
        return !loader.isShown() && !loader.isExpired();
    }

    /** 链上没有权重更高、还在加载中的 loader 时，加载成功的 loader 才能填充 */
    public boolean shouldFill(AdLoader loader) {
        // E.g. a pending loader of weight 5 blocks a weight-3 success, while a loader that has
        // already responded never blocks, whatever its weight.
        for (AdLoader item = firstLoader; item != null; item = item.getNextLoader()) {
            if (item != loader && !item.responded && isHigherWeight(item, loader)) {
                return false;
            }
        }
        return true;
    }

    /** 同 {@link #isAllLoaded()} */
    public boolean isAllLoadersFinished() {
        return isAllLoaded();
    }

    /** 本分层是否已加载结束（已标记结束，或链上的 loader 都有结果；后者记到 loadFinished 上） */
    public boolean isLoadFinished() {
        // Latches: once true it stays true until setLayerFinished(false).
        if (!loadFinished && isAllLoadersFinished()) {
            loadFinished = true;
        }
        return loadFinished;
    }

    public void setLayerFinished(boolean finished) {
        loadFinished = finished;
    }

    /** Unit 已上报过时，之后放进临时池的广告不会随上报合并，需要立即合并进缓存池 */
    public boolean shouldReport() {
        return adWorker != null && adWorker.isUploaded(sessionId);
    }

    /** 本分层加载结束时结束整条链 */
    public void tryFinish() {
        tryFinishChain(true);
    }

    /**
     * 结束整条链
     *
     * @param checkComplete 是否只在本分层加载结束时才结束
     */
    public void tryFinishChain(boolean checkComplete) {
        // With checkComplete false the chain ends unconditionally.
        if (!checkComplete || isLoadFinished()) {
            finished = true;
        }
    }

    /** 还要继续填充（已填充个数少于配置的填充个数） */
    public boolean canFillMore() {
        return fillCounter.getFillCount() < targetFillCount;
    }

    /** 按填充个数继续下探填充（多通道模式） */
    public boolean isMultiFill() {
        return multiChannel;
    }
}
