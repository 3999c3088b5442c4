/*
 * Loads Sigmob ads, optionally through server-to-server bidding, and reports the outcome.
 * startLoad either posts requestS2SBid to TaskExecutor or calls loadAd directly. The first price
 * in a bid reply goes to onBidResult; any failure ends the bid, reports it through onBidFail and
 * triggers reportBidLoss. Win and loss notices fill the placeholder tokens in winNoticeUrl or
 * lossNoticeUrl, including an AES-encrypted price, and send them with a StringJsonRequest.
 * parseAdInfo copies creative fields into adInfo. checkReady polls availability on the main thread
 * and reports an error once its retries run out.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sigmob.sdk.base.models.BaseAdUnit;
import com.sigmob.sdk.base.models.rtb.Ad;
import com.sigmob.sdk.base.models.rtb.AdPrivacy;
import com.sigmob.sdk.base.models.rtb.MaterialMeta;
import com.sigmob.windad.WindAds;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adsource.sigmobsource.bidding.entry.S2SResultResponse;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * Sigmob 竞价广告基类，负责 S2S 竞价请求以及竞价成功/失败回传
 */
public abstract class SigmobBidAd extends S2SAdLoader {

  /**
   * With the 1000 ms delay, an ad that never becomes available gets three delayed re-checks, about
   * 3 s, before the timeout error.
   */
  private static final int MAX_RETRY_COUNT = 3;
  private static final int RETRY_DELAY_MS = 1000;

  private static final String AUCTION_PRICE_PLACEHOLDER = "__AUCTION_PRICE__";

  private static final String BID_LOSS_PLACEHOLDER = "_BIDLOSSCODE_";

  private static final String WIN_ADN_ID_PLACEHOLDER = "_WINADNID_";

  /**
   * Only incremented in checkReady, or set to the cap by markRetriesExhausted, so the budget spans
   * every checkReady call on this instance.
   */
  private int retryCount = 0;

  /**
   * checkReady posts retries here. Once the ad is available, it clears every pending callback and
   * message on this handler.
   */
  public final Handler mainHandler = new Handler(Looper.getMainLooper());

  public SigmobBidAd(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem placement,
      AdLoadListener callback, AdLoaderConfig config, String tag) {
    super(context, adConfig, placement, callback, config, tag);
  }

  /**
   * 竞价流程是否已结束
   */
  private static boolean isBidEnded(SigmobBidAd bidAd) {
    // Reads the inherited bidEnded flag, as isBidEndedCheck does. The bid callbacks use it to drop
    // replies that arrive after the bid has ended.
    return bidAd.bidEnded;
  }

  private static void finishBid(SigmobBidAd S2SAd) {
    S2SAd.endBid();
  }

  private static void failBid(SigmobBidAd S2SAd, String message) {
    S2SAd.onBidFail(message);
  }

  private static boolean isBidEndedCheck(SigmobBidAd S2SAd) {
    return S2SAd.bidEnded;
  }

  private static void submitBidResult(SigmobBidAd S2SAd, String bidId, Double price, String nurl, String lurl) {
    S2SAd.onBidResult(bidId, price, nurl, lurl );
  }

  private String getSdkToken() {
    return WindAds.sharedAds().getSDKToken();
  }

  private void onLossReportSuccess(String response) {
    Logger4.d(logTag+"_Sigmob", "竞价失败回传成功");
  }

  private void onLossReportError(VolleyError error) {
    Logger4.d(logTag+"_Sigmob", "竞价失败回传失败");
  }

  private void sendLossReport() {
    AdGroupBase adGroupBean = getAdGroup();
    // 竞价失败原因
    int lossCode;
    // && binds before ||, so the code is 2000 when the group exists and is finished, or when the
    // bid has already ended; otherwise it is 2.
    if (adGroupBean != null && adGroupBean.isFinished() || bidEnded) {
      lossCode = 2000;
    } else {
      lossCode = 2;
    }

    // 竞胜ADN ID信息
    int winCode = 10001;  // 默认无意义填充值
    // winCode stays 10001 when there is no winner or its source type matches no case. Matched
    // types map to 1 through 6.
    AdLoader mAdLoader = winnerLoader;  // 竞胜方的广告加载对象
    if (mAdLoader != null) {  // 确保对象非空
      String sourceType = mAdLoader.getSource().getSourceType();

      switch (sourceType) {  // 根据平台名称设置winCode值
        case "KuaiShou":
          winCode = 4;
          break;
        case "GDT":
          winCode = 3;
          break;
        case "CSJ":
          winCode = 2;
          break;
        case "Sigmob":
          winCode = 1;
          break;
        case "baidu":
          winCode = 5;
          break;
        case "mobvista":
          winCode = 6;
          break;
      }
    }


    Logger4.d("Sigmob_" + positionId,"竞价失败回传参数：" + BID_LOSS_PLACEHOLDER + ": " + lossCode + ", " + WIN_ADN_ID_PLACEHOLDER + ": "+ winCode);

    // The loss notice carries adjustedEcpm as is, whereas the win notice multiplies getEcpm() by
    // 100.
    int ecpm = adjustedEcpm;

    Logger4.d(logTag,
        "平台：" + getSource().getSourceType() + "调整过的ecpm（分）：" + ecpm+ ", url " + lossNoticeUrl);
    // 价格加密
    String ecycPriceEncode = AesUtils.encryptAes(((AdSourceLoader) getSource()).getEncryptKey(),
        String.valueOf(ecpm));
    // 拼接回传信息
    lossNoticeUrl = lossNoticeUrl.replace(AUCTION_PRICE_PLACEHOLDER, ecycPriceEncode);
    // The result is written back into lossNoticeUrl, so the tokens are already replaced after the
    // first report.
    lossNoticeUrl =
        lossNoticeUrl.replace(BID_LOSS_PLACEHOLDER, String.valueOf(lossCode))
            .replace(WIN_ADN_ID_PLACEHOLDER, String.valueOf(winCode));


    Logger4.d(logTag + "_Sigmob", "竞价失败回传：" + lossNoticeUrl);

    // Sent asynchronously; its outcome is only logged, by onLossReportSuccess or
    // onLossReportError.
    StringJsonRequest mReport = (StringJsonRequest) StringJsonRequest
        .newBuilder(AdSdk.getApplication()).url(lossNoticeUrl)
            .success(this::onLossReportSuccess)
        .fail(this::onLossReportError)
        .build();
    mReport.execute();
  }

  private void onWinReportSuccess(String response) {
    Logger4.d(logTag, "竞价成功回传成功");
  }

  private void onWinReportError(VolleyError error) {
    Logger4.d(logTag, "竞价成功回传失败");
  }

  private void sendWinReport() {
    Logger4.d(logTag, "开始竞价成功回传处理");


    // 胜利竞价的eCPM
    String bidEcpm = BigDecimal.valueOf(getEcpm() * 100.0).toString();
    Logger4.d(logTag, "平台：" + getSource().getSourceType()+ "使用竟胜ecpm（分）：" + bidEcpm);

    // 价格加密
    String ecycPriceEncode = AesUtils.encryptAes(((AdSourceLoader) getSource()).getEncryptKey(), bidEcpm);
    // bidEcpm comes from BigDecimal.valueOf(double), so a getEcpm() of 1.5 encrypts "150.0". Only
    // the price token is replaced in the win URL.
    winNoticeUrl = winNoticeUrl.replace(AUCTION_PRICE_PLACEHOLDER, ecycPriceEncode);


    Logger4.d(logTag, "竞价成功回传：" + winNoticeUrl);


        StringJsonRequest mReport = (StringJsonRequest) StringJsonRequest
            .newBuilder(AdSdk.getApplication()).url(winNoticeUrl)
                .success(this::onWinReportSuccess)
            .fail(this::onWinReportError)
                .build();

        mReport.execute();

  }

  private void requestS2SBid() {
    // Sends the source's app id, placementId, the SDK token and getBidRequestParams(). Both
    // callbacks move onto AdThreadRunner before touching bid state.
    S2SBidLoader.getInstance().requestBid(((AdSourceLoader) getSource()).getAppId(), placementId, getSdkToken(), getBidRequestParams(), new ResponseCallback<S2SResultResponse>() {
      @Override
      public void onSuccess(S2SResultResponse result) {
        AdThreadRunner.run(() -> {
          // A reply that arrives after the bid has ended is dropped without reporting anything.
          if (isBidEndedCheck(SigmobBidAd.this) )
            return;

          String id = result.bidid;
          List<S2SResultResponse.Seatbid> bidList = result.seatbid;
          if (bidList != null && !bidList.isEmpty()) {
            // Only the first bid of the first seatbid is used. For example, a price of "12.5" is
            // submitted as 12.5 with that bid's nurl and lurl.
            List<S2SResultResponse.Seatbid.Bid> mBids = bidList.get(0).bid;
            if (mBids != null && !mBids.isEmpty()) {
              S2SResultResponse.Seatbid.Bid bidItem = mBids.get(0);
              String s2SPrice = bidItem.price;
              if (!TextUtils.isEmpty(s2SPrice)) {
                try {
                  Double s2SBidPrice = Double.parseDouble(s2SPrice);
                  submitBidResult(SigmobBidAd.this, id, s2SBidPrice , bidItem.nurl, bidItem.lurl);
                  // A price that fails to parse is swallowed and falls through to onFailure, with
                  // the response's nbr as the code.
                  return;
                } catch (Exception e) {
                }
              }
            }
          }
          onFailure(result.nbr, "s2s获取价格失败");
        });
      }

      @Override
      public void onFail(String errorMsg) {
        // Transport failures use the fixed code "504" in the failure message.
        onFailure(String.valueOf(504), errorMsg);
      }

      private void onFailure(String code, String message) {
        AdThreadRunner.run(() -> {
          if (isBidEnded(SigmobBidAd.this)) {
            return;
          }
          // The bid is ended before onBidFail and reportBidLoss run. reportBidLoss only sends a
          // notice when lossNoticeUrl is set.
          finishBid(SigmobBidAd.this);
          SigmobBidAd.failBid(SigmobBidAd.this, code + "-s2s请求失败，" + message);
          reportBidLoss();
        });
      }
    });
  }

  /**
   * 重试检查广告是否准备就绪
   *
   * @param info 广告信息对象
   */
  private void retryCheckReady(Availability info) {
    // Runs from the main handler after the delay and goes back through checkReady, which counts
    // the retry.
    checkReady(info);
  }


  @Override
  public void parseAdInfo() {
    try {
      // 获取Sigmob广告对象
      Object info = getAdObject();
      if (info == null) {
        // A null ad object leaves the method at once, so the SDK version below is not set either.
        return;
      }
      // Any failure here, including an ad object that is not a BaseAdUnit, is caught below and
      // only logged. Fields set before the failure stay set.
      Ad ad = ((BaseAdUnit) info).getAd();
      String sigPkgName = null;
      String sigTitle = null;
      String sigDesc = null;
      String sigAppName = null;
      String sigCompanyName = null;

      if (ad != null) {
        // 包名获取和设置
        sigPkgName = ad.product_id;
        adInfo.setPackageName(sigPkgName);
        // 标题获取和设置
        List<MaterialMeta> Materials = ad.materials;
        if (Materials != null && Materials.size() > 0) {
          // Only the first material is read, and its creative_title wins over title when
          // non-empty.
          MaterialMeta meta = ad.materials.get(0);
          if (!TextUtils.isEmpty(meta.creative_title)) {
            sigTitle = meta.creative_title;
          } else {
            sigTitle = meta.title;
          }
          if (!TextUtils.isEmpty(sigTitle)){
            adInfo.setTitle(sigTitle);
          }

          // 描述获取和设置
          sigDesc = meta.desc;
          if (!TextUtils.isEmpty(sigDesc)) {
            adInfo.setDescription(sigDesc);
          }
          // 应用名称获取和设置
          sigAppName = meta.app_name;
          if (!TextUtils.isEmpty(sigAppName)) {
            adInfo.setAppName(sigAppName);
          }

          // 公司名称获取和设置
          AdPrivacy adPrivacy = meta.ad_privacy;
          if(adPrivacy != null) {
            Map<String, String> privacy_template_info = adPrivacy.privacy_template_info;
            if(privacy_template_info != null) {
              // The company name comes from the "app_company" entry of the privacy template map.
              sigCompanyName = privacy_template_info.get("app_company");
              if (!TextUtils.isEmpty(sigCompanyName)) {
                adInfo.setCompanyName(sigCompanyName);
              }
            }
          }
        }
      }
      // 日志记录反射获取的广告信息
      Logger4.d(null, "反射Sigmob成功：" + "title : " + sigTitle + ", desc : " + sigDesc + ", appName : " + sigAppName
          + ", pkgName : " + sigPkgName + ", company : " + sigCompanyName);
    } catch (Throwable throwable) {
      // 异常处理，记录反射失败信息
      Logger4.error(null, "反射Sigmob，出现异常");
    }
    // A separate try, so a failure in the block above does not stop the SDK version from being
    // set.
    try {
      // 获取并设置当前SDK版本号
      adInfo.setSdkVersion(WindAds.getVersion());
    } catch (Throwable ignore) {}
  }

  @Override
  public boolean isBidAd() {
    return isS2SBidding();
  }

  /**
   * 当广告引用为空时调用的处理方法 该方法的主要功能是：
   *     上报广告获取失败的事件
   *     生成标准错误信息并报告给回调接口， 主要用于广告加载失败时的错误处理和上报
   */
  public void reportNullAd() {
    // Records the failure and notifies the listener with the same code, -500, and the same
    // message.
    recordLoadFail(-500 + "-" + "Sigmob 广告引用为空，请检查是否填充成功，或已被destroy");

    // 触发回调的错误报告方法
    reportError(-500, "Sigmob 广告引用为空，请检查是否填充成功，或已被destroy");
  }

  /**
   * 报告广告加载或请求过程中的错误
   *     将错误信息回调给监听器，支持扩展回调和标准回调
   *
   * @param code 错误代码，用于标识具体错误类型
   * @param message 错误描述信息
   */
  public void reportError(int code, String message) {
    // Only ExtAdCallback listeners receive the code and message. Other listeners get onAdFailed
    // with no details, and a null listener gets nothing.
    AdLoadListener listener = adListener;
    // 如果回调实例为空，则直接返回，不进行错误回调
    if (listener == null) {
      return;
    }
    // 如果是扩展回调，则携带错误码和错误信息通知失败
    if (listener instanceof ExtAdCallback) {
      ((ExtAdCallback) listener).onAdError(new AdError(code, message));
    } else {
      // 调用回调的错误处理方法，通知加载失败
      listener.onAdFailed();
    }
  }

  public void checkReady(Availability info) {
    // 检查广告是否处于就绪状态，若未就绪进行重试操作或上报超时错误
    if (!info.isAvailable()) {
      // Counts 0, 1 and 2 each post a 1000 ms re-check. The fourth unavailable check reports error
      // 500.
      if (retryCount < MAX_RETRY_COUNT) {
        retryCount++;
        Logger4.d(logTag, "Sigmob 广告等待ready()中");
        mainHandler.postDelayed(() -> retryCheckReady(info), RETRY_DELAY_MS);
      } else {
        recordLoadFail(500 + "-" + "Sigmob 广告 isReady()等待超时");
        reportError(500, "Sigmob 广告 isReady()等待超时");
      }
    } else {
      // Clears the retries along with any other pending posts on mainHandler, so an available ad
      // stops the polling.
      mainHandler.removeCallbacksAndMessages(null);
    }
  }

  public void markRetriesExhausted() {
    // Makes the next unavailable checkReady report the timeout at once instead of retrying.
    retryCount = MAX_RETRY_COUNT;
  }

  public Object parseAdObject(Object ad) throws Throwable {
    String className = "Sigmob";
    long startTime = System.currentTimeMillis();
    // Reflection exceptions propagate to the caller. A null result is logged as a failure and
    // returned.
    Object Ads = AdInfoReflector.reflect(className, ad);
    long endTime = System.currentTimeMillis();
    long totalTime = endTime - startTime;
    Logger4.d(logTag,
        "广告主信息反射" + (Ads != null ? "成功" : "失败") + "(耗时：" + totalTime + "ms)");

    return Ads;
  }

  /**
   * 开始加载
   */
  @Override
  public void startLoad() {
    // 是否需要竞价的判断
    if(isS2SBidding()) {
      // Bidding runs on TaskExecutor; without bidding, loadAd is called directly.
      TaskExecutor.post(this::requestS2SBid);
    } else {
      // 不需要竞价逻辑则广告进行加载
      loadAd();
    }
  }

  /**
   * 竞价失败回传
   */
  @Override
  public void reportBidLoss() {
    // Sends only in S2S bidding mode with a loss URL present, and does the work on TaskExecutor.
    if(lossNoticeUrl != null && isS2SBidding()) {
      Logger4.d("Sigmob_" + positionId,"开始竞价失败回传处理");
      TaskExecutor.post(this::sendLossReport);
    }
  }

  /**
   * 竞价成功回传
   */
  @Override
  public void reportBidWin() {
    // Same gating as the loss notice, applied to winNoticeUrl.
    if(winNoticeUrl != null && isS2SBidding()) {
      TaskExecutor.post(this::sendWinReport);
    }
  }
}
