package com.zm.adxsdk.core.bridge;

import android.content.Context;

import androidx.annotation.Nullable;

import com.zm.adxsdk.protocol.api.WfConfig;
import com.zm.adxsdk.protocol.api.interfaces.IWfReporter;
import com.zm.adxsdk.protocol.bridge.IHostBridge;

/**
 * 宿主能力桥：保存上下文、配置与上报器，供插件取用。
 */
public class HostBridgeImpl implements IHostBridge {

    private static final HostBridgeImpl INSTANCE = new HostBridgeImpl();

    @Nullable
    private Context context;
    @Nullable
    private WfConfig config;
    @Nullable
    private IWfReporter reporter;

    public static HostBridgeImpl getInstance() {
        return INSTANCE;
    }

    public void init(@Nullable Context context) {
        if (context != null) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }
    }

    public void setConfig(@Nullable WfConfig config) {
        this.config = config;
    }

    public void setReporter(@Nullable IWfReporter reporter) {
        this.reporter = reporter;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public WfConfig getConfig() {
        return config;
    }

    @Override
    public IWfReporter getReporter() {
        return reporter;
    }
}
