package com.talratra.guang.adsource.mediatomsource;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import android.content.Context;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

/**
 * 按广告位配置构造分层组链。
 * 分层中的广告源加载器由各广告网络的适配（SDK）提供；没有可用的广告源加载器时链为空（回调 null），
 * AdWorker 随后按 "广告配置解析获取loader为空" 失败处理。
 */
public final class GroupLoadHelper {

    private GroupLoadHelper() {
    }

    public static final class Request {
        public String logId;
        public String productId;
        public boolean bidding;
        public Context context;
        public AdWorker worker;
        public PositionConfigBean config;
        public AdPositionParams positionParams;
        /** 从开始加载到构造分层的间隔（毫秒） */
        public long interval;
    }

    public interface Callback {
        void onGroupReady(AdLoaderGroup group);
    }

    public static void load(Request request, Callback callback) {
        callback.onGroupReady(buildChain(request));
    }

    /**
     * 策略中的代码位按优先级分层（数值小的在前，0 为 Bidding 层），同一优先级的并行加载；
     * 每个代码位由其广告源（{@link AdSourceRegistry} 中注册的）加载器工厂创建加载器，
     * 广告源未注册、未初始化或不支持该广告类型的代码位跳过。
     */
    static AdLoaderGroup buildChain(Request request) {
        PositionConfigBean config = request.config;
        List<PositionConfigBean.AdConfigItem> items = config != null ? config.getAdConfig() : null;
        if (items == null || items.isEmpty()) {
            return null;
        }
        TreeMap<Integer, List<AdLoader>> layers = new TreeMap<>();
        AdWorker worker = request.worker;
        AdCallback listener = worker != null ? worker.getAdCallback() : null;
        AdWorkerParams workerParams = worker != null ? worker.getParams() : null;
        AdLoadOptions options = workerParams instanceof AdLoadOptions ? (AdLoadOptions) workerParams : null;
        for (PositionConfigBean.AdConfigItem item : items) {
            if (item == null) {
                continue;
            }
            if (item.adType == 0) {
                item.adType = config.getAdPositionType();
            }
            AdConfig source = AdSourceRegistry.getSource(item.sourceType);
            AdLoaderGenerator generator = AdSourceRegistry.getGenerator(item.sourceType);
            if (source == null || generator == null || source.isInitFailed()) {
                Logger4.warn(null, "广告源不可用：" + item.sourceType + "，代码位：" + item.adId);
                continue;
            }
            AdLoader loader = generator.createLoader(request.context, source, item, listener, options, request.logId);
            if (loader == null) {
                continue;
            }
            loader.setTargetWorker(worker);
            loader.setLoadWorker(worker);
            List<AdLoader> layer = layers.get(item.priority);
            if (layer == null) {
                layer = new ArrayList<>();
                layers.put(item.priority, layer);
            }
            layer.add(loader);
        }
        AdLoaderGroup head = null;
        AdLoaderGroup tail = null;
        for (Map.Entry<Integer, List<AdLoader>> entry : layers.entrySet()) {
            GroupParams params = new GroupParams();
            params.setWorker(worker);
            params.setPositionId(request.productId);
            params.setListener(listener);
            params.setContext(request.context);
            params.setParams(workerParams);
            params.setStrategyId(config.getStgId());
            params.setPositionType(config.getAdPositionType());
            params.setPriorityType(entry.getKey() != 0 ? 1 : 0);
            params.setSessionId(request.logId);
            AdLoaderGroup group = new AdLoaderGroup(params, entry.getValue());
            if (head == null) {
                head = group;
            } else {
                tail.setNext(group);
            }
            tail = group;
        }
        return head;
    }
}
