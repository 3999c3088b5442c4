package com.zm.fissionsdk.api.interfaces;

import com.zm.adxsdk.protocol.api.interfaces.IWfLoadManager;

/**
 * 裂变 SDK 的广告加载入口（由 AdxSdk 插件提供）。
 */
public interface IFissionLoadManager extends IWfLoadManager {
}
