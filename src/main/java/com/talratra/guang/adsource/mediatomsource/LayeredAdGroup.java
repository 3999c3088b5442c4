/*
 * Runs one bidding layer of an ad request against a waterfall (upperGroup) and a comparison chain,
 * and picks the AdLoader that the listener receives. Events reach update() from an Observable, and
 * per-loader results reach onLoaderLoaded and onLoaderFailed. Those results go to
 * checkLoaderStatus when fillAllEnabled is set, and to onLoaderLoadedNormal otherwise. Each of
 * these picks the best bid and, through TaskScheduler, schedules either compareBiddingEcpm or
 * compareLayerEcpm. Flags shared across calls (biddingTimeout, biddingFinished, biddingEmpty,
 * needFill, s2sFailed, cacheFallback, alreadyCallback) carry progress between them: once
 * alreadyCallback is set the comparisons stop choosing, and handleS2SFailure clears it to reopen
 * the decision. setTimer must run before startLoading, because startLoading dereferences the
 * timer.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;
import java.util.Set;

/**
 * 分层竞价广告组抽象基类 - 分层逻辑的核心实现
 *
 * <p>该类实现了多层级竞价的核心逻辑，包括：
 * <ul>
 *   <li>分层广告加载和比价</li>
 *   <li>S2S（Server-to-Server）竞价处理</li>
 *   <li>瀑布流与竞价组的比价逻辑</li>
 *   <li>填充管理（高价填充、低价回退）</li>
 *   <li>缓存池管理</li>
 * </ul>
 */
public abstract class LayeredAdGroup extends AdGroupBase implements Observer {

    public static final int STATUS_OK = 1;

    public static final int STATUS_NONE = -1;

    /** 上层瀑布流组 */
    public AdGroupBase upperGroup;

    /** 对比广告组 */
    public AbstractAdLayerChain biddingGroup;

    /** 对比组选定的广告加载器 */
    public AdLoader currentLoader;

    /** 竞价组是否已超时 */
    public boolean biddingTimeout;

    /** S2S 拉取填充是否已超时 */
    public boolean s2sTimeout;

    /** 对比组是否没有可用广告 */
    public boolean biddingEmpty;

    /** 对比组是否已有结果 */
    public boolean biddingFinished;

    /** 对比广告组 */
    public AbstractAdLayerChain biddingGroupUnused_placeholder_removed;

    /** 是否已回调出去 */
    public boolean alreadyCallback;

    /** 是否需要拉取填充 */
    private boolean needFill;

    /** S2S 加载器 */
    private AdLoader s2sLoader;

    /** 高价池强制拉填充的加载器 */
    private AdLoader highTierLoader;

    /** S2S 拉取填充是否失败 */
    private boolean s2sFailed;

    /** 遍历广告加载器链的最大数量 */
    private static final int MAX_LAYER_COUNT = 25;

    /** 计时器 */
    private CompareTimer timer;

    /** 主线程 Handler */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * 消息处理 Handler
     * 处理 S2S 请求超时消息
     */
    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {

        @Override
        public void handleMessage(@NonNull Message msg) {
            // What 1 is only posted by sendTimeoutMessage, with the loader as obj, delayMs after
            // its S2S fill request. Marking the loader true in loadingMap lets isBiddingAllFilled
            // count it as done. checkLoaderStatus reads the same mark later to treat that loader's
            // late result as a timeout.
            if (msg.what == 1) {
                AdLoader loader = ((AdLoader) msg.obj);
                getLoadingMap(LayeredAdGroup.this).put(loader, true);
                Logger4.debug(logTag, logPrefix + "S2S竞胜" + loader.getAdSource().getSourceType() +
                        "广告位 " + loader.getPositionId() + "，获取广告源加载失败，失败原因：超时", logLevel);
            }
        }
    };

    /** 加载状态映射 */
    private final Map<AdLoader, Boolean> loadingMap = new HashMap<>();

    /** 上层最低 ECPM */
    private double upperLowestEcpm = -1;

    public boolean pending = false;

    /** 是否已通知各源竞价结果 */
    private boolean layerNotified = false;

    /**
     * 构造函数
     *
     * @param context 广告源上下文
     */
    public LayeredAdGroup(AdSourceContext context) {
        // The field initializers further down (groupKey, statsKey, retained, delayMs) run after
        // this call returns, so they read adWorker, positionId, sessionId and timeoutLoaders as
        // the base constructor left them.
        super(context);
    }

    /**
     * 处理对比广告组的比价事件
     *
     * @param chainBase 对比广告组
     */
    private void onBiddingGroupEcpm(AbstractAdLayerChain chainBase) {
        // A null chain is recorded as finished with no ad. A chain whose getBidLoader returns null
        // is also empty, because biddingEmpty is derived from currentLoader. When biddingEmpty is
        // false, currentLoader is therefore non-null.
        this.biddingGroup = chainBase;
        biddingFinished = true;
        if (chainBase == null) {
            biddingEmpty = true;
        } else {
            this.currentLoader = chainBase.getBidLoader();
            biddingEmpty = this.currentLoader == null;
        }
        // The result is stored before this early return, so a comparison started later from
        // another path (a loader result or an update event) still sees the comparison group as
        // finished.
        if (!this.isAllLoaded() && !biddingTimeout) {
            Logger4.info(logTag,
                    logPrefix + "竞价广告组所有源还未全部拿到价格");
            return;
        }

        // fillAllEnabled selects the bidding comparison path and otherwise the layered one. Both
        // are queued through TaskScheduler rather than run inline here.
        if (this.fillAllEnabled) {
            this.scheduleCompareBidding();
        } else {
            this.scheduleCompareLayer();
        }
    }

    /**
     * 通知各源竞价结果并选定广告源
     */
    private void notifyLayerCallback() {
        // Runs at most once per group. The flag is set only at the end, so the early returns below
        // for an empty chain or a missing second loader leave it open for a later attempt.
        if (layerNotified) {
            return;
        }
        Logger4.trace(logTag, logPrefix + "分层开始通知源执行回调媒体", 2);
        if (this.firstLoader == null) {
            return;
        }
        // getSecondLoader is non-null only when cacheFallback is set and the chain head has a next
        // loader in the chain.
        AdLoader bidLoader = this.getSecondLoader();
        if (bidLoader == null) {
            return;
        }
        AdLoader loader = this.firstLoader;
        // Every other C2S loader in the chain learns the winner. S2S loaders are told
        // unconditionally, while the others are told only when both finished and timedOut are set.
        while (loader != null) {
            if (loader != bidLoader && loader.isC2S()) {
                if (loader.isS2S()) {
                    loader.setWinner(bidLoader);
                } else if (loader.finished && loader.timedOut) {
                    loader.setWinner(bidLoader);
                }
            }
            loader = loader.getNext();
        }
        // Clearing loadFinished and then moving the bid loader to the chain head makes it the
        // current selection that the later fill and callback steps read.
        setLoaded(false);
        selectLoader(bidLoader);
        Logger4.info(logTag, logPrefix + "分层通知源执行回调媒体结束");
        layerNotified = true;
    }

    /**
     * 通知各源竞价赢家，并回退到对比组的广告源
     *
     * @param loader 当前 loader
     * @param winner 赢家
     * @param b      是否使用缓存回退
     */
    private void resetLosersToWinner(AdLoader loader, AdLoader winner, boolean b) {
        // The walk starts at the given loader, not at firstLoader, so only that loader and the
        // ones after it are told. When it is called with the layer loader as both arguments, that
        // loader is told it won against itself.
        while (loader != null) {
            if (loader.isC2S()) {
                if (loader.isS2S()) {
                    loader.setWinner(winner);
                } else if (loader.finished && loader.timedOut) {
                    loader.setWinner(winner);
                }
            }
            loader = loader.getNext();
        }
        this.setLoaded(false);
        // needFill is cleared so the S2S fill step in compareLayerEcpm does not run for the
        // discarded bid. cacheFallback decides whether getSecondLoader and pollLoader can serve
        // afterwards.
        this.cacheFallback = b;
        this.needFill = false;
        // Falls back to the comparison group's loader by detaching it from its own group and
        // making it this group's selection.
        if (this.currentLoader != null) {
            AdGroupBase parent = this.currentLoader.getGroup();
            if (parent != null) {
                this.traceLog.append("call deleteAdLoader in compareCompareGroupECPM() 1; ");
                parent.removeLoader(this.currentLoader, false);
            }
            this.selectLoader(this.currentLoader);
        }
    }

    /**
     * 获取分层 ECPM 最高的广告位
     *
     * @return 分层 ECPM 最高的广告位
     */
    private AdLoader getHighestLayerLoader() {
        // Scans the whole chain with no count limit, keeping loaders that pass isS2SWinner and
        // have a non-null ecpm. Only a strictly greater ecpm replaces the best, so ties keep the
        // earlier loader. Example: ecpm 5, null, 8, 8 selects the third loader.
        AdLoader bestLoader = null;
        AdLoader loader = this.firstLoader;
        if (loader == null) {
            return null;
        }
        while (loader != null) {
            if (this.isS2SWinner(loader) && (bestLoader == null && loader.ecpm != null || loader.ecpm != null
                    && loader.ecpm > bestLoader.ecpm)) {
                    bestLoader = loader;
            }
            loader = loader.getNext();
        }
        return bestLoader;
    }

    /**
     * 获取除指定 loader 外 ECPM 最高的广告位
     *
     * @param exclude 排除的 loader
     * @return ECPM 最高的广告位
     */
    private AdLoader getHighestOtherLoader(AdLoader exclude) {
        // Two independent tests admit a loader: being both C2S and S2S, or being finished with
        // timedOut set. Each test needs a non-null ecpm strictly above the current best, and the
        // excluded loader is skipped. Unlike getHighestLayerLoader, no isBidding or discarded
        // check applies here.
        AdLoader bestLoader = null;
        AdLoader loader = this.firstLoader;
        if (loader == null) {
            return null;
        }
        while (loader != null) {
            if (loader != exclude) {
                if (loader.isC2S() && loader.isS2S()
                        && (bestLoader == null && loader.ecpm != null || loader.ecpm != null
                        && loader.ecpm > bestLoader.ecpm)) {
                        bestLoader = loader;
                }
                if (loader.finished && loader.timedOut
                        && (bestLoader == null && loader.ecpm != null || loader.ecpm != null
                        && loader.ecpm > bestLoader.ecpm)) {
                        bestLoader = loader;
                }
            }
            loader = loader.getNext();
        }
        return bestLoader;
    }

    /**
     * 标记 loader 为就绪状态
     *
     * @param loader 广告加载器
     */
    private void markLoaderReady(AdLoader loader) {
        loader.setReady(true);
    }

    /**
     * 延迟通知加载完成回调
     */
    private void notifyCallbackFilledLater() {
        // Called through TaskScheduler after an S2S fill succeeds. It logs the selected source to
        // the worker and fires onAdLoaded without recording stats on the session the way
        // notifyFilledCallbackNow does.
        if (this.worker != null) {
            AdLoader loader = this.getCurrentLoader();
            if (loader != null) {
                this.worker.info("广告源：" + loader.getAdSource().getSourceType());
                this.worker.info("策略中的优先级：" + loader.getPriority());
                this.worker.info("优先级中的权重：" + loader.getWeight());
                this.worker.info("是否从缓存获取：" + this.worker.isLoadedFromCache());
                this.worker.info("广告源ID：" + loader.getPositionId());
            }
        }
        if (this.adListener != null) {
            AdLoader loader = this.getCurrentLoader();
            String positionId = loader != null ? loader.getPositionId() : "";
            Logger4.info(logTag, logPrefix + "回调有填充[" + positionId + "]，触发监听");
            this.adListener.onAdLoaded();
        }
    }

    /**
     * 高价池强制拉填充超时回调
     *
     * @param loader 超时的 loader
     */
    private void onS2SFailureTimeout(AdLoader loader) {
        // Posted on mainHandler for the high-tier forced fill. It fires only if
        // onLoaderLoadedNormal has not first cleared mainHandler's callbacks for that loader's
        // result. The handler drops the loader and reruns the comparison with s2sFailed set.
        this.s2sTimeout = true;
        Logger4.info(logTag, logPrefix + "S2S竞胜广告位，获取广告源加载失败，失败原因：超时");
        this.handleS2SFailure(loader);
    }

    /**
     * 处理 S2S 拉取填充超时回调
     */
    private void onS2SRetryTimeout() {
        // Timeout for the winner's S2S fill. Setting s2sTimeout makes onLoaderLoadedNormal keep a
        // late result from s2sLoader in retained instead of using it for the callback.
        this.s2sTimeout = true;
        Logger4.info(logTag, logPrefix + "S2S竞胜广告位，获取广告源加载失败，失败原因：超时");
        this.handleS2SFailure(this.s2sLoader);
    }

    /**
     * 通知加载完成回调
     */
    private void notifyLoadedCallback() {
        // Same reporting as notifyCallbackFilledLater, queued from compareLayerEcpm once a winner
        // is chosen without a pending S2S fill.
        AdLoader loader = this.getCurrentLoader();
        if (this.worker != null && loader != null) {
            this.worker.info("广告源：" + loader.getAdSource().getSourceType());
            this.worker.info("策略中的优先级：" + loader.getPriority());
            this.worker.info("优先级中的权重：" + loader.getWeight());
            this.worker.info("是否从缓存获取：" + this.worker.isLoadedFromCache());
            this.worker.info("广告源ID：" + loader.getPositionId());
        }
        String positionId = loader != null ? loader.getPositionId() : "";
        Logger4.info(logTag, logPrefix + "回调有填充[" + positionId + "]，触发监听");
        AdLoadListener listener = this.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * 分层竞价核心比价逻辑
     * <p>对比竞价组和瀑布流的 ECPM 值，决定广告源优先级</p>
     */
    private void compareLayerEcpm() {
        // After a callback has gone out, no new selection is made. A comparison-group loader that
        // differs from the current selection is only added to its own group's cache under
        // groupKey, and its worker reports bidding.
        if (this.alreadyCallback) {
            if (this.currentLoader != null) {
                AdLoader loader = this.getCurrentLoader();
                if (loader != null && loader == this.currentLoader) {
                    return;
                }
                if (this.currentLoader.getGroup() != null) {
                    this.currentLoader.getGroup().addToCache(this.groupKey, this.currentLoader);
                    if (this.currentLoader.getLoaderWorker() != null) {
                        this.currentLoader.getLoaderWorker().reportBidding(this.groupKey);
                    }
                }
            }
            return;
        }
        // Decides only once bidding or the S2S fill has timed out, or every loader in the chain
        // has loaded. Otherwise a later loader result reschedules this method.
        if (!this.biddingTimeout && !this.s2sTimeout && !this.isAllLoaded()) {
            Logger4.info(logTag, logPrefix + "竞价广告组所有源还未全部加载");
            return;
        }
        AdLoader layerLoader;
        // After an S2S fill failure the layer winner is ignored, so the decision falls to the
        // waterfall loader or to the no-fill path.
        if (this.s2sFailed) {
            layerLoader = null;
        } else {
            layerLoader = this.getHighestLayerLoader();
        }
        if (layerLoader == null) {
            Logger4.info(logTag, logPrefix + "当前分层ecpm最高代码位为 null");
        } else {
            Logger4.info(logTag, logPrefix + "当前分层ecpm最高的代码位 " + layerLoader.getPositionId() + "，ecpm " + layerLoader.getEcpm());
        }

        AdLoader waterfallLoader = null;
        boolean biddingWins = false;
        // Before the comparison group reports, the layer can still win early against the upper
        // group's chain state. It compares its bid price with the sentinel, then with nextLoader.
        // Example: layer 10 against sentinel 8 wins, with the sentinel as fallback. Sentinel 12
        // without timedOut and next 9 wins with next. Next 11 waits. A sentinel with timedOut set
        // that outbids the layer also waits.
        if (!this.biddingFinished) {
            Logger4.info(logTag, logPrefix + "瀑布流还未有所有代码位填充完回调");
            if (layerLoader != null && this.upperGroup != null) {
                ChainState upperHead = this.upperGroup.getChainState();
                AdLoader highest = upperHead.sentinel;
                AdLoader next = upperHead.nextLoader;
                double ecpm = layerLoader.getBidPrice();
                if (highest != null) {
                    double highestEcpm = highest.getBidPrice();
                    Logger4.info(logTag, logPrefix + "当前瀑布流已完成加载最高源 "
                            + highest.getPositionId() + "，ecpm " + highestEcpm);
                    if (ecpm >= highestEcpm) {
                        Logger4.info(logTag,
                                logPrefix + " 竞价组广告源ECPM价值 大于或等于 瀑布流已完成加载最高源ecpm");
                        waterfallLoader = highest;
                        biddingWins = true;
                    } else if (!highest.timedOut) {
                        if (next == null) {
                            Logger4.info(logTag, logPrefix + " 瀑布流已完成加载最高源ecpm无下个源ecpm");
                            biddingWins = true;
                        } else {
                            double nextEcpm = next.getBidPrice();
                            Logger4.trace(logTag, logPrefix + "瀑布流已完成加载最高源ecpm下个源ecpm "
                                    + next.getPositionId() + "，ecpm " + nextEcpm, 2);
                            if (ecpm >= nextEcpm) {
                                Logger4.info(logTag, logPrefix
                                        + "竞价组广告源ECPM价值 大于或等于 瀑布流已加载最高源ecpm下个源ecpm");
                                waterfallLoader = next;
                                biddingWins = true;
                            }
                        }
                    }
                } else if (next != null) {
                    double nextEcpm = next.getBidPrice();
                    Logger4.info(logTag, logPrefix + "瀑布流首个源ecpm " + next.getPositionId() + "，ecpm " + nextEcpm);
                    if (ecpm >= nextEcpm) {
                        Logger4.info(logTag,
                                logPrefix + "竞价组广告源ECPM价值 大于或等于 瀑布流首个源ecpm");
                        waterfallLoader = next;
                        biddingWins = true;
                    }
                }
            }

            // Without an early win, the method returns and waits for
            // COMPARE_BIDDING_GROUP_ECPM_TYPE to deliver the comparison result. Past this point,
            // biddingFinished is set or biddingWins is true.
            if (!biddingWins) {
                return;
            }
        }

        if (layerLoader != null) {
            Logger4.info(logTag, logPrefix + "竞价广告组加载成功");
            // compare starts true outside high-eCPM mode. In high-eCPM mode it becomes true only
            // when no bid limit is set or the layer ecpm reaches it. A layer bid below the limit
            // is dropped as a loss. If onAllLoadFailed then selects the waterfall loader, compare
            // stays false and the method goes on to the callback steps.
            boolean compare = !this.worker.isHighEcpmMode();
            boolean highEcpmMode = this.worker.isHighEcpmMode();
            Double bidLimitEcpm = this.worker.getBidLimitEcpm();
            if (highEcpmMode) {
                if (bidLimitEcpm != null && layerLoader.getEcpm() < bidLimitEcpm) {
                    Logger4.error(logTag, logPrefix + "竞价广告组-高价池bidding "
                            + layerLoader.tag + " ecpm 比阈值 " + this.worker.getBidLimitEcpm() + " 低，当作失败并丢弃");
                    resetLosersToWinner(layerLoader, layerLoader, false);
                    if (this.onAllLoadFailed()) {
                        return;
                    }
                } else {
                    Logger4.debug(logTag, logPrefix + "竞价广告组-高价池bidding ECPM价值大于阈值："
                            + this.worker.getBidLimitEcpm(), logLevel);
                    compare = true;
                }
            }

            if (compare) {
                // Because of the return above, this branch means the comparison group finished
                // with a loader, so currentLoader is non-null here. Ties go to the layer loader.
                if (!biddingWins && (!this.biddingFinished || !this.biddingEmpty)) {
                    Logger4.debug(logTag, logPrefix + "开始对比ECPM -> 竞价组广告源ECPM："
                            + layerLoader.getEcpm() + ",瀑布流广告源ECPM：" + this.currentLoader.getEcpm(), logLevel);
                    if (layerLoader.getEcpm() >= this.currentLoader.getEcpm()) {
                        Logger4.debug(logTag, logPrefix
                                + "竞价组广告源ECPM价值大于或等于瀑布流广告源", logLevel);
                        AdLoader other = this.getHighestOtherLoader(layerLoader);
                        // The fallback is the best other loader only when its ecpm is strictly
                        // above the waterfall loader's. Otherwise it is the waterfall loader.
                        // Example: layer 10, waterfall 6, other 7 gives other as fallback, and
                        // other 6 gives the waterfall loader.
                        layerLoader.setFallback((other == null || !(other.getEcpm() > this.currentLoader.getEcpm()))
                                ? this.currentLoader
                                : other);
                        // Only C2S+S2S winners need a real fill request, which the needFill block
                        // below starts.
                        if (layerLoader.isC2S() && layerLoader.isS2S()) {
                            this.needFill = true;
                        }
                        this.selectLoader(layerLoader);
                    } else {
                        Logger4.info(logTag, logPrefix + "竞价组广告源ECPM价值小于瀑布流广告源");
                        // The waterfall loader wins. cacheFallback lets getSecondLoader and
                        // pollLoader serve from this group afterwards.
                        this.cacheFallback = true;
                        // In high-eCPM mode, a losing bid at or above the limit is still kept. It
                        // is taken off the chain with no fallback. An S2S loader without timedOut
                        // gets a forced fill guarded by onS2SFailureTimeout. A non-S2S loader with
                        // timedOut goes straight to the group cache and the session's temporary
                        // pool.
                        if (this.worker.isHighEcpmMode() && this.worker.getBidLimitEcpm() != null
                                && layerLoader.getBidPrice() >= this.worker.getBidLimitEcpm()) {
                            Logger4.debug(logTag, logPrefix + "竞价组广告源ECPM价值大于阈值："
                                    + this.worker.getBidLimitEcpm(), logLevel);
                            this.traceLog.append("call deleteAdLoader in compareCompareGroupECPM() 2; ");
                            this.removeLoader(layerLoader, false);
                            layerLoader.setFallback(null);
                            if (layerLoader.isS2S()) {
                                if (!layerLoader.timedOut) {
                                    this.alreadyCallback = true;
                                    this.highTierLoader = layerLoader;
                                    AdLoader forcedLoader = layerLoader;
                                    this.mainHandler.postDelayed(() -> this.onS2SFailureTimeout(forcedLoader), this.delayMs);
                                    ((S2SAdLoader) layerLoader).startS2SRequest();
                                }
                            } else if (layerLoader.timedOut) {
                                Logger4.info(logTag, logPrefix
                                        + "C2S竞胜广告位，直接添加到缓存池");
                                this.addToCache(this.groupKey, layerLoader);
                                this.putToCache(layerLoader);
                            }
                        }

                        if (this.currentLoader != null) {
                            AdGroupBase parent = this.currentLoader.getGroup();
                            if (parent != null) {
                                this.traceLog.append("call deleteAdLoader in compareCompareGroupECPM() 3; ");
                                parent.removeLoader(this.currentLoader, false);
                            }
                        }
                        this.selectLoader(this.currentLoader);
                    }
                } else {
                    // Reached when the layer won early or the comparison group finished empty.
                    if (biddingWins) {
                        Logger4.debug(logTag, logPrefix + "竞价广告组比价成功", logLevel);
                    }

                    if (this.biddingFinished && this.biddingEmpty) {
                        Logger4.debug(logTag, logPrefix + "对比广告组加载失败", logLevel);
                    }
                    AdLoader other = this.getHighestOtherLoader(layerLoader);
                    // The waterfall loader becomes the fallback only when it is non-null,
                    // finished, has timedOut set, and either no other loader exists or its ecpm is
                    // strictly above the other's. Otherwise the other loader is used, which may be
                    // null. Example: waterfall 9 against other 7 uses the waterfall loader, while
                    // 9 against 9 uses the other.
                    layerLoader.setFallback(waterfallLoader == null || !waterfallLoader.finished || !waterfallLoader.timedOut
                            || other != null && !(waterfallLoader.getEcpm() > other.getEcpm()) ? other : waterfallLoader);
                    if (layerLoader.isC2S() && layerLoader.isS2S()) {
                        this.needFill = true;
                    }

                    this.selectLoader(layerLoader);
                }
            }
        } else if (this.onAllLoadFailed()) {
            return;
        }

        this.notifyLayerCallback();
        if (this.needFill) {
            Logger4.info(logTag, logPrefix + "S2S竞胜广告位，开始检查拉填充");
            // getSecondLoader returns null unless cacheFallback is set. In that case no fill is
            // prepared, and an error is logged only when cacheFallback is unset.
            AdLoader secondLoader = this.getSecondLoader();
            if (secondLoader == null) {
                if (!this.cacheFallback) {
                    Logger4.error(logTag, logPrefix + "S2S竞胜广告位，超时不去请求填充");
                }
            } else {
                secondLoader.prepareFill();
            }

            // When the loader after the winner is a live C2S+S2S S2SAdLoader without timedOut, its
            // fill is actually requested. alreadyCallback blocks further decisions, the timeout is
            // posted, and the result arrives in onLoaderLoadedNormal through the s2sLoader match.
            // The return defers the listener callback until then.
            if (secondLoader instanceof S2SAdLoader && secondLoader.isC2S() && secondLoader.isS2S()
                    && !secondLoader.timedOut) {
                Logger4.trace(logTag, logPrefix + "S2S竞胜广告位，开始真正拉填充", 2);
                this.s2sLoader = secondLoader;
                this.alreadyCallback = true;
                this.mainHandler.postDelayed(() -> this.onS2SRetryTimeout(), this.delayMs);
                ((S2SAdLoader) this.s2sLoader).startS2SRequest();
                this.s2sLoader.timing.setRequestStart(SystemClock.uptimeMillis());
                return;
            }
        }

        // With no fill pending, the callback goes out now. C2S and multi-layer winners seed the
        // cache with the comparison loader, and applyLoaderResult may swap in a higher-priced
        // cached ad before the listener is queued.
        AdLoader winner = this.getCurrentLoader();
        if (winner != null) {
            if (winner.isC2S() || winner.isMultiLayer()) {
                this.fillCache(winner, this.currentLoader);
            }

            winner.prepareFill();
        }

        this.reportUnit();
        String winnerInfo = winner != null
                ? "广告[" + winner.getAdType() + ", " + winner.getPositionId() + ", " + winner.getEcpm() + "]"
                : "";
        Logger4.info(logTag, logPrefix + "实时请求竟胜" + winnerInfo);
        Logger4.debug(logTag, logPrefix + "开始检查缓存池是否有更高价的缓存", logLevel);
        this.applyLoaderResult(winner);
        AdLoader current = this.getCurrentLoader();
        String currentInfo = current != null
                ? "广告[" + current.getAdType() + ", " + current.getPositionId() + ", " + current.getEcpm() + "]"
                : "";
        Logger4.info(logTag, logPrefix + "回调有填充, " + currentInfo);
        TaskScheduler.execute(() -> this.notifyLoadedCallback());
        // Set right after queuing the listener so that later comparison triggers take the
        // early-return branch at the top.
        this.alreadyCallback = true;
        if (this.worker != null) {
            this.worker.reportBidding(this.groupKey);
        }
    }

    /**
     * 竞价组 ECPM 比价核心逻辑
     * <p>比较竞价组和瀑布流的最终 ECPM 结果</p>
     */
    private void compareBiddingEcpm() {
        // After a callback, only the worker's reportBidding runs, which merges the session's
        // temporary pool into the cache pools.
        if (this.alreadyCallback) {
            Logger4.info(logTag, logPrefix + "之前已回调出去过了，这里直接返回并刷新临时池");
            if (this.getAdWorker() != null) {
                this.getAdWorker().reportBidding(this.groupKey);
            }

            return;
        }
        if (!this.biddingTimeout && !this.isAllLoaded()) {
            Logger4.info(logTag, logPrefix + "竞价广告组所有源还未全部拿到价格，等待竟价组继续执行");
            return;
        }
        // h is the best loader passing isS2SWinner over the whole chain. bi is the best finished,
        // timedOut loader among the first 25. They can differ, and the early-win tests below use
        // different ones.
        AdLoader h = this.getHighestLayerLoader();
        AdLoader bi = this.getHighestBiddingLoader();
        if (bi == null) {
            Logger4.info(logTag, logPrefix + "当前分层ecpm最高代码位为 null");
        } else {
            Logger4.info(logTag, logPrefix + "当前分层ecpm最高的代码位 " + bi.getPositionId() + "，ecpm " + bi.getEcpm());
        }

        boolean _bid_layer_call = false;
        boolean _layer_win = false;

        // Before the comparison result arrives, bidding can win early only against the upper
        // layer's lowest eCPM delivered by COMPARE_GROUP_LOAD_NEXT. Its initial -1 blocks this.
        // Example: lowest 4.0 and bi 5.0 wins early, while bi 3.0 waits.
        if (!this.biddingFinished) {
            Logger4.verbose(logTag, logPrefix + "瀑布流还没有结果，开始检查Bidding组是否可以提前竟胜");
            if (this.upperLowestEcpm >= 0 && bi != null) {
                double hd = bi.getEcpm();
                if (hd >= this.upperLowestEcpm) {
                    Logger4.info(logTag, logPrefix + "Bidding广告Ecpm[" + hd + "] 大于上一层瀑布流的最低Ecpm[" + this.upperLowestEcpm + "]，Bidding提前竟胜");
                    _bid_layer_call = true;
                }
            }
            if (!_bid_layer_call) {
                Logger4.verbose(logTag, logPrefix + " 瀑布流还没有结果，Bidding组也不能提前竟胜，那么需要继续等待瀑布流出结果");
                return;
            }
        } else {
            // With the comparison result in, the waterfall wins early only if its bid price is
            // strictly above h's ecpm. A null h or an empty comparison group goes to the final
            // branch instead.
            _layer_win = h != null && !this.biddingEmpty
                    && this.currentLoader.getBidPrice() > h.getEcpm();

            if (_layer_win) {
                Logger4.info(logTag, logPrefix + "瀑布流价格[" + this.currentLoader.getBidPrice() + "]大于Bidding整组的价格[" + h.getEcpm() + "]，直接提前竟胜");
            } else if (h == null) {
                Logger4.verbose(logTag, logPrefix + " Bidding组还没有拿完价格，瀑布流不能提前竟胜，需要继续等待Bidding组出结果");
            }
        }

        // Waterfall win: cacheFallback is set and the comparison loader is moved from its own
        // group into this one.
        if (_layer_win) {
            Logger4.info(logTag, logPrefix + "瀑布流价格[" + this.currentLoader.getBidPrice() + "]大于Bidding整组的价格[" + h.getEcpm() + "]，直接提前竟胜");
            this.cacheFallback = true;
            AdGroupBase parent = this.currentLoader.getGroup();
            if (parent != null) {
                this.traceLog.append("call deleteAdLoader in compareCompareGroupECPM_B() 1; ");
                parent.removeLoader(this.currentLoader, false);
            }

            this.selectLoader(this.currentLoader);
        } else if (_bid_layer_call) {
            if (bi.isC2S() && bi.isS2S()) {
                this.needFill = true;
            }

            this.selectLoader(bi);
        } else {
            // The final branch still waits until every bidding loader has filled or bidding has
            // timed out. It then picks bi when the comparison group is empty or bi's ecpm ties or
            // beats the comparison loader's.
            if (!this.isBiddingAllFilled() && !this.biddingTimeout) {
                Logger4.info(logTag, logPrefix + "竞价广告组所有源还未全部拿到价格，等待竟价组继续执行");
                return;
            }
            if (bi != null) {
                Logger4.info(logTag, logPrefix + "竞价广告组加载成功");
                if (this.biddingFinished && this.biddingEmpty) {
                    Logger4.info(logTag, logPrefix + "对比广告组加载失败");
                    if (bi.isC2S() && bi.isS2S()) {
                        this.needFill = true;
                    }

                    this.selectLoader(bi);
                } else {
                    Logger4.info(logTag, logPrefix + "开始对比ECPM -> 竞价组广告源ECPM："
                            + bi.getEcpm() + ",瀑布流广告源ECPM：" + this.currentLoader.getEcpm());
                    if (bi.getEcpm() >= this.currentLoader.getEcpm()) {
                        Logger4.info(logTag, logPrefix
                                + "竞价组广告源ECPM价值大于或等于瀑布流广告源");
                        if (bi.isC2S() && bi.isS2S()) {
                            this.needFill = true;
                        }

                        this.selectLoader(bi);
                    } else {
                        Logger4.info(logTag, logPrefix + "竞价组广告源ECPM价值小于瀑布流广告源");
                        this.cacheFallback = true;
                        if (this.currentLoader != null) {
                            AdGroupBase group = this.currentLoader.getGroup();
                            if (group != null) {
                                this.traceLog.append("call deleteAdLoader in compareCompareGroupECPM_B() 2; ");
                                group.removeLoader(this.currentLoader, false);
                            }
                        }

                        this.selectLoader(this.currentLoader);
                    }
                }
            } else if (this.onAllLoadFailed()) {
                return;
            }
        }

        // The S2S loader is only recorded on this path. No fill request is started here, and
        // reportWinnerAndFill delivers the callback right away. cacheFallback follows whether any
        // finished bid exists.
        if (this.needFill) {
            this.cacheFallback = this.getHighestBiddingLoader() != null;
            AdLoader ns = this.getSecondLoader();
            if (ns instanceof S2SAdLoader && ns.isC2S() && ns.isS2S()) {
                this.s2sLoader = ns;
            }
        }

        this.reportWinnerAndFill();
    }

    /**
     * 通知加载器填充结果
     *
     * @param loader 广告加载器
     */
    private void notifyLoaderFilled(AdLoader loader) {
        // Used by onNoFillAll when the realtime load found nothing but a pool supplied an ad. It
        // fires onAdLoaded without worker logging or stats copying.
        Logger4.info(logTag, logPrefix + "回调有填充[" + loader.getPositionId() + "]，触发监听");
        AdLoadListener listener = this.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }

    }

    /**
     * 通知所有广告组加载失败
     */
    private void notifyAllFailed() {
        // The listener receives onAdFailed with the same message that is logged to the worker.
        if (this.worker != null) {
            this.worker.info("瀑布流所有广告组加载失败");
        }

        Logger4.info(logTag, logPrefix + "回调无填充，触发监听");
        AdLoadListener adListener = this.adListener;
        if (adListener != null) {
            adListener.onAdFailed("瀑布流所有广告组加载失败");
        }

    }

    /**
     * 记录加载结果并通知填充回调
     */
    private void notifyFilledCallbackNow() {
        // recordLoaded copies the selected loader's data onto the session stats before onAdLoaded,
        // so the listener runs after the stats are in place.
        AdLoader loader = this.getCurrentLoader();
        if (this.worker != null && loader != null) {
            this.worker.info("广告源：" + loader.getAdSource().getSourceType());
            this.worker.info("策略中的优先级：" + loader.getPriority());
            this.worker.info("优先级中的权重：" + loader.getWeight());
            this.worker.info("是否从缓存获取：" + this.worker.isLoadedFromCache());
            this.worker.info("广告源ID：" + loader.getPositionId());
        }

        String positionId = loader != null ? loader.getPositionId() : "";
        Logger4.info(logTag, logPrefix + "回调有填充[" + positionId + "]，触发监听");
        this.recordLoaded(loader);
        AdLoadListener listener = this.adListener;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    /**
     * 加载下一层
     *
     * @param request 广告请求事件
     */
    private void loadNextLayer(AdRequestConfig request) {
        // request.ecpm carries the upper layer's lowest eCPM when that layer finishes.
        onLayerLowestEcpm(request.ecpm);
    }

    /**
     * 合并瀑布流调用栈
     *
     * @param loader 对比广告组
     */
    private void mergeBiddingCallStack(AbstractAdLayerChain loader) {
        // Appends the comparison chain's log between marker lines. A null chain or a null log adds
        // nothing.
        StringBuffer log = loader != null ? loader.getLogBuffer() : null;
        if (log != null) {
            this.traceLog.append("=====合并瀑布流调用栈=======");
            this.traceLog.append(log);
            this.traceLog.append("=====合并瀑布流调用栈===完成====");
        }

    }

    /**
     * 层级最低 ECPM 回调处理
     *
     * @param ecpm 当前层级最低 ECPM
     */
    private void onLayerLowestEcpm(double ecpm) {
        // The value is stored before any early return, so compareBiddingEcpm's early-win test can
        // use it later even when nothing is decided here.
        this.upperLowestEcpm = ecpm;
        if (this.alreadyCallback) {
            Logger4.verbose(logTag, logPrefix + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，之前已回调出去了，不需要再关心竟价");
        } else {
            if (this.biddingTimeout) {
                Logger4.verbose(logTag, logPrefix + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，但Bidding组已超时，继续等待瀑布流出结果");
                return;
            }

            if (!this.isBiddingAllFilled()) {
                Logger4.verbose(logTag, logPrefix + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，但Bidding组还没填充完，继续等待Bidding组出结果");
            } else {
                AdLoader h = this.getHighestBiddingLoader();
                if (h != null) {
                    // Bidding wins early only when every bidding loader has filled and the best
                    // bid is at least the non-negative lowest. Example: lowest 3.5 with best 4.0
                    // selects and reports the bid, while best 3.0 keeps waiting.
                    if (h.getEcpm() >= ecpm && ecpm >= 0.0D) {
                        Logger4.verbose(logTag, logPrefix + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，Bidding组已填充的最高Ecpm[" + h.getEcpm() + "]，Bidding组提前竟胜");
                        this.selectLoader(h);
                        this.reportWinnerAndFill();
                    } else {
                        Logger4.verbose(logTag, logPrefix + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，Bidding组已填充的最高Ecpm[" + h.getEcpm() + "]，Bidding组[无法]提前竟胜，继续等待瀑布流");
                    }
                } else {
                    Logger4.verbose(logTag, logPrefix + "瀑布流上一层加载完，最低Ecpm[" + ecpm + "]，Bidding组[无]已填充的广告，Bidding组[无法]提前竟胜，继续等待瀑布流");
                }
            }
        }
    }

    /**
     * 上报竞胜结果并触发填充
     */
    private void reportWinnerAndFill() {
        // Shared tail for the bidding path. It seeds the cache for C2S and multi-layer winners,
        // prepares the fill, reports the unit, lets a higher-priced cached ad replace the winner,
        // then queues notifyFilledCallbackNow and marks the callback done.
        AdLoader loader = this.getCurrentLoader();
        if (loader != null) {
            if (loader.isC2S() || loader.isMultiLayer()) {
                this.fillCache(loader, this.currentLoader);
            }
            loader.prepareFill();
        }
        String positionId = loader != null
                ? "广告[" + loader.getAdType() + ", " + loader.getPositionId() + ", " + loader.getEcpm() + "]"
                : "";
        Logger4.info(logTag, logPrefix + "实时请求竟胜" + positionId);
        Logger4.info(logTag, logPrefix + "开始检查缓存池是否有更高价的缓存");
        this.reportUnit();
        this.applyLoaderResult(loader);
        AdLoader current = this.getCurrentLoader();
        String currentPositionId = current != null
                ? "广告[" + current.getAdType() + ", " + current.getPositionId() + ", " + current.getEcpm() + "]"
                : "";
        Logger4.info(logTag, logPrefix + "回调有填充, " + currentPositionId);
        TaskScheduler.execute(() -> this.notifyFilledCallbackNow());
        this.alreadyCallback = true;
        if (this.worker != null) {
            this.worker.reportBidding(this.groupKey);
        }
    }

    /**
     * 发送超时消息
     * <p>延迟指定时间后如果 loader 还在加载，则标记为超时</p>
     *
     * @param loader 广告加载器
     */
    private void sendTimeoutMessage(AdLoader loader) {
        // The loader is the message obj, so checkLoaderStatus can cancel just this loader's
        // timeout with removeMessages(1, loader) once its fill result arrives.
        Message m = Message.obtain(this.messageHandler, 1, loader);
        this.messageHandler.sendMessageDelayed(m, this.delayMs);
    }

    /**
     * 检查并上报 Unit
     */
    private void reportUnitIfReady() {
        // The bidding side is ready after a timeout or when every bidding loader has filled. The
        // other side is ready when there is no upper group, when the comparison group finished
        // with no chain, or when the chain has loaded or finished. Stats are reported only when
        // both are true.
        boolean biddingReady = this.biddingTimeout || this.isBiddingAllFilled();
        boolean missingBidding = this.upperGroup == null;
        boolean noBiddingComparison = this.biddingFinished && this.biddingGroup == null;
        boolean biddingFilledOrFinished = this.biddingGroup != null
                && (this.biddingGroup.isAllLoaded() || this.biddingGroup.loadFinished);
        boolean missingUpper = missingBidding || noBiddingComparison || biddingFilledOrFinished;
        Logger4.notice(logTag, logPrefix + "检查是否可以上报Unit，Bidding组是否已完成：" + biddingReady + ", 瀑布流是否已完成：" + missingUpper, 2);
        if (biddingReady && missingUpper) {
            this.getAdWorker().reportStatsSync(this.statsKey);
        }
    }

    /**
     * Gives the anonymous messageHandler access to loadingMap through a raw Map type, so its put
     * is unchecked.
     */
    public static Map getLoadingMap(LayeredAdGroup group) {
        return group.loadingMap;
    }

    /**
     * 检查是否所有 loader 均已结束且没有可用结果
     *
     * @return 是否全部结束且无可用结果
     */
    private boolean isAllLoadedFast() {
        // True only when every loader is finished, has timedOut unset, and is not a live C2S+S2S
        // bidding loader. An empty chain returns true. Example: loaders finished/false and
        // finished/false give true. Any finished/true loader returns false.
        AdLoader loader = this.firstLoader;
        while (loader != null) {
            if (loader.isC2S() && loader.isS2S() && loader.isBidding()) {
                return false;
            } else if (!loader.finished) {
                return false;
            } else if (loader.timedOut) {
                return false;
            } else {
                loader = loader.getNext();
            }
        }
        return true;
    }

    /**
     * 检查前 25 个 loader 是否均已结束且没有可用结果
     *
     * @return 是否全部结束且无可用结果
     */
    private boolean isFirst25AllFinished() {
        // Same finished test as isAllLoadedFast, but limited to the first 25 loaders and without
        // the live-bidding check. An empty chain returns true.
        AdLoader loader = this.firstLoader;
        int count = 25;
        while (loader != null && count > 0) {
            if (!loader.finished) {
                return false;
            } else if (loader.timedOut) {
                return false;
            } else {
                loader = loader.getNext();
                --count;
            }
        }
        return true;
    }

    /**
     * 处理 S2S 失败逻辑
     *
     * @param loader 失败的 loader
     */
    private void handleS2SFailure(AdLoader loader) {
        // Drops the failed loader and clears alreadyCallback and cacheFallback so the comparison
        // can choose again. s2sFailed makes compareLayerEcpm skip the layer winner on that next
        // pass.
        if (loader != null) {
            this.traceLog.append("call deleteAdLoader in biddingAdLoaderS2SSuccessNoADForceCompare(); ");
            this.dropLoader(loader);
        }
        this.alreadyCallback = false;
        this.cacheFallback = false;
        this.s2sFailed = true;
        if (this.fillAllEnabled) {
            this.scheduleCompareBidding();
        } else {
            this.scheduleCompareLayer();
        }
    }

    /**
     * 处理竞价组全部加载失败
     *
     * @return 是否已回调无填充
     */
    private boolean onAllLoadFailed() {
        // Returns true only when onNoFillAll handled the result because the comparison group was
        // empty. That may still deliver a pool ad. Returning false means the comparison loader was
        // selected and the caller should continue.
        Logger4.info(logTag, logPrefix + "竞价组所有广告组加载失败");
        if (this.biddingEmpty) {
            this.onNoFillAll();
            return true;
        }
        Logger4.info(logTag, logPrefix + "使用瀑布流源 PositionID:" + this.positionId);
        this.cacheFallback = true;
        if (this.currentLoader != null) {
            AdGroupBase parent = this.currentLoader.getGroup();
            if (parent != null) {
                this.traceLog.append("call deleteAdLoader in compareCompareGroupECPM_B() 3; ");
                parent.removeLoader(this.currentLoader, false);
            }
        }
        this.selectLoader(this.currentLoader);
        return false;
    }

    /**
     * 为需要重试的 loader 设置竞价赢家
     *
     * @param loader 广告加载器
     */
    private void chooseFillLoader(AdLoader loader) {
        // For a retry loader, the next loader in the chain wins if its ecpm is at least this
        // loader's, and otherwise the loader wins against itself. Example: loader 5 and next 6
        // gives next. With cacheFallback unset, getSecondLoader is null and the loader itself is
        // used.
        if (loader.isRetry()) {
            AdLoader next = this.getSecondLoader();
            loader.setWinner(next == null || !(next.getEcpm() >= loader.getEcpm()) ? loader : next);
        }
    }

    /**
     * 调度分层比价任务
     */
    public void scheduleCompareLayer() {
        // Queued rather than run inline, so several triggers arriving close together each run
        // their own comparison pass. alreadyCallback turns the later passes into no-ops.
        TaskScheduler.schedule(() -> {
            this.compareLayerEcpm();
        }, false);
    }

    /**
     * 调度竞价比价任务
     */
    public void scheduleCompareBidding() {
        TaskScheduler.schedule(() -> {
            this.compareBiddingEcpm();
        }, false);
    }

    /**
     * 获取竞价 ECPM 最高的广告位
     *
     * @return 竞价 ECPM 最高的广告位
     */
    public AdLoader getHighestBiddingLoader() {
        // Limited to the first 25 loaders. Requiring finished and timedOut already satisfies
        // isS2SWinner, so that is the effective filter. The first non-null ecpm starts the best,
        // and only strictly greater values replace it. Example: ecpm 3, null, 7, 7 returns the
        // first 7.
        AdLoader best = null;
        AdLoader loader = this.firstLoader;
        if (loader == null) {
            return null;
        }
        int count = 25;
        while (loader != null && count > 0) {
            if (this.isS2SWinner(loader) && loader.finished && loader.timedOut) {
                if (best != null || loader.ecpm == null) {
                    if (loader.ecpm == null || loader.ecpm <= best.ecpm) {
                        loader = loader.getNext();
                        --count;
                        continue;
                    }
                }
                best = loader;
            }
            loader = loader.getNext();
            --count;
        }
        return best;
    }

    /**
     * 是否有分层赢家
     *
     * @return 是否有分层赢家
     */
    public boolean hasLayerWinner() {
        return this.getHighestLayerLoader() != null;
    }

    /**
     * 获取下一个 loader
     *
     * @param drop 没有 loader 时是否从缓存重新获取
     * @return 下一个 loader
     */
    @Override
    public AdLoader pollLoader(boolean drop) {
        // Serves only after a result has been chosen (cacheFallback). It returns the chain head's
        // first-layer loader. With an empty chain and drop set, it pulls the best cached ad,
        // selects it and returns it.
        if (this.cacheFallback) {
            AdLoader head = this.firstLoader;
            if (head != null) {
                return head.getFirstLayerLoader();
            } else if (!drop) {
                return null;
            } else {
                AdLoader fromCache = this.loadFromCache(false);
                if (fromCache != null) {
                    Logger4.debug(logTag, logPrefix + "重新从缓存获取成功，" + fromCache.getPositionId(), logLevel);
                    this.selectLoader(fromCache);
                    return this.getCurrentLoader();
                }
            }
        }
        return null;
    }

    /**
     * 获取上层比价分组 (瀑布流组)
     *
     * @return 上层比价分组
     */
    public AdGroupBase getUpperGroup() {
        return this.upperGroup;
    }

    /**
     * 获取第二优先级 loader
     *
     * @return 第二优先级 loader
     */
    public AdLoader getSecondLoader() {
        return this.cacheFallback && this.firstLoader != null ? this.firstLoader.getNextInChain() : null;
    }

    /**
     * 检查竞价组是否全部填充加载完成
     *
     * @return 竞价是否全部填充
     */
    public boolean isBiddingAllFilled() {
        // Checks the first 25 loaders. A loader counts as done when finished, or when it is S2S
        // and the timeout handler marked it true in loadingMap. An empty chain returns true.
        // Example: a pending S2S fill counts after its delayMs message fires.
        AdLoader loader = this.firstLoader;
        int count = 25;
        while (loader != null && count > 0) {
            boolean isLoaded = loader.isS2S() && Boolean.TRUE.equals(this.loadingMap.get(loader));
            if (!loader.finished && !isLoaded) {
                return false;
            }
            loader = loader.getNext();
            --count;
        }

        return true;
    }

    /**
     * 开始加载广告
     * <p>初始化状态、启动计时器、发起所有广告加载请求</p>
     */
    @Override
    public void startLoading() {
        // retained is the same list as timeoutLoaders, so clearing it also empties the leftovers
        // that a previous load kept.
        this.retained.clear();

        // Nothing is loaded unless the timer has been started. The group length is raised once per
        // loader so that stats match the number of requests.
        if (this.timer.isStarted()) {
            AdLoader loaderHead = this.firstLoader;
            Logger4.info(logTag, logPrefix + "所有竟价组广告，全部拉填充功能 " + (this.fillAllEnabled ? "[开启]" : "[未启用]"));

            // 循环发起广告加载请求
            while (loaderHead != null) {
                String loadType = loaderHead.isMultiLayer() ? "多阶" : loaderHead.isS2S() ? "S2S" : loaderHead.isC2S() ? "C2S" : "未知";
                Logger4.info(logTag, logPrefix + "子位置[" + loaderHead.getSubPosition() + "]，" + loaderHead.getPositionId() + "，" + loaderHead.getAdSource().getSourceType() + "，竟价类型：【" + loadType + "】 开始加载");
                loaderHead.loadNow();
                this.getAdWorker().increaseGroupLength(this.statsKey);
                loaderHead = loaderHead.getNext();
            }

            // 启动主计时器
            this.mainHandler.postDelayed(this.timer.getTimeoutTask(), this.delayMs);
            // 重置统计信息
            (new AdWorker.WorkerBridge(this.worker)).resetStats();
        }
    }

    /**
     * 停止计时器
     */
    @Override
    public void stopTimer() {
        this.timer.cancel();
    }

    /**
     * loader 加载失败回调
     *
     * @param loader 加载失败的 loader
     */
    @Override
    public void onLoaderFailed(AdLoader loader) {
        // When fillAllEnabled is unset, a failure goes through the same onLoaderLoadedNormal path
        // as a success, which tells the two apart by loader flags. Retry loaders are given a
        // winner after the status check.
        Logger4.info(logTag, logPrefix + "子位置[" + loader.getSubPosition() + "]，" + loader.getPositionId() + " 加载失败");
        this.traceLog.append("Bidding.onAdFailed([").append(loader.getPositionId()).append(", ").append(loader.getWeight())
                .append("]); ");
        if (this.fillAllEnabled) {
            this.checkLoaderStatus(loader);
            this.chooseFillLoader(loader);
        } else {
            this.onLoaderLoadedNormal(loader);
        }

        // Skips the unit report only when bidding has timed out before the comparison group
        // reported.
        if (!this.biddingTimeout || this.biddingFinished) {
            this.reportUnit();
        }

    }

    /**
     * loader 加载完成回调
     *
     * @param loader 加载完成的 loader
     */
    @Override
    @SuppressLint("DefaultLocale")
    public void onLoaderLoaded(AdLoader loader) {
        if (Logger4.isEnabled()) {
            Logger4.info(logTag, String.format("%s子位置[%d]，ecpm：%s，id：%s，type：%s 加载成功", logPrefix, loader.getSubPosition(), loader.ecpm,
                    loader.getPositionId(), loader.getAdSource().getSourceType()));
        }
        this.traceLog.append("Bidding.onAdLoaded([").append(loader.getPositionId()).append(", ").append(loader.getWeight()
        ).append("]); ");
        if (this.fillAllEnabled) {
            this.checkLoaderStatus(loader);
        } else {
            this.onLoaderLoadedNormal(loader);
        }
        if (!this.biddingTimeout || this.biddingFinished) {
            this.reportUnit();
        }
        // The loader is marked ready after routing, so the routing steps above see it in its
        // previous ready state.
        this.markLoaderReady(loader);
    }

    /**
     * 处理无填充情况
     */
    public void onNoFillAll() {
        // applyLoaderResult(null) selects the best cached ad if one exists. That ad is then
        // delivered as a pool fill with fromPool set, and no-fill is reported only when every pool
        // is empty.
        this.reportUnit();
        this.applyLoaderResult(null);
        AdLoader loader = this.getCurrentLoader();
        if (loader != null) {
            this.fromPool = true;
            Logger4.info(logTag, logPrefix + "实时加载无广告返回，从共享池/兜底池补充了一个");
            TaskScheduler.execute(() -> {
                this.notifyLoaderFilled(loader);
            });
        } else {
            Logger4.info(logTag, logPrefix + "瀑布流所有广告组加载失败 PositionID:" + this.positionId);
            Logger4.info(logTag, logPrefix + "所有分层加载失败，回调无填充");
            TaskScheduler.execute(() -> {
                this.notifyAllFailed();
            });
        }
        this.alreadyCallback = true;
        if (this.worker != null) {
            this.worker.reportBidding(this.groupKey);
        }
    }

    /**
     * 设置上级比价分组 (瀑布流组)
     *
     * @param upperGroup 上级分组
     */
    public void setUpperGroup(AdGroupBase upperGroup) {
        this.upperGroup = upperGroup;
    }

    /**
     * 设置计时器
     *
     * @param timer 计时器
     */
    public void setTimer(CompareTimer timer) {
        this.timer = timer;
        // useBiddingTimer is derived here, so replacing the timer also updates it.
        this.useBiddingTimer = timer instanceof BiddingCompareTimer || timer instanceof BidWaterfallLoader;
    }

    /**
     * 上报 Unit 逻辑
     * <p>检查 Bidding 组和瀑布流是否都完成后再上报</p>
     */
    @Override
    public void reportUnit() {
        if (this.fillAllEnabled) {
            this.reportUnitIfReady();
        } else {
            // Without fillAllEnabled, the unit is reported only when the comparison group has
            // finished and loaded. When it is absent, reporting instead requires either the
            // comparison result or a bidding timeout.
            AbstractAdLayerChain compareGroup = this.biddingGroup;
            if (compareGroup != null) {
                if (!this.biddingFinished) {
                    Logger4.notice(logTag, logPrefix + "对比广告组还未有结果，先不上报Unit", 2);
                    return;
                }

                if (!compareGroup.loadFinished && !compareGroup.isAllLoaded()) {
                    Logger4.notice(logTag, logPrefix + "对比广告组还未全部加载完，先不上报Unit", 2);
                    return;
                }
            } else if (!this.biddingFinished && !this.biddingTimeout) {
                Logger4.notice(logTag, logPrefix + "对比组为空且还没加载完，不上报Unit", 2);
                return;
            }

            // A pending S2S fill delays the report until the callback is out with a selected
            // loader, unless the fill has failed.
            if (this.needFill) {
                if (this.alreadyCallback && this.getCurrentLoader() != null) {
                    Logger4.notice(logTag, logPrefix + "回调出去后，上报Unit", 2);
                    this.getAdWorker().reportStatsSync(this.statsKey);
                    return;
                }

                if (!this.s2sFailed) {
                    Logger4.notice(logTag, logPrefix + "s2s竞价成功，还在获取填充中，不上报Unit", 2);
                    return;
                }
            }

            if (!this.biddingTimeout && !this.isAllLoaded()) {
                Logger4.notice(logTag, logPrefix + "Bidding 还有价格正在获取中，不上报Unit", 2);
            } else {
                Logger4.verbose(logTag, logPrefix + "保底逻辑，上报Unit");
                this.getAdWorker().reportStatsSync(this.statsKey);
            }
        }
    }

    /**
     * 判断是否为 S2S 竞价的赢家
     *
     * @param loader 广告加载器
     * @return 是否为 S2S 竞价的赢家
     */
    public boolean isS2SWinner(AdLoader loader) {
        // Live C2S+S2S bidding loaders count unless checkLoaderStatus discarded them below the bid
        // limit. Any other loader counts only when finished and timedOut are both set.
        if (loader.isC2S() && loader.isS2S() && loader.isBidding() && !loader.discarded) {
            return true;

        } else {
            return loader.finished && loader.timedOut;
        }
    }

    /**
     * 销毁广告分组，释放所有资源
     */
    @Override
    public void destroy() {
        // Clearing both handlers removes the timer task, the S2S fill timeouts and the per-loader
        // timeout messages, so none of them fire on a destroyed group. The upper group is
        // destroyed along with this one.
        super.destroy();

        if (this.upperGroup != null) {
            this.upperGroup.destroy();
        }

        this.mainHandler.removeCallbacksAndMessages(null);
        this.messageHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 观察者模式回调
     * <p>接收广告请求事件并执行相应操作</p>
     *
     * @param observable 可观察对象
     * @param arg        事件参数
     */
    @Override
    public void update(Observable observable, Object arg) {
        if (arg instanceof AdRequestConfig) {
            AdRequestConfig request = (AdRequestConfig) arg;
            // The event kind travels in unitId, not in a separate field. Only AdRequestConfig
            // arguments are handled, and other kinds are ignored.
            String event = request.unitId;
            if ("UPLOAD_AD_UNIT_REQUEST_EVENT_TYPE".equals(event)) {
                if (this.fillAllEnabled) {
                    this.scheduleCompareBidding();
                } else {
                    this.scheduleCompareLayer();
                }
                this.reportUnit();
            } else if ("COMPARE_BIDDING_GROUP_ECPM_TYPE".equals(event)) {
                this.mergeBiddingCallStack(request.config);
                this.onBiddingGroupEcpm(request.config);
            } else if ("COMPARE_GROUP_LOAD_NEXT".equals(event)) {
                Logger4.verbose(logTag, logPrefix + "收到瀑布流开始加载下一层的事件，当前最低Ecpm为：" + request.ecpm);
                TaskScheduler.execute(() -> {
                    // The upper layer's lowest eCPM is handled through TaskScheduler.execute,
                    // while the comparison events go through schedule.
                    this.loadNextLayer(request);
                });
            } else if ("COMPARE_GROUP_COMPARE_ECPM".equals(event)) {
                Logger4.verbose(logTag, logPrefix + "收到瀑布流发过来的比价请求");
                if (this.fillAllEnabled) {
                    this.scheduleCompareBidding();
                } else {
                    this.scheduleCompareLayer();
                }
            }
        }
    }

    /**
     * 处理 loader 的结果并更新状态
     *
     * @param loader 广告加载器
     */
    public void fillCacheAndNotify(AdLoader loader) {
        // A result that arrives after the bidding timeout gets its bid price zeroed before routing
        // and receives fail reason 2 afterwards, so routing sees the zero price.
        if (this.biddingTimeout) {
            loader.setBidPrice(0.0D);
        }

        loader.resetState();
        this.markLoaderReady(loader);
        if (this.fillAllEnabled) {
            this.checkLoaderStatus(loader);
        } else {
            this.onLoaderLoadedNormal(loader);
        }
        if (this.biddingTimeout) {
            loader.setFailReason(2);
        }
    }

    /**
     * 处理 loader 正常加载完成后的比价逻辑
     *
     * @param loader 广告加载器
     */
    public void onLoaderLoadedNormal(AdLoader loader) {
        if (!this.isDestroyed()) {
            // A late result from the winner's S2S fill is kept in retained, not in the pools, and
            // nothing more is done with it.
            if (this.s2sLoader != null && loader == this.s2sLoader) {
                if (this.s2sTimeout) {
                    Logger4.debug(logTag, logPrefix + "分层S2S拉取填充超时，临时保存一下，不放缓存池", logLevel);
                    if (loader.isC2S() && loader.isS2S() && loader.timedOut) {
                        this.retained.add(loader);
                    }
                    return;
                }
                if (loader.isC2S() && loader.isS2S()) {
                    // This removes every pending runnable on mainHandler, including the S2S
                    // timeout and the timer's timeout task.
                    this.mainHandler.removeCallbacksAndMessages(null);
                    // A timedOut flag on the S2S winner is treated as a delivered fill. It goes to
                    // the temporary pool, the cache is seeded, a higher-priced cached ad may
                    // replace it, and the listener is queued.
                    if (loader.timedOut) {
                        this.putToCache(loader);
                        this.fillCache(loader, this.currentLoader);
                        AdLoader winner = this.getCurrentLoader();
                        String info1 = winner != null
                                ? "广告[" + winner.getAdType() + ", " + winner.getPositionId() + ", " + winner.getEcpm() + "]"
                                : "";
                        Logger4.info(logTag, logPrefix + "实时请求竟胜" + info1);
                        Logger4.debug(logTag, logPrefix + "开始检查缓存池是否有更高价的缓存", logLevel);
                        this.applyLoaderResult(winner);
                        winner = this.getCurrentLoader();
                        info1 = winner != null
                                ? "广告[" + winner.getAdType() + ", " + winner.getPositionId() + ", " + winner.getEcpm() + "]"
                                : "";
                        Logger4.info(logTag, logPrefix + "回调有填充 " + info1);
                        TaskScheduler.execute(() -> {
                            this.notifyCallbackFilledLater();
                        });
                        this.alreadyCallback = true;
                        if (this.worker != null) {
                            this.worker.reportBidding(this.groupKey);
                        }
                        return;
                    }
                    Logger4.info(logTag, logPrefix + "S2S竞胜广告位，获取广告源加载失败，positionId："
                            + this.s2sLoader.getPositionId());
                    Logger4.debug(logTag, logPrefix + "positionId："
                            + this.s2sLoader.getPositionId(), logLevel);
                    // A missing fill reopens the decision through handleS2SFailure. Execution then
                    // falls through to the checks below instead of returning.
                    this.handleS2SFailure(this.s2sLoader);
                }
            }

            // Result of the high-tier forced fill, which is only cached under groupKey when
            // timedOut is set and is never selected.
            if (this.highTierLoader != null && loader == this.highTierLoader) {
                this.mainHandler.removeCallbacksAndMessages(null);
                this.highTierLoader = null;
                if (loader.timedOut) {
                    this.addToCache(this.groupKey, loader);
                    Logger4.debug(logTag, logPrefix + "高价池Bidding 竟价失败，但高于阈值，强制拉填充成功", logLevel);
                } else {
                    Logger4.debug(logTag, logPrefix + "高价池Bidding 竟价失败，但高于阈值，强制拉填充【失败】", logLevel);
                }

            } else {
                // After the bidding timeout, results are logged and reported but not selected.
                // finishLoad runs only once the comparison group has reported.
                if (this.biddingTimeout) {
                    if (loader.isS2S() && loader.isBidding() && !loader.finished) {
                        long startTime = SystemClock.uptimeMillis();
                        loader.getTiming().setStartTime(startTime);
                        if (loader.isS2S()) {
                            loader.getTiming().setEndTime(startTime);
                        }

                        Logger4.info(logTag, logPrefix + "S2S获取价格成功但超时，不处理");
                        AdReportHelper.reportSourceRequest(loader.getTiming(), 500, "S2S获取价格超时");
                    } else {
                        Logger4.info(logTag, logPrefix + "分层超时，不处理");
                    }

                    if (this.biddingFinished) {
                        this.finishLoad();
                    }

                } else if (this.isS2SWinner(loader)) {
                    if (loader.timedOut) {
                        this.putToCache(loader);
                    }

                    // The best layer loader is moved to the chain head on every winning result.
                    // The comparison itself waits until all loaders have loaded.
                    AdLoader best = this.getHighestLayerLoader();
                    if (best != null) {
                        Logger4.trace(logTag, logPrefix + "当前已加载完的 代码位 中挑选出ecpm最高的 代码位"
                                + best.getPositionId() + ", ecpm : " + best.getEcpm(), 2);
                        this.traceLog.append("call deleteAdLoader in checkStatus(); ");
                        this.removeLoader(best, false);
                        this.selectLoader(best);
                    }

                    if (this.isAllLoaded()) {
                        this.mainHandler.removeCallbacksAndMessages(null);
                        if (best != null) {
                            this.cacheFallback = true;
                        }

                        this.scheduleCompareLayer();
                    } else {
                        Logger4.info(logTag, logPrefix + "分层当中所有价值ecpm广告还未加载成功");
                    }

                } else {
                    // A non-winning result can still trigger the comparison if some other loader
                    // won. If every loader finished with no result, loadFinished is set and the
                    // timer stops.
                    if (this.isAllLoaded() && this.hasLayerWinner()) {
                        this.mainHandler.removeCallbacksAndMessages(null);
                        this.cacheFallback = true;
                        this.scheduleCompareLayer();
                    } else if (this.isAllLoadedFast()) {
                        this.mainHandler.removeCallbacksAndMessages(null);
                        Logger4.info(logTag, logPrefix + "全部加载失败");
                        this.setLoaded(true);
                        this.stopTimer();
                    }
                }
            }
        }
    }

    /**
     * 检查 loader 状态并决定下一步操作
     * <p>核心方法：处理 loader 超时、S2S 竞价、缓存管理等逻辑</p>
     *
     * @param loader 广告加载器
     */
    public void checkLoaderStatus(AdLoader loader) {
        if (!this.isDestroyed()) {
            // True means the delayMs timeout message already fired for this loader's S2S fill.
            Boolean isReady = this.loadingMap.get(loader);
            if (loader.timedOut) {
                int failReason = 0;
                // A timedOut result is moved to the group cache instead of competing in two cases:
                // an S2S loader whose fill timed out, or a C2S or multi-layer loader that reported
                // after the bidding timeout. reportBidding merges it right away when a callback
                // has already gone out.
                if (loader.isS2S() && Boolean.TRUE.equals(isReady)) {
                    this.loadingMap.remove(loader);
                    failReason = 1;
                } else if ((loader.isC2S() || loader.isMultiLayer()) && this.biddingTimeout) {
                    failReason = 1;
                }

                if (failReason != 0) {
                    Logger4.error(this.logTag, this.logTag + "，单个广告加载超时：" + loader.getPositionId());
                    this.traceLog.append("call deleteAdLoader in checkStatusB() 1; ");
                    this.dropLoader(loader);
                    this.addToCache(this.groupKey, loader);
                    if (this.alreadyCallback && this.worker != null) {
                        this.worker.reportBidding(this.groupKey);
                    }

                    return;
                }
            }

            // After the bidding timeout, late prices are only logged and reported with code 500,
            // then finishLoad checks whether the round is over.
            if (this.biddingTimeout) {
                if (loader.isS2S() && loader.isBidding() && !this.loadingMap.containsKey(loader)) {
                    long startTime = SystemClock.uptimeMillis();
                    loader.getTiming().setStartTime(startTime);
                    if (loader.isS2S()) {
                        loader.getTiming().setEndTime(startTime);
                    }

                    Logger4.info(this.logTag, logPrefix + "S2S获取价格成功但超时，不处理");
                    AdReportHelper.reportSourceRequest(loader.getTiming(), 500, "S2S获取价格超时");
                } else {
                    Logger4.info(this.logTag, logPrefix + "分层超时，不处理");
                }

                this.finishLoad();
            } else {
                // The threshold check runs before the fill branch below, and that branch skips
                // discarded loaders, so a bid under the limit never gets a fill request.
                if (this.worker.isHighEcpmMode() && loader.isC2S()) {
                    Double bidLimitEcpm = this.worker.getBidLimitEcpm();
                    double realPrice = loader.getEcpm();
                    // Without a threshold nothing is discarded here. A
                    // bid below the threshold is marked finished, not timed out, and discarded, so
                    // isS2SWinner skips it.
                    if (bidLimitEcpm != null && realPrice < bidLimitEcpm) {
                        loader.finished = true;
                        loader.timedOut = false;
                        loader.discarded = true;
                        Logger4.error(this.logTag, "高价池[" + this.getSharedLoaderCount() + "]Bidding代码位["
                                + loader.getPositionId() + "],ecpm：" + realPrice + ", 小于服务器阈值："
                                + bidLimitEcpm + ", 直接丢弃，不请求填充");
                        if (loader.isBidding()) {
                            loader.failWith(515, "bid竟胜但低于门槛值");
                        }
                    }
                }

                // When everything has loaded, the pending timer task and timeouts are removed
                // before the timer is told.
                if (this.isAllLoaded()) {
                    this.mainHandler.removeCallbacksAndMessages(null);
                    this.timer.onAllLoaded();
                }

                // The first report from a live C2S+S2S S2SAdLoader is its price. It is registered
                // as false, given a timeout message, and its fill is requested. Its next report,
                // with the map entry present, takes the else branch as the fill result.
                if (!this.loadingMap.containsKey(loader) && loader instanceof S2SAdLoader && loader.isC2S() && loader.isS2S()
                        && !loader.timedOut && !loader.discarded) {
                    this.loadingMap.put(loader, false);
                    this.sendTimeoutMessage(loader);
                    Logger4.verbose(this.logTag,
                            logPrefix + " 竟价组广告：" + loader.getAdType() + ", 代码位：" + loader.getPositionId() + "开始拉填充");
                    ((S2SAdLoader) loader).startS2SRequest();
                    loader.timing.setRequestStart(SystemClock.uptimeMillis());
                } else {
                    Logger4.verbose(this.logTag,
                            logPrefix + " 竟价组广告：" + loader.getAdType() + ", 代码位：" + loader.getPositionId() + " 填充有结果(成功、失败或超时)");
                    // The fill has a result, so that loader's timeout message is cancelled and its
                    // map entry is cleared.
                    this.messageHandler.removeMessages(1, loader);
                    this.loadingMap.remove(loader);
                    if (this.isS2SWinner(loader)) {
                        // A filled winner goes to the temporary pool and the group cache and is
                        // re-added through addLoader, so it stays in this group's chain for
                        // getHighestBiddingLoader.
                        if (loader.timedOut) {
                            this.putToCache(loader);
                            this.traceLog.append("call deleteAdLoader in checkStatusB() 2; ");
                            this.removeLoader(loader, false);
                            this.addToCache(this.groupKey, loader);
                            this.traceLog.append("call addAdLoader in checkStatusB() 1; ");
                            this.addLoader(loader);
                        }

                        AdLoader bid = this.getHighestBiddingLoader();
                        if (bid != null) {
                            bid.bindGroup(this);
                            Logger4.info(this.logTag,
                                    logPrefix + "当前已加载完的 代码位 中挑选出ecpm最高的 代码位 " + bid.getPositionId()
                                            + ", ecpm : " + bid.getEcpm());
                            // Once a callback has gone out, the best bid is only bound to this
                            // group and not selected.
                            if (!this.alreadyCallback) {
                                this.traceLog.append("call deleteAdLoader in checkStatusB() 3; ");
                                this.removeLoader(bid, false);
                                this.selectLoader(bid);
                            }
                        }

                        if (this.isBiddingAllFilled()) {
                            this.mainHandler.removeCallbacksAndMessages(null);
                            if (bid != null) {
                                this.cacheFallback = true;
                                Logger4.info(this.logTag, logPrefix + bid.getPositionId() + "，" + bid.getAdSource().getSourceType()
                                        + " 竟价组内部胜利，开始比价");
                            }

                            this.scheduleCompareBidding();
                        } else {
                            Logger4.info(this.logTag, logPrefix + "分层当中所有价值ecpm广告还未加载成功");
                        }
                    } else {
                        // A loser still triggers the comparison when all bids are in and some bid
                        // finished. If all of the first 25 loaders finished with no result, the
                        // timer reports failure instead.
                        if (this.isBiddingAllFilled() && this.getHighestBiddingLoader() != null) {
                            this.mainHandler.removeCallbacksAndMessages(null);
                            this.cacheFallback = true;
                            this.scheduleCompareBidding();
                            return;
                        }
                        if (this.isFirst25AllFinished()) {
                            this.mainHandler.removeCallbacksAndMessages(null);
                            Logger4.info(this.logTag, logPrefix + "全部加载失败");
                            this.timer.notifyAllFailed();
                        }
                    }
                }
            }
        }
    }

    /**
     * 填充缓存的抽象方法，由子类实现
     *
     * @param loader1 当前 loader
     * @param loader2 用于填充缓存的 loader
     */
    public abstract void fillCache(AdLoader loader1, AdLoader loader2);

    // ---------- 分层竞价组自身的状态与辅助方法 ----------

    /** 缓存池 key（AdWorker 的普通池 key）：放进临时池的广告在 reportBidding 时合并进该池 */
    public String groupKey = adWorker != null ? adWorker.getNormalPoolKey() : positionId;

    /** 本次请求的统计 key（会话 id） */
    public String statsKey = sessionId;

    /** 本组的加载过程日志 */
    public final StringBuffer traceLog = new StringBuffer();

    /** 计时器是 Bidding 计时器（{@link BiddingCompareTimer} 或 {@link BidWaterfallLoader}） */
    public boolean useBiddingTimer;

    /** 回调的广告是从共享池/兜底池补的 */
    public boolean fromPool;

    /** 超时后才返回的 loader，同 {@link #timeoutLoaders}（最后一层瀑布流超时时从中兜底） */
    public final List<AdLoader> retained = timeoutLoaders;

    /** 已选出结果，pollLoader / getSecondLoader 可以取广告 */
    public boolean cacheFallback;

    /** 本组加载超时与 S2S 拉填充超时（毫秒） */
    public long delayMs = AdWorker.LOAD_TIMEOUT;

    /** 竞价组广告全部拉填充（比价走 Bidding 比价） */
    public boolean fillAllEnabled;

    /** 本层有已拿到价格的 Bidding 广告 */
    public boolean hasBiddingResult;

    /** 本层是 Bidding 层（没有瀑布流配置时走 Bidding 比价） */
    public boolean isBiddingLayer;

    /** 本组加载已结束且没有结果 */
    public boolean loadFinished;

    /** 本组选出的广告 */
    private AdLoader selectedLoader;

    /** 把 loader 从链上摘下（不销毁，可能随后放缓存池） */
    public void dropLoader(AdLoader loader) {
        // Detaches without destroying, so the caller can still cache the loader.
        removeLoader(loader, false);
    }

    /** 选定本组的结果：从它原来所在的链上摘下，放到本组链表头 */
    public void selectLoader(AdLoader loader) {
        // Null is ignored. The loader leaves its owning group, or this chain when it has no owner,
        // and is pushed onto the head. Example: selecting C from another group when the chain is A
        // then B gives C, A, B.
        if (loader == null) {
            return;
        }
        AdGroupBase owner = loader.getGroup();
        if (owner != null) {
            owner.removeLoader(loader, false);
        } else {
            removeLoader(loader, false);
        }
        loader.bindGroup(this);
        loader.setNextLoader(firstLoader);
        firstLoader = loader;
        selectedLoader = loader;
    }

    /**
     * Returns the last loader passed to selectLoader, even if later steps removed it from the
     * chain.
     */
    public AdLoader getCurrentLoader() {
        return selectedLoader;
    }

    /** 缓存池中有比 loader 价格更高的缓存广告时改用缓存广告（可由 pollLoader 取出）；loader 为 null 时从缓存池补一个 */
    public void applyLoaderResult(AdLoader loader) {
        // A cached ad replaces the winner only when its ecpm is strictly higher, or when the
        // winner is null. Example: winner 5 and cached 6 selects the cached ad and sets
        // cacheFallback, while cached 5 keeps the winner.
        AdLoader cached = loadFromCache(false);
        if (cached != null && cached != loader && (loader == null || cached.getEcpm() > loader.getEcpm())) {
            selectLoader(cached);
            cacheFallback = true;
        }
    }

    /** 各缓存池（共享池、普通池、兜底池，enableHighEcpm 时还有高价池）中 ecpm 最高的缓存广告 */
    public AdLoader loadFromCache(boolean enableHighEcpm) {
        // The false second argument and the high-eCPM flag are passed straight to the worker's
        // peekBestCachedLoader. Without a worker, the result is null.
        return adWorker != null ? adWorker.peekBestCachedLoader(enableHighEcpm, false) : null;
    }

    /** 加载成功的广告放进本次请求的临时池，reportBidding 时合并进缓存池 */
    public void putToCache(AdLoader loader) {
        if (adWorker != null) {
            // The temporary pool is keyed by sessionId and is merged into the pools when
            // reportBidding runs with groupKey.
            adWorker.putTempLoader(sessionId, loader);
        }
    }

    /** 回调填充前把广告的信息记到本次请求的统计上 */
    public void recordLoaded(AdLoader loader) {
        if (adWorker != null && loader != null) {
            adWorker.copyStatsFromLoader(sessionId, loader);
        }
    }

    public void setLoaded(boolean loaded) {
        this.loadFinished = loaded;
    }

    /** 本层 Bidding 全部失败 */
    public void setLayerFailed(boolean failed) {
        setLoaded(failed);
    }

    /** 超时后迟到的结果不再处理；链上的 loader 都有结果时本轮加载走完 */
    public void finishLoad() {
        if (isAllLoaded()) {
            // lastRoundFinished is set only when every loader has loaded. Otherwise later results
            // call this again.
            lastRoundFinished = true;
        }
    }

    /** 高价池中本广告位的缓存个数 */
    public int getSharedLoaderCount() {
        // Reads the high-eCPM pool without creating an entry and counts 0 when there is no worker
        // or set. It is used only in the discard log line.
        Set<CacheEntry> set = adWorker != null
                ? AdCachePool.getHighEcpmPool().getCacheSet(adWorker.getHighEcpmPoolKey(), false) : null;
        return set != null ? set.size() : 0;
    }

    /** 本层的分层序号（链上代码位的优先级） */
    public int getLayerLevel() {
        // The layer of the chain head, or 0 for an empty chain. After selectLoader, the head may
        // be a loader pulled in from another group.
        return firstLoader != null ? firstLoader.getLayer() : 0;
    }

    /** 本层没有代码位 */
    public boolean isConfigEmpty() {
        return firstLoader == null;
    }
}
