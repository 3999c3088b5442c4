package com.talratra.guang.adsource.mediatomsource;

import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 虚拟广告位的加载宿主登记：同一虚拟位同时只有一个 AdWorker 加载（宿主），
 * 其余物理位等待宿主的结果进入缓存池。
 */
public final class VirtualPositionRegistry {

    private static final VirtualPositionRegistry INSTANCE = new VirtualPositionRegistry();

    private final Map<String, AdWorker> hosts = new ConcurrentHashMap<>();

    private VirtualPositionRegistry() {
    }

    public static VirtualPositionRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * 是否有其他 AdWorker 正在加载该虚拟位；没有时把 worker 登记为宿主并返回 false。
     */
    public synchronized boolean isOtherLoading(String vAdPosId, AdWorker worker) {
        AdWorker host = hosts.get(vAdPosId);
        if (host != null && host != worker && !host.isDestroyed()
                && !new AdWorker.WorkerBridge(host).isLoadFinished()) {
            return true;
        }
        hosts.put(vAdPosId, worker);
        return false;
    }

    /**
     * 释放 worker 作为宿主的全部虚拟位。
     */
    public synchronized void release(AdWorker worker) {
        Iterator<Map.Entry<String, AdWorker>> it = hosts.entrySet().iterator();
        while (it.hasNext()) {
            if (it.next().getValue() == worker) {
                it.remove();
            }
        }
    }

    /**
     * worker 不是任何虚拟位的加载宿主时，其广告可以回收。
     */
    public boolean canRecycle(AdWorker worker) {
        return !hosts.containsValue(worker);
    }
}
