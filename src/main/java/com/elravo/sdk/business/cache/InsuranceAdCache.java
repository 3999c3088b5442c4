/*
 * Keeps a per-slot list of loaded ad adapters, held in one map owned by a single shared instance,
 * so later requests can reuse them. Ads enter through cacheAds, either directly, through addAds
 * and addAd, or through the static revertAds and recycleAds helpers. cacheAds first purges entries
 * that fail AdCacheRules.checkStatus and accepts only ads with status 0 that are not already
 * present. It then hands the list to SspAdHelper.updateAds and trims the tail down to a
 * configured, scaled maximum. getAds removes the ads it returns, while takeAds leaves the list
 * intact, and ads dropped by expiry or overflow are destroyed when their data asks for it and
 * reported as JSON stats.
 */
package com.elravo.sdk.business.cache;

import androidx.annotation.IntRange;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.config.server.AdnConfig;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.business.fetchad.AdFetchTask;
import com.elravo.sdk.business.fetchad.AdFilter;
import com.elravo.sdk.business.fetchad.ssp.SspAdHelper;
import com.elravo.sdk.business.fetchad.ssp.SspAdWrapper;
import com.elravo.sdk.business.ruleengine.RuleEngine;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.service.ServiceManager;
import com.elravo.sdk.stats.wa.StatsReporter;
import com.elravo.sdk.util.CollectionUtil;
import com.elravo.sdk.util.StringUtils2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class InsuranceAdCache {
    /**
     * Send-type codes; within this class only BIDDING and RATE are produced, both by
     * SendPlan.getSendType.
     */
    public static final int SEND_TYPE_BIDDING = 2;
    public static final int SEND_TYPE_PRIORITY = 3;
    public static final int SEND_TYPE_RATE = 4;
    public static final int SEND_TYPE_FALLBACK = 5;
    private static final String TAG = "Noah-Insurance";
    /**
     * Slot key to cached adapters; the order inside each list matters because overflow trimming
     * always drops from the end.
     */
    private final Map<String, List<AdnAdapter>> adCacheMap = new HashMap<>();
    /**
     * Factor that scaleMaxSize applies to each slot's configured maximum; it starts at 1.0, so the
     * config value is used unchanged until setSizeMultiple changes it.
     */
    private float sizeMultiple = 1.0f;

    /**
     * Destroys only when the ad data reports shouldDestroy, and logs and swallows any throwable so
     * a failing destroy cannot break the purge or trim loop that calls it.
     */
    private void destroyIfNeeded(@NonNull AdnAdapter adapter) {
        try {
            if (adapter.getAdData().shouldDestroy()) {
                adapter.destroy();
            }
        } catch (Throwable throwable) {
            RunLog.e("Noah-Insurance", "callDestroyIfNeed error: " + throwable.getMessage(), throwable);
        }
    }

    /**
     * Private, so the holder's instance is the only one; CacheInitializer runs once, when that
     * instance is built.
     */
    private InsuranceAdCache() {
        new CacheInitializer().init();
    }

    /**
     * One planned extra send for a placement; sendCount is how many sends it asks for, and rate is
     * the price-gap ratio from buildSendPlans, or -1 when that ratio was not computed.
     */
    public static class SendPlan {
        public String slotKey;
        public int adnId;
        public String placementId;
        public boolean isPrimary; // 是否是主投放
        public int sendCount;
        public double rate;
        public boolean isReportable;
        public String extraInfo;

        /**
         * Takes slot, placement and network id from the config; extraInfo stays null on this path.
         */
        public SendPlan(AdnConfig adnConfig, int sendCount, boolean isPrimary, double rate, boolean isReportable) {
            this.slotKey = adnConfig.getSlotKey();
            this.placementId = adnConfig.getPlacementId();
            this.adnId = adnConfig.getAdnId();
            this.sendCount = sendCount;
            this.isPrimary = isPrimary;
            this.rate = rate;
            this.isReportable = isReportable;
        }

        public SendPlan(String slotKey, int adnId, String pid, int sendCount, boolean isPrimary, double rate, boolean isReportable, String extraInfo) {
            this.slotKey = slotKey;
            this.adnId = adnId;
            this.placementId = pid;
            this.sendCount = sendCount;
            this.isPrimary = isPrimary;
            this.rate = rate;
            this.isReportable = isReportable;
            this.extraInfo = extraInfo;
        }

        /**
         * A primary plan maps to BIDDING (2) and any other plan to RATE (4).
         */
        public int getSendType() {
            return isPrimary ? SEND_TYPE_BIDDING : SEND_TYPE_RATE;
        }
    }

    /**
     * The instance is built when the JVM initializes this holder class, which happens once, on
     * first access.
     */
    public static class InstanceHolder {
        public static InsuranceAdCache instance = new InsuranceAdCache();
    }

    public static InsuranceAdCache getInstance() {
        return InsuranceAdCache.InstanceHolder.instance;
    }

    /**
     * Keeps the sorted ads that appear in neither allAds nor usedAds and pass
     * AdCacheRules.isInvalid, then caches them; e.g. sorted [A,B,C], all [A], used [C] yields [B]
     * if B is valid. The returned list is the candidate list, even though cacheAds may still
     * reject some of its entries.
     */
    @NonNull
    public static List<AdnAdapter> revertAds(@NonNull List<AdnAdapter> sortedAds, @NonNull List<AdnAdapter> allAds, @NonNull List<AdnAdapter> usedAds) {
        List<AdnAdapter> candidate = new ArrayList<>();
        for (AdnAdapter adn : sortedAds) {
            if (allAds.contains(adn) || usedAds.contains(adn) || AdCacheRules.isInvalid(adn)) {
                continue;
            }
            candidate.add(adn);
        }
        RunLog.i(TAG, "insuracne ad from revert size = " + candidate.size());
        // An empty candidate list makes addAds return at once; otherwise the first candidate's
        // request decides the slot.
        getInstance().addAds(candidate);
        return candidate;
    }

    @NonNull
    public static List<AdnAdapter> recycleAds(@NonNull AdRequest request,
            @NonNull List<AdnAdapter> bestAds,
            @NonNull List<AdnAdapter> unSortedAds,
            @NonNull List<AdnAdapter> usedAds) {
        List<AdnAdapter> recycleList = new ArrayList<>();
        // noah_extral_switch selects the mode: 0 does nothing, 2 or 3 caches leftover unsorted
        // ads, and 1 or 2 asks AdCacheRules to plan extra sends, so mode 2 does both.
        int mode = request.getAdContext().getConfig().getInt(request.getSlotKey(), "noah_extral_switch", 0);
        if (mode == 0) {
            return recycleList;
        }
        if (mode == 3 || mode == 2) {
            for (AdnAdapter adapter : unSortedAds) {
                // The recycleList check stops an adapter listed twice in unSortedAds from being
                // added twice.
                if (!bestAds.contains(adapter) && !usedAds.contains(adapter)
                        && !AdCacheRules.isInvalid(adapter) && !recycleList.contains(adapter)) {
                    recycleList.add(adapter);
                }
            }
        }
        if (mode == 1 || mode == 2) {
            // Runs whatever plans AdCacheRules.recycle produces through a new fetch task for the
            // same request, then notifies the rule engine, which may be absent.
            AdCacheRules.RecycleCallback callback = new AdCacheRules.RecycleCallback() {
                @Override
                public void onRecycle(@NonNull List<SendPlan> extraSendPlan) {
                    AdFetchTask task = new AdFetchTask(request, null, 6);
                    task.send(extraSendPlan);
                    RuleEngine ruleEngine = ServiceManager.getRuleEngine();
                    if (ruleEngine != null) {
                        ruleEngine.onInsuranceSend(extraSendPlan);
                    }
                }
            };
            // Passes fresh copies, so changes AdCacheRules.recycle makes to these lists do not
            // reach the caller's lists.
            AdCacheRules.recycle(request, new ArrayList<>(bestAds), new ArrayList<>(unSortedAds), callback);
        }
        RunLog.i(TAG, "insuracne ad from recyle");
        // In mode 1 recycleList is empty here, because ads from the extra sends do not pass
        // through this list.
        getInstance().addAds(recycleList);
        return recycleList;
    }

    /**
     * Turns the top two of bestAds into at most two send plans, where the number of extra sends
     * depends on how far the best price lies above the second. With one ad, or a strategy that is
     * empty or fails to parse before any tier matches, the count stays 1.
     */
    private static List<SendPlan> buildSendPlans(AdRequest request, List<AdnAdapter> bestAds, boolean isInspireAd) {
        List<SendPlan> plans = new ArrayList<>();
        if (bestAds.isEmpty()) {
            return plans;
        }
        AdnAdapter first = bestAds.get(0);
        AdnAdapter second = bestAds.size() > 1 ? bestAds.get(1) : null;
        // -1 when there is no second ad, which skips the tier lookup below.
        double secondPrice = second != null ? second.getPrice() : -1;
        double rateBestToExtra = -1;

        int extraCount = 1;
        String strategy = request.getAdContext().getConfig().getString(request.getSlotKey(), "noah_extral_strategy", "");
        if (secondPrice > 0 && StringUtils2.isNotEmpty(strategy)) {
            RunLog.i(TAG, "insurance send config is: " + strategy);
            try {
                // Relative gap between the two prices; e.g. first 12 and second 10 give (12-10)/10
                // = 0.2.
                rateBestToExtra = (first.getPrice() - secondPrice) / secondPrice;
                JSONArray configs = new JSONArray(strategy);
                List<JSONObject> rateConfigs = new ArrayList<>();
                for (int i = 0; i < configs.length(); i++) {
                    rateConfigs.add(configs.optJSONObject(i));
                }
                // Adds a tier with a very large rate and count 1, so any finite gap matches at
                // least one tier.
                rateConfigs.add(new JSONObject("{\"rate\":9223372036854775807, \"count\": 1}"));
                // Sorts tiers by ascending rate, so the loop below picks the lowest threshold
                // still above the gap. E.g. tiers 0.1→2 and 0.5→3 with a gap of 0.2: 0.1 does not
                // match, 0.5 does, so the count is 3.
                Collections.sort(rateConfigs, new Comparator() {
                    public int compareByRate(JSONObject obj1, JSONObject obj2) {
                        return obj1.optDouble("rate") < obj2.optDouble("rate") ? -1 : 1;
                    }

                    @Override
                    public int compare(Object first, Object second) {
                        return compareByRate((JSONObject) first, (JSONObject) second);
                    }

                });
                for (JSONObject config : rateConfigs) {
                    double thresholdRate = config.optDouble("rate");
                    if (rateBestToExtra < thresholdRate) {
                        RunLog.i(TAG, "insurance send rate = " + rateBestToExtra + " thresholdRate = " + thresholdRate + " sendCount = " + config.optInt("count"));
                        extraCount = config.optInt("count");
                        break;
                    }
                }
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
        }
        // With more than one send, an inspire ad and noah_extral_2nd set to 1, one send moves to
        // the second ad as a non-primary plan; e.g. a count of 3 becomes 1 for the second ad and 2
        // for the first.
        if (second != null && extraCount > 1) {
            boolean openFirst2nd = request.getAdContext().getConfig().getInt(request.getSlotKey(), "noah_extral_2nd", 0) == 1;
            if (isInspireAd && openFirst2nd && AdCacheRules.isSendable(second)) {
                extraCount--;
                plans.add(new SendPlan(second.getAdnInfo(), 1, false, rateBestToExtra, second.getAdnInfo().isReportable()));
                RunLog.i(TAG, "insurance send distribute 2nd pid = " + second.getAdnInfo().getPlacementId());
            }
        }
        // The first ad takes the remaining count as the primary plan. If it is not sendable, the
        // result holds only the second ad's plan, or nothing.
        if (AdCacheRules.isSendable(first)) {
            plans.add(new SendPlan(first.getAdnInfo(), extraCount, true, rateBestToExtra, first.getAdnInfo().isReportable()));
        }
        return plans;
    }

    /**
     * Positive sizes are scaled and truncated, with a floor of 1; zero or negative sizes pass
     * through unchanged. E.g. 25×0.5 gives 12, and 25×0.01 gives 0, which is raised to 1.
     */
    private int scaleMaxSize(int maxSize) {
        if (maxSize > 0) {
            int newSize = (int) (maxSize * sizeMultiple);
            maxSize = newSize > 0 ? newSize : 1;
        }
        return maxSize;
    }

    private int getMaxSize(@NonNull String slotKey) {
        // A slot with no noah_extrapool_admaxcount setting gets 25 before scaling.
        int oldMaxSize = ServiceLocator.getAdContext().getConfig().getInt(slotKey, "noah_extrapool_admaxcount", 25);
        int maxSizeResult = scaleMaxSize(oldMaxSize);
        RunLog.d(TAG, "getMaxSize slotKey: " + slotKey + " , oldMaxNum = " + oldMaxSize + " ,newMaxNum: " + maxSizeResult);
        return maxSizeResult;
    }

    /**
     * Reports the trimmed ads as one "oversize" event carrying the limit that applied; ads whose
     * JSON could not be built are left out, and no event is sent if none remain.
     */
    private void reportOversize(@NonNull String slotKey, @NonNull String appKey, @Nullable String sessionId, @NonNull List<AdnAdapter> overflowAds, int maxSize) {
        if (CollectionUtil.isEmpty(overflowAds)) return;
        try {
            JSONArray data = new JSONArray();
            for (AdnAdapter ad : overflowAds) {
                JSONObject jsonObject = buildCacheJson(ad, maxSize);
                if (jsonObject != null) {
                    data.put(jsonObject);
                }
            }
            if (data.length() > 0) {
                StatsReporter.report("oversize", 1, slotKey, appKey, sessionId, data, maxSize);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Each key is one slot's list of removed ads, and its value is how many ads that slot kept;
     * empty lists are skipped.
     */
    private void reportExpired(@NonNull Map<List<AdnAdapter>, Integer> expiredList) {
        if (CollectionUtil.isEmpty(expiredList)) return;
        try {
            JSONArray data = new JSONArray();
            for (Map.Entry<List<AdnAdapter>, Integer> entry : expiredList.entrySet()) {
                List<AdnAdapter> expiredAds = entry.getKey();
                if (CollectionUtil.isEmpty(expiredAds)) continue;
                int cacheCount = entry.getValue();
                for (AdnAdapter ad : expiredAds) {
                    JSONObject jsonObject = buildCacheJson(ad, cacheCount);
                    if (jsonObject != null) {
                        data.put(jsonObject);
                    }
                }
            }
            if (data.length() > 0) {
                // The slot, app and session labels come from the first ad only, so a report that
                // mixes slots carries the first ad's labels.
                String slotKey = "";
                String appKey = "";
                String sessionId = "";
                JSONObject firstJson = (JSONObject) data.get(0);
                if (firstJson != null) {
                    slotKey = firstJson.optString("pub");
                    appKey = firstJson.optString("app_key");
                    sessionId = firstJson.optString("session_id");
                }
                StatsReporter.report("expired", 1, slotKey, appKey, sessionId, data, -1);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Adds slot, app key and the given count to buildAdJson's fields; it returns null when the
     * adapter is null or anything throws.
     */
    @Nullable
    private JSONObject buildCacheJson(@Nullable AdnAdapter adnAdapter, int cacheCount) {
        try {
            JSONObject jsonObject = buildAdJson(adnAdapter);
            if (jsonObject != null) {
                jsonObject.put("pub", adnAdapter.getAdRequest().getSlotKey());
                jsonObject.put("app_key", adnAdapter.getAdRequest().getAppKey());
                jsonObject.put("cache_count", cacheCount);
            }
            return jsonObject;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    @Nullable
    private JSONObject buildAdJson(@Nullable AdnAdapter adnAdapter) {
        if (adnAdapter == null) return null;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("adn_id", adnAdapter.getAdnInfo().getAdnId());
            jsonObject.put("pid", adnAdapter.getAdnInfo().getPlacementId());
            jsonObject.put("ad_id", adnAdapter.getAdData().getAdId());
            jsonObject.put("price", adnAdapter.getPrice());
            jsonObject.put("priority", new SspAdWrapper(adnAdapter).getPriority());
            jsonObject.put("iur_type", adnAdapter.getAdData().getIurType());
            jsonObject.put("session_id", adnAdapter.getAdRequest().getSessionId());
            // left_time is the expire duration minus the ad's age and turns negative once the ad
            // is past it; e.g. 30000 ms allowed and received 40000 ms ago gives -10000.
            long survivalTime = AdCacheRules.getExpireDuration(adnAdapter);
            long receiveTime = adnAdapter.getAdData().getReceiveTime();
            long remainingTime = survivalTime - (System.currentTimeMillis() - receiveTime);
            long economyTime = AdCacheRules.getValidDuration(adnAdapter);
            jsonObject.put("left_time", remainingTime);
            jsonObject.put("valid_time", economyTime);
            jsonObject.put("receive_time", receiveTime);
            return jsonObject;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return null;
    }

    /**
     * Walks every slot, drops each adapter whose checkStatus is not 0, destroys it if its data
     * asks for that, and reports the removals with the count left; e.g. a slot of 5 that loses 2
     * reports 3.
     */
    @NonNull
    private synchronized void removeExpired() {
        Map<List<AdnAdapter>, Integer> expiredList = new HashMap<>(4);
        for (Map.Entry<String, List<AdnAdapter>> entry : adCacheMap.entrySet()) {
            List<AdnAdapter> cache = entry.getValue();
            List<AdnAdapter> removedList = new ArrayList<>();
            int size = cache.size();
            Iterator<AdnAdapter> iterator = cache.iterator();
            while (iterator.hasNext()) {
                AdnAdapter adnAdapter = iterator.next();
                int status = AdCacheRules.checkStatus(adnAdapter);
                if (status != 0) {
                    iterator.remove();
                    removedList.add(adnAdapter);
                    destroyIfNeeded(adnAdapter);
                    RunLog.i(TAG, "removeExpireAd: pid = " + adnAdapter.getAdnInfo().getPlacementId());
                }
            }
            expiredList.put(removedList, size - removedList.size());
        }
        reportExpired(expiredList);
    }

    /**
     * Every adapter goes under the slot of the first adapter's request, whatever its own request
     * is.
     */
    public void addAds(List<AdnAdapter> list) {
        if (list == null || list.isEmpty()) return;
        AdRequest request = list.get(0).getAdRequest();
        cacheAds(request, list, null);
    }

    public void addAd(AdnAdapter adnAdapter) {
        if (adnAdapter != null) {
            List<AdnAdapter> mList = new ArrayList<>();
            mList.add(adnAdapter);
            addAds(mList);
        }
    }

    public void cacheAds(List<AdnAdapter> list, @Nullable CacheCallback callback) {
        if (list == null || list.isEmpty()) return;
        AdRequest request = list.get(0).getAdRequest();
        cacheAds(request, list, callback);
    }

    /**
     * 注意，此回调，有可能部分成功，部分失败
     */
    public synchronized void cacheAds(AdRequest request, List<AdnAdapter> list, @Nullable CacheCallback callback) {
        // Purges first, then sorts each incoming adapter into cached or rejected, reports the
        // per-adapter statuses, lets SspAdHelper update the list and trims it to the slot's
        // maximum.
        if (list == null || list.isEmpty()) return;
        // Purging first keeps expired entries out of the contains check and out of the size limit.
        removeExpired();
        String slotKey = request.getSlotKey();
        List<AdnAdapter> cache = adCacheMap.get(slotKey);
        if (cache == null) {
            cache = new ArrayList<>();
            adCacheMap.put(slotKey, cache);
        }
        Map<AdnAdapter, Integer> statusMap = new HashMap<>(4);
        for (AdnAdapter adnAdapter : list) {
            int status;
            // Status 1 marks an adapter already in this slot; such adapters are not destroyed,
            // because the cached entry is the same object and is still in use.
            if (cache.contains(adnAdapter)) {
                status = 1;
            } else {
                status = AdCacheRules.checkStatus(adnAdapter);
            }
            if (status == 0) {
                RunLog.i(TAG, "cacheAd: slotKey = " + slotKey + " adnId = " + adnAdapter.getAdnInfo().getAdnId()
                        + " pid = " + adnAdapter.getAdnInfo().getPlacementId() + " code = " + adnAdapter.hashCode() + " price = " + adnAdapter.getPrice());
                adnAdapter.getAdData().put(1055, 1);
                cache.add(adnAdapter);
                adnAdapter.onCached();
            } else {
                RunLog.i(TAG, "cacheAd error: " + status + " ,"
                        + "slotKey = " + slotKey + " adnId = " + adnAdapter.getAdnInfo().getAdnId() +
                        " pid = " + adnAdapter.getAdnInfo().getPlacementId() +
                        " price = " + adnAdapter.getPrice() +
                        " code = " + adnAdapter.hashCode() +
                        " contains = " + cache.contains(adnAdapter) +
                        " isValid = " + AdCacheRules.checkStatus(adnAdapter)
                );
                if (status != 1) {
                    destroyIfNeeded(adnAdapter);
                }
            }
            // Keyed by adapter, so an adapter listed twice keeps only its last status, which is 1
            // because its first pass just cached it.
            statusMap.put(adnAdapter, status);
        }
        //广告回调
        if (callback != null) {
            // Runs before trimming, so an ad reported with status 0 can still be dropped by the
            // overflow step right after.
            callback.onCacheResult(statusMap);
        }

        SspAdHelper.updateAds(cache);

        // 超额剔除
        int maxSize = getMaxSize(request.getSlotKey());
        List<AdnAdapter> overflowList = new ArrayList<>();
        // Drops from the end of the list after SspAdHelper.updateAds; e.g. a maximum of 25 with 27
        // cached removes the last two, destroying and reporting them.
        while (cache.size() > maxSize) {
            AdnAdapter last = cache.remove(cache.size() - 1);
            destroyIfNeeded(last);
            overflowList.add(last);
        }
        if (!CollectionUtil.isEmpty(overflowList)) {
            reportOversize(request.getSlotKey(), request.getAppKey(), request.getSessionId(), overflowList, maxSize);
        }
        RunLog.i(TAG, "cacheAd: slotKey = " + slotKey + " maxNum = " + maxSize + " cache size = " + cache.size());
    }

    @NonNull
    public List<AdnAdapter> getAd(@NonNull AdRequest request) {
        // Returns at most one ad, and removes it from the cache.
        return getAds(request, 1);
    }

    @Nullable
    public synchronized List<AdnAdapter> takeAds(@NonNull String slotKey, @Nullable String appKey, @IntRange(from = 1) int needNum,
            @Nullable List<String> blockIdentifier) {
        // Returns up to needNum ads that are not blocked, without removing them from the cache;
        // blocked ads do not count toward the number.
        removeExpired();
        List<AdnAdapter> cachedAds = adCacheMap.get(slotKey);
        if (CollectionUtil.isEmpty(cachedAds)) {
            return null;
        }
        int fixedNum = Math.min(cachedAds.size(), needNum);
        // The list is known to be non-empty here, so this only triggers when needNum is zero or
        // less.
        if (fixedNum == 0) {
            return null;
        }

        List<AdnAdapter> result = new ArrayList<>();
        Iterator<AdnAdapter> iterator = cachedAds.iterator();
        while (iterator.hasNext()) {
            AdnAdapter adnAdapter = iterator.next();
            if (blockIdentifier == null || !blockIdentifier.contains(adnAdapter.getAdnInfo().getIdentifier())) {
                result.add(adnAdapter);
                if (result.size() >= fixedNum) {
                    break;
                }
            }
        }
        return result;
    }

    public List<AdnAdapter> getInsuranceAds(@NonNull AdRequest request) {
        List<AdnAdapter> result = new ArrayList<>();
        // 配表开启特投
        if (request.getAdContext().getConfig().getInt(request.getSlotKey(),
                "noah_extral_switch", 0) != 0) {
            // With noah_extra_get_ratio at its default of 1, twice the request count is fetched;
            // e.g. 2 requested gives 4 taken from the cache.
            boolean sendSecond = request.getAdContext().getConfig().getInt(request.getSlotKey(),
                    "noah_extra_get_ratio", 1) == 1;
            int getAdCount = request.getRequestInfo().getRequestCount();
            if (sendSecond) {
                getAdCount = getAdCount * 2;
            }
            result = InsuranceAdCache.getInstance().getAds(request, getAdCount);
            for (AdnAdapter adn : result) {
                // Every ad returned here has already been removed from the cache by getAds and is
                // put straight into bidding.
                adn.startBid();
                RunLog.i(TAG, "start bid get from insurance cache slotKey = " + request.getSlotKey() + " adnId = " + adn.getAdnInfo().getAdnId() +
                        " pid = " + adn.getAdnInfo().getPlacementId() +
                        " fromInsuranceCache = " + adn.getAdData().isFromInsuranceCache() +
                        " fromRerankCache = " + adn.getAdData().isFromRerankCache() +
                        " priority = " + adn.getAdData().getPriority() +
                        " code = " + adn.hashCode() +
                        " price = " + adn.getPrice());
            }
        }
        return result;
    }

    @NonNull
    public synchronized List<AdnAdapter> getAds(@NonNull AdRequest request, int needNum) {
        // Removes and returns, in list order, up to needNum ads that AdFilter lets through for
        // this request; ads it filters out stay cached.
        removeExpired();
        List<AdnAdapter> cache = adCacheMap.get(request.getSlotKey());

        if (cache == null || cache.isEmpty()) {
            return new ArrayList<>();
        }

        List<AdnAdapter> result = new ArrayList<>();
        Iterator<AdnAdapter> iterator = cache.iterator();
        while (iterator.hasNext()) {
            AdnAdapter adnAdapter = iterator.next();
            if (!AdFilter.isFiltered(request, adnAdapter)) {
                iterator.remove();
                // If the same adapter sits in the list twice, it is returned once, but both
                // entries leave the cache.
                if (!result.contains(adnAdapter)) {
                    result.add(adnAdapter);
                    RunLog.d(TAG, "get ad from exload cache, slotKey = " + request.getSlotKey() + " ,"
                            + "adnId: " + adnAdapter.getAdnInfo().getAdnId()
                            + " ,adid: " + adnAdapter.getAdData().getAssetId()
                            + " ,is from reuse: " + adnAdapter.getAdData().isFromReuse()
                            + " ,title: " + adnAdapter.getAdData().getTitle()
                            + " ,desc: " + adnAdapter.getAdData().getDescription()
                    );
                }
            }
            if (result.size() >= needNum) {
                break;
            }
        }
        RunLog.i(TAG, "getAds: slotKey = " + request.getSlotKey() + " require size = " + needNum);
        return result;
    }

    /**
     * Stores the new factor and trims any slot now over its scaled maximum; raising the factor
     * leaves existing lists as they are.
     */
    public synchronized void setSizeMultiple(float multiple) {
        this.sizeMultiple = multiple;
        if (CollectionUtil.isEmpty(adCacheMap)) {
            RunLog.d(TAG, "triggerMaxSizeChange mCache is empty, do nothing");
            return;
        }
        RunLog.d(TAG, "triggerMaxSizeChange multiple = " + multiple);
        for (Map.Entry<String, List<AdnAdapter>> entry : adCacheMap.entrySet()) {
            int maxSize = getMaxSize(entry.getKey());
            RunLog.d(TAG, "triggerMaxSizeChange slotKey: " + entry.getKey() + " , maxNum: " + maxSize);
            List<AdnAdapter> cache = entry.getValue();
            if (cache.size() <= maxSize) {
                RunLog.d(TAG, "triggerMaxSizeChange slotKey: " + entry.getKey() + " , caches size is less than maxNum, do nothing");
                continue;
            }

            // 需要剔除的
            List<AdnAdapter> overflowList = new ArrayList<>();
            while (cache.size() > maxSize) {
                AdnAdapter last = cache.remove(cache.size() - 1);
                destroyIfNeeded(last);
                overflowList.add(last);
            }
            if (!CollectionUtil.isEmpty(overflowList)) {
                // The report uses the first trimmed adapter's request for its app key and session.
                AdRequest request = overflowList.get(0).getAdRequest();
                reportOversize(request.getSlotKey(), request.getAppKey(), request.getSessionId(), overflowList, maxSize);
            }
        }
    }

    @Nullable
    public synchronized String getCacheInfo() {
        // Returns null when the cache is empty or the global exload_cache_info_report_enable flag
        // is not 1; otherwise it returns a JSON object mapping each slot to its size.
        if (CollectionUtil.isEmpty(adCacheMap) || !isCacheReportEnabled()) return null;
        JSONObject infoJson = new JSONObject();
        try {
            for (Map.Entry<String, List<AdnAdapter>> entry : adCacheMap.entrySet()) {
                infoJson.put(entry.getKey(), entry.getValue().size());
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return infoJson.toString();
    }

    private boolean isCacheReportEnabled() {
        int isEnable = ServiceLocator.getAdContext().getConfig().getInt("exload_cache_info_report_enable", 0);
        return isEnable == 1;
    }

    @Nullable
    public List<AdnAdapter> getCachedAds(@NonNull String slotKey) {
        List<AdnAdapter> cache = adCacheMap.get(slotKey);
        if (CollectionUtil.isEmpty(cache)) {
            return null;
        }
        return new ArrayList<>(cache);
    }

    @Nullable
    public JSONArray getCacheStatus(@NonNull AdRequest request) {
        // Purges, then describes each cached ad along with the filter type it gets for this
        // request; ads whose JSON fails are skipped, and an exception part-way returns the entries
        // built so far.
        removeExpired();
        List<AdnAdapter> cache = adCacheMap.get(request.getSlotKey());
        if (CollectionUtil.isEmpty(cache)) return null;
        JSONArray data = new JSONArray();
        try {
            Iterator<AdnAdapter> iterator = cache.iterator();
            while (iterator.hasNext()) {
                AdnAdapter adnAdapter = iterator.next();
                JSONObject jsonObject = buildAdJson(adnAdapter);
                if (jsonObject == null) continue;
                jsonObject.put("filter_type", AdFilter.getFilterType(request, adnAdapter));
                data.put(jsonObject);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return data;
    }
}
