/*
 * Base for splash-ad loaders that take part in bidding and upload win and loss results through the
 * MediaExtraInfo a subclass supplies. reportEcpm turns an integer price in cents into the decimal
 * ecpm held by the parent, and the win and loss hooks turn ecpm values back into integer cents
 * before uploading them. fillAdvertiserInfo reads text fields by reflection from the object
 * getNativeAd returns and copies them into the statistics record. Errors go to the listener, which
 * gets the code and message only when it is an ExtAdCallback.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.fl.saas.ydsdk.api.MediaExtraInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;
import java.math.RoundingMode;

public abstract class BaseSplashLoader extends BaseAdLoader {

    public BaseSplashLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem positionConfig, AdLoadListener adLoadListener, AdLoaderConfig adLoaderConfig, String requestId) {
        super(context, adConfig, positionConfig, adLoadListener, adLoaderConfig, requestId);
    }

    /**
     * Subclasses return the SDK object used to upload bidding results; returning null makes both
     * onBiddingWin and sendLossNotification skip the upload.
     */
    public abstract MediaExtraInfo getMediaExtraInfo();

    @Override
    public boolean supportsBidding() {
        return true;
    }

    /**
     * Does nothing when no listener is set; only an ExtAdCallback listener receives text,
     * formatted as code-message, for example 40001-timeout.
     */
    public void reportError(int code, String message) {
        if (adListener != null) {
            if (adListener instanceof ExtAdCallback) {
                adListener.onAdFailed(code + "-" + message);
            } else {
                adListener.onAdFailed();
            }
        }
    }

    /**
     * 通过反射读取Mediatom广告的标题、描述、应用名、包名和广告主名称，写入广告信息
     */
    public void fillAdvertiserInfo() {
        String appName = null;
        String appPackage = null;
        String title = null;
        String description = null;
        String advertiserName = null;
        // Every field is read before any is assigned, so if any reflective read throws, all five
        // values stay null.
        try {
            Object ad = getNativeAd();
            if (ad != null) {
                //获取广告的信息
                ReflectUtils tt = ReflectUtils.reflect(ad);

                Object titleObj = tt.field("title").get();
                Object descriptionObj = tt.field("description").get();
                Object appNameObj = tt.field("app_name").get();
                Object appPackageObj = tt.field("app_package").get();
                Object advertiserNameObj = tt.field("advertiser_name").get();

                // A field value that is not a String is ignored and leaves that entry null.
                if (titleObj instanceof String) {
                    title = (String) titleObj;
                }

                if (descriptionObj instanceof String) {
                    description = (String) descriptionObj;
                }

                if (appNameObj instanceof String) {
                    appName = (String) appNameObj;
                }

                if (appPackageObj instanceof String) {
                    appPackage = (String) appPackageObj;
                }

                if (advertiserNameObj instanceof String) {
                    advertiserName = (String) advertiserNameObj;
                }

                LogUtils.logd(logTag, "拿到Mediatom广告主信息：" + "【标题】：" + title + ", 【副标题】：" + description + ", 【应用名】：" + appName + ", 【包名】："
                        + appPackage + ", 【公司名】：" + advertiserName);

            }
        } catch (Throwable ignore) {
            LogUtils.logd(logTag, "获取Mediatom广告主信息失败");
        }

        // Runs even when there is no ad or reflection failed, so these statistics entries are
        // reset to null rather than left as they were.
        getStatisticsInfo().setAppName(appName);
        getStatisticsInfo().setAdvertiserName(advertiserName);
        getStatisticsInfo().setAppPackage(appPackage);
        getStatisticsInfo().setDescription(description);
        getStatisticsInfo().setTitle(title);
    }

    /**
     * With this default, fillAdvertiserInfo writes all-null info unless a subclass overrides it.
     */
    public Object getNativeAd() throws Throwable {
        return null;
    }

    @Override
    public void sendLossNotification(AdLoader result) {
        super.sendLossNotification(result);
        MediaExtraInfo mediaExtraInfo = getMediaExtraInfo();
        if (mediaExtraInfo == null) {
            return;
        }

        // The price is based on the competitor's ecpm when a result is given, otherwise on this
        // loader's own ecpm; for example, a winner at 12.3 with a max ratio of 1 gives ceil(13.3)
        // = 14, uploaded as 1400 cents in both price fields.
        double biddingPrice = getEcpm();
        double secondPrice = biddingPrice;
        if (result != null) {
            secondPrice = result.getEcpm();
        }
        int price = adjustFirstPrice(secondPrice);
        if (AdSdk.isDebugMode()) {
            LogUtils.logd(logTag, "MediatomLoader-" + "平台：" + getSource().getSourceType() + "，代码位：" + positionId + " 回传媒体竞价失败, 回传信息 { isWinner: false, price: " + price + ", secondPrice: " + price + " }");
        }
        mediaExtraInfo.biddingResultUpload(false, price, price);
    }

    public void onBiddingWin(AdLoader result) {
        MediaExtraInfo mediaExtraInfo = getMediaExtraInfo();
        if (mediaExtraInfo == null) {
            return;
        }

        // A negative ecpm is clamped to zero before conversion to cents, so 8.56 becomes 856.
        double biddingPrice = getEcpm();
        biddingPrice = Math.max(biddingPrice, 0);
        int price = BigDecimal.valueOf(biddingPrice).multiply(BigDecimal.valueOf(100.0)).intValue();
        int secondPrice = adjustSecondPrice(result);
        if (AdSdk.isDebugMode()) {
            LogUtils.logd(logTag, "MediatomLoader-" + "平台：" + getSource().getSourceType() + "，代码位：" + positionId + " 回传媒体竞价胜出, 回传信息 { isWinner: true, price: " + price + ", secondPrice: " + secondPrice + " }");
        }
        mediaExtraInfo.biddingResultUpload(true, price, secondPrice);
    }

    /**
     * Wraps the given dislike callback in a WrappedNativeAd, which is returned as the DislikeInfo.
     */
    public DislikeInfo wrapDislikeInfo(DislikeInfo dslistener) {
        return new WrappedNativeAd(dslistener);
    }

    /**
     * Adds the configured max ratio and rounds up to a whole unit before converting to cents, so
     * the result is a multiple of 100.
     */
    public int adjustFirstPrice(double price) {
        AdConfigManager2 instance = AdConfigManager2.getInstance();
        BigDecimal maxEcpmRatio = instance.getMaxEcpmRatio();
        BigDecimal priceParse = BigDecimal.valueOf(price).add(maxEcpmRatio);
        priceParse = priceParse.setScale(0, RoundingMode.UP);
        priceParse = priceParse.multiply(BigDecimal.valueOf(100));
        int r_price = priceParse.intValue();
        LogUtils.logd(logTag, "开始调整价格，原价：" + price + ", 调整后价格：" + r_price + "分");
        LogUtils.logd(logTag, "MediatomLoader-" + "平台：" + getSource().getSourceType() + "一价，调整过的ecpm（分）：" + r_price + " 开始执行回传媒体");
        return r_price;
    }

    public int adjustSecondPrice(AdLoader result) {
        AdConfigManager2 instance = AdConfigManager2.getInstance();
        BigDecimal minEcpmRatio = instance.getMinEcpmRatio();
        // randomInt is a whole number from 1 to 5, so the candidate is this loader's ecpm minus 1
        // to 5 cents, capped at the base price plus the min ratio; for example, own ecpm 10,
        // random 3, competitor 8 and ratio 0.5 give min(9.97, 8.5) = 8.5, which is 850 cents.
        double randomInt = Math.floor(Math.random() * 5 + 1);
        double base = 0;
        if (result != null) {
            base = result.getEcpm();
        } else {
            base = getEcpm();
        }
        double realSecondPrice = getEcpm() - randomInt * 0.01;
        realSecondPrice = Math.min(realSecondPrice, minEcpmRatio.doubleValue() + base);
        // A negative result is clamped to 0 only after conversion to cents.
        int adjustedPrice = Math.max(0, BigDecimal.valueOf(realSecondPrice).multiply(BigDecimal.valueOf(100)).intValue());
        LogUtils.logd(logTag, "开始调整价格，原价：" + base + ", 调整后价格：" + adjustedPrice + "分");
        LogUtils.logWithLevel(logTag, "MediatomLoader-" + "平台：" + getSource().getSourceType() + "二价，调整过的ecpm（分）：" + adjustedPrice + " 开始执行回传媒体", 2);
        return adjustedPrice;
    }

    /**
     * Success here only means the parent has not flagged the load as failed.
     */
    public final boolean isStatusSuccess() {
        return !isLoadFailed();
    }

    /**
     * Ignored after a failed load; otherwise the price in cents is divided by 100 and truncated to
     * two decimals, so 1234 becomes an ecpm of 12.34.
     */
    public final void reportEcpm(int ecpm) {
        if (false == isStatusSuccess()) {
            return;
        }
        BigDecimal bd = BigDecimal.valueOf(ecpm);
        BigDecimal d100 = BigDecimal.valueOf(100.0);
        BigDecimal result = bd.divide(d100, 2, RoundingMode.DOWN);
        double eCPM = result.doubleValue();
        setEcpm(eCPM);
        if (AdSdk.isDebugMode()) {
            LogUtils.logd(logTag, "MediatomLoader-平台：" + getSource().getSourceType() +"，代码位：" + positionId + ", ECPM=" + eCPM);
        }

    }

    /**
     * 如果传入的context不是activity，则使用顶部activity
     */
    public Context ensureActivity(Context context) {
        // A context that is not an Activity is replaced by the SDK's top Activity.
        if ((context instanceof Activity)) {
            return context;
        }
        LogUtils.logw(logTag, "MediatomLoader-平台 广告位：" + positionId + "，代码位：" + positionId + "，获取有效的Activity失败，使用TopActivity");
        return AdSdk.getTopActivity();
    }
}
