/*
 * Starts NoahSdk for the HuiChuan source. It resolves an app key, builds the SDK config and global
 * config, and registers a completion callback that reports through initSucceed or initFailed. Only
 * then does it call NoahSdk.init.
 */
package com.talratra.guang.adsource.huichuansource;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.elravo.api.GlobalConfig;
import com.elravo.api.InitCallback;
import com.elravo.api.NoahSdk;
import com.elravo.api.NoahSdkConfig;
import com.talratra.guang.adsource.mediatomsource.AdSdk;
import com.talratra.guang.adsource.mediatomsource.AdConfig;
import com.talratra.guang.adsource.mediatomsource.Logger4;
import com.talratra.guang.adsource.mediatomsource.YGSdkParams;

import java.util.List;

public class HuiChuanSource extends AdConfig {

    @Override
    public String getSourceType() {
        return "HuiChuan";
    }

    @Override
    public void init(Context context, YGSdkParams sdkConfig) {
        // sdkConfig must be non-null. The dedicated HuiChuan app id wins, and only when it is null
        // or empty is the first key from getMAppKeysFor("HuiChuan") used.
        String appId = sdkConfig.getHuiChuanAppId();
        Logger4.info(null, "汇川 sdk 初始化，appId=" + appId);
        if (TextUtils.isEmpty(appId)) {
            List<String> appids = sdkConfig.getMAppKeysFor("HuiChuan");
            if (appids != null && appids.size() > 0) {
                appId = appids.get(0);
            }
        }
        // With no key from either place, the source reports failure and returns before any NoahSdk
        // call.
        if (TextUtils.isEmpty(appId)) {
            Logger4.warn(null, "汇川 sdk 初始化失败，appid 为空");
            initFailed();
            return;
        }
        NoahSdkConfig noahSdkConfig = new NoahSdkConfig.Builder()
                .setAppKey(appId)
                .setOuterSettings(new NoahSdkConfig.NoahOuterSettings() {
            // Grants OAID permission and reads the OAID from AdSdk's parameter builder each time
            // the SDK asks; OAID2 is always null.
            @Override
            public boolean grantOaidPermission() {
                return true;
            }

            @Override
            public String getOAID() {
                return AdSdk.getParamBuilder().getOaid();
            }

            @Override
            public String getOAID2() {
                return null;
            }
        })
                .build();
        GlobalConfig globalConfig = GlobalConfig.newBuilder()
                .setDebug(sdkConfig.isDebug())
                .build();
        // The callback is registered before NoahSdk.init runs, and success and fail map to
        // initSucceed and initFailed.
        NoahSdk.checkInit(new InitCallback() {
            @Override
            public void success() {
                Logger4.info(null, "汇川 sdk 初始化成功");
                initSucceed();
            }

            @Override
            public void fail(int i, String s) {
                Logger4.info(null, "汇川 sdk 初始化失败, code=" + i + ", msg=" + s);
                initFailed();
            }
        });
        // context is cast to Application, so passing any other kind of Context throws
        // ClassCastException.
        NoahSdk.init((Application) context, noahSdkConfig, globalConfig);
    }
}
