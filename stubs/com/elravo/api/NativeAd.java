/* STAND-IN for the Noah (HuiChuan) ad SDK's native ad (com.elravo.api, not served): getAd answers at once with one
 * placeholder ad ("Ad" title, no images) through onAdLoaded, or onAdError when NoahAd.failNextLoads was set; its view
 * reports onAdShown when attached; no network. */
package com.elravo.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elravo.common.Image;
import com.elravo.remote.AdView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeAd extends NoahAd {

    public interface AdListener {
        void onAdClicked(NativeAd nativeAd);

        void onAdClosed(NativeAd nativeAd);

        void onAdError(AdError adError);

        void onAdEvent(NativeAd nativeAd, int event, Object data);

        void onAdLoaded(NativeAd nativeAd);

        void onAdShown(NativeAd nativeAd);

        void onDownloadStatusChanged(NativeAd nativeAd, int status);

        void onAdLoaded(List<NativeAd> list);
    }

    public static class NativeAssets {
        public boolean isAppAd() {
            return false;
        }

        public boolean isVideo() {
            return false;
        }

        public String getTitle() {
            return "Ad";
        }

        public String getDescription() {
            return "";
        }

        public String getCallToAction() {
            return "";
        }

        public String getSource() {
            return null;
        }

        public Image getIcon() {
            return null;
        }

        public Image getCover() {
            return new Image("");
        }

        public List<Image> getCovers() {
            return Collections.emptyList();
        }
    }

    private final AdListener listener;
    private final NativeAssets assets = new NativeAssets();
    private final RequestInfo requestInfo;
    private INativeInteractionListener interactionListener;

    private NativeAd(String slotKey, RequestInfo requestInfo, AdListener listener) {
        super(slotKey);
        this.requestInfo = requestInfo;
        this.listener = listener;
    }

    public static void getAd(Context context, String slotKey, RequestInfo requestInfo, AdListener listener) {
        if (listener == null) {
            return;
        }
        if (takeFailure()) {
            listener.onAdError(noFill());
            return;
        }
        NativeAd ad = new NativeAd(slotKey, requestInfo, listener);
        listener.onAdLoaded(ad);
        List<NativeAd> list = new ArrayList<>();
        list.add(ad);
        listener.onAdLoaded(list);
    }

    public RequestInfo getRequestInfo() {
        return requestInfo;
    }

    public NativeAssets getAdAssets() {
        return assets;
    }

    public int getApkDownloadStatus() {
        return 0;
    }

    /** the SDK-rendered view; attaching it reports the impression */
    public AdView getView(Activity activity) {
        return new AdView(activity, () -> {
            if (listener != null) {
                listener.onAdShown(this);
            }
            if (interactionListener != null) {
                interactionListener.onAdShown(this);
            }
        });
    }

    public void setNativeInteractionListener(INativeInteractionListener interactionListener) {
        this.interactionListener = interactionListener;
    }

    public void recordCustomImpression() {
    }

    /** self-rendered ads: the click views report clicks; the impression is reported at once */
    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, View closeView) {
        if (clickViews != null) {
            for (View v : clickViews) {
                v.setOnClickListener(view -> {
                    if (interactionListener != null) {
                        interactionListener.onAdClicked(this);
                    }
                });
            }
        }
        if (interactionListener != null) {
            interactionListener.onAdShown(this);
        }
    }
}
