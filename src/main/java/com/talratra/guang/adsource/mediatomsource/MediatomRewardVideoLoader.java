/*
 * Loads and shows a rewarded video through the YdVideo SDK and relays its events to an
 * AdLoadListener. loadAd resolves an activity and builds a YdVideo with the position key, user id
 * and custom data, then starts the request. The SDK's callbacks then report load, show, click,
 * skip, completion, reward and close. A missing activity and an SDK failure both report an error
 * and call loadNext. showAd works only once a video is ready, and destroy releases the SDK object.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.ReflectUtils;
import com.fl.saas.base.interfaces.AdViewVideoCheckListener;
import com.fl.saas.base.interfaces.AdViewVideoListener;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.ydsdk.YdVideo;
import com.fl.saas.ydsdk.api.MediaExtraInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class MediatomRewardVideoLoader extends BaseSplashLoader {

    private YdVideo video;

    public MediatomRewardVideoLoader(Context context, AdConfig loader, PositionConfigBean.AdConfigItem configItem, AdLoadListener adLoadListener, AdLoaderConfig config, String fromApp) {
        super(context, loader, configItem, adLoadListener, config, fromApp);
    }

    @Override
    public void destroy() {
        super.destroy();
        if (video != null){
            video.destroy();
            video = null;
        }
    }

    @Override
    public void loadAd() {
        // context is reassigned to the resolved value before the null check, so later code uses
        // the same object.
        final Context activity = ensureActivity(context);
        context = activity;
        if (activity == null){
            // Without an activity no video is built; the error is reported and the next source is
            // tried at once.
            Logger4.log(logTag, "MediatomLoader3 load Activity is null");
            notifyLoadErrorMessage("MediatomLoader3 load Activity is null");
            loadNext();
            return;
        }
        // The field keeps the built video, which showAd, getNativeAd and getMediaExtraInfo read
        // later; positionId serves as the slot key.
        video = new YdVideo.Builder(activity)
                .setKey(positionId)
                .setTimeOut(4000)
                .setUserId(getUserId())
                .setCustomData(getCustomData())
                .setAdViewVideoCheckListener(new AdViewVideoCheckListener() {
                    @Override
                    public void onVideoCheckReward(String s) {
                    }
                })
                .setVideoListener(new AdViewVideoListener() {
                    @Override
                    public void onAdClick(String key) {
                        Logger4.log(logTag, "MediatomLoader3 onAdClick");
                        // The listener field is read once into a local, so the null check and the
                        // call use the same reference; the other callbacks follow this pattern.
                        final AdLoadListener l = adListener;
                        if (l != null){
                            l.onAdClicked();
                        }
                    }

                    @Override
                    public void onAdClose() {
                        Logger4.log(logTag, "MediatomLoader3 onAdClose");
                        final AdLoadListener l = adListener;
                        if (l != null){
                            // Closing is signalled before closed, in that order.
                            l.onAdClosing();
                            l.onAdClosed();
                        }
                    }

                    @Override
                    public void onAdFailed(YdError error) {
                        // The numeric code appears only in the log. Only the message goes to
                        // notifyLoadErrorMessage, and loadNext then hands over to the next source,
                        // as on the missing-activity path.
                        String code = error.getCode()+"";
                        String msg = error.getMsg();
                        Logger4.log(logTag, "MediatomLoader3 onAdFailed, code: " + code + ", msg: " + msg);
                        notifyLoadErrorMessage(msg);
                        loadNext();
                    }

                    @Override
                    public void onAdShow() {
                        Logger4.log(logTag, "MediatomLoader3 onAdShow");
                        final AdLoadListener l = adListener;
                        if (l != null){
                            l.onAdShowed();
                        }
                    }

                    @Override
                    public void onSkipVideo() {
                        Logger4.log(logTag, "MediatomLoader3 onSkipVideo");
                        final AdLoadListener l = adListener;
                        if (l != null){
                            l.onSkippedVideo();
                        }
                    }

                    @Override
                    public void onVideoCompleted() {
                        Logger4.log(logTag, "MediatomLoader3 onVideoCompleted");
                        final AdLoadListener l = adListener;
                        if (l != null){
                            l.onVideoFinish();
                        }
                    }

                    @Override
                    public void onVideoPrepared() {
                        Logger4.log(logTag, "MediatomLoader3 onVideoPrepared");
                        // The price is stored before onAdLoaded fires, so it is already set when
                        // listeners learn that the ad loaded.
                        setEcpm(video.getECPM());
                        final AdLoadListener l = adListener;
                        if (l != null){
                            l.onAdLoaded();
                        }
                    }

                    @Override
                    public void onVideoReward(double v) {
                        Logger4.log(logTag, "MediatomLoader3 onVideoReward");
                        final AdLoadListener l = adListener;
                        if (l != null){
                            // The reward amount v is not passed on; listeners learn only that a
                            // reward was earned.
                            l.onRewardFinish();
                        }
                    }
                }).build();
        video.requestRewardVideo();
    }

    @Override
    public void showAd(Activity activity) {
        // Showing needs both a built video and isReady. Before loadAd, after destroy or while not
        // ready, error -100 is reported with a fixed message instead.
        if (video != null && video.isReady()){
            video.show(activity);
        } else {
            reportShowError(-100, "MediatomLoader3 onAdShowFailed \u5e7f\u544a\u4e3a\u7a7a \u6216 \u5e7f\u544a\u5df2\u8d85\u65f6");
        }
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public Object getNativeAd() throws Throwable{
        // Reaches into the SDK by reflection: the video's manager field, then its
        // getValidAdapterOrNull result, then that adapter's adPoJo field. A null adapter yields
        // null, and reflection errors go to the caller under the throws clause.
        Object manager = ReflectUtils.reflect(video).field("manager").get();
        Object adapter = ReflectUtils.reflect(manager).method("getValidAdapterOrNull").get();
        if (adapter != null) {
            return ReflectUtils.reflect(adapter).field("adPoJo").get();
        }
        return null;
    }

    @Override
    public MediaExtraInfo getMediaExtraInfo() {
        // The YdVideo itself serves as the extra info, so this is null before loadAd or after
        // destroy.
        return video;
    }
}
