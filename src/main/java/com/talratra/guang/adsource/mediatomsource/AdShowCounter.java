/*
 * Counts ad shows per placement, per ad type and per ad source, keeping the counts in three
 * records that are loaded lazily from AdConfigCache and written back after every update. Each
 * record accessor checks the stored creation time against the current time and, once isSameDay
 * says they differ, swaps the daily maps for empty ones so that the daily counts restart at zero.
 * The record methods increment counters and persist the record, while the getters read the same
 * live maps and return 0 for unknown keys. One shared instance is reached through Holder, so the
 * three record fields are state shared by every caller.
 */
package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.NonNull;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 广告展示次数记录。
 */
public class AdShowCounter {


    /**
     * Each of these three records is null until its accessor first runs, then reused; a day change
     * replaces the maps inside it but keeps the record object itself.
     */
    private AdConfigCache.AdPositionShowCount placementRecord = null;
    private AdConfigCache.AdSourcesShowCount sourceRecord;
    private AdConfigCache.AdTypeShowCount typeRecord;

    /**
     * INSTANCE is built when Holder is first initialised, on the first getInstance call, and JVM
     * class initialisation ensures it is created only once.
     */
    public static class Holder {
        private final static AdShowCounter INSTANCE = new AdShowCounter();

        private Holder() {
        }

        public static AdShowCounter getInstance() {
            return INSTANCE;
        }
    }

    @NonNull
    private ConcurrentHashMap<String, Integer> getPlacementCounts() {
        if (placementRecord == null) {
            placementRecord = AdConfigCache.getAdPositionShowCountConfig();
        }
        long cacheDayTime = placementRecord.creationTime;
        // Example: if the creation time is yesterday at 23:50 and now is 00:10, isSameDay is
        // false, so the map is emptied, the creation time becomes now, and every placement count
        // starts again from 0.
        if (!DateTimeUtil.isSameDay(System.currentTimeMillis(), cacheDayTime)) {
            placementRecord.creationTime = System.currentTimeMillis();
            placementRecord.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
            LogUtil.log("ygsdk_RECORD_AD_SHOW_COUNT", "缓存信息[当前广告位展示次数情况]已经隔天，清除缓存");
        }
        // This guards a record that comes back from the cache without a map, so callers always get
        // a non-null map.
        if (placementRecord.adPositionCurrentShowCountMap == null) {
            placementRecord.adPositionCurrentShowCountMap = new ConcurrentHashMap<>();
        }
        return placementRecord.adPositionCurrentShowCountMap;
    }

    /**
     * Applies the same day rollover as getPlacementCounts, but only to the daily source map.
     */
    private AdConfigCache.AdSourcesShowCount getSourceRecord() {
        if (sourceRecord == null) {
            sourceRecord = AdConfigCache.getAdSourcesShowCountConfig();
        }
        long cacheDayTime = sourceRecord.creationTime;
        if (!DateTimeUtil.isSameDay(System.currentTimeMillis(), cacheDayTime)) {
            sourceRecord.creationTime = System.currentTimeMillis();
            sourceRecord.todaySourcesShowCountMap = new ConcurrentHashMap<>();
            LogUtil.log("ygsdk_RECORD_AD_SHOW_COUNT", "缓存信息[当前广告源展示次数情况]已经隔天，清除缓存");
        }
        return sourceRecord;
    }

    /**
     * The rollover clears both daily type maps but leaves totalTypeShowCountMap alone, so the
     * total counts keep growing across days.
     */
    private AdConfigCache.AdTypeShowCount getTypeRecord() {
        if (typeRecord == null) {
            typeRecord = AdConfigCache.getAdTypeShowCountConfig();
        }
        long cacheDayTime = typeRecord.creationTime;
        if (!DateTimeUtil.isSameDay(System.currentTimeMillis(), cacheDayTime)) {
            typeRecord.creationTime = System.currentTimeMillis();
            typeRecord.todayTypeShowCountMap = new ConcurrentHashMap<>();
            typeRecord.todayTypeShowCountMapExcludeBingomobi = new ConcurrentHashMap<>();
            LogUtil.log("ygsdk_RECORD_AD_SHOW_COUNT", "缓存信息[当前广告类型展示次数情况]已经隔天，清除缓存");
        }
        return typeRecord;
    }

    public static AdShowCounter getInstance() {
        return Holder.getInstance();
    }

    /**
     * Adds one show for the loader's ad type to the daily map, to the second daily map when the
     * source type qualifies, and to the cumulative map, and persists that record; it then counts
     * the source when there is one.
     */
    public void recordTypeShow(AdLoader adLoader) {
        //记录广告类型展示次数
        int alType = adLoader.getAdType();
        AdConfigCache.AdTypeShowCount adTypeShowCount = getTypeRecord();
        ConcurrentHashMap<Integer, Integer> adTypeShowCountMap = adTypeShowCount.todayTypeShowCountMap;
        ConcurrentHashMap<Integer, Integer> adTypeSdkOpShowCountMap = adTypeShowCount.todayTypeShowCountMapExcludeBingomobi;
        int adTypeShowCountNew;
        // Increment rule used by every counter in this class: a stored 4 becomes 5, while a
        // missing key or a null value becomes 1.
        if (!adTypeShowCountMap.isEmpty() && adTypeShowCountMap.containsKey(alType)) {
            Integer adTypeShowCountInteger = adTypeShowCountMap.get(alType);
            adTypeShowCountNew = adTypeShowCountInteger != null ? adTypeShowCountInteger + 1 : 1;
        }
        else {
            adTypeShowCountNew = 1;
        }
        adTypeShowCountMap.put(alType, adTypeShowCountNew);
        // The second daily map skips loaders whose source type equals the single literal checked
        // here; a loader with a null source is still counted in it.
        boolean isBingoMobi = adLoader.getSource() != null && "bingomobi".equals(adLoader.getSource().getSourceType());
        if (!isBingoMobi) {
            //bingomobi 不参与此项记录
            int adTypeSdkOpShowCountNew;
            if (!adTypeSdkOpShowCountMap.isEmpty() && adTypeSdkOpShowCountMap.containsKey(alType)) {
                Integer adTypeShowCountSdkOpInteger = adTypeSdkOpShowCountMap.get(alType);
                adTypeSdkOpShowCountNew = adTypeShowCountSdkOpInteger != null ? adTypeShowCountSdkOpInteger + 1 : 1;
            }
            else {
                adTypeSdkOpShowCountNew = 1;
            }
            adTypeSdkOpShowCountMap.put(alType, adTypeSdkOpShowCountNew);
        }

        ConcurrentHashMap<Integer, Integer> adTypeShowCountTotalMap = adTypeShowCount.totalTypeShowCountMap;
        int adTypeShowCountTotalNew;
        if (!adTypeShowCountTotalMap.isEmpty() && adTypeShowCountTotalMap.containsKey(alType)) {
            Integer adTypeShowCountInteger = adTypeShowCountTotalMap.get(alType);
            adTypeShowCountTotalNew = adTypeShowCountInteger != null ? adTypeShowCountInteger + 1 : 1;
        }
        else {
            adTypeShowCountTotalNew = 1;
        }
        adTypeShowCountTotalMap.put(alType, adTypeShowCountTotalNew);

        LogUtil.log("ygsdk_RECORD_AD_SHOW_COUNT", "广告类型：" + alType + "，当日更新展示次数：" + adTypeShowCountNew);
        LogUtil.log("ygsdk_RECORD_AD_SHOW_COUNT", "广告类型：" + alType + "，累计更新展示次数：" + adTypeShowCountTotalNew);
        // The type record is persisted before the source step, so type counts are saved even when
        // the loader has no source.
        AdConfigCache.cacheAdTypeShowCount(adTypeShowCount);

        AdSource adConfig = adLoader.getSource();
        // The null check guards the source counting below.
        if (adConfig != null) {
            String sourceType = adConfig.getSourceType();
            AdConfigCache.AdSourcesShowCount adSourcesShowCount = getSourceRecord();
            //记录广告源展示次数
            ConcurrentHashMap<String, Integer> sourceTypeShowCountMap = adSourcesShowCount.todaySourcesShowCountMap;
            int sourceTypeShowCountNew;
            int totalSourceTypeShowCountNew;
            // "ALL" holds today's count over every source, and it goes up on each recorded source
            // show. Example: with {ALL:3, x:2}, recording source y gives ALL 4 and y 1, and x
            // stays 2.
            if (!sourceTypeShowCountMap.isEmpty()) {
                if (sourceTypeShowCountMap.containsKey(sourceType)) {
                    Integer sourceTypeShowCountInteger = sourceTypeShowCountMap.get(sourceType);
                    sourceTypeShowCountNew = sourceTypeShowCountInteger != null ? sourceTypeShowCountInteger + 1 : 1;
                }
                else {
                    sourceTypeShowCountNew = 1;
                }

                if (sourceTypeShowCountMap.containsKey("ALL")) {
                    Integer sourceTotalShowCountInteger = sourceTypeShowCountMap.get("ALL");
                    totalSourceTypeShowCountNew = sourceTotalShowCountInteger != null ? sourceTotalShowCountInteger + 1 : 1;
                }
                else {
                    totalSourceTypeShowCountNew = 1;
                }
            }
            else {
                sourceTypeShowCountNew = 1;
                totalSourceTypeShowCountNew = 1;
            }
            sourceTypeShowCountMap.put("ALL", totalSourceTypeShowCountNew);
            sourceTypeShowCountMap.put(sourceType, sourceTypeShowCountNew);
            LogUtil.log("ygsdk_RECORD_AD_SHOW_COUNT", "广告源：总体，当日更新展示次数：" + totalSourceTypeShowCountNew);
            LogUtil.log("ygsdk_RECORD_AD_SHOW_COUNT", "广告源：" + sourceType + "，当日更新展示次数：" + sourceTypeShowCountNew);
            AdConfigCache.cacheAdSourcesShowCount(adSourcesShowCount);
        }
    }

    public void recordPlacementShow(String placementId) {
        // A null id is dropped here, because ConcurrentHashMap does not accept null keys.
        if (placementId == null) return;
        //记录广告位展示次数
        ConcurrentHashMap<String, Integer> placementShowCountMap = getPlacementCounts();
        int placementShowCountNew;
        if (!placementShowCountMap.isEmpty() && placementShowCountMap.containsKey(placementId)) {
            Integer placementShowCountInteger = placementShowCountMap.get(placementId);
            placementShowCountNew = placementShowCountInteger != null ? placementShowCountInteger + 1 : 1;
        }
        else {
            placementShowCountNew = 1;
        }
        placementShowCountMap.put(placementId, placementShowCountNew);
        LogUtil.log("ygsdk_RECORD_AD_SHOW_COUNT", placementId + " 更新展示次数：" + placementShowCountNew);
        // placementRecord is non-null at this point, since getPlacementCounts has just loaded it.
        AdConfigCache.cacheAdPositionShowCount(placementRecord);
    }

    /**
     * Reads today's count for the type, which is reset on a day change, and returns 0 when the
     * type has no entry.
     */
    public int getTypeShowCount(int adType) {
        AdConfigCache.AdTypeShowCount adTypeShowCount = getTypeRecord();
        ConcurrentHashMap<Integer, Integer> adTypeShowCountMap = adTypeShowCount.todayTypeShowCountMap;
        int showCount = 0;
        if (!adTypeShowCountMap.isEmpty() && adTypeShowCountMap.containsKey(adType)) {
            Integer adTypeShowCountInteger = adTypeShowCountMap.get(adType);
            if (adTypeShowCountInteger != null) {
                showCount = adTypeShowCountInteger;
            }
        }
        return showCount;
    }

    /**
     * Same as getTypeShowCount, but it reads the daily map that leaves out the one excluded source
     * type.
     */
    public int getTypeSdkOpShowCount(int adType) {
        AdConfigCache.AdTypeShowCount adTypeShowCount = getTypeRecord();
        ConcurrentHashMap<Integer, Integer> adTypeShowCountMap = adTypeShowCount.todayTypeShowCountMapExcludeBingomobi;
        int showCount = 0;
        if (!adTypeShowCountMap.isEmpty() && adTypeShowCountMap.containsKey(adType)) {
            Integer adTypeShowCountInteger = adTypeShowCountMap.get(adType);
            if (adTypeShowCountInteger != null) {
                showCount = adTypeShowCountInteger;
            }
        }
        return showCount;
    }

    /**
     * Returns today's all-source count, which recordTypeShow keeps under the "ALL" key.
     */
    public int getTotalSourceCount() {
        return getSourceShowCount("ALL");
    }

    /**
     * The key may be a source type or "ALL"; an absent key gives 0.
     */
    public int getSourceShowCount(String key) {
        AdConfigCache.AdSourcesShowCount adSourcesShowCount = getSourceRecord();
        ConcurrentHashMap<String, Integer> sourceTypeShowCountMap = adSourcesShowCount.todaySourcesShowCountMap;
        int showCount = 0;
        if (!sourceTypeShowCountMap.isEmpty() && sourceTypeShowCountMap.containsKey(key)) {
            Integer sourceShowCountInteger = sourceTypeShowCountMap.get(key);
            if (sourceShowCountInteger != null) {
                showCount = sourceShowCountInteger;
            }
        }
        return showCount;
    }

    /**
     * Reads the cumulative type count, which is never cleared on a day change, unlike
     * getTypeShowCount.
     */
    public int getTypeCount(int adType) {
        AdConfigCache.AdTypeShowCount adTypeShowCount = getTypeRecord();
        ConcurrentHashMap<Integer, Integer> adTypeShowCountTotalMap = adTypeShowCount.totalTypeShowCountMap;
        int showCount = 0;
        if (!adTypeShowCountTotalMap.isEmpty() && adTypeShowCountTotalMap.containsKey(adType)) {
            Integer adTypeShowCountInteger = adTypeShowCountTotalMap.get(adType);
            if (adTypeShowCountInteger != null) {
                showCount = adTypeShowCountInteger;
            }
        }
        return showCount;
    }

    /**
     * Writes one "id：count" entry per placement, each followed by a blank line. Entries come in
     * ConcurrentHashMap iteration order, and any key whose value reads as null is skipped.
     */
    public String dumpCounts() {
        StringBuilder sb = new StringBuilder();
        ConcurrentHashMap<String, Integer> placementCountMap = getPlacementCounts();
        Set<String> keySet = placementCountMap.keySet();
        for (String key : keySet) {
            Integer count = placementCountMap.get(key);
            if (count != null) {
                sb.append(key).append("：").append(count).append("\n").append("\n");
            }
        }
        return sb.toString();
    }


    public int getPlacementShowCount(String placementId) {
        ConcurrentHashMap<String, Integer> placementShowCountMap = getPlacementCounts();

        int placementShowCountNum = 0;
        if (!placementShowCountMap.isEmpty() && placementShowCountMap.containsKey(placementId)) {
            Integer placementShowCountInteger = placementShowCountMap.get(placementId);
            if (placementShowCountInteger != null) {
                placementShowCountNum = placementShowCountInteger;
            }
        }
        return placementShowCountNum;
    }

    /**
     * The constructor is private, so the only instance is the one Holder creates.
     */
    private AdShowCounter() {
    }
}
