/*
 * Base for loaders whose ad object comes from the fission SDK, which subclasses supply through
 * getFission. It builds slot requests, optionally adding custom JSON data as serverExt parameters.
 * It also converts incoming prices from fen into ecpm and reports a bid win or loss back to the
 * SDK. Load failures pass through onLoadFailed, which reports at most once and stays quiet after
 * cancel or markLoadFailed; both flags are shared across threads as AtomicBooleans and never
 * reset.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.zm.fissionsdk.api.FissionSlot;
import com.zm.fissionsdk.api.interfaces.IFission;
import com.zm.fissionsdk.api.interfaces.IFissionBidding;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 裂变广告加载器基类
 */
public abstract class FissionLoader extends BaseAdLoader {

    /**
     * Double.MIN_VALUE is the smallest positive double, not a negative number, so the starting
     * ecpm is just above zero.
     */
    private static final double MIN_PRICE = Double.MIN_VALUE;
    private static final double NO_PRICE = -1D;
    private static final double FAILED_PRICE = -2D;

    // 广告价格
    private double ecpm = MIN_PRICE;

    /**
     * Set either by markLoadFailed or by the first onLoadFailed that gets through; once it is set,
     * no further failure is reported.
     */
    private final AtomicBoolean failReported = new AtomicBoolean(false);

    /**
     * Set once by cancel and never cleared.
     */
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * Field initializers run after the super constructor returns, so this captures whatever value
     * the base class stored in adListener.
     */
    protected final AdLoadListener callback = adListener;

    public FissionLoader(Context context, AdConfig adConfig, PositionConfigBean.AdConfigItem position,
                         AdCallback listener, AdLoadOptions loaderConfig, String sceneAdId) {
        super(context, adConfig, position, listener, loaderConfig, sceneAdId);
    }

    @Override
    public boolean supportsBidding() {
        return true;
    }

    @Override
    public void sendLossNotification(AdLoader adCache) {
        super.sendLossNotification(adCache);
        IFissionBidding fissionBidding = getFission();
        if (fissionBidding != null) {
            // 竞败后通知sdk处理
            double winEcpm = getEcpm() + 1d;
            if (adCache != null) {
                winEcpm = adCache.getEcpm();
            }
            BigDecimal price = BigDecimal.valueOf(winEcpm);
            BigDecimal cent = BigDecimal.valueOf(100D);
            // The price is multiplied by 100 and truncated by intValue; for example, a winning
            // price of 12.345 is sent as "1234".
            fissionBidding.onBidFail(String.valueOf(price.multiply(cent).intValue()), "");
        }
    }

    public void onBidWon(AdLoader adCache) {
        IFission fission = getFission();
        if (fission != null) {
            // Reports the price read from the SDK object, not this loader's ecpm.
            fission.onBidSuccess(String.valueOf(fission.getECpm()));
        }
    }

    /**
     * Builder for {@link IFission}
     */
    public FissionSlot.Builder buildSlot(int slotType) {
        // Builds the slot without serverExt parameters.
        return buildSlotWithParams(slotType, false);
    }

    public FissionSlot.Builder buildSlotWithParams(int slotType, boolean addParams) {
        final FissionSlot.Builder builder = new FissionSlot.Builder()
                .setContext(context)
                .setRequestId(getRequestId())
                .setSlotType(slotType)
                .setSlotId(positionId)
                .setCount(1);
        if (addParams) {
            // json to map
            String extraInfo = getCustomData();
            JSONObject jsonObject = null;
            try {
                // If the custom data does not parse, the error is logged and the map below stays
                // empty, but serverExt is still added.
                jsonObject = new JSONObject(extraInfo);
            } catch (JSONException e) {
                Logger4.warn(null,
                        e.getLocalizedMessage());
                if (Logger4.isDebug()) {
                    e.printStackTrace();
                }
            }

            Map<String, Object> map = new HashMap<>();
            if (jsonObject != null) {
                Iterator<String> iterator = jsonObject.keys();
                while (iterator.hasNext()) {
                    String key = iterator.next();
                    // optString turns every value into a string; for example, {"a":1} gives the
                    // entry a → "1".
                    map.put(key, jsonObject.optString(key));
                }
            }
            builder.addRequestParam("serverExt", map);
        }

        if (AdSdk.isDebugMode()) {
            // Serializes the whole builder, and only in debug mode.
            Logger4.info(logTag, "请求参数：" + JSON.toJSONString(builder));
        }
        return builder;
    }

    public final boolean isStatusReady() {
        return !isLoadFailed();
    }

    /** 加载失败已由 SDK 回调通知，之后不再上报加载失败 */
    protected void markLoadFailed() {
        failReported.set(true);
    }

    public void cancel() {
        cancelled.set(true);
    }

    /**
     * 上报加载失败原因。
     */
    public void onLoadFailed(int code, String msg) {
        // The cancel check comes first, so a cancelled loader leaves failReported unset.
        if (cancelled.get()) return;
        // compareAndSet lets only one caller through, even when several calls race.
        if (!failReported.compareAndSet(false, true)) return;
        // The coded message is reported before the listener callback.
        notifyLoadErrorMessage(code + "-" + msg);
        if (listener != null) {
            if (listener instanceof ExtAdCallback) {
                listener.onAdFailed(code + "-" + msg);
            } else {
                listener.onAdFailed();
            }
        }
    }

    /**
     * 获取广告价格。
     *
     * @param ecpmFen 广告价格，单位：分。
     */
    public void onEcpmReceived(int ecpmFen) {
        Logger4.info(logTag, "ecpmFen=" + ecpmFen);
        // Once loading has failed, a later price is ignored.
        if (!isStatusReady()) return;

        BigDecimal price = BigDecimal.valueOf(ecpmFen);
        BigDecimal cent = BigDecimal.valueOf(100D);
        // 转换为元
        setEcpm(price.divide(cent, 2, RoundingMode.DOWN).doubleValue());
    }

    public abstract IFission getFission();

}
