package com.zm.fissionsdk;

import androidx.annotation.Nullable;

import com.zm.adxsdk.bootstrap.AdxSdkInitializer;
import com.zm.adxsdk.protocol.api.interfaces.IWfLoadManager;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;

/**
 * 取裂变 SDK 的加载入口：AdxSdk 插件运行后才有，之前为 null。
 */
public final class FissionLoadManagers {

    private FissionLoadManagers() {
    }

    @Nullable
    public static IFissionLoadManager get() {
        IWfLoadManager manager = AdxSdkInitializer.getLoadManager();
        return manager instanceof IFissionLoadManager ? (IFissionLoadManager) manager : null;
    }
}
