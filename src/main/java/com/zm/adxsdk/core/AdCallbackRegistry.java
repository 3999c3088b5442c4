package com.zm.adxsdk.core;

import com.zm.adxsdk.bootstrap.AdxSdkInitializer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 收集所有初始化回调，结果一次分发给全部。
 */
public class AdCallbackRegistry implements AdxSdkInitializer.InitCallback {

    private static final AdCallbackRegistry INSTANCE = new AdCallbackRegistry();

    private final List<AdxSdkInitializer.InitCallback> callbacks = new CopyOnWriteArrayList<>();

    public static AdCallbackRegistry getInstance() {
        return INSTANCE;
    }

    public void register(AdxSdkInitializer.InitCallback callback) {
        if (callback != null && !callbacks.contains(callback)) {
            callbacks.add(callback);
        }
    }

    @Override
    public void onSuccess() {
        for (AdxSdkInitializer.InitCallback callback : callbacks) {
            callback.onSuccess();
        }
    }

    @Override
    public void onFailed(int code, String msg) {
        for (AdxSdkInitializer.InitCallback callback : callbacks) {
            callback.onFailed(code, msg);
        }
    }
}
