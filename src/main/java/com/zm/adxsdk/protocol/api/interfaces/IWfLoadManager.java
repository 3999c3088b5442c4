package com.zm.adxsdk.protocol.api.interfaces;

/**
 * AdxSdk 插件提供的广告加载入口。
 */
public interface IWfLoadManager {
}
