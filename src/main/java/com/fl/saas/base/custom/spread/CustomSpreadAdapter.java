/*
 * Connects a custom splash ad network to the spread adapter flow. handle sets up two listeners,
 * builds the network's parameter map and passes both maps to the subclass's loadCustomNetworkAd.
 * The listeners in the two public fields turn network callbacks into the base adapter's loaded,
 * error, click, close and show events. A successful load registers a callback that later calls
 * show with the container.
 */
package com.fl.saas.base.custom.spread;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.fl.saas.base.adapter.AdViewSpreadAdapter;
import com.fl.saas.base.base.builder.InnerSpreadBuilder;
import com.fl.saas.base.bidding.BiddingResult;
import com.fl.saas.base.custom.CustomLoadListener;
import com.fl.saas.base.widget.ErrorInfo;
import com.fl.saas.base.widget.JsonUtil;
import com.fl.saas.config.utils.LogcatUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class CustomSpreadAdapter extends AdViewSpreadAdapter implements BiddingResult {
    /**
     * Replaced with a new listener on every handle call, before loadCustomNetworkAd runs, so it is
     * set while the subclass loads.
     */
    public CustomLoadListener mLoadListener;

    public CustomSplashEventListener mImpressionListener;

    public abstract void loadCustomNetworkAd(Activity activity, Map<String, Object> pubParams, Map<String, Object> locationParams);


    public abstract void show(ViewGroup container);


    /**
     * Declared final so subclasses cannot change how the listeners are set up or how parameters
     * are built.
     */
    @Override
    public final void handle(Activity context) {
        LogcatUtil.d("YdSDK-Custom-Spread", "handle");
        mLoadListener = new CustomLoadListener() {

            @Override
            public void onAdDataLoaded() {
                LogcatUtil.d("YdSDK-Custom-Spread", "onSplashAdSuccessLoad");
                // The lambda runs when the base adapter supplies a container, and show then draws
                // the ad into it.
                onSpreadLoadedEvent(null, group -> {
                    showAd(group);
                });
            }

            private void showAd(ViewGroup group) {
                show(group);
            }

            @Override
            public void onAdLoadError(String errorCode, String errorMessage) {
                LogcatUtil.d("YdSDK-Custom-Spread", "disposeError, " + errorCode + "___" + errorMessage);
                ErrorInfo info = new ErrorInfo();
                // Concatenating with an empty string turns adv_id into a String, whatever its
                // declared type.
                info.adv_id = "" + getAdSource().adv_id;
                info.tagid = getAdSource().tagid;
                info.code = 20413;
                // Code and message are joined with no separator, so "40001" and "no fill" become
                // "40001no fill".
                info.msg = errorCode + errorMessage;
                disposeError(info);
            }
        };


        mImpressionListener = new CustomSplashEventListener() {
            @Override
            public void onDeeplinkCallback(boolean error) {
            }

            @Override
            public void onSplashAdClicked() {
                LogcatUtil.d("YdSDK-Custom-Spread", "onADClicked");
                onClickedEvent();
            }

            @Override
            public void onSplashAdDismiss() {
                LogcatUtil.d("YdSDK-Custom-Spread", "onADDismissed");
                onClosedEvent();
            }

            @Override
            public void onDownloadConfirm(Context context) {

            }

            @Override
            public void onSplashAdShow() {
                onShowEvent();
            }
        };


        //创建自定义广告联盟所需要的广告参数的Map对象
        HashMap<String, Object> map = new HashMap<>();
        map.put("appId", getAdSource().app_id);//填写对应广告联盟的参数key
        map.put("placeId", getAdSource().tagid);
        map.put("appKey", getAdSource().app_key);
        // A non-empty JSON replaces the defaults rather than merging with them, so JSON holding
        // only "slot" leaves no appId key.
        if (!TextUtils.isEmpty(getAdSource().customParameJson)) {
            map.clear();
            map.putAll(JsonUtil.jsonObjectToMap(getAdSource().customParameJson));
        }
        loadCustomNetworkAd(context, map, getBuilderField(InnerSpreadBuilder::getLocationMap));
    }

    @Override
    public void biddingResult(boolean win, int biddingPrice, int secondPrice, int errorType) {

    }

}
