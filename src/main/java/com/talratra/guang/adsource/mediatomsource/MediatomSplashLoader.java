/*
 * Loads and shows a Mediatom splash ad through YdSpread for the base splash loader. loadAdSource
 * builds and requests the ad and keeps the SDK object in spreadAd. The load callback stores the
 * ready SpreadAd in spreadListenerAd, which showAd later needs, and the display, click and close
 * callbacks are relayed to adListener. On a load failure the loader logs, reports the message and
 * moves to the next source through loadNext. destroy releases the SDK object and clears both
 * fields.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.fl.saas.base.interfaces.AdViewSpreadListener;
import com.fl.saas.base.interfaces.SpreadLoadListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.YdSpread;
import com.fl.saas.ydsdk.api.MediaExtraInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class MediatomSplashLoader extends BaseSplashLoader {

    private YdSpread spreadAd;
    private SpreadLoadListener.SpreadAd spreadListenerAd;

    public MediatomSplashLoader(Context context, AdConfig config, PositionConfigBean.AdConfigItem positionConfigItem, AdLoadListener listener, AdLoaderConfig loaderConfig, String unionId) {
        super(context, config, positionConfigItem, listener, loaderConfig, unionId);
    }

    @Override
    public void loadAdSource() {
        // The resolved Activity overwrites context before the null check, so on failure context
        // becomes null and the loader hands over to the next source.
        Context activity = ensureActivity(context);
        context = activity;
        if (activity == null) {
            Logger4.info(logTag, "MediatomLoader1 load Activity is null");
            notifyLoadErrorMessage("MediatomLoader1 load Activity is null");
            loadNext();
            return;
        }
        // The accepted size is the screen's width and height in dp from the current configuration,
        // and the request times out after 4000 ms.
        spreadAd = new YdSpread.Builder(activity)
                .setAcceptedSize(context.getResources().getConfiguration().screenWidthDp, context.getResources().getConfiguration().screenHeightDp)
                .setKey(positionId)
                .setTimeOut(4000)   // 设置超时
                .setSpreadLoadListener(new SpreadLoadListener() {
                    @Override
                    public void onADLoaded(SpreadAd spreadAd) {
                        Logger4.info(logTag, "MediatomLoader1 onADLoaded");
                        spreadListenerAd = spreadAd;
                        reportEcpm(MediatomSplashLoader.this.spreadAd.getECPM());
                        if (adListener != null) {
                            adListener.onAdLoaded();
                        }
                    }
                })
                // spread监听，用于处理广告展示、点击、关闭等行为的监听回调
                .setSpreadListener(new AdViewSpreadListener() {
                    @Override
                    public void onAdDisplay() {
                        Logger4.info(logTag, "MediatomLoader1 onAdDisplay");
                        if (adListener != null) {
                            adListener.onAdShowed();
                        }
                    }

                    @Override
                    public void onAdClick(String id) {
                        Logger4.info(logTag, "MediatomLoader1 onAdClick");
                        if (adListener != null) {
                            adListener.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdFailed(YdError ydError) {
                        String code = ydError.getCode() + "";
                        String msg = ydError.getMsg();
                        Logger4.info(logTag, "MediatomLoader1 onAdFailed, code: " + code + ", msg: " + msg);
                        notifyLoadErrorMessage(msg);
                        loadNext();
                    }

                    @Override
                    public void onAdClose() {
                        Logger4.info(logTag, "MediatomLoader1 onAdClose");
                        if (adListener != null) {
                            adListener.onAdClosed();
                        }
                    }
                })
                .build();
        spreadAd.requestSpread();
    }

    @Override
    public void showAd(Activity activity) {
        // Reports -1 when no container is set, and -100 when no loaded ad exists yet or it is no
        // longer ready.
        if (adParams.getAdContainer() == null) {
            String msg = "Mediatom 开屏广告容器不可以为空，展示失败";
            Logger4.error(logTag, msg);
            reportShowError(-1, msg);
            return;
        }
        if (spreadListenerAd != null && spreadListenerAd.isAdReady()) {
            spreadListenerAd.show(activity, adParams.getAdContainer());
        } else {
            reportShowError(-100, "MediatomLoader1 onAdShowFailed 广告为空 或 广告已超时");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.SPLASH;
    }

    @Override
    public Object getNativeAd() throws Throwable {
        // Walks the SDK's internals by field and method name: manager on the YdSpread, that
        // object's getValidAdapterOrNull result, then mNativeAd twice. It returns null when the
        // adapter or the first mNativeAd is null, and reflection errors propagate as the declared
        // Throwable.
        Object manager = ReflectUtils.reflect(spreadAd).field("manager").get();
        Object adapter = ReflectUtils.reflect(manager).method("getValidAdapterOrNull").get();
        if (adapter != null) {
            Object spreadAd = ReflectUtils.reflect(adapter).field("mNativeAd").get();
            if (spreadAd != null) {
                return ReflectUtils.reflect(spreadAd).field("mNativeAd").get();
            }
        }
        return null;
    }

    @Override
    public MediaExtraInfo getMediaExtraInfo() {
        // The YdSpread itself serves as the extra-info object, so this returns null before
        // loadAdSource and after destroy.
        return spreadAd;
    }

    @Override
    public void destroy() {
        // Both references are cleared only when spreadAd was set; afterwards showAd reports -100.
        super.destroy();
        if (spreadAd != null) {
            spreadAd.destroy();
            spreadListenerAd = null;
            spreadAd = null;
        }
    }
}
