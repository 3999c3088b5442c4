/*
 * Holds the shared bidding logic for Baidu ad loaders. Subclasses supply the SDK ad object through
 * getAdObject, and this class reports auction wins and losses back to it. applyEcpmLevel first
 * decrypts an eCPM string, falling back to a level string, then parses the cents to yuan and calls
 * setEcpm. The stored ecpmPrice later picks the loss reason code. sendBiddingSuccess and
 * sendBiddingFail build a cents-based parameter map from this loader and the runner-up loader,
 * then dispatch it by the concrete Baidu ad type.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.baidu.mobads.sdk.api.BiddingListener;
import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;
import com.blankj.utilcode.util.ReflectUtils;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * 百度竞价广告加载器基类，统一处理竞胜、竞败回传，子类只需提供百度广告对象。
 */
public abstract class BaiduBiddingLoader extends AdLoader {
    
    /**
     * Last price produced by parseEcpm, in yuan. It starts equal to UNSET_PRICE so
     * getBidFailReason can tell that no price was ever parsed.
     */
    private double ecpmPrice = Double.MIN_VALUE;
    
    
    //竞价失败
    private static final double EMPTY_PRICE = -1; //0填充
    /**
     * Same value as the initial ecpmPrice; getBidFailReason compares against it to detect that
     * parseEcpm never ran.
     */
    private static final double UNSET_PRICE = Double.MIN_VALUE; //未设置
    /**
     * Stored when the eCPM text is not a number; getBidFailReason then falls through to reason
     * "203".
     */
    private static final double INVALID_PRICE = -2; //其他
    
    public BaiduBiddingLoader(Context context, AdConfig adConfig, PositionConfigBean.PositionConfigItem positionConfigItem, AdLoadListener adListener, AdLoadOptions channel, String adnType) {
        super(context, adConfig, positionConfigItem, adListener, channel, adnType);
    }
    
    /**
     * 判断是否竞价广告对象
     */
    @Override
    public boolean supportsBidding() {
        // Returns true for every subclass, even when biddingType is not 5. isBidding is the check
        // that actually gates eCPM parsing.
        return true;
    }
    
    /**
     * 获取百度广告原始对象
     */
    public Object getBaiduAdObject() throws Throwable {
        // Returns null here, so fillAdInfo sets every advertiser field to null unless a subclass
        // overrides this.
        return null;
    }
    
    /**
     * 竞败回传结果回调
     * @param result 竞价结果
     * @param message
     * @param extraData
     */
    private void onBiddingFailResult(boolean result, String message, HashMap extraData) {
        // The SDK's answer is only logged, only in debug mode, and extraData is ignored.
        if (AdSdk.isDebugMode()) {
            Logger4.d(logTag, "BaiduLoader-平台：" + getSource().getSourceType() + "，代码位：" + positionId + "竞价结果result=" + result + ", message=" + message);
        }
    }
    
    /**
     * 竞胜回传结果回调
     * @param result 竞价结果
     * @param message
     * @param extraData
     */
    private void onBiddingSuccessResult(boolean result, String message, HashMap extraData) {
        if (AdSdk.isDebugMode()) {
            Logger4.d(logTag, "BaiduLoader-平台：" + getSource().getSourceType() + "，代码位：" + positionId + "竞价结果result=" + result + ", message=" + message);
        }
    }
    
    /**
     * 解密
     * @param encryptedData 加密数据
     * @return
     */
    private String decryptEcpm(String encryptedData) {
        // Empty input returns null, which makes applyEcpmLevel fall back to the level string.
        if (TextUtils.isEmpty(encryptedData)) {
            return null;
        }
        // The key comes from the SDK config; with no config or an empty key, no decryption is
        // tried.
        String aes128Key = AdSdk.getConfig() == null ? null : AdSdk.getConfig().getBaiduEcpmKey();
        if (TextUtils.isEmpty(aes128Key)) {
            return null;
        }
        // java.util.Base64 is used below and exists on Android only from API 26 (O), so older
        // devices return null and use the fallback.
        if (aes128Key == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return null;
        if (AdSdk.isDebugMode()) {
            Logger4.d(logTag, "BaiduLoader-平台：" + getSource().getSourceType() + "，代码位：" + positionId + ", ECPM=" + encryptedData);
        }
        try {
            // 前16字节为IV，其余为密文
            byte[] decoded = Base64.getUrlDecoder().decode(encryptedData);
            // The decoded bytes split into a 16-byte IV and the ciphertext after it. If fewer than
            // 16 bytes decode, the second copyOfRange throws and the catch yields null.
            byte[] iv = Arrays.copyOfRange(decoded, 0, 16);
            byte[] content = Arrays.copyOfRange(decoded, 16, decoded.length);
            IvParameterSpec ivSpec = new IvParameterSpec(iv);
            // The key string's UTF-8 bytes are the raw AES key, so its byte length sets the key
            // size. A length AES rejects makes init throw, which ends in null.
            SecretKeySpec secretKey = new SecretKeySpec(aes128Key.getBytes("UTF-8"), "AES");
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5PADDING");
            cipher.init(Cipher.DECRYPT_MODE, secretKey, ivSpec);
            // doFinal strips the PKCS5 padding. A wrong key or IV usually fails here with a
            // padding error and ends in null.
            byte[] realString = cipher.doFinal(content);
            return new String(realString);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Every failure path reaches this null, and applyEcpmLevel treats null as "use the level
        // string".
        return null;
    }
    
    /**
     * 解析转换ECPM（原分-元）
     * @param ecpm
     */
    private double parseEcpm(@Nullable String ecpm) {
        // Null or empty text becomes EMPTY_PRICE, which getBidFailReason maps to "201".
        if (ecpm == null || ecpm.isEmpty()) {// 竞价结果为填充广告
            ecpmPrice = EMPTY_PRICE;
        } else {
            try {
                // Input is in cents: "1550" parses to 1550.0 and divides to 15.5 yuan. Any
                // non-numeric text lands in the catch as INVALID_PRICE.
                ecpmPrice = Double.parseDouble(ecpm);
                ecpmPrice /= 100d;//（原分-元）
            } catch (Exception e) {// 竞价结果为其他错误
                ecpmPrice = INVALID_PRICE;
            }
        }
        // The value is both kept in the field, for the loss reason, and returned for setEcpm.
        return ecpmPrice;
    }
    
    /**
     * 上报时的平台ID
     */
    private int getAdnType(AdLoader adLoader) {
        
        // Turns the runner-up's source type into the numeric adn code. A null loader, a null type
        // or any unlisted name yields 10. Matching is case-sensitive, so only the exact strings
        // below match.
        if (adLoader == null) return 10;
        String sourceType = adLoader.getSource().getSourceType();
        if (sourceType == null) return 10;
        switch (sourceType) {
            case "TopOn": {
                return 5;
            }
            case "CSJ": {
                return 1;
            }
            case "GDT": {
                return 2;
            }
            case "KuaiShou": {
                return 3;
            }
            case "Sigmob": {
                return 4;
            }
            case "baidu": {
                return 9;
            }
        }
        return 10;
    }
    
    /**
     * 获取对象全部属性
     * @param obj
     * @return
     */
    public String reflectToString(Object obj) {
        // Only fields declared by the object's own class are listed, not inherited ones. A null
        // obj throws NullPointerException here.
        Class copy = obj.getClass();
        Field[] fields = copy.getDeclaredFields();
        StringBuilder buffer = new StringBuilder();
        String line = System.getProperty("line.separator");
        buffer.append(copy.getName()).append(" Object {").append(line);
        for (int i = 0; i < fields.length; i++) {
            Field field = fields[i];
            field.setAccessible(true);
            buffer.append("  ").append(field.getName()).append(": ");
            Object value = null;
            try {
                // If reading fails, the value stays null and prints as "null".
                value = field.get(obj);
            } catch (IllegalAccessException e) {
                
            }
            buffer.append(value).append(line);
        }
        buffer.append("}");
        return buffer.toString();
    }
    
    /**
     * 竞胜回传的ecpm（分）：不高于下一名的ecpm + 1
     */
    public int computeEcpmCents(AdLoader l) {
        // Own price in yuan, with negative values such as -1 or -2 clamped to 0.
        double ecpmCents = Math.max(getEcpm(), 0);
        int win_ecpm = 0;
        // 二价, 加价 +1
        if (l != null) {
            //bid价格
            double ecpmBid = l.getEcpm();
            // The +1 is added in yuan before converting to cents. Own 12.0 and runner-up 8.5 give
            // min(12.0, 9.5) = 9.5, which becomes 950 cents. Own 9.0 gives 900. intValue drops
            // fractions of a cent.
            win_ecpm = BigDecimal.valueOf(Math.min(ecpmCents, BigDecimal.valueOf(ecpmBid).add(BigDecimal.valueOf(1.0)).doubleValue()))
                    .multiply(BigDecimal.valueOf(100.0))
                    .intValue();//（分）
            Logger4.d(logTag, "BaiduLoader-平台：" + getSource().getSourceType() + "，代码位：" + positionId + " 回传媒体竞价胜出，回传ecpm：" + ((int) win_ecpm) + ", 二价ecpm:" + ecpmBid);
        } else {
            // With no runner-up the whole own price is sent: 12.34 yuan becomes 1234 cents.
            win_ecpm = BigDecimal.valueOf(ecpmCents).multiply(BigDecimal.valueOf(100.0)).intValue();
            Logger4.d(logTag, "BaiduLoader-平台：" + getSource().getSourceType() + "，代码位：" + positionId + " 回传媒体竞价胜出，回传ecpm：" + ((int) win_ecpm) + ", 无二价");
        }
        return (int) win_ecpm;
    }
    
    /**
     * 竞胜回传参数
     * @param l
     * @return
     */
    public LinkedHashMap<String, Object> buildWinParams(AdLoader l) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // A LinkedHashMap keeps insertion order, so the debug log lists the keys in this order.
        params.put("ecpm", computeEcpmCents(l));//（分）
        params.put("adn", getAdnType(l));
        // Seconds since the epoch, narrowed to int.
        params.put("ad_time", (int) (System.currentTimeMillis() / 1000));
        if (l != null) {
            // bid_t is 3 when the runner-up is a bidding loader, 1 when it is not, and 4 when
            // there is no runner-up.
            params.put("bid_t", l.isBiddingType() ? 3 : 1);
        } else {
            params.put("bid_t", 4);
        }
        return params;
    }
    
    /**
     * 百度参数
     * @return
     */
    public RequestParameters.Builder buildBaiduParams() {
        RequestParameters.Builder builder = new RequestParameters.Builder();
        //百度参数处理
        ArrayMap<String, String> baiduParams = BaiduParamsManager.getInstance().getBaiduParams(this.adPosType, isBidding());
        if (baiduParams != null) {
            Logger4.record(this.logTag, "BaiduLoader-RECORD: getBaiduParams(adPosType=" + this.adPosType + ",isBidding=" + isBidding() + ",positionId" + this.positionId + "): " + baiduParams.toString());
        } else {
            // A missing map is still recorded, with an empty string in its place.
            Logger4.record(this.logTag, "BaiduLoader-RECORD: getBaiduParams(adPosType=" + this.adPosType + ",isBidding=" + isBidding() + ",positionId" + this.positionId + "): " + "");
        }
        if (baiduParams != null) {
            // Only these four keys are forwarded; a key absent from the map passes null from
            // ArrayMap.get.
            builder.addCustExt("A", baiduParams.get("A"))
                    .addCustExt("B", baiduParams.get("B"))
                    .addCustExt("C", baiduParams.get("C"))
                    .addCustExt("S", baiduParams.get("S"));
            // adInfo gets the map's string form only when parameters exist, so a previous value is
            // otherwise left untouched.
            adInfo.setBaiduParams(baiduParams.toString());
        }
        return builder;
    }
    
    /**
     * 竞败回传参数
     * @param l
     * @return
     */
    public LinkedHashMap<String, Object> buildLossParams(AdLoader l) {
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        // The reason comes from this loader's own ecpmPrice, not from the runner-up.
        params.put("reason", getBidFailReason());
        
        if (l != null) {
            // Runner-up price converted to cents, so 7.25 yuan becomes 725. The key is left out
            // when there is no runner-up.
            params.put("ecpm", BigDecimal.valueOf(l.getEcpm()).multiply(BigDecimal.valueOf(100.0)).intValue());//（分）
        }
        //非必传
        params.put("adn", getAdnType(l));
        //非必传
        params.put("ad_time", (int) (System.currentTimeMillis() / 1000));
        if (l != null) {
            params.put("bid_t", l.isBiddingType() ? 3 : 1);
        } else {
            params.put("bid_t", 4);
        }
        //非必传 媒体侧是否展示AD
        params.put("is_s", 2);//2-未展示
        
        //是否有点击AD
        params.put("is_c", 2);//2-未点击
        
        //非必填 广告来源公司名称
        String adn = AdOwnerClassifier.getAdOwnerName(l);
        // ad_n is added only when the classifier returns a name.
        if (adn != null) params.put("ad_n", adn);
        
        return params;
    }
    
    /**
     * 竞价类型为 5 时视为百度竞价
     */
    public final boolean isBidding() {
        // Only biddingType 5 counts. Any other value makes applyEcpmLevel return at once, and an
        // unset price then maps to "900".
        return biddingType == 5;
    }
    
    /**
     * 获取广告主信息
     */
    @Override public void fillAdInfo() {
        
        // These start null, so a missing object or failed reflection overwrites earlier advertiser
        // info with nulls.
        String appName = null;
        String fullAppName = null;
        String pkgName = null;
        String desc = null;
        String title = null;
        try {
            Object baiduObject = getBaiduAdObject();
            if (baiduObject != null) {
                // Fields are read by the names given below. If any read throws, the catch is
                // reached before the assignments, so all five values stay null.
                ReflectUtils reflectUtils = ReflectUtils.reflect(baiduObject);
                Object titleValue = reflectUtils.field("j").get();//标题
                Object descValue = reflectUtils.field("k").get();//副标题
                Object appNameValue = reflectUtils.field("p").get();//应用名
                Object pkgNameValue = reflectUtils.field("w").get();//包名
                Object fullAppNameValue = reflectUtils.field("z").get();//公司名
                Object adType = reflectUtils.field("E").get();//广告类型
                // The value is discarded, but the read still throws if the field is absent, which
                // aborts the whole block.
                reflectUtils.field("F").get();
                // Non-String values become null rather than being converted.
                title = titleValue instanceof String ? (String) titleValue : null;
                desc = descValue instanceof String ? (String) descValue : null;
                appName = appNameValue instanceof String ? (String) appNameValue : null;
                pkgName = pkgNameValue instanceof String ? (String) pkgNameValue : null;
                fullAppName = fullAppNameValue instanceof String ? (String) fullAppNameValue : null;
                Logger4.d(logTag, "拿到百度广告主信息：【标题】：" + title + ", 【副标题】：" + desc + ", 【应用名】：" + appName + ", 【包名】：" + pkgName + ", 【公司名】：" + fullAppName + ", 【广告类型】：" + adType);
            }
        } catch (Throwable t) {
            Logger4.d(logTag, "获取百度广告主信息失败");
        }
        // Runs after both success and failure, so adInfo is always overwritten.
        adInfo.setAppName(appName);
        adInfo.setCompanyName(fullAppName);
        adInfo.setPackageName(pkgName);
        adInfo.setDescription(desc);
        adInfo.setTitle(title);
    }
    
    /**
     * 关联的百度广告对象，用于竞胜、竞败回传
     */
    public abstract Object getAdObject();
    
    
    /**
     * 报错
     * @param errorCode
     * @param errorMessage
     */
    public void reportError(int errorCode, String errorMessage) {
        // Extended callbacks receive the code and message, plain listeners only get onAdFailed,
        // and a null listener means nothing happens.
        AdLoadListener listener = this.adListener;
        if (listener != null) {
            if (listener instanceof ExtAdCallback) {
                ((ExtAdCallback) listener).onAdError(new AdErrorInfo(errorCode, errorMessage));
            } else {
                listener.onAdFailed();
            }
        }
    }
    
    /**
     * Calls the base report first, then tells Baidu the ad lost. Nothing is sent when the subclass
     * has no ad object.
     */
    @Override
    public void sendBiddingFail(AdLoader nextAdLoader) {
        super.sendBiddingFail(nextAdLoader);
        // 竞价失败上报
        Object adObject = getAdObject();
        if (adObject == null) {
            return;
        }
        // 参数
        LinkedHashMap<String, Object> params = buildLossParams(nextAdLoader);
        if (AdSdk.isDebugMode()) {
            Logger4.d(logTag, "BaiduLoader-平台：" + getSource().getSourceType() + "，代码位：" + positionId + " 回传媒体竞价失败, 回传信息：" + params.toString());
        }
        String reason = params.get("reason") == null ? null : String.valueOf(params.get("reason"));
        // The listener only forwards the SDK's reply to debug logging.
        BiddingListener biddingListener = (result, message, extraData) -> {
            onBiddingFailResult(result, message, extraData);
        };
        // Each known Baidu type is cast and called the same way. Any other type is only logged as
        // a warning, and exceptions from the SDK call are caught and dropped.
        try {
            if (adObject instanceof SplashAd) {
                ((SplashAd) adObject).biddingFail(params, biddingListener);
            } else if (adObject instanceof NativeResponse) {
                ((NativeResponse) adObject).biddingFail(params, biddingListener);
            } else if (adObject instanceof ExpressResponse) {
                ((ExpressResponse) adObject).biddingFail(params, biddingListener);
            } else if (adObject instanceof RewardVideoAd) {
                ((RewardVideoAd) adObject).biddingFail(params, biddingListener);
            } else if (adObject instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) adObject).biddingFail(params, biddingListener);
            } else if (adObject instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) adObject).biddingFail(params, biddingListener);
            } else Logger4.warn(logTag, "BaiduLoader-需添加广告类型处理 " + adObject);
        } catch (Exception re) {
        }
    }
    
    /**
     * Mirrors sendBiddingFail, but sends the win map, whose eCPM is capped at the runner-up price
     * plus 1 yuan.
     */
    @Override
    public void sendBiddingSuccess(AdLoader nextAdLoader) {
        super.sendBiddingSuccess(nextAdLoader);
        Object adObject = getAdObject();
        if (adObject == null) return;
        // 竞价成功上报
        LinkedHashMap<String, Object> params = buildWinParams(nextAdLoader);// 参数
        if (AdSdk.isDebugMode()) {
            Logger4.d(logTag, "BaiduLoader-平台：" + getSource().getSourceType() + "，代码位：" + positionId + " 回传媒体竞价胜出, 回传信息：" + params.toString());
        }
        String ecpm = params.get("ecpm") == null ? null : String.valueOf(params.get("ecpm"));
        BiddingListener biddingListener = (result, message, extraData) -> {
            onBiddingSuccessResult(result, message, extraData);
        };
        try {
            if (adObject instanceof SplashAd) {
                ((SplashAd) adObject).biddingSuccess(params, biddingListener);
            } else if (adObject instanceof NativeResponse) {
                ((NativeResponse) adObject).biddingSuccess(params, biddingListener);
            } else if (adObject instanceof ExpressResponse) {
                ((ExpressResponse) adObject).biddingSuccess(params, biddingListener);
            } else if (adObject instanceof RewardVideoAd) {
                ((RewardVideoAd) adObject).biddingSuccess(params, biddingListener);
            } else if (adObject instanceof ExpressInterstitialAd) {
                ((ExpressInterstitialAd) adObject).biddingSuccess(params, biddingListener);
            } else if (adObject instanceof FullScreenVideoAd) {
                ((FullScreenVideoAd) adObject).biddingSuccess(params, biddingListener);
            } else Logger4.warn(logTag, "BaiduLoader-需添加广告类型处理 " + adObject);
        } catch (Exception re) {
        }
    }
    
    /**
     * 竞价时优先使用解密后的ECPM，解密失败则使用ECPM等级
     * @param becpm 加密的ECPM
     * @param ocpm ECPM等级
     */
    public final void applyEcpmLevel(String becpm, String ocpm) {
        // Non-bidding loaders keep their configured price, and ecpmPrice stays unset, so a loss
        // reports reason "900".
        if (!this.isBidding()) return;
        String decryptedEcpm = decryptEcpm(becpm);
        // The level string is parsed exactly like a decrypted value, in cents. If decryption fails
        // and ocpm is "300", the price is 3.0 yuan.
        String ecpm = TextUtils.isEmpty(decryptedEcpm) ? ocpm : decryptedEcpm;
        double ecpmPrice = parseEcpm(ecpm);
        // setEcpm stores the yuan price in AdLoader, and computeEcpmCents reads it back through
        // getEcpm.
        setEcpm(ecpmPrice);
        if (AdSdk.isDebugMode())
            Logger4.d(logTag, "BaiduLoader-平台：" + getSource().getSourceType() + "，代码位：" + positionId + "，ECPMLevel=" + ocpm + ", ECPM=" + becpm + ", 解密ECPM=" + decryptedEcpm + "， 最终ecpm=" + ecpmPrice);
    }
    
    /**
     * 获取百度竞败原因
     * @return
     */
    public final String getBidFailReason() {
        // Boxing lets equals compare exact values. -1 gives "201". The untouched initial value
        // gives "100" in bidding mode and "900" otherwise. Any parsed price, or -2, gives "203".
        Double ecpmPrice = this.ecpmPrice;
        if (ecpmPrice.equals(EMPTY_PRICE)) return "201";
        else if (ecpmPrice.equals(UNSET_PRICE)) return isBidding() ? "100" : "900";
        else return "203";
    }
}
