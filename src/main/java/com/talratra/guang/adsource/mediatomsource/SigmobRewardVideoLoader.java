/*
 * Loads and shows a reward video ad through the Sigmob WindRewardVideoAd SDK. loadRewardAd builds
 * a listener mapping SDK events (load, play start, close, reward, click, play end and errors) onto
 * the shared listener. It parses the extra JSON into request options and loads with the bid token
 * when bidding, or plainly otherwise. showAd passes showRewardVideo to runWhenReady, and onDestroy
 * releases the SDK ad.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.TypeReference;
import com.sigmob.windad.WindAdError;
import com.sigmob.windad.rewardVideo.WindRewardAdRequest;
import com.sigmob.windad.rewardVideo.WindRewardInfo;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class SigmobRewardVideoLoader extends BaseWindSplashLoader {

    /**
     * Kept so showRewardVideo can attach the same listener again right before showing.
     */
    private WindRewardVideoAdListener rewardVideoListener;
    private WindRewardVideoAd rewardVideoAd;

    public SigmobRewardVideoLoader(
            Context context,
            AdConfig adConfig,
            PositionConfigBean.AdConfigItem configItem, AdLoadListener loadListener,
            AdLoaderConfig loaderConfig, String id) {
        super(context, adConfig, configItem, loadListener, loaderConfig, id);
    }

    @Override
    public void onAttachLoader(AdLoader adLoader) {
        super.onAttachLoader(adLoader);
    }
    @Override
    public void onDetachLoader(AdLoader adLoader) {
        super.onDetachLoader(adLoader);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The field is nulled even when it was already null, so later shows go to
        // handleAdNotLoaded.
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
        }
        rewardVideoAd = null;
    }



    @Override
    public void showAd(Activity activity) {
        runWhenReady(this::showRewardVideo);
    }

    /**
     * Returns false only when an ad exists but is not ready; it returns true after showing, after
     * a show exception, and when no ad exists.
     */
    private boolean showRewardVideo(){
        if (rewardVideoAd != null) {
            if (rewardVideoAd.isReady()) {
                try {
                    // The listener is set again before show, so playback events reach this
                    // loader's listener.
                    rewardVideoAd.setWindRewardVideoAdListener(rewardVideoListener);
                    HashMap<String, String> options = new HashMap<>();
                    rewardVideoAd.show(options);
                } catch (Exception exception) {
                    notifyPlayError("-500-" + exception.getMessage());
                    reportShowError(-500, exception.getMessage());
                }
            } else {
                return false;
            }
        } else {
            handleAdNotLoaded();
        }
        return true;
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.REWARD_VIDEO;
    }

    @Override
    public boolean isRewardVideo() {
        return true;
    }

    @Override
    public Object getExtraObject() throws Throwable {
        return null;
    }

    @Override
    public void loadRewardAd() {
        rewardVideoListener = new WindRewardVideoAdListener() {
            @Override
            public void onRewardAdLoadSuccess(String s) {
                Logger4.info(logTag, "SigmobLoader2 onRewardAdLoadSuccess");
                if (listener != null) {
                    listener.onAdLoaded();
                }
            }



            @Override
            public void onRewardAdPreLoadSuccess(String s) {
                Logger4.info(logTag, "SigmobLoader2 onRewardAdPreLoadSuccess");
            }

            @Override
            public void onRewardAdPreLoadFail(String s) {
                Logger4.info(logTag, "SigmobLoader2 onRewardAdPreLoadFail");
            }

            @Override
            public void onRewardAdPlayStart(String s) {
                Logger4.info(logTag, "SigmobLoader2 onRewardAdPlayStart");
                if (listener != null) {
                    listener.onAdDisplayed();
                }
            }

            @Override
            public void onRewardAdClosed(String s) {
                // onAdCloseStart always precedes onAdClosed.
                if (listener != null) {
                    listener.onAdCloseStart();
                    listener.onAdClosed();
                }
            }

            @Override
            public void onRewardAdLoadError(WindAdError windAdError, String s) {
                // A null error keeps the default text; otherwise the message is the error code, a
                // dash, and the error's string form.
                String errorMsg = "激励视频加载失败";
                if (windAdError != null) {
                    errorMsg = windAdError.getErrorCode() + "-"
                            + windAdError.toString();
                }
                Logger4.info(logTag, "SigmobLoader2 onVideoAdLoadError " + errorMsg);
                // finishFailedLoad runs before notifyLoadFailed.
                finishFailedLoad();
                notifyLoadFailed(errorMsg);
            }

            @Override
            public void onRewardAdPlayError(WindAdError windAdError, String placementId) {
                String errorMsg = "激励视频展示失败";
                // With a null error, -500 and the placeholder description are reported; otherwise
                // the SDK code and string form are used.
                int code = -500;
                String desc = "未知";
                if (windAdError != null) {
                    code= windAdError.getErrorCode();
                    desc = windAdError.toString();
                    errorMsg = code + "-" + desc;
                }
                Logger4.info(logTag, "SigmobLoader2 onVideoAdPlayError " + errorMsg);
                notifyPlayError(errorMsg);
                reportShowError(code, desc);
            }

            @Override
            public void onRewardAdPlayEnd(String s) {
                Logger4.info(logTag, "SigmobLoader2 onRewardAdPlayEnd");
                if (listener != null) {
                    listener.onPlayEnd();
                }
            }

            @Override
            public void onRewardAdRewarded(WindRewardInfo windRewardInfo, String s) {
                // The reward fires only when the info is present and isReward is true; otherwise
                // it only logs false.
                boolean isReward = windRewardInfo != null && windRewardInfo.isReward();
                Logger4.info(logTag, "SigmobLoader2 onRewardAdRewarded " + isReward);
                if (listener != null && isReward) {
                    listener.onRewarded();
                }
            }

            @Override
            public void onRewardAdClicked(String s) {
                Logger4.info(logTag, "SigmobLoader2 onVideoAdClicked");
                if (listener != null) {
                    listener.onAdClicked();
                }
            }
        };

        // The extra JSON is parsed with fastjson into a map that becomes the request's options,
        // alongside placementId and the user id.
        Map<String, Object> extraMap = JSON.parseObject(
                getExtraJson(), new TypeReference<HashMap<String, Object>>() {});
        WindRewardAdRequest adRequest = new WindRewardAdRequest(placementId, getUserId(), extraMap);

        rewardVideoAd = new WindRewardVideoAd(adRequest);

        // The listener is attached before loadAd so load callbacks reach it.
        rewardVideoAd.setWindRewardVideoAdListener(rewardVideoListener);
        // The bid token is used only when bidding is on and the token is non-empty; otherwise a
        // plain load runs.
        if (isBidding() && !TextUtils.isEmpty(bidToken)) {
            rewardVideoAd.loadAd(bidToken);
        } else {
            rewardVideoAd.loadAd();
        }
    }
}
