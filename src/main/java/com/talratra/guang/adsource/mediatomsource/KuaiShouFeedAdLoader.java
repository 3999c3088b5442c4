/*
 * Loads a single Kuaishou feed ad and shows its view inside the configured container.
 * loadAfterInit builds the request scene and hands it to runLoad. The SDK callback either reports
 * a failure, or stores the ad, wires an interaction listener that forwards click, show and dislike
 * events to adListener, and reports the load. doShow only works after a successful load, because
 * it needs the stored ad.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ReflectUtils;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.core.response.model.AdInfo;
import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

public class KuaiShouFeedAdLoader extends KuaiShouBaseLoader {
    private KsFeedAd feedAd;
    private KsFeedAd.AdInteractionListener adInteractionListener;
    public KuaiShouFeedAdLoader(Context context, AdConfig config, PositionConfigBean.AdConfigItem positionConfigItem, AdLoadListener listener, AdLoaderConfig manager, String adId) {
        super(context, config, positionConfigItem, listener, manager, adId);
    }

    @Override
    public boolean isFeedAd() {
        return true;
    }

    @Override
    public void loadAfterInit(){
        KsScene.Builder scene = createSceneBuilder();
        // Only the first ad of the returned list is used, so exactly one ad is requested.
        scene.adNum(1);
        if( adLoaderConfig!=null&& adLoaderConfig.getAdContainer()!=null){
            int width = adLoaderConfig.getAdContainer().getWidth();
            // A width of 0, as before the container is laid out, is left out of the request
            // instead of being sent.
            if (width != 0) {
                scene.width(width);
            }
        }
        runLoad(()->{
            loadFeedAd(scene);
        });
    }



    private void loadFeedAd(KsScene.Builder scene){
        KsAdSDK.getLoadManager().loadConfigFeedAd(scene.build(), new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                Logger4.logLoad(logTag, "KuaiShouLoader4 onError, code: " + code + ", message: " + msg);
                // The failure is marked before listeners are notified. The SDK code and message
                // are joined by a dash, so code 5 with message x gives "5-x".
                markLoadFailed();
                notifyLoadFailed(code + "-" + msg);
            }

            @Override
            public void onFeedAdLoad(@Nullable List<KsFeedAd> adList) {
                Logger4.logLoad(logTag, "onFeedAdLoad");
                // A null list, an empty list or a null first entry counts as a failed load, just
                // like an SDK error.
                if (adList == null || adList.size() == 0 || adList.get(0) == null) {
                    markLoadFailed();
                    notifyLoadFailed("获取快手展示对象为空");
                } else {
                    feedAd = adList.get(0);
                    handleMediaExtraInfo(feedAd.getMediaExtraInfo());
                    // Video sound starts muted.
                    feedAd.setVideoSoundEnable(false);
                    adInteractionListener = new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                            Logger4.logCallback(logTag, "KuaiShouLoader4 onAdClicked");
                            if (adListener != null) {
                                adListener.onAdClicked();
                            }
                        }

                        @Override
                        public void onAdShow() {
                            Logger4.logCallback(logTag, "KuaiShouLoader4 onAdShow");
                            if(adListener!=null){
                                adListener.onAdShowed();
                            }
                        }

                        @Override
                        public void onDislikeClicked() {
                            // A dislike is reported to adListener as a close.
                            Logger4.logCallback(logTag, "KuaiShouLoader4 onDislikeClicked");
                            if (adListener != null) {
                                adListener.onAdClosed();
                            }
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }
                    };
                    feedAd.setAdInteractionListener(adInteractionListener);
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                }
            }
        });
    }


    @Override
    public void doShow(Activity activity) {
        // The parent check keeps the same feed view from being added twice, which
        // ViewGroup.addView would reject with an exception.
        if (feedAd != null && activity != null && feedAd.getFeedView(activity).getParent() == null) {
            if(adLoaderConfig!=null&&adLoaderConfig.getAdContainer()!=null){
                Logger4.d(logTag,"不设置结算价格："+settlementPrice);
                // Re-applies the listener stored at load time before the view is attached.
                feedAd.setAdInteractionListener(adInteractionListener);
                adLoaderConfig.getAdContainer().addView(feedAd.getFeedView(activity));
            }
        }
    }
    @Override
    public Object getRawAdInfo() throws Throwable {
        // Pulls the SDK's AdInfo out of the feed ad by reflection. Any reflection or cast failure
        // propagates as a Throwable.
        AdInfo adInfo = (AdInfo) ReflectUtils.reflect(feedAd).field("").get();
        return adInfo;
    }
}
