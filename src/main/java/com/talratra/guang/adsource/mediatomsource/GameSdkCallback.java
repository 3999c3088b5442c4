package com.talratra.guang.adsource.mediatomsource;

/**
 * 宿主提供给游戏业务 SDK 的代理：隐私、就绪状态、广告桥接、渠道等取自 AdSdk
 */
public class GameSdkCallback implements GameDelegate {
    private SdkBridge adBridge;
    private boolean logEnabled;

    @Override
    public boolean isPrivacyAccepted() {
        return SdkStateManager.getInstance().isPrivacyAgreed(AdSdk.getApplication());
    }

    @Override
    public boolean isReady() {
        return AdSdk.isInitialized();
    }

    @Override
    public boolean isSplashShown() {
        return isPrivacyAccepted();
    }

    @Override
    public SdkBridge getAdBridge() {
        return adBridge;
    }

    @Override
    public void setAdBridge(SdkBridge bridge) {
        this.adBridge = bridge;
    }

    @Override
    public boolean isDebugMode() {
        return AdSdk.isDebugMode() || logEnabled;
    }

    @Override
    public String getSceneTagOverride() {
        return null;
    }

    @Override
    public String getProductIdOverride() {
        String prdId = AdSdk.getPrdId();
        return prdId.isEmpty() ? null : prdId;
    }

    @Override
    public String getChannelCodeOverride() {
        return AdSdk.getChannelCode();
    }

    @Override
    public int getStatusCode() {
        return AdSdk.getState();
    }

    @Override
    public void setUserId(String userId) {
        AdSdk.setUserId(userId);
    }

    @Override
    public void setLogEnabled(boolean enabled) {
        this.logEnabled = enabled;
    }
}
