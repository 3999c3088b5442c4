package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.fl.saas.ydsdk.manager.YdConfig;
import com.fl.saas.ydsdk.manager.YdParamConfig;

import java.util.List;

public class mediatomSource extends AdConfig {


    @Override
    public void init(Context context, YGSdkParams ygSdkParams) {
        String appId = ygSdkParams.getMediatomAppId();

        Logger4.info(null, "Mediatom sdk 初始化，appId=" + appId);

        if (TextUtils.isEmpty(appId)) {
            List<String> list = ygSdkParams.getMAppKeysFor("Mediatom");
            if (list != null && list.size() > 0) {
                appId = list.get(0);
            }
        }

        if (TextUtils.isEmpty(appId)) {
            Logger4.error(null, "Mediatom sdk 初始化失败，appId 为空");
            initFailed();
            return;
        }

        Context contextUsed;
        if (context == null) {
            contextUsed = AdSdk.getApplication();
        } else {
            contextUsed = context;
        }

        YdConfig.getInstance().setEnableCollectAppInstallStatus(false);

        YdConfig.getInstance().init(contextUsed,appId,"", new YdParamConfig.Builder()
                        .setCanUseAndroid(false).setCustomAndroidId(NetworkUtils2.getAndroidId(AdSdk.getApplication()))
                .setCanUseIMEI(false).setCustomIMEI(NetworkUtils2.getImei(AdSdk.getApplication()))
                .setCanUseOaid(false).setCustomOaid(AdSdk.getParamBuilder()!=null?AdSdk.getParamBuilder().getOaid():"")
                .setCanUseMac(false).setCustomMac(NetworkUtils2.getMac(AdSdk.getApplication()))
                .setCanUseLocation(false).build(),AdSdk.isDebugMode());

        boolean init = YdConfig.isInit();

        if (init) {
            Logger4.info(null, "");
            initSucceed();
        } else {
            Logger4.error(null, "");
            initFailed();
        }

    }

    @Override
    public void personalEnable(boolean enable) {
        YdConfig.getInstance().setPersonalizedState(enable);//设置个性化开关
        Logger4.trace(null, getSourceType() + "" + enable);
    }


    @Override
    public String getSourceType() {
        return "Mediatom";
    }


}
