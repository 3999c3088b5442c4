package com.elravo.sdk.ruleengine;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.cache.InsuranceAdCache;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.business.ruleengine.ConfigManager;
import com.elravo.sdk.business.ruleengine.DataProvider;
import com.elravo.sdk.business.ruleengine.RuleEngine;
import com.elravo.sdk.business.ruleengine.RuleEvaluateCallback;
import com.elravo.sdk.ruleengine.stat.ModelRunReporter;
import com.elravo.sdk.util.TaskExecutor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

/**
 * 规则引擎：按广告位和场景（模型名）取已解析的规则并求值；同时记录各广告位的请求、竞价、
 * 展示、点击与保底下发，供规则通过 sadv_adk_query 查询。
 */
public class RuleEngineService implements RuleEngine, DataProvider {

    private static final String TAG = "Noah-RuleEngine";
    public static final String QUERY_SLOT_STATS = "sadv_adk_query";

    private static final RuleEngineService INSTANCE = new RuleEngineService();

    /** 一个广告位的本地记录 */
    private static final class SlotData {
        int requestCount;
        long lastRequestTime;
        final LinkedList<BidRecord> bids = new LinkedList<>();
        final LinkedList<AdnRecord> shows = new LinkedList<>();
        final LinkedList<AdnRecord> clicks = new LinkedList<>();
        final LinkedList<AdnRecord> insuranceSends = new LinkedList<>();
    }

    private final Map<String, SlotData> slotData = new ConcurrentHashMap<>();

    public static RuleEngineService getInstance() {
        return INSTANCE;
    }

    private RuleEngineService() {
    }

    @Override
    public void init() {
        RuleEngineConfigManager.getInstance().init();
    }

    @Override
    public boolean isEnable() {
        return RuleEngineSwitch.getInstance().isEnable();
    }

    @Nullable
    @Override
    public DataProvider getDataProvider() {
        return this;
    }

    @Nullable
    @Override
    public ConfigManager getConfigManager() {
        return RuleEngineConfigManager.getInstance();
    }

    @Nullable
    @Override
    public Object evaluate(@NonNull String slotKey, @NonNull String modelName, @Nullable JSONObject inputData) {
        Pair<Rule, JSONObject> config = RuleEngineConfigManager.getInstance().getConfig(slotKey, modelName);
        if (config == null || config.first == null) {
            RunLog.d(TAG, "evaluate, no rule, slot: " + slotKey + " , model: " + modelName);
            return null;
        }
        Context2 context = new Context2();
        context.setPrimaryData(inputData != null ? inputData : new JSONObject());
        context.setSecondaryData(config.second);
        try {
            Object result = config.first.evaluate(context);
            Map<String, String> attach = new HashMap<>();
            attach.put("result", String.valueOf(result));
            ModelRunReporter.reportRunCompute(slotKey, config.first.getRuleSet(), attach);
            return result;
        } catch (Throwable e) {
            RunLog.e(TAG, "evaluate error, slot: " + slotKey + " , model: " + modelName, e);
            return null;
        }
    }

    @Override
    public void evaluateAsync(@NonNull final String slotKey, @NonNull final String modelName, @Nullable final JSONObject inputData,
                              @Nullable final RuleEvaluateCallback callback) {
        TaskExecutor.execute(new Runnable() {
            @Override
            public void run() {
                Object result = evaluate(slotKey, modelName, inputData);
                if (callback != null) {
                    callback.onEvaluated(result);
                }
            }
        });
    }

    /** 结果是 Map 且含 resultKey 时返回该项，否则返回整个结果。 */
    @Override
    public Object evaluate(@NonNull String slotKey, @NonNull String modelName, @Nullable JSONObject inputData, String resultKey) {
        Object result = evaluate(slotKey, modelName, inputData);
        if (result instanceof Map && resultKey != null && ((Map<?, ?>) result).containsKey(resultKey)) {
            return ((Map<?, ?>) result).get(resultKey);
        }
        return result;
    }

    @Override
    public boolean isOpen(String slotKey, String key) {
        return slotKey != null && key != null && isEnable()
                && RuleEngineConfigManager.getInstance().getConfig(slotKey, key) != null;
    }

    @NonNull
    private SlotData data(@NonNull String slotKey) {
        SlotData data = slotData.get(slotKey);
        if (data == null) {
            data = new SlotData();
            slotData.put(slotKey, data);
        }
        return data;
    }

    /** 按数量上限与有效期裁剪记录。 */
    private static <T> void trim(LinkedList<T> list, long now) {
        int limit = Math.max(1, RuleUtils.getRuleDataPidLimitCount());
        while (list.size() > limit) {
            list.removeFirst();
        }
        long expire = RuleUtils.getRuleDataExpiredMinute();
        Iterator<T> it = list.iterator();
        while (it.hasNext()) {
            T item = it.next();
            long time = item instanceof BidRecord ? ((BidRecord) item).timestamp : ((AdnRecord) item).timestamp;
            if (now - time > expire) {
                it.remove();
            }
        }
    }

    @Override
    public synchronized void onAdAppRequest(@NonNull AdRequest adRequest) {
        SlotData data = data(adRequest.getSlotKey());
        data.requestCount++;
        data.lastRequestTime = System.currentTimeMillis();
    }

    @Override
    public synchronized void onAdLoaded(@NonNull AdRequest adRequest, @Nullable List<AdnAdapter> fillAdapters) {
        if (fillAdapters != null && !fillAdapters.isEmpty()) {
            onAdTaskBid(fillAdapters);
        }
    }

    @Override
    public synchronized void onAdTaskBid(@NonNull List<AdnAdapter> adnAdapters) {
        long now = System.currentTimeMillis();
        for (BidRecord record : RuleUtils.toSnapshots(adnAdapters)) {
            if (record.slotId == null) {
                continue;
            }
            SlotData data = data(record.slotId);
            data.bids.add(record);
            trim(data.bids, now);
        }
    }

    @Override
    public synchronized void onInsuranceSend(List<InsuranceAdCache.SendPlan> sendPlanList) {
        if (sendPlanList == null) {
            return;
        }
        long now = System.currentTimeMillis();
        for (AdnRecord record : RuleUtils.toRecords(sendPlanList)) {
            if (record.slotKey == null) {
                continue;
            }
            SlotData data = data(record.slotKey);
            data.insuranceSends.add(record);
            trim(data.insuranceSends, now);
        }
    }

    private void addAdnRecord(@NonNull AdnAdapter adnAdapter, boolean click) {
        String slotKey = adnAdapter.getAdnInfo().getSlotKey();
        if (slotKey == null) {
            return;
        }
        SlotData data = data(slotKey);
        LinkedList<AdnRecord> list = click ? data.clicks : data.shows;
        list.add(new AdnRecord(adnAdapter.getAdnInfo().getPlacementId(), adnAdapter.getAdnInfo().getAdnId(), slotKey, 1));
        trim(list, System.currentTimeMillis());
    }

    @Override
    public synchronized void onAdShow(@NonNull AdnAdapter adnAdapter) {
        addAdnRecord(adnAdapter, false);
    }

    @Override
    public synchronized void onAdClick(@NonNull AdnAdapter adnAdapter) {
        addAdnRecord(adnAdapter, true);
    }

    /**
     * sadv_adk_query：返回输入加上该广告位的统计（请求数、竞价数与出价中位数、展示/点击/保底下发数）。
     */
    @Nullable
    @Override
    public synchronized Object queryData(@NonNull String method, @NonNull JSONObject inputData, @Nullable Object defaultValue) {
        if (!QUERY_SLOT_STATS.equals(method)) {
            return defaultValue;
        }
        String slotKey = inputData.optString("slot_key");
        try {
            JSONObject out = new JSONObject(inputData.toString());
            SlotData data = slotData.get(slotKey);
            long now = System.currentTimeMillis();
            if (data != null) {
                trim(data.bids, now);
                trim(data.shows, now);
                trim(data.clicks, now);
                trim(data.insuranceSends, now);
            }
            List<Double> prices = new ArrayList<>();
            if (data != null) {
                for (BidRecord bid : data.bids) {
                    prices.add(bid.price);
                }
            }
            out.put("request_count", data == null ? 0 : data.requestCount);
            out.put("last_request_time", data == null ? 0 : data.lastRequestTime);
            out.put("bid_count", prices.size());
            out.put("bid_median_price", RuleUtils.median(prices));
            out.put("show_count", data == null ? 0 : data.shows.size());
            out.put("click_count", data == null ? 0 : data.clicks.size());
            out.put("insurance_send_count", data == null ? 0 : data.insuranceSends.size());
            return out;
        } catch (Exception e) {
            RunLog.e(TAG, "queryData error, slot: " + slotKey, e);
            return defaultValue;
        }
    }
}
