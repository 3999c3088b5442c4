package com.zm.adxsdk.protocol.bridge;

import android.content.Context;

import com.zm.adxsdk.protocol.api.WfConfig;
import com.zm.adxsdk.protocol.api.interfaces.IWfReporter;

/**
 * 宿主向 AdxSdk 插件提供的能力：上下文、配置与上报。
 */
public interface IHostBridge {
    Context getContext();

    WfConfig getConfig();

    IWfReporter getReporter();
}
