/*
 * Keeps, per slot key, a time-ordered list of bid-winning ads that may be reused, and decides when
 * older entries move into the self-refresh cache handled by InsuranceAdCache. onBidComplete
 * appends one CacheInfo per bid round, tagged with a refresh count and a timestamp, and then
 * sweeps every slot. onAdShown takes a displayed ad out of the lists. onAdDestroy either flags a
 * cached ad and keeps it, or destroys it at once. An entry moves only when it is at least the page
 * interval of refresh counts behind the slot's newest entry and also older than the time interval.
 * Each change is reported through WaStatsHelper with a JSON snapshot of what is still cached, and
 * all state sits in one map reached through getInstance.
 */
package com.elravo.sdk.business.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.RequestInfo;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.stats.wa.WaStatsHelper;
import com.elravo.sdk.util.CollectionUtil;
import com.elravo.sdk.util.FloatParser;
import com.elravo.sdk.util.StringUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 可复用缓存服务
 */
public class AdReuseCache {

    private static final String TAG = "AdReuseCacheService";
    @NonNull
    private final Map<String, List<CacheInfo>> cacheInfoMap = new ConcurrentHashMap<>();
    /**
     * Sentinel meaning no refresh count was supplied; getRefreshCount then falls back to the cache
     * list.
     */
    private static final int NO_REFRESH_COUNT = -1;

    /**
     * Holder idiom: INSTANCE is created once, when getInstance first loads this class.
     */
    public static final class SingletonHolder {
        public static final AdReuseCache INSTANCE = new AdReuseCache();

        private SingletonHolder() {
        }
    }

    /**
     * 单实例
     *
     * @return {@link AdReuseCache}
     */
    public static AdReuseCache getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Private so that the holder is the only place an instance is created.
     */
    private AdReuseCache() {

    }

    /**
     * Destroys each ad of bestList that is in none of the other three lists and whose ad data asks
     * to be destroyed on recycle. Membership uses List.contains, so it follows the adapter's
     * equals.
     */
    public void onRecycleAdComplete(@NonNull List<AdnAdapter> bestList, @NonNull List<AdnAdapter> recycleList, @NonNull List<AdnAdapter> recoverRecvAds, @NonNull List<AdnAdapter> recoverPriceAds) {
        for (AdnAdapter adnAdapter : bestList) {
            if (!recycleList.contains(adnAdapter) && !recoverPriceAds.contains(adnAdapter) && !recoverRecvAds.contains(adnAdapter)) { //不在回收及恢复列表中的广告
                try {
                    if (adnAdapter.getAdData().needDestroyOnRecycle()) {//满足条件时销毁该广告
                        adnAdapter.destroy();
                    }
                } catch (Throwable t) {
                    // A failing destroy is only logged, so the remaining ads are still checked.
                    RunLog.e(TAG, "onRecycleAdComplete, destroy error, t: " + t.getMessage());
                }
            }
        }
    }

    /**
     * 竞价结束，将胜出的广告放入可复用缓存，并检查是否需要移入自刷新队列
     *
     * @param request 请求
     * @param winAds  竞价胜出的广告
     */
    public void onBidComplete(@NonNull AdRequest request, @Nullable List<AdnAdapter> winAds) {
        String slotKey = request.getSlotKey();
        boolean isReuseEnable = isReuseEnable(slotKey, request.getRequestInfo());
        // With reuse off, the whole slot list is dropped. If reuse is turned on again, the first
        // round starts at refresh count 1 unless the request supplies one.
        if (!isReuseEnable) {
            clearSlotCache(slotKey); //reuse关闭， 清除掉
            RunLog.d(TAG, "onBidComplete, slotKey: " + slotKey + " , isReuseEnable false, remove all cache ad, return");
            return;
        }
        RunLog.d(TAG, "onBidComplete, slotKey: " + slotKey + " , start put to cache list");
        List<CacheInfo> cacheInfoList = cacheInfoMap.get(slotKey);
        // The first bid for a slot creates its list here.
        if (cacheInfoList == null) {
            cacheInfoList = new CopyOnWriteArrayList<>();
            cacheInfoMap.put(slotKey, cacheInfoList);
        }
        // Computed before the new entry is appended, so the fallback reads the previous newest
        // entry and adds one.
        int refreshCount = getRefreshCount(request, cacheInfoList);
        List<AdnAdapter> filterWinAds = new ArrayList<>();
        if (!CollectionUtil.isEmpty(winAds)) {
            for (AdnAdapter winAd : winAds) {
                int adnId = winAd.getAdnInfo().getAdnId();
                boolean isAdnReuseEnable = isAdnReuseEnable(slotKey, adnId); //adnId维度reuse控制
                if (!isAdnReuseEnable) { //adn维度不支持复用的，不放入缓存，并且清掉已缓存的所有广告
                    // A single winner whose adn has reuse off clears every earlier round for the
                    // slot. Winners already accepted in this loop stay in filterWinAds and are
                    // still stored below.
                    cacheInfoList.clear();
                    RunLog.d(TAG, "onBidComplete, slotKey: " + slotKey + " ,adnId: " + winAd.getAdnInfo().getAdnId() + " , isAdnReuseEnable false, continue");
                    continue;
                }
                if (!isReuseSupported(winAd)) {//不符合要求的复用的，不放入缓存
                    RunLog.d(TAG, "onBidComplete ad unSupportExl, remove, adnId: " + winAd.getAdnInfo().getAdnId() + " , adId: " + winAd.getAdData().getAssetId() + " ,title: " + winAd.getAdData().getTitle() + " ,desc: " + winAd.getAdData().getDescription());
                    continue;
                }
                // Keeps the same adapter from being stored twice in one round.
                if (!filterWinAds.contains(winAd)) {
                    filterWinAds.add(winAd);
                }
            }
            RunLog.d(TAG, "onBidComplete, slotKey: " + slotKey + " , filterWinAds size: " + filterWinAds.size());
        } else {
            RunLog.d(TAG, "onBidComplete, slotKey: " + slotKey + " , winAds is empty");
        }
        // An entry is appended even when no winner passed, so refresh counts keep advancing by
        // one. Empty entries are removed later, once they reach both thresholds.
        cacheInfoList.add(new CacheInfo(System.currentTimeMillis(), filterWinAds, refreshCount));
        RunLog.d(TAG, "onBidComplete, slotKey: " + slotKey + " , finish put to cache list, current cache info size: " + cacheInfoList.size());
        Map<String, String> reuseConfigParams = getReuseConfigParams(request.getSlotKey(), request.getRequestInfo());
        // The round's refresh count is added to the two config values for the report.
        reuseConfigParams.put("latest_refresh_count", "" + refreshCount);
        WaStatsHelper.reportReuseCache(request, null, getCacheAdList(slotKey), reuseConfigParams);
        //检查是否有数据刷新到自刷新队列，刷新时间在可复用缓存时间外的数据。
        checkMoveToExload();
    }

    /**
     * Refresh-count gap an entry needs before it may move. Recycle-on-destroy requests give it
     * directly; otherwise it comes from slot config with a default of 2.
     */
    private int getReusePageInterval(@NonNull String slotKey, @Nullable RequestInfo requestInfo) {
        int res;
        if (requestInfo != null && requestInfo.enableRecycleAdOnDestroy) {
            res = requestInfo.recycleAdOnDestroyRefreshGap;
        } else {
            res = ServiceLocator.getAdContext().getSdkConfig().getSlotConfigInt(slotKey, "noah_reuse_page_interval", 2);
        }
        return res;
    }

    /**
     * Age in milliseconds an entry needs before it may move. The request value is used unchanged,
     * while the slot config value is in seconds: the default 120 becomes 120000.
     */
    private int getReuseTimeInterval(@NonNull String slotKey, @Nullable RequestInfo requestInfo) {
        int res;
        if (requestInfo != null && requestInfo.enableRecycleAdOnDestroy) {
            res = requestInfo.recycleAdOnDestroyInterval;
        } else {
            res = ServiceLocator.getAdContext().getSdkConfig().getSlotConfigInt(slotKey, "noah_reuse_time_interval", 120) * 1000;
        }
        return res;
    }

    @NonNull
    private Map<String, String> getReuseConfigParams(@NonNull String slotKey, @Nullable RequestInfo requestInfo) {
        // Both values are stored as strings; callers add latest_refresh_count afterwards.
        Map<String, String> map = new HashMap<>(4);
        map.put("config_reuse_page_interval", "" + getReusePageInterval(slotKey, requestInfo));
        map.put("config_reuse_time_interval", "" + getReuseTimeInterval(slotKey, requestInfo));
        return map;
    }

    /**
     * 检查单广位置的所有可复用广告，是否需要move到exload队列
     *
     * @param slotKey      代码位
     * @param cacheInfoList 曝光次数中，需要检测的可复用广告列表
     */
    private void checkSingleSlotExload(String slotKey, List<CacheInfo> cacheInfoList) {
        if (CollectionUtil.isEmpty(cacheInfoList)) {
            RunLog.d(TAG, "checkMoToExloadSingleSlot, slotKey: " + slotKey + " , cacheInfoList is empty, continue");
            return;
        }
        // The newest round is the yardstick, so it never moves itself while the page interval is
        // above zero, since its own gap is 0.
        CacheInfo currentCacheInfo = cacheInfoList.get(cacheInfoList.size() - 1);
        int latestRequestCount = currentCacheInfo.refreshCount;
        List<AdnAdapter> currentAdList = currentCacheInfo.adList;
        RequestInfo requestInfo = null;
        // Thresholds are read with the RequestInfo of the newest round's first ad. If that round
        // is empty, null is passed and slot config decides.
        if (!currentAdList.isEmpty()) {
            requestInfo = currentAdList.get(0).getAdRequest().getRequestInfo();
        }
        int reuseStep = getReusePageInterval(slotKey, requestInfo);
        int reuseTimeInterval = getReuseTimeInterval(slotKey, requestInfo);
        RunLog.d(TAG, "checkMoToExloadSingleSlot, slotKey: " + slotKey + " , latestRequestCount: " + latestRequestCount + " ,config reuseStep: " + reuseStep + " ,config reuseTimeInterval: " + reuseTimeInterval);
        // The scan runs oldest first and stops at the first entry that is still too recent, so
        // only a leading run of the oldest entries can move. Example: page interval 2 and newest
        // refresh 5. Entries 2 and 3 pass the count check (5 - 3 = 2), and entry 4 stops the loop
        // (5 - 4 = 1).
        for (CacheInfo cacheInfo : cacheInfoList) {
            if (latestRequestCount - cacheInfo.refreshCount < reuseStep) { //次数不足最新的 - reuseStep，跳出，直到满足
                RunLog.d(TAG, "checkMoToExloadSingleSlot, slotKey: " + slotKey + " ,find first less than step, break, cacheTime: " + cacheInfo.cacheTime + " ,refreshCount: " + cacheInfo.refreshCount + " ,latestRequestCount: " + latestRequestCount);
                break;
            }
            // Age is measured from the moment the entry was appended.
            long timeInterval = System.currentTimeMillis() - cacheInfo.cacheTime;
            if (timeInterval < reuseTimeInterval) { //时间不足时间间隔，跳出，直到满足
                RunLog.d(TAG, "checkMoToExloadSingleSlot, slotKey: " + slotKey + " ,find first less than time interval, break, cacheTime: " + cacheInfo.cacheTime + " ,timeInterval: " + timeInterval + " ,refreshCount: " + cacheInfo.refreshCount);
                break;
            }
            RunLog.d(TAG, "checkMoToExloadSingleSlot, add to exload, slotKey: " + slotKey + " ,cacheTime: " + cacheInfo.cacheTime + " ,refreshCount: " + cacheInfo.refreshCount);
            if (!CollectionUtil.isEmpty(cacheInfo.adList)) {
                // addToExload removes the moved ads from cacheInfo.adList in place, so the checks
                // below see only what is left.
                List<AdnAdapter> needCacheAdList = addToExload(cacheInfo.adList, cacheInfo.refreshCount, cacheInfo.cacheTime, latestRequestCount);
                // The entry is dropped only once nothing remains. A partly moved entry keeps its
                // other ads for the next check.
                if (CollectionUtil.isEmpty(cacheInfo.adList)) {
                    RunLog.d(TAG, "checkMoToExloadSingleSlot, slotKey: " + slotKey + " ," + "refreshCount: " + cacheInfo.refreshCount + ", is all cache to exload, remove");
                    cacheInfoList.remove(cacheInfo);
                } else if (!CollectionUtil.isEmpty(needCacheAdList)) {
                    RunLog.d(TAG, "checkMoToExloadSingleSlot, slotKey: " + slotKey + " ," + "refreshCount: " + cacheInfo.refreshCount + ", is partly cache to exload, left size: " + cacheInfo.adList.size());
                }
            } else {
                RunLog.d(TAG, "checkMoToExloadSingleSlot, slotKey: " + slotKey + " ," + "refreshCount: " + cacheInfo.refreshCount + ", adList is empty, remove");
                // An entry that had no ads left is discarded once it reaches both thresholds.
                cacheInfoList.remove(cacheInfo);
            }
        }
    }

    /**
     * Sweeps every slot after each bid. Slots whose reuse switch is now off are removed; the rest
     * go through the per-slot move check.
     */
    private void checkMoveToExload() {
        if (CollectionUtil.isMapEmpty(cacheInfoMap)) {
            RunLog.d(TAG, "checkMoveToExload, mCacheInfoMap is empty, return");
            return;
        }
        RunLog.d(TAG, "checkMoveToExload, start check");
        Iterator<Map.Entry<String, List<CacheInfo>>> iterator = cacheInfoMap.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, List<CacheInfo>> entry = iterator.next();
            String slotKey = entry.getKey();
            RequestInfo requestInfo = null;
            List<CacheInfo> cacheInfoList = entry.getValue();
            // The reuse switch is evaluated again using the RequestInfo of the newest round's
            // first ad. A slot whose newest round is empty is judged by slot config alone.
            if (cacheInfoList != null && !cacheInfoList.isEmpty()) {
                List<AdnAdapter> currentAdList = cacheInfoList.get(cacheInfoList.size() - 1).adList;
                if (!currentAdList.isEmpty()) {
                    requestInfo = currentAdList.get(0).getAdRequest().getRequestInfo();
                }
            }
            boolean isReuseEnable = isReuseEnable(slotKey, requestInfo);
            if (!isReuseEnable) {
                // Removing through the entry-set iterator deletes the slot from the concurrent map
                // during the sweep.
                iterator.remove(); //reuse关闭
                RunLog.d(TAG, "checkMoveToExload, slotKey: " + slotKey + " , isReuseEnable false, remove all cache ad, continue");
                continue;
            }
            checkSingleSlotExload(slotKey, entry.getValue());
        }
    }

    /**
     * Destruction is deferred only for an ad that is still inside a cache entry and has both the
     * slot and the adn switch on. Such an ad is flagged and the slot's move check runs. Any other
     * ad is destroyed now.
     */
    public void onAdDestroy(@NonNull AdnAdapter adnAdapter) {
        String slotKey = adnAdapter.getAdRequest().getSlotKey();
        boolean isReuseAllow = isReuseAllowed(adnAdapter); //slot维度reuse开关 && adn维度reuse开关
        boolean inCache = isInCache(adnAdapter);
        if (isReuseAllow && inCache) { //因为只可复用的可复用，并且是进入到可复用的缓存后，设置为可缓存广告，否则直接destroy
            if (isDestroyStatEnabled(slotKey)) {
                // The booleans match the branch taken: the first is false here and true in the
                // destroy branch, where the last two carry the reuse and in-cache results.
                WaStatsHelper.reportAdDestroy(adnAdapter.getAdRequest(), false, true, true); //上报广告销毁统计
            }
            RunLog.d(TAG, "destroy, set can reuse flag, slotKey: " + slotKey + " , adnId: " + adnAdapter.getAdnInfo().getAdnId() + " , adId: " + adnAdapter.getAdData().getAssetId() + " , is from reuse: " + adnAdapter.getAdData().isFromReuse() + " , title: " + adnAdapter.getAdData().getTitle() + " ,desc: " + adnAdapter.getAdData().getDescription());
            adnAdapter.getAdData().put(1114, 1);
            adnAdapter.getAdData().put(1115, 1);
            // 当广告销毁时，触发下可复用自刷新的移动逻辑
            checkSingleSlotExload(slotKey, cacheInfoMap.get(slotKey));
        } else {
            RunLog.d(TAG, "destroy ad directly" + ", slotKey: " + slotKey + " , adnId: " + adnAdapter.getAdnInfo().getAdnId() + " , adId: " + adnAdapter.getAdData().getAssetId() + " , is from reuse: " + adnAdapter.getAdData().isFromReuse() + " , title: " + adnAdapter.getAdData().getTitle() + " ,desc: " + adnAdapter.getAdData().getDescription());
            // The adapter is destroyed before the destroy statistic is sent.
            adnAdapter.destroy();
            if (isDestroyStatEnabled(slotKey)) {
                WaStatsHelper.reportAdDestroy(adnAdapter.getAdRequest(), true, isReuseAllow, inCache);
            }
        }
    }

    /**
     * Returns null when reuse is off for the slot, and a possibly empty array when it is on, so
     * callers can tell the two cases apart.
     */
    @Nullable
    public JSONArray getReusableAds(@NonNull AdRequest request) {
        boolean isReuseEnable = isReuseEnable(request.getSlotKey(), request.getRequestInfo());
        if (!isReuseEnable) {
            return null;
        }
        return getCacheAdList(request.getSlotKey());
    }

    /**
     * Picks the round's refresh count. The first choice is rfc_per_start from the request's stats
     * extras. Next is the newest cached entry's count plus one. Last is 1. Example: no extras and
     * a newest entry at 4 gives 5.
     */
    private int getRefreshCount(@NonNull AdRequest request, @NonNull List<CacheInfo> cacheInfoList) {
        String slotKey = request.getSlotKey();
        int latestRefreshCount = NO_REFRESH_COUNT; //增量刷新次数，优先从requestInfo中取
        if (!CollectionUtil.isMapEmpty(request.getRequestInfo().extraRequestInfoForStats)) {
            // A missing or unparsable value yields the sentinel, and so does a value of -1 sent
            // explicitly; either way the fallback below runs.
            latestRefreshCount = FloatParser.parseInt(request.getRequestInfo().extraRequestInfoForStats.get("rfc_per_start"), NO_REFRESH_COUNT);
            RunLog.d(TAG, "getRefreshCount, slotKey: " + slotKey + " , get refreshCount from request info: " + latestRefreshCount);
        }

        if (latestRefreshCount == NO_REFRESH_COUNT) { //如果没有增量刷新次数，或-1，那么从可复用缓存列表的最新一条里获取，如果还是空，那么从1设置
            if (!cacheInfoList.isEmpty()) {
                latestRefreshCount = cacheInfoList.get(cacheInfoList.size() - 1).refreshCount + 1;
                RunLog.d(TAG, "getRefreshCount, slotKey: " + slotKey + " , get refreshCount from latestCacheInfo: " + latestRefreshCount);
            } else {
                latestRefreshCount = 1;
                RunLog.d(TAG, "getRefreshCount, slotKey: " + slotKey + " , set refreshCount 1");
            }
        }
        return latestRefreshCount;
    }

    /**
     * 将可复用的广告加上标记，并移入自刷新缓存
     *
     * @param winAdList       竞价胜出的广告列表
     * @param refreshCount    竞价的曝光次数
     * @param latestCacheTime 竞价的时间
     * @return 移入自刷新缓存的广告列表
     */
    @NonNull
    private List<AdnAdapter> addToExload(@NonNull List<AdnAdapter> winAdList, int refreshCount, long latestCacheTime, int latestRefreshCount) {
        // Moves qualifying ads out of one cache entry. To qualify, an ad must be non-null, not
        // destroyed, have its adn switch on and report canReuse. Ads that fail stay in winAdList.
        // The refresh count and time of the entry and the newest refresh count are captured for
        // the asynchronous report.
        List<AdnAdapter> needCacheAdList = new ArrayList<>();
        if (!CollectionUtil.isEmpty(winAdList)) {
            for (AdnAdapter adnAdapter : winAdList) {
                if (adnAdapter == null) {
                    RunLog.d(TAG, "addToExloadCache ad is null, continue");
                    continue;
                }
                if (adnAdapter.isDestroyed()) {
                    RunLog.d(TAG, "addToExloadCache ad is destroyed, continue");
                    continue;
                }
                if (!isAdnReuseEnable(adnAdapter.getAdRequest().getSlotKey(), adnAdapter.getAdnInfo().getAdnId())) {
                    RunLog.d(TAG, "addToExloadCache adnId: " + adnAdapter.getAdnInfo().getAdnId() + " , isAdnReuseEnable false, continue");
                    continue;
                }
                if (adnAdapter.getAdData().canReuse()) {
                    adnAdapter.getAdData().put(1113, 1); //ad复用缓存标记
                    needCacheAdList.add(adnAdapter);
                    RunLog.d(TAG, "addToExloadCache, can reuse true, adnId: " + adnAdapter.getAdnInfo().getAdnId() + " , adId: " + adnAdapter.getAdData().getAssetId() + " ,title: " + adnAdapter.getAdData().getTitle() + " ,desc: " + adnAdapter.getAdData().getDescription());
                } else {
                    RunLog.d(TAG, "addToExloadCache, canReuse false, adnId: " + adnAdapter.getAdnInfo().getAdnId() + " , adId: " + adnAdapter.getAdData().getAssetId() + " ,title: " + adnAdapter.getAdData().getTitle() + " ,desc: " + adnAdapter.getAdData().getDescription() + " ,continue");
                }
            }
            if (!CollectionUtil.isEmpty(needCacheAdList)) {
                // Removes the moved ads from the caller's entry list in place; this is how
                // checkSingleSlotExload learns whether the entry is now empty.
                winAdList.removeAll(needCacheAdList); //从缓存列表中删除
                // The first moved ad's request stands for the whole batch in the report; the
                // callback captures it.
                AdRequest adRequest = needCacheAdList.get(0).getAdRequest();
                RunLog.d(TAG, "addToExloadCache, needCacheAdList is not empty do cache to exload");
                InsuranceAdCache.getInstance().cacheAds(needCacheAdList, new CacheCallback() {
                    @Override
                    public void onCacheResult(@NonNull Map<AdnAdapter, Integer> cacheResultMap) {
                        // An empty or missing result map ends the callback with no report and no
                        // flag reset.
                        if (CollectionUtil.isMapEmpty(cacheResultMap)) {
                            return;
                        }
                        JSONArray result = new JSONArray();
                        for (Map.Entry<AdnAdapter, Integer> entry : cacheResultMap.entrySet()) {
                            // Each result code picks the event: 4 gives SOURCE_THREE, 3 gives
                            // SOURCE_FOUR, and any other code gives SOURCE_TWO.
                            String event = CacheSourceType.SOURCE_TWO;
                            if (entry.getValue().intValue() == 4) {
                                event = CacheSourceType.SOURCE_THREE;
                            } else if (entry.getValue().intValue() == 3) {
                                event = CacheSourceType.SOURCE_FOUR;
                            }
                            JSONObject cacheAdJson = AdReuseCache.toCacheAdJsonWithEvent(entry.getKey(), event, refreshCount, latestCacheTime); //上报事件status
                            if (cacheAdJson != null) {
                                result.put(cacheAdJson);
                            }
                        }
                        Map<String, String> reuseConfigParams = getReuseConfigParams(adRequest.getSlotKey(), adRequest.getRequestInfo());
                        reuseConfigParams.put("latest_refresh_count", "" + latestRefreshCount);
                        // The remaining-cache snapshot is taken when the callback runs, after the
                        // moved ads were already removed from the entry.
                        WaStatsHelper.reportReuseCache(adRequest, result, getCacheAdList(adRequest.getSlotKey()), reuseConfigParams); //上报自刷新
                        //不管缓存结果如何，上报后都重置标记
                        for (AdnAdapter cachedAd : cacheResultMap.keySet()) {
                            // Only ads present in the result map are reset here.
                            cachedAd.getAdData().put(1114, 0);
                        }
                    }
                });
            } else {
                RunLog.d(TAG, "addToExloadCache, needCacheAdList is empty");
            }
        }
        // Never null; it is empty when nothing qualified.
        return needCacheAdList;
    }

    /**
     * Scans all entries for the ad's slot; matching uses the adapter's equals.
     */
    private boolean isInCache(@NonNull AdnAdapter needReuseAd) {
        boolean inCache = false;
        if (!CollectionUtil.isMapEmpty(cacheInfoMap)) {
            String slotKey = needReuseAd.getAdRequest().getSlotKey();
            List<CacheInfo> cacheInfoList = cacheInfoMap.get(slotKey);
            if (!CollectionUtil.isEmpty(cacheInfoList)) {
                for (CacheInfo cacheInfo : cacheInfoList) {
                    if (!CollectionUtil.isEmpty(cacheInfo.adList) && cacheInfo.adList.contains(needReuseAd)) {
                        inCache = true;
                        break;
                    }
                }
            }
        }
        return inCache;
    }

    /**
     * A request with recycle-on-destroy enabled turns reuse on regardless of config. Otherwise the
     * slot switch defaults to 0, so reuse stays off unless config sets it to exactly 1.
     */
    private boolean isReuseEnable(@NonNull String slotKey, @Nullable RequestInfo requestInfo) {
        if (requestInfo != null && requestInfo.enableRecycleAdOnDestroy) {
            return true;
        }
        int ret = ServiceLocator.getAdContext().getSdkConfig().getSlotConfigInt(slotKey, "noah_win_cache_switch", 0);
        return ret == 1;
    }

    private boolean isDestroyStatEnabled(@NonNull String slotKey) {
        // Defaults to 1, so destroy statistics are sent unless slot config turns them off.
        return ServiceLocator.getAdContext().getSdkConfig().getSlotConfigInt(slotKey, "noah_reuse_stat_ad_destroy_enable", 1) == 1;
    }

    /**
     * True only when both the slot switch and the adn switch are on; a null ad is never allowed.
     */
    private boolean isReuseAllowed(@Nullable AdnAdapter ad) {
        if (ad == null) {
            return false;
        }
        return isReuseEnable(ad.getAdRequest().getSlotKey(), ad.getAdRequest().getRequestInfo()) && isAdnReuseEnable(ad.getAdRequest().getSlotKey(), ad.getAdnInfo().getAdnId());
    }

    /**
     * The inverse of the AdCacheRules check; onBidComplete and onAdShown both use it.
     */
    private boolean isReuseSupported(@NonNull AdnAdapter adnAdapter) {
        return !AdCacheRules.isUnsupportedForReuse(adnAdapter);
    }

    /**
     * 广告曝光时，将该广告从可复用缓存中移除并上报
     *
     * @param adnAdapter 曝光的广告
     */
    public void onAdShown(@NonNull AdnAdapter adnAdapter) {
        String slotKey = adnAdapter.getAdRequest().getSlotKey();
        boolean isReuseEnable = isReuseEnable(slotKey, adnAdapter.getAdRequest().getRequestInfo());
        // With reuse off, a display clears the slot the same way a bid does.
        if (!isReuseEnable) {
            RunLog.d(TAG, "onAdShown, slotKey: " + slotKey + " , isReuseEnable false, remove all cache ad, return");
            clearSlotCache(slotKey); //reuse关闭， 清除掉
            return;
        }
        boolean supportExl = isReuseSupported(adnAdapter);
        // An unsupported ad leaves the cache untouched and sends no report.
        if (!supportExl) {//不符合要求时，无法进入可复用缓存
            RunLog.d(TAG, "onAdShown, slotKey: " + slotKey + " , supportReuse false, return， adnId: " + adnAdapter.getAdnInfo().getAdnId() + " , adId: " + adnAdapter.getAdData().getAssetId());
            return;
        }
        RunLog.d(TAG, "onAdShown, slotKey: " + slotKey + " , adnId: " + adnAdapter.getAdnInfo().getAdnId() + " , adId: " + adnAdapter.getAdData().getAssetId() + " , is from reuse: " + adnAdapter.getAdData().isFromReuse() + " , title: " + adnAdapter.getAdData().getTitle() + " ,desc: " + adnAdapter.getAdData().getDescription());
        List<CacheInfo> cacheInfoList = cacheInfoMap.get(slotKey);
        CacheInfo shownCacheItem = null;
        if (!CollectionUtil.isEmpty(cacheInfoList)) {
            for (CacheInfo cacheInfo : cacheInfoList) {
                if (cacheInfo != null && !CollectionUtil.isEmpty(cacheInfo.adList)) {
                    // List.remove matches by equals and does nothing on entries that do not hold
                    // the ad.
                    cacheInfo.adList.remove(adnAdapter); //从缓存中移除已曝光的广告
                    RunLog.d(TAG, "onAdShown, find and remove shownAd, adId: " + adnAdapter.getAdData().getAssetId());
                    shownCacheItem = cacheInfo;
                }
            }
        }
        // A report is sent only when the slot had at least one non-empty entry. It tags the shown
        // ad with SOURCE_ONE and with the refresh count and cache time of that entry.
        if (shownCacheItem != null) {
            JSONArray winJsonArray = new JSONArray();
            JSONObject winAdJson = buildCacheAdJson(adnAdapter, CacheSourceType.SOURCE_ONE, shownCacheItem.refreshCount, shownCacheItem.cacheTime);
            if (winAdJson != null) {
                winJsonArray.put(winAdJson);
            }
            WaStatsHelper.reportReuseCache(adnAdapter.getAdRequest(), winJsonArray, getCacheAdList(slotKey), getReuseConfigParams(slotKey, adnAdapter.getAdRequest().getRequestInfo()));
        }
    }

    /**
     * 清除指定代码位的所有缓存
     *
     * @param slotKey 代码位
     */
    private void clearSlotCache(@NonNull String slotKey) {
        // Drops every round for the slot at once; no adapter is destroyed here.
        cacheInfoMap.remove(slotKey);
    }

    /**
     * 获取指定代码位的所有缓存广告
     */
    @NonNull
    private JSONArray getCacheAdList(@NonNull String slotKey) {
        // Flattens every entry's ads into one array, oldest round first. If an error occurs, it is
        // logged and whatever was collected so far is returned, never null.
        JSONArray cacheAdArray = new JSONArray();
        try {
            if (!CollectionUtil.isMapEmpty(cacheInfoMap)) {
                List<CacheInfo> cacheItemList = cacheInfoMap.get(slotKey);
                if (!CollectionUtil.isEmpty(cacheItemList)) {
                    for (CacheInfo cacheInfo : cacheItemList) {
                        JSONArray cacheAdJsonArray = cacheInfo.toJsonArray();
                        for (int i = 0; i < cacheAdJsonArray.length(); i++) {
                            cacheAdArray.put(cacheAdJsonArray.get(i));
                        }
                    }
                }
            }
        } catch (Throwable t) {
            RunLog.d(TAG, "getCacheAdList, put jsonObject error, t: " + t.getMessage());
        }
        return cacheAdArray;
    }

    /**
     * Adn维度reuse开关
     *
     * @param slotKey 代码位
     * @param adnId   adnId
     * @return true, 支持  false, 关闭
     */
    private boolean isAdnReuseEnable(@NonNull String slotKey, int adnId) {
        // Per slot and adn; defaults to 1, so reuse is on unless config sets another value.
        int ret = ServiceLocator.getAdContext().getSdkConfig().getAdnConfigInt(slotKey, adnId, "noah_win_cache_switch_adn", 1);
        return ret == 1;

    }

    /**
     * Builds a report object for one ad: can_reuse is sent as "1" or "0", and event is left out
     * when null or empty. It returns null for a null adapter or when any getter or put throws, and
     * callers skip null results.
     */
    @Nullable
    private static JSONObject buildCacheAdJson(@Nullable AdnAdapter adnAdapter, String event, int refreshCount, long createTime) {
        if (adnAdapter == null) {
            return null;
        }
        JSONObject cacheAdJson = null;
        try {
            cacheAdJson = new JSONObject();
            cacheAdJson.put("adn_id", adnAdapter.getAdnInfo().getAdnId());
            cacheAdJson.put("pid", adnAdapter.getAdnInfo().getPlacementId());
            cacheAdJson.put("ad_id", adnAdapter.getAdData().getAdId());
            cacheAdJson.put("price", adnAdapter.getPrice());
            cacheAdJson.put("refresh_count", refreshCount);
            cacheAdJson.put("cache_time", createTime);
            cacheAdJson.put("can_reuse", adnAdapter.getAdData().canReuse() ? "1" : "0");
            cacheAdJson.put("session_id", adnAdapter.getAdRequest().getSessionId());
            if (StringUtils2.isNotEmpty(event)) {
                cacheAdJson.put("event", event);
            }
        } catch (Throwable t) {
            RunLog.e(TAG, "getCacheAdList, put jsonObject error, t: " + t.getMessage());
            cacheAdJson = null;
        }
        return cacheAdJson;
    }

    /**
     * Static bridges that give the inner class and the anonymous callback access to the private
     * instance helpers.
     */
    public static Map getReuseConfigParams(AdReuseCache adReuseCache, String slotKey, RequestInfo requestInfo) {
        return adReuseCache.getReuseConfigParams(slotKey, requestInfo);
    }

    public static JSONArray getCacheAdList(AdReuseCache adReuseCache, String slotKey) {
        return adReuseCache.getCacheAdList(slotKey);
    }

    /**
     * The int argument is used as the refresh count and the long as the cache time; the object is
     * built without an event.
     */
    public static JSONObject toCacheAdJson(AdnAdapter adnAdapter, int cacheInfo, long l) {
        return toCacheAdJsonStatic(adnAdapter, cacheInfo, l);
    }

    /**
     * Used by the callback in addToExload to tag each moved ad with its event code.
     */
    public static JSONObject toCacheAdJsonWithEvent(AdnAdapter adnAdapter, String event, int refreshCount, long cacheTime) {
        return buildCacheAdJson(adnAdapter, event, refreshCount, cacheTime);
    }

    @Nullable
    private static JSONObject toCacheAdJsonStatic(@Nullable AdnAdapter adnAdapter, int refreshCount, long createTime) {
        return buildCacheAdJson(adnAdapter, null, refreshCount, createTime);
    }

    /**
     * 可复用缓存信息：缓存时间、广告列表及刷新次数
     */
    public static final class CacheInfo {
        /**
         * Milliseconds from System.currentTimeMillis when the round was appended, compared against
         * the reuse time interval.
         */
        public long cacheTime;
        /**
         * The ads still cached for this round; addToExload and onAdShown shrink this list in
         * place.
         */
        public List<AdnAdapter> adList;
        public int refreshCount = NO_REFRESH_COUNT; //增量刷新次数

        public CacheInfo(long cacheTime, @NonNull List<AdnAdapter> adList, int refreshCount) {
            this.cacheTime = cacheTime;
            // A private copy-on-write copy, so shrinking it leaves the caller's list unchanged and
            // allows removal during iteration.
            this.adList = new CopyOnWriteArrayList<>(adList);
            this.refreshCount = refreshCount;
        }

        /**
         * Each ad gets this entry's refresh count and cache time, with no event field; ads whose
         * JSON fails are left out.
         */
        @NonNull
        public JSONArray toJsonArray() {
            JSONArray cacheAdList = new JSONArray();
            if (!CollectionUtil.isEmpty(adList)) {
                for (AdnAdapter ad : adList) {
                    JSONObject cacheAdJson = AdReuseCache.toCacheAdJson(ad, refreshCount, cacheTime);
                    if (cacheAdJson != null) {
                        cacheAdList.put(cacheAdJson);
                    }
                }
            }
            return cacheAdList;
        }

    }

}
