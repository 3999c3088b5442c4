package com.elravo.sdk.business.engine;

import android.content.Context;

import androidx.annotation.Nullable;

import com.elravo.api.IRealTimeDataCallback;
import com.elravo.sdk.business.config.server.ServerConfig;

/**
 * 广告 SDK 的运行环境：应用上下文、下发配置、统计与媒体方实时参数。
 * 配置的几个取法（getConfig / getSdkConfig / getServerConfig / getConfigStore）指向同一份 ServerConfig。
 */
public class AdContext {

    private static final AdContext INSTANCE = new AdContext();

    private final ServerConfig serverConfig = new ServerConfig();
    private final StatService statService = new StatService();
    @Nullable
    private Context appContext;
    @Nullable
    private IRealTimeDataCallback realTimeDataCallback;

    public static AdContext getInstance() {
        return INSTANCE;
    }

    public void setAppContext(@Nullable Context context) {
        this.appContext = context == null ? null : context.getApplicationContext();
    }

    @Nullable
    public static Context getApplicationContext() {
        return INSTANCE.appContext;
    }

    @Nullable
    public Context getAppContext() {
        return appContext;
    }

    public ServerConfig getServerConfig() {
        return serverConfig;
    }

    public ServerConfig getConfig() {
        return serverConfig;
    }

    public ServerConfig getSdkConfig() {
        return serverConfig;
    }

    public ServerConfig getConfigStore() {
        return serverConfig;
    }

    public StatService getStatService() {
        return statService;
    }

    public StatService getStatsHelper() {
        return statService;
    }

    public void setRealTimeDataCallback(@Nullable IRealTimeDataCallback callback) {
        this.realTimeDataCallback = callback;
    }

    /** 媒体方实时参数，取不到时返回 def。 */
    public String getRealTimeOuterParam(String key, String def) {
        IRealTimeDataCallback cb = realTimeDataCallback;
        if (cb == null) {
            return def;
        }
        String v = cb.getOuterParam(key);
        return v == null ? def : v;
    }

    /** 是否替换汇川曝光/点击链接中的参数（全局开关 replace_hc_url_params）。 */
    public boolean shouldReplaceHcUrlParams() {
        return serverConfig.getGlobalInt("replace_hc_url_params", 0) == 1;
    }

    @Nullable
    public static android.app.Application getApplication() {
        Context context = INSTANCE.appContext;
        return context instanceof android.app.Application ? (android.app.Application) context : null;
    }

    /** 同 getServerConfig。 */
    public ServerConfig qx() {
        return serverConfig;
    }
}
