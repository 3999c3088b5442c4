/*
 * Abstract base for ad loaders that take part in bidding through a NoahAd object: it records the
 * bid price, reads advertiser details from a JSON ad content string, and reports win or loss
 * results back to the ad network. A price arrives in fen through setEcpm, is kept raw in ecpm and
 * passed to updateEcpm in yuan. When results are sent, getEcpm() values are scaled by 100 into
 * integer prices for sendNotification and the BiddingInfo entries. Subclasses supply getNoahAd and
 * may override getAdContentJson and onDestroy. A null NoahAd makes both notify methods stop right
 * after the base class call.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.elravo.api.BiddingInfo;
import com.elravo.api.BiddingInfoList;
import com.elravo.api.NoahAd;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

import org.json.JSONObject;

/**
 * 汇川媒体竞价广告加载器
 */
public abstract class BiddingAdLoader extends BaseAdLoader {

    /**
     * Sentinel equal to Double.MIN_VALUE, so getLossReason can tell an ecpm that was never set by
     * setEcpm.
     */
    private final static double DOUBLE_MIN_VALUE = 4.9E-324;
    // 竞价广告价格，单位分
    private double ecpm = DOUBLE_MIN_VALUE;

    public BiddingAdLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem positionConfigItem, AdCallback adLoadListener, AdLoadOptions adLoaderConfig, String str) {
        super(context, adConfig, positionConfigItem, adLoadListener, adLoaderConfig, str);
    }

    @Override
    public boolean isBiddingEnabled() {
        return true;
    }

    /**
     * An ExtAdCallback receives the code and message as an AdError; any other listener only gets
     * onAdFailed, without the details.
     */
    public void reportError(int errorCode, String logMsg) {
        if (adListener != null) {
            if (adListener instanceof ExtAdCallback) {
                ((ExtAdCallback) adListener).onAdError(new AdError(errorCode, logMsg));
            } else {
                adListener.onAdFailed();
            }
        }
    }

    public void setEcpm(double ecpmFen) {
        Logger4.log(logTag, "HuiChuanLoader-" + positionId + " ：ecpmFen=" + ecpmFen);
        // Outside RTB mode (bidMode other than 5) the price is ignored, so ecpm keeps the
        // sentinel. In RTB mode, 1234.9 fen becomes 12.34 yuan: the division keeps two decimals
        // and rounds toward zero.
        if (isRtbMode()) {
            //广告价格单位为分
            ecpm = ecpmFen;
            //换算为元
            updateEcpm(BigDecimal.valueOf(ecpmFen).divide(BigDecimal.valueOf(100), 2, RoundingMode.DOWN).doubleValue());
        }
    }

    @Override
    public void loadAdInfo() {
        String title, secondTitle, appName, packageName, developer;
        title = null;
        secondTitle = null;
        appName = null;
        packageName = null;
        developer = null;
        try {
            String jsonStr = getAdContentJson();
            // The default getAdContentJson returns null, so unless a subclass overrides it, all
            // five advertiser fields are cleared.
            if (jsonStr == null) {
                advertiserInfo.setAppName(null);
                advertiserInfo.setDeveloper(null);
                advertiserInfo.setPackageName(null);
                advertiserInfo.setSubtitle(null);
                advertiserInfo.setTitle(null);
                return;
            }

            JSONObject contentObject = new JSONObject(jsonStr);
            // getJSONObject and getString throw when a key is missing. Fields read before the
            // failure keep their values and later ones stay null: with no "app_name", only the
            // title and subtitle are set.
            JSONObject adContentObj = contentObject.getJSONObject("ad_content");

            title = adContentObj.getString("title");
            secondTitle = adContentObj.getString("function_desc");
            appName = adContentObj.getString("app_name");
            packageName = adContentObj.getString("package_name");
            developer = adContentObj.getString("developer");

            Logger4.d(logTag, "拿到汇川广告主信息(positionId" + positionId + ")：" +
                    "【标题】：" + title + ", " +
                    "【副标题】：" + secondTitle + ", " +
                    "【应用名】：" + appName + ", " +
                    "【包名】：" + packageName + ", " +
                    "【公司名】：" + developer + ", " +
                    "【广告类型】：" + adType
            );

        } catch (Throwable t) {
            Logger4.d(logTag, "获取汇川广告主信息失败");
        }
        advertiserInfo.setAppName(appName);
        advertiserInfo.setDeveloper(developer);
        advertiserInfo.setPackageName(packageName);
        advertiserInfo.setSubtitle(secondTitle);
        advertiserInfo.setTitle(title);
    }

    /**
     * 竞价失败，上报给媒体（上游广告平台）
     *
     * @param winner 竞价胜出的广告对象
     */
    @Override
    public void notifyLose(AdLoader winner) {
        super.notifyLose(winner);
        NoahAd noahAd = getNoahAd();
        if (noahAd == null) {
            return;
        }
        BiddingInfo info = buildLoseBiddingInfo(winner);
        BiddingInfoList list = BiddingInfoList.newBuilder().add(info).build();
        int loseReason = getLossReason();
        // With no winner, the reported price is set one unit above this loader's own getEcpm():
        // 2.0 becomes 3.0, sent as 300.
        double winnerEcpm = getEcpm() + 1;
        if(winner != null) {
            winnerEcpm = winner.getEcpm();
        }
        // intValue truncates, so 1.239 × 100 = 123.9 is sent as 123.
        int price = BigDecimal.valueOf(winnerEcpm).multiply(BigDecimal.valueOf(100)).intValue();
        if(AdSdk.isDebugMode()) {
            Logger4.d(logTag, "平台：" + getAdSource().getSourceType() + "，代码位：" + positionId + " 回传媒体竞价失败, 回传信息：{ isWin: false, price: " + price + ", reason: " + loseReason + ", list: " + list.getOptions() + "}");
        }
        noahAd.sendNotification(
                false,  //是否竞价成功,false表示竞价失败
                price,  //胜出媒体一价ecpm，单位分
                loseReason, //失败原因
                list // 参与竞价媒体的竞价信息
        );
    }

    @Override
    public void notifyWin(AdLoader loser) {
        super.notifyWin(loser);
        NoahAd noahAd = getNoahAd();
        if (noahAd == null) {
            return;
        }
        BiddingInfo info = buildWinBiddingInfo();
        BiddingInfoList list = BiddingInfoList.newBuilder().add(info).build();
        int winPrice = getWinPrice();
        if(AdSdk.isDebugMode()) {
            Logger4.d(logTag,  "平台：" + getAdSource().getSourceType() + "，代码位：" + positionId + " 回传媒体竞价胜出, 回传信息：{ isWin: true, price: " + winPrice + ", reason: 0, list: " + list.getOptions()+ "}");
        }

        noahAd.sendNotification(true, winPrice, 0, list);
    }

    /**
     * 获取回传时的竞价胜出价格，单位分
     */
    public int getWinPrice() {
        // Negative ecpm values are clamped to 0 before the ×100 conversion.
        double tempEcpm = Math.max(getEcpm(), 0);
        int price = BigDecimal.valueOf(tempEcpm).multiply(BigDecimal.valueOf(100)).intValue();
        Logger4.d(logTag, "平台：" + getAdSource().getSourceType() + "，代码位：" + positionId + " 回传媒体竞价胜出，回传一价ecpm：" + price);
        return price;
    }

    /**
     * 构建竞价胜出时回传的数据
     */
    public BiddingInfo buildWinBiddingInfo() {
        BiddingInfo.Builder bidBuilder = BiddingInfo.newBuilder();
        bidBuilder.setAdnName(getAdSource().getSourceType());
        bidBuilder.setPrice(getWinPrice());
        bidBuilder.setBidType("RTB");
        bidBuilder.setResult("1");
        return bidBuilder.build();
    }

    /**
     * 构建竞价失败时回传的数据
     */
    public BiddingInfo buildLoseBiddingInfo(AdLoader failer) {
        // notifyLose passes the winner here, so the entry describes the winning source. When the
        // argument is null, only the result field is set.
        BiddingInfo.Builder bidBuilder = BiddingInfo.newBuilder();
        if(failer != null) {
            bidBuilder.setAdnName(failer.getAdSource().getSourceType());
            int failPrice = BigDecimal.valueOf(failer.getEcpm()).multiply(BigDecimal.valueOf(100)).intValue();
            bidBuilder.setPrice(failPrice);
            // Bidding sources are tagged "RTB" and all others "PD".
            if(failer.isBiddingSource()) {
                // 竞价源
                bidBuilder.setBidType("RTB");
            }
            else {
                // 聚合源
                bidBuilder.setBidType("PD");
            }
        }
        bidBuilder.setResult("1");
        return bidBuilder.build();
    }

    public final int getLossReason() {
        // Returns 3 or 5 depending on RTB mode when no price was ever set, and 1 once setEcpm has
        // stored a price in RTB mode.
        if (ecpm == DOUBLE_MIN_VALUE) {
            // 未设置过竞价价格
            return isRtbMode() ? 3 : 5;
        }
        return 1;
    }


    /** 同 {@link #setEcpm}：广告源给出的价格，单位分 */
    public void setBiddingPrice(double ecpmFen) {
        setEcpm(ecpmFen);
    }

    /** 同 {@link #isRtbMode()} */
    public boolean isBiddingMode() {
        return isRtbMode();
    }

    /** 销毁广告源对象，由子类覆盖 */
    public void onDestroy() {
    }

    @Override
    public void destroy() {
        // Subclass cleanup runs before the base class teardown.
        onDestroy();
        super.destroy();
    }

    /**
     * Bid mode 5 gates both price storage in setEcpm and the reason chosen by getLossReason.
     */
    public final boolean isRtbMode() {
        return bidMode == 5;
    }

    public String getAdContentJson() throws Throwable {
        return null;
    }

    /**
     * Returning null turns notifyWin and notifyLose into no-ops after their super calls.
     */
    public abstract NoahAd getNoahAd();

    @Override
    public BidListener wrapBidListener(BidListener bidAdListener) {
        return new BidListenerWrapper(bidAdListener);
    }

    @Override
    public LoadListener wrapLoadListener(LoadListener loadAdListener) {
        return new LoadListenerWrapper(loadAdListener);
    }
}
