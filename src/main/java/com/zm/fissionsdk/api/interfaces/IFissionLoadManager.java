package com.zm.fissionsdk.api.interfaces;

import com.zm.adxsdk.protocol.api.interfaces.IWfLoadManager;
import com.zm.fissionsdk.api.FissionSlot;

import java.util.List;

/**
 * 裂变 SDK 的广告加载入口（由 AdxSdk 插件提供）。
 */
public interface IFissionLoadManager extends IWfLoadManager {

    void loadRewardVideo(FissionSlot slot, RewardVideoLoadListener listener);

    interface RewardVideoLoadListener {
        void onError(int code, String msg);

        void onLoad(List<IFissionRewardVideo> list);

        void onMaterialCacheFailed(int code, String msg);

        void onMaterialCached();
    }
}
