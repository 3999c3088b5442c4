package com.talratra.guang.adcore.ad.loader;

import android.content.Context;

import com.talratra.guang.adsource.mediatomsource.AdPositionKey;
import com.talratra.guang.adsource.mediatomsource.AdPositionParams;
import com.talratra.guang.adsource.mediatomsource.AdWorker;
import com.talratra.guang.adsource.mediatomsource.AdWorkerParams;

/**
 * 广告的父加载器：加载该广告的 {@link AdWorker}（物理位加载器）。
 * 可查看它的加载模式和各缓存池的 key，也可为一个物理位新建并加载。
 * （与 mediatomsource 包中同名的支付宝服务接口无关。）
 */
public class AdLoader2 {

    private final AdWorker worker;

    public AdLoader2(Context context, AdPositionKey positionKey) {
        this(new AdWorker(context, new AdPositionParams(positionKey.getAdProductId())));
    }

    AdLoader2(AdWorker worker) {
        this.worker = worker;
    }

    /** 以标记 2048、2 的模式加载 */
    public void loadWithFlags2048And2() {
        worker.loadFlag2With2048();
    }

    /** 为高价池加载 */
    public boolean isHighEcpmMode() {
        return worker.isHighEcpmMode();
    }

    /** 为兜底池加载 */
    public boolean isFillPoolMode() {
        return worker.isFillMode();
    }

    /** 启动预加载 */
    public boolean isFlag256() {
        return worker.isFlag256();
    }

    /** 普通池 key（有虚拟位时为虚拟位） */
    public String getEffectivePosId() {
        return worker.getNormalPoolKey();
    }

    public AdWorkerParams getParamsHolder() {
        return worker.getParams();
    }

    /** 高价池 key */
    public String getPositionTypeStr2() {
        return worker.getHighEcpmPoolKey();
    }

    /** 共享池 key */
    public String getPositionTypeString() {
        return worker.getSharedPoolKey();
    }

    public String getPhysicalPosId2() {
        return worker.getPhysicalPosId();
    }

    public String getVAdPosIdValue() {
        return worker.getVAdPosId();
    }

    /** 兜底池 key */
    public String getPositionTypeStr() {
        return worker.getBottomPoolKey();
    }
}
