/*
 * Keeps an in-memory cache of reward results per slot key and answers reward queries from it.
 * Beans enter the cache from locally finished ads (addAdToCache) or from successful network
 * replies gathered by a QueryTask. consumeRewards takes them out again. queryRewards starts a
 * QueryTask that hands the request to the dispatcher, counts the replies and then reports every
 * rewardSuccess bean for the slot to the request's callback. One shared map backs all of these
 * paths. Each add and each removal is also sent as a "reward_query" stats event.
 */
package com.elravo.sdk.business.rewards;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.IRewardsQueryCallback;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.ServiceLocator;
import com.elravo.sdk.util.CollectionUtil;
import com.elravo.sdk.util.StringUtils2;
import com.elravo.sdk.util.TaskExecutor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoQueryCenter {

    private static final String TAG = "RewardVideoQueryCenter";
    /**
     * reward query bean cache , 支持多 slot key
     */
    private Map<String, List<RewardQueryBean>> slotBeans = new HashMap<>();
    /**
     * dispatchQuery returns how many asynchronous replies a QueryTask must wait for before it
     * builds its answer.
     */
    private final RewardRequestDispatcher dispatcher = new RewardRequestDispatcher();

    /**
     * The holder class is initialised on its first access, so the single instance is created
     * lazily and exactly once by the JVM class-init rules.
     */
    public final static RewardVideoQueryCenter getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Each call gets its own QueryTask, so concurrent queries keep separate counters and
     * done-flags but read and write the same slotBeans cache.
     */
    public void queryRewards(@NonNull final AdRequest adContext) {
        new QueryTask(adContext).executeQuery();
    }

    public static class SingletonHolder {
        private static final RewardVideoQueryCenter INSTANCE = new RewardVideoQueryCenter();

        private SingletonHolder() {
        }

        public static RewardVideoQueryCenter getInstance() {
            return INSTANCE;
        }
    }

    private RewardVideoQueryCenter() {
    }

    /**
     * 由本地广告的领奖结果生成bean，直接存储在本地
     */
    public void addAdToCache(AdnAdapter adnAdapter, boolean rewardSuccess) {
        // The completion time is taken at this call, not from the adapter, and buildResult later
        // reports it as the completeTime.
        if (adnAdapter == null) {
            return;
        }
        RewardQueryBean rewardQueryBean = RewardQueryBean.fromAdapter(adnAdapter);
        rewardQueryBean.rewardSuccess = rewardSuccess;
        rewardQueryBean.completeTime = System.currentTimeMillis();
        cacheBean(rewardQueryBean);
    }

    private void cacheBean(RewardQueryBean bean) {
        if (bean == null) {
            return;
        }
        String cacheKey = bean.slotKey;
        // A slot key that is mapped to a null list takes neither branch, so the bean is not stored
        // and no event is sent.
        if (slotBeans.containsKey(cacheKey)) {
            List<RewardQueryBean> beanList = slotBeans.get(cacheKey);
            if (beanList != null) {
                Iterator<RewardQueryBean> it = beanList.iterator();
                while (it.hasNext()) {
                    RewardQueryBean existedBean = it.next();
                    // Only the first bean with the same sid is removed, then the new one is
                    // appended. A repeated result for one sid replaces the old entry and moves it
                    // to the end of the list.
                    if (StringUtils2.equals(existedBean.sid, bean.sid)) {
                        it.remove();
                        break;
                    }
                }
                beanList.add(bean);
                reportQueryChange(bean, true);
                Log.i(TAG, "add rewardQueryBean:" + bean.slotKey + " sid:" + bean.sid);
            }
        } else {
            List<RewardQueryBean> beanList = new ArrayList<>();
            beanList.add(bean);
            slotBeans.put(cacheKey, beanList);
            reportQueryChange(bean, true);
            Log.i(TAG, "add rewardQueryBean:" + bean.slotKey + " sid:" + bean.sid);
        }
    }

    /**
     * Static bridge that lets the anonymous callback inside QueryTask store a parsed bean through
     * cacheBean.
     */
    public static void addRewardBean(RewardVideoQueryCenter rewardVideoQueryCenter, RewardQueryBean rewardQueryBean) {
        rewardVideoQueryCenter.cacheBean(rewardQueryBean);
    }

    /**
     * 本地消耗领奖数据，会从本地bean缓存池中删除。
     */
    public void consumeRewards(@NonNull String slotKey, String sids, IRewardsQueryCallback callback) {
        // Result codes passed to the callback: 2 when the slot has no cached beans, 0 when
        // something was consumed, 1 when sids matched nothing. The second argument is always -1.
        List<RewardQueryBean> list = slotBeans.get(slotKey);
        if (CollectionUtil.isEmpty(list)) {
            Log.i(TAG, "rewardConsumeSuccess 本地无缓存slot：" + slotKey);
            if (callback != null) {
                callback.onResult(2, -1, null, null);
            }
            return;
        }

        // Empty sids consume the whole slot. The callback is only called when the removal actually
        // returned a list.
        if (StringUtils2.isEmpty(sids)) {
            Log.i(TAG, "rewardConsumeSuccess 领奖完消费整个slotkey：" + slotKey);
            List<RewardQueryBean> remove = slotBeans.remove(slotKey);
            if (remove != null) {
                for (RewardQueryBean bean : remove) {
                    reportQueryChange(bean, false);
                }
                if (callback != null) {
                    callback.onResult(0, -1, null, null);
                }
            }
            return;
        }
        // For example, sids "s1,s3" against cached s1 and s2 removes s1 only. Every matching bean
        // is removed, not just the first, and the callback then receives 0.
        List<String> sidList = Arrays.asList(StringUtils2.split(sids, ","));
        boolean success = false;
        Iterator<RewardQueryBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            RewardQueryBean bean = iterator.next();
            String beanSid = bean.sid;
            if (sidList.contains(beanSid)) {
                reportQueryChange(bean, false);
                Log.i(TAG, "rewardConsumeSuccess 领奖完消费单个sid：" + beanSid);
                iterator.remove();
                success = true;
            }
        }
        if (callback != null) {
            callback.onResult(success ? 0 : 1, -1, null, null);
        }
    }

    /**
     * Turns the bean's JSON into a flat string map plus isAdd, then sends it as event
     * "reward_query" in category "fetchad". If reading a key throws JSONException, the map built
     * so far is still sent.
     */
    private void reportQueryChange(RewardQueryBean bean, boolean bAdd) {
        if (bean == null) {
            return;
        }
        Map<String, String> maps = new HashMap<>();
        JSONObject jsonObject = RewardQueryBean.toJson(bean);
        if (jsonObject != null) {
            try {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String k = iterator.next();
                    // Non-string values such as numbers or booleans are stored as their
                    // String.valueOf text, so true becomes "true".
                    Object v = jsonObject.get(k);
                    if (v instanceof String) {
                        maps.put(k, (String) v);
                    } else {
                        maps.put(k, String.valueOf(v));
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        maps.put("isAdd", String.valueOf(bAdd));
        ServiceLocator.getAdContext().getStatsHelper().onEvent("fetchad", "reward_query", maps);
    }

    public static RewardRequestDispatcher getDispatcher(RewardVideoQueryCenter rewardVideoQueryCenter) {
        return rewardVideoQueryCenter.dispatcher;
    }

    public static Map getSlotBeans(RewardVideoQueryCenter rewardVideoQueryCenter) {
        return rewardVideoQueryCenter.slotBeans;
    }

    /**
     * Tracks one query. pendingCount is the number of replies expected. The AtomicBoolean makes
     * sure the caller's callback receives only one final answer: all replies arrived, no dispatch
     * at all, or the 30-second timeout.
     */
    public class QueryTask {
        @NonNull
        private AdRequest adContext;
        private int pendingCount;

        public QueryTask(@NonNull AdRequest adContext) {
            this.adContext = adContext;
        }

        public void executeQuery() {
            final IRewardsQueryCallback ad_query_callBack = adContext.getRewardsQueryCallback();
            if (ad_query_callBack == null) {
                RunLog.e(TAG, "queryRewards: callback is null");
                return;
            }
            // aInteger counts the replies received so far. atomicBoolean turns true once a final
            // answer has been chosen.
            final AtomicInteger aInteger = new AtomicInteger(0);
            final AtomicBoolean atomicBoolean = new AtomicBoolean(false);
            final IRewardsQueryCallback rewardQueryBeans = new IRewardsQueryCallback() {
                @Override
                public void onResult(int code, int message, @Nullable Map<String, Object> extras, JSONObject data) {
                    aInteger.incrementAndGet();
                    // Only replies with code 0 and non-null data become cached beans. Failed
                    // replies still count toward pendingCount.
                    if (data != null && code == 0) {
                        RewardQueryBean bean = RewardQueryBean.fromJson(data);
                        addRewardBean(RewardVideoQueryCenter.this, bean);
                    }
                    // With pendingCount 2, the first reply raises the counter to 1 and waits. The
                    // second raises it to 2 and builds the result using that reply's message and
                    // extras.
                    if (aInteger.get() >= pendingCount && !atomicBoolean.getAndSet(true)) {
                        buildResult(code, message, extras, ad_query_callBack);
                    }
                }

            };
            pendingCount = getDispatcher(RewardVideoQueryCenter.this).dispatchQuery(adContext, rewardQueryBeans);
            Log.i(TAG, "query 异步请求adn个数:" + pendingCount);
            // When nothing was dispatched the answer comes straight from the cache. buildResult
            // ignores the code it is given, so the caller still sees 0 or 1.
            if (pendingCount <= 0 && !atomicBoolean.getAndSet(true)) {
                //没有异步请求，直接返回本地结果
                buildResult(3, -1, null, ad_query_callBack);
            }

            // After 30000 ms, if no answer has been given yet, the caller receives -2 with no
            // data. Otherwise the flag check turns this runnable into a no-op.
            TaskExecutor.postDelayed(1, new Runnable() {
                @Override
                public void run() {
                    if (atomicBoolean.getAndSet(true)) {
                        return;
                    }
                    ad_query_callBack.onResult(-2, -1, null, null);
                }
            }, 30000);
        }

        private void buildResult(int code, int message, Map<String, Object> extras, IRewardsQueryCallback ad_query_callBack) {
            // Collects only beans with rewardSuccess for the request's slot. The beans stay in the
            // cache until consumeRewards removes them.
            JSONArray reward_info_list = new JSONArray();
            StringBuilder reward_success_id = new StringBuilder();
            String slotKey = adContext.getSlotKey();
            List<RewardQueryBean> rewardQueryBeanList = (List<RewardQueryBean>) getSlotBeans(RewardVideoQueryCenter.this).get(slotKey);
            long completeTime = 0;
            if (!CollectionUtil.isEmpty(rewardQueryBeanList)) {
                for (RewardQueryBean queryBean : rewardQueryBeanList) {
                    if (queryBean.rewardSuccess) {
                        reward_info_list.put(RewardQueryBean.toJson(queryBean));
                        // Every sid gets a trailing comma, so sids a and b give "a,b,".
                        reward_success_id.append(queryBean.sid).append(",");
                        if (queryBean.completeTime > 0) {
                            // The reported completeTime is the last positive value in list order,
                            // not the largest one.
                            completeTime = queryBean.completeTime;
                        }
                    }
                }
            }
            if (reward_info_list.length() > 0) {
                JSONObject resultData = new JSONObject();
                try {
                    JSONObject rewardData = new JSONObject();
                    rewardData.put("reward_success_id", reward_success_id.toString());
                    rewardData.put("reward_info_list", reward_info_list);
                    resultData.put("reward_data", rewardData);
                    resultData.put("completeTime", completeTime);
                    resultData.put("code", 0);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Code 0 comes with a reward_data object. Code 1 with null data means no
                // successful reward is cached for the slot.
                ad_query_callBack.onResult(0, message, extras, resultData);
            } else {
                //达成条件列表为空
                ad_query_callBack.onResult(1, message, extras, null);
            }

        }
    }
}
