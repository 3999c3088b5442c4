package com.elravo.sdk.business.adn.adapter;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.ad.AdData;
import com.elravo.sdk.business.config.server.AdnConfig;
import com.elravo.sdk.business.engine.AdRequest;

/**
 * 一个 adn 节点返回的一条广告：来源请求、节点配置、出价与广告数据，以及它在缓存中的状态。
 */
public class AdnAdapter {

    @NonNull
    private final AdRequest adRequest;
    @NonNull
    private final AdnConfig adnInfo;
    @NonNull
    private final AdData adData;
    private double price;
    private volatile boolean destroyed;
    private volatile boolean bidding;

    public AdnAdapter(@NonNull AdRequest adRequest, @NonNull AdnConfig adnInfo, @NonNull AdData adData, double price) {
        this.adRequest = adRequest;
        this.adnInfo = adnInfo;
        this.adData = adData;
        this.price = price;
    }

    @NonNull
    public AdRequest getAdRequest() {
        return adRequest;
    }

    @NonNull
    public AdnConfig getAdnInfo() {
        return adnInfo;
    }

    @NonNull
    public AdData getAdData() {
        return adData;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    /** 进入保底缓存。 */
    public void onCached() {
        adData.setFromInsuranceCache(true);
    }

    /** 从缓存取出参与竞价。 */
    public void startBid() {
        bidding = true;
    }

    public boolean isBidding() {
        return bidding;
    }

    public void destroy() {
        destroyed = true;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    private volatile boolean structReady;

    /** 素材结构已就绪（已有结构，或加载超时后放弃等待）。 */
    public boolean isStructReady() {
        return structReady || adData.getAdStruct() != null;
    }

    /** 加载素材结构：这里结构随广告数据一起到达，直接回调。 */
    public void loadStruct(@NonNull com.elravo.sdk.service.StructCacheManager.LoadCallback callback) {
        structReady = true;
        callback.onLoaded();
    }

    public void onStructLoadTimeout() {
        structReady = true;
    }

    private static final int DEFAULT_VALID_SECONDS = 30 * 60;

    private volatile boolean shown;
    private volatile boolean closed;
    private volatile int clickCount;
    private volatile int downloadStatus = -1;
    private volatile int lastEventType = -1;

    /** 广告有效时长（毫秒）：广告位 adn 配置 ad_valid_time（秒）。 */
    public static long getValidTime(com.elravo.sdk.business.config.server.ServerConfig serverConfig,
                                    com.elravo.sdk.business.config.server.AdnConfig adnConfig) {
        return getValidTime(serverConfig, adnConfig.getSlotKey(), adnConfig.getAdnId());
    }

    public static long getValidTime(com.elravo.sdk.business.config.server.ServerConfig serverConfig, String slotKey, int adnId) {
        return serverConfig.getIntByIndex(slotKey, adnId, "ad_valid_time", DEFAULT_VALID_SECONDS) * 1000L;
    }

    /** 点击震动配置，没有时为 null。 */
    @androidx.annotation.Nullable
    public String getVibrateConfig() {
        Object v = adData.get(1104);
        return v == null ? null : v.toString();
    }

    public void markClicked() {
        clickCount++;
    }

    public void onClicked(@androidx.annotation.Nullable com.elravo.adn.huichuan.view.ClickInfo clickInfo) {
    }

    public void onShown() {
        shown = true;
    }

    public void onClosed() {
        closed = true;
    }

    public void onAdEvent(int eventType, @androidx.annotation.Nullable Object extra) {
        lastEventType = eventType;
    }

    public void onDownloadStatusChanged(int status) {
        downloadStatus = status;
    }

    public void onStructReady() {
        structReady = true;
    }
}
