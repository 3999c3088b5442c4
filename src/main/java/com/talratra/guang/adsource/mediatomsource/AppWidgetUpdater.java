package com.talratra.guang.adsource.mediatomsource;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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

    public static AppWidgetUpdater instance() {
        return getInstance();
    }

    private AppWidgetUpdater() {
    }

    public void addListener(GameListener listener) {
        GameBusinessSdk.INSTANCE.addGameListener(listener);
    }

    public int getSdkStatus() {
        return GameBusinessSdk.INSTANCE.getStatusCode();
    }

    public boolean isSdkReady() throws RemoteException {
        return GameBusinessSdk.INSTANCE.isReady();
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

        GameBusinessSdk.INSTANCE.initialize(application, builder.getCallback());
    }

    public void initGameProcess(Application application) {
        boolean isDebug = AppManager.getInstance().getEnvironment() != 1;
        boolean isDebug2 = AppManager.getInstance().isDebug();

        LogConfig2 logConfig = new LogConfig2(isDebug2, isDebug, isDebug2);
        GameBusinessGameProcessSdk.INSTANCE.initialize(application, logConfig);
    }

    public boolean isGameEnabled() {
        return GameBusinessSdk.INSTANCE.isSdkInitialized();
    }

    public void release() {
        GameBusinessSdk.INSTANCE.release();
    }

    public void setUserId(String userId) {
        GameBusinessSdk.INSTANCE.applyUserConfig(userId, AdSdk.isDebugMode());
    }

    public void setUserState(boolean state, String userId) {
        if (state) setUserId(userId);
    }

    public void reportAmount(double amount, String userId) {
        GameBusinessSdk.INSTANCE.onRevenueReport(amount, userId);
    }

    public void setAgreement(boolean isWX, String userId) {
        GameBusinessSdk.INSTANCE.postGameEvent("agreement", isWX + "," + userId);
    }

    public void setPermissions(boolean readPhoneInfoPermission, boolean writeExternalStoragePermission, boolean writeExternalStoragePermission2, boolean locationPermission, String userId) {
        GameBusinessSdk.INSTANCE.postGameEvent("permissions", readPhoneInfoPermission + "," + writeExternalStoragePermission + "," + writeExternalStoragePermission2 + "," + locationPermission + "," + userId);
    }

    public void reportLogin(@NonNull String userId, @NonNull String loginType) {
        GameBusinessSdk.INSTANCE.onLoginCallback(loginType);
    }

    public void clearData() {
        GameBusinessSdk.INSTANCE.postGameEvent("clearData", "");
    }

    public void preloadSdk(Application application) {
        GameBusinessSdk.INSTANCE.preInit(application);
    }

    public void removeListener(GameListener listener) {
        GameBusinessSdk.INSTANCE.removeGameListener(listener);
    }

    public void startGame(String appId, String appName) {
        EventBusHelper.getDefault().post(new GameAppInfo(appId, appName));
        ThreadUtils.runOnUiThread(() -> {
            GameBusinessSdk.INSTANCE.openNormalGame(appId, appName);
        });
    }

    public void endGame(String appId, String appName) {
        EventBusHelper.getDefault().post(new GameAppInfo(appId, appName));
        ThreadUtils.runOnUiThread(() -> {
            GameBusinessSdk.INSTANCE.postGameEvent("endGame", appId);
        });
    }

    public void setInitialized(boolean isInitialized) {
        initialized = isInitialized;
    }

    public void pauseGame() {
        GameBusinessSdk.INSTANCE.postGameEvent("pauseGame", "");
    }

    public void reportEvent(String statId, boolean reportPv) {
        GameBusinessSdk.INSTANCE.postGameEvent(statId, String.valueOf(reportPv));
    }


    private static final String SP_NAME = "app_widget_game";
    private static final String KEY_GAME_ID = "last_game_id";
    private static final String KEY_GAME_NAME = "last_game_name";
    private boolean needRefresh = false;
    private boolean fromGameWidget = false;

    /** 设备激活成功：以设备 ID 作为游戏业务的用户 */
    public void onDeviceActivated(String deviceId, boolean isNew) {
        if (deviceId != null && !deviceId.isEmpty()) setUserId(deviceId);
    }

    /** 通知本应用已添加到桌面的小组件刷新 */
    public void update() {
        needRefresh = false;
        Context context = AdSdk.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        if (manager == null) return;
        Intent query = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setPackage(context.getPackageName());
        for (ResolveInfo info : context.getPackageManager().queryBroadcastReceivers(query, 0)) {
            ComponentName provider = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            int[] ids = manager.getAppWidgetIds(provider);
            if (ids == null || ids.length == 0) continue;
            Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider);
            intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
            context.sendBroadcast(intent);
        }
    }

    public void refresh() {
        update();
    }

    public void setNeedRefresh(boolean needRefresh) {
        this.needRefresh = needRefresh;
    }

    public boolean isEnabled() {
        return needRefresh;
    }

    public void setEnabled(boolean enabled) {
        setNeedRefresh(enabled);
    }

    /** 点击游戏：记录最近玩的游戏（供小组件展示）并启动它 */
    public void launchGame(String gameId, String gameName) {
        AdSdk.getApplication().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit()
                .putString(KEY_GAME_ID, gameId).putString(KEY_GAME_NAME, gameName).apply();
        if (needRefresh) update();
        startGame(gameId, gameName);
    }

    public void update(String gameId, String gameName) {
        launchGame(gameId, gameName);
    }

    public void updateGame(String gameId, String gameName) {
        launchGame(gameId, gameName);
    }

    public void reportGameClick(String gameId, String gameName) {
        launchGame(gameId, gameName);
    }

    public void saveGame(String gameId, String gameName) {
        launchGame(gameId, gameName);
    }

    public void recordGame(String gameId, String gameName) {
        launchGame(gameId, gameName);
    }

    public void recordGameClick(String gameId, String gameName) {
        launchGame(gameId, gameName);
    }

    /** 本次启动是否由游戏小组件触发（小组件点击时设置） */
    public boolean isFromGameWidget() {
        return fromGameWidget;
    }

    public void setFromGameWidget(boolean fromGameWidget) {
        this.fromGameWidget = fromGameWidget;
    }

    /** 提现网页弹窗关闭：通知游戏刷新 */
    public void onWithdrawDismiss(boolean loginFlag, String extInfo) {
        GameBusinessSdk.INSTANCE.postGameEvent("withdrawDismiss", loginFlag + "," + extInfo);
    }

    /** 加强版红包提现网页弹窗关闭：通知游戏刷新 */
    public void onEnhancedWithdrawDismiss(boolean loginFlag, String extInfo) {
        GameBusinessSdk.INSTANCE.postGameEvent("enhancedWithdrawDismiss", loginFlag + "," + extInfo);
    }

    /** 网页上报的红包金额同步给游戏 */
    public void updateRedPacketAmount(double amount, String extInfo) {
        GameBusinessSdk.INSTANCE.postGameEvent("redPacketAmount", amount + "," + extInfo);
    }

    /** 奖励详情网页弹窗关闭：通知游戏刷新 */
    public void handleDetailDismiss(boolean isUnlockSuccess, boolean clearCache, boolean isNewDesktopTaskDetail,
                                    boolean isNewDesktopRewardDetail, String params) {
        GameBusinessSdk.INSTANCE.postGameEvent("rewardDetailDismiss", isUnlockSuccess + "," + clearCache + ","
                + isNewDesktopTaskDetail + "," + isNewDesktopRewardDetail + "," + params);
    }
}
