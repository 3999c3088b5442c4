/*
 * Static entry point that keeps no state of its own and passes every call to another class: init
 * goes to FissionInitializer, the two version getters go to AdxSdkInitializer, and the
 * load-manager lookup goes to FissionLoadManagers.
 */
package com.zm.fissionsdk.api;

import android.content.Context;

import com.zm.adxsdk.bootstrap.AdxSdkInitializer;
import com.zm.fissionsdk.FissionLoadManagers;
import com.zm.fissionsdk.FissionInitializer;
import com.zm.fissionsdk.api.interfaces.IFissionLoadManager;

/**
 * 裂变sdk开放接口
 */
public class FissionSdk {

    public static void init(Context context, FissionConfig fissionConfig, InitCallback callback) {
        FissionInitializer.initialize(context, fissionConfig, callback);
    }

    /**
     * 当前承载Sdk的SDK版本号
     * @return 版本号
     */
    public static int getSdkVersionCode() {
        return AdxSdkInitializer.getSdkVersionCode();
    }

    /**
     * 当前承载Sdk的SDK版本号
     * @return 版本name
     */
    public static String getSdkVersionName(){
        return AdxSdkInitializer.getSdkVersionName();
    }

    public static IFissionLoadManager getLoadManager(){
        return FissionLoadManagers.get();
    }

    /**
     * The caller implements this and hands it to init, which passes the same object to
     * FissionInitializer.
     */
    public interface InitCallback{
        /**
         * 初始化成功回调
         */
        void onSuccess();

        /**
         * 初始化失败回调
         * @param code 错误码
         * @param msg 错误详情
         */
        void onFailed(int code,String msg);
    }
}
