package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;
import android.os.RemoteException;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ThreadUtils;
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessGameProcessSdk;
import com.daltatix.yhyyb.game.bussiness.api.GameBusinessSdk;

public class AppWidgetUpdater {
    private boolean initialized = false;

    private static final class SingletonHolder {
        private static final AppWidgetUpdater INSTANCE = new AppWidgetUpdater();

        private SingletonHolder() {
        }

        public static AppWidgetUpdater get() {
            return SingletonHolder.INSTANCE;
        }
    }

    public static AppWidgetUpdater getInstance() {
        return AppWidgetUpdater.SingletonHolder.get();
    }

    private AppWidgetUpdater() {
    }

    public void addListener(GameEventListener listener) {
        GameBusinessSdk.INSTANCE.addListener(listener);
    }

    public int getSdkStatus() {
        return GameBusinessSdk.INSTANCE.getSdkStatus();
    }

    public boolean isSdkReady() throws RemoteException {
        return GameBusinessSdk.INSTANCE.isSdkReady();
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void initSdk(Application application) {
        boolean isDebug = AppManager.getInstance().getEnvironment() != 1;
        boolean isDebug2 = AppManager.getInstance().isDebug();

        GameSdkConfig builder = new GameSdkConfig.Builder()
                .setEventBusLogEnabled(isDebug2)
                .setLogcatEnabled(isDebug)
                .setXLogEnabled(isDebug2)
                .setAppId(StringHelper.fetchValue(""))
                .setAppKey(StringHelper.fetchValue(""))
                .setAppSecret(StringHelper.fetchValue(""))
                .setAppName(StringHelper.fetchValue(""))
                .setServerUrl(StringHelper.fetchValue(""))
                .setChannelId(2039)
                .setCallback(new GameSdkCallback())
                .build();

        GameBusinessSdk.INSTANCE.init(application, builder);
    }

    public void initGameProcess(Application application) {
        boolean isDebug = AppManager.getInstance().getEnvironment() != 1;
        boolean isDebug2 = AppManager.getInstance().isDebug();

        LogConfig2 logConfig = new LogConfig2(isDebug2, isDebug, isDebug2);
        GameBusinessGameProcessSdk.INSTANCE.init(application, logConfig);
    }

    public boolean isGameEnabled() {
        return GameBusinessSdk.INSTANCE.isGameEnabled();
    }

    public void release() {
        GameBusinessSdk.INSTANCE.release();
    }

    public void setUserId(String userId) {
        GameBusinessSdk.INSTANCE.setUserId(userId);
    }

    public void setUserState(boolean state, String userId) {
        GameBusinessSdk.INSTANCE.setUserState(state, userId);
    }

    public void reportAmount(double amount, String userId) {
        GameBusinessSdk.INSTANCE.reportAmount(amount, userId);
    }

    public void setAgreement(boolean isWX, String userId) {
        GameBusinessSdk.INSTANCE.setAgreement(isWX, userId);
    }

    public void setPermissions(boolean readPhoneInfoPermission, boolean writeExternalStoragePermission, boolean writeExternalStoragePermission2, boolean locationPermission, String userId) {
        GameBusinessSdk.INSTANCE.setPermissions(readPhoneInfoPermission, writeExternalStoragePermission, writeExternalStoragePermission2, locationPermission, userId);
    }

    public void reportLogin(@NonNull String userId, @NonNull String loginType) {
        GameBusinessSdk.INSTANCE.reportLogin(userId, loginType);
    }

    public void clearData() {
        GameBusinessSdk.INSTANCE.clearData();
    }

    public void preloadSdk(Application application) {
        GameBusinessSdk.INSTANCE.preloadSdk(application);
    }

    public void removeListener(GameEventListener listener) {
        GameBusinessSdk.INSTANCE.removeListener(listener);
    }

    public void startGame(String appId, String appName) {
        EventBusHelper.getDefault().post(new GameAppInfo(appId, appName));
        ThreadUtils.runOnUiThread(() -> {
            GameBusinessSdk.INSTANCE.startGame(appId, appName);
        });
    }

    public void endGame(String appId, String appName) {
        EventBusHelper.getDefault().post(new GameAppInfo(appId, appName));
        ThreadUtils.runOnUiThread(() -> {
            GameBusinessSdk.INSTANCE.endGame(appId, appName);
        });
    }

    public void setInitialized(boolean isInitialized) {
        initialized = isInitialized;
    }

    public void pauseGame() {
        GameBusinessSdk.INSTANCE.pauseGame();
    }

    public void reportEvent(String statId, boolean reportPv) {
        GameBusinessSdk.INSTANCE.reportEvent(statId, reportPv);
    }

}
