package com.elravo.sdk.business.adn;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.DownloadApkInfo;
import com.elravo.api.IDownloadConfirmListener;
import com.elravo.api.IFetchDownloadApkInfoCallback;
import com.elravo.api.IRewardsQueryCallback;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.bidding.BidResult;
import com.elravo.sdk.business.bidding.PriceCallBack;
import com.elravo.sdk.business.cache.RecycleService;
import com.elravo.sdk.business.config.server.AdnConfig;
import com.elravo.sdk.business.fetchad.AdCallBack;
import com.elravo.sdk.business.fetchad.DemandCallBack;

import java.util.List;
import java.util.Map;

/**
 * 一个 adn 节点在一次请求中的生命周期：取价、加载、竞价通知、展示就绪与下载信息。
 */
public interface AdnLifecycle {

    void attachRecyleService(RecycleService recyleService);

    void loadAd(AdCallBack adCallBack);

    void loadDemandAd(DemandCallBack demandCallBack, Map<String, String> reportExtra);

    void notifyBid(BidResult bidInfo);

    void onAbort(int abortType);

    @Nullable
    AdnAdapter getAdAdapter();

    List<AdnAdapter> getAdAdapters();

    void queryRewards(IRewardsQueryCallback callback);

    boolean isValid();

    void fetchDownloadApkInfo(AdnAdapter adnAdapter, @NonNull IFetchDownloadApkInfoCallback callback);

    double getPrice();

    void fetchPrice(@Nullable PriceCallBack priceCallBack);

    @NonNull
    AdnConfig getAdnInfo();

    DownloadApkInfo getDownloadApkInfo(AdnAdapter adnAdapter);

    @Nullable
    PriceInfo getPriceInfo();

    boolean isReadyForShow(AdnAdapter adnAdapter);

    int getApkDownloadStatus(AdnAdapter adnAdapter);

    void recycleRerankAd(AdnAdapter adnAdapter, Map<String, String> reportExtra);

    void sendWinNotification(AdnAdapter winner, int price);

    void sendLossNotification(AdnAdapter winner, int price, int highestLossPrice);

    void setDownloadConfirmListener(AdnAdapter adnAdapter, @NonNull IDownloadConfirmListener listener);

    void retryLoadAd();

    int getStatus();
}
