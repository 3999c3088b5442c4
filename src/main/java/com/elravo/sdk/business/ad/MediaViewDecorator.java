/*
 * Places an ad's media view into a container and layers auxiliary views around it: a slide view
 * with a shake image on a tagged content group, an optional extra view from the ad data, and an
 * optional blur background in the caller's own media group. renderMediaView first tears down any
 * earlier media through destroy, then adds the media view, binds it to the adapter and adds the
 * extras in that order. destroy unbinds the media view and removes every view it added. A
 * container must be set, by constructor or setContainer, before rendering.
 */
package com.elravo.sdk.business.ad;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.api.INativeAdImageLayout;
import com.elravo.api.MediaViewInfo;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.adn.adapter.AdnNativeAdapter;
import com.elravo.sdk.service.ExtraViewProvider;
import com.elravo.sdk.ui.BlurBackgroundView;
import com.elravo.sdk.util.ResourceUtil;

public class MediaViewDecorator {
    private static final String TAG = "MediaViewDecorator";

    private ViewGroup container;
    @Nullable
    private View mediaView;
    private View slideView;
    private View shakeView;
    /**
     * The group and pending listener are kept so removeSlideView can cancel the listener before it
     * fires.
     */
    private ViewGroup shakeParent;
    private ViewTreeObserver.OnGlobalLayoutListener shakeLayoutListener;
    private BlurBackgroundView blurBackgroundView;
    private View extraView;
    @Nullable
    private AdnNativeAdapter nativeAd;

    public MediaViewDecorator(ViewGroup container) {

        this.container = container;
    }

    public MediaViewDecorator() {
    }

    /**
     * On the first layout adds a shake image centred at half the smaller side wide and 80% of that
     * high; e.g. 720x1280 gives 360x288. The listener removes itself after adding, but stays
     * registered if an exception is thrown first.
     */
    private void addShakeView(ViewGroup sdkContentView) {
        if (sdkContentView == null || !sdkContentView.getViewTreeObserver().isAlive()) {
            return;
        }

        shakeParent = sdkContentView;
        shakeLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    int width = sdkContentView.getWidth() > sdkContentView.getHeight() ? sdkContentView.getHeight() : sdkContentView.getWidth();
                    int viewTitleHeight = (int) (width * 0.5);
                    FrameLayout.LayoutParams slideLP = new FrameLayout.LayoutParams(viewTitleHeight, (int) (viewTitleHeight * 0.80));
                    slideLP.gravity = Gravity.CENTER;

                    ImageView shakeImage = new ImageView(sdkContentView.getContext());
                    shakeImage.setImageResource(ResourceUtil.getDrawableId("noah_hc_shake_bg"));
                    shakeImage.setScaleType(ImageView.ScaleType.FIT_XY);
                    sdkContentView.addView(shakeImage, slideLP);
                    shakeView = shakeImage;
                    if (sdkContentView.getViewTreeObserver().isAlive()) {
                        sdkContentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                } catch (Exception e) {
                    RunLog.e(TAG, "addShakeViewAdjustParent error", e);
                }
            }
        };
        sdkContentView.getViewTreeObserver().addOnGlobalLayoutListener(shakeLayoutListener);
    }

    /**
     * Cancels a pending shake listener and removes the shake image and slide view; runs on destroy
     * and before each new slide view.
     */
    private void removeSlideView() {
        if (null != shakeParent && null != shakeLayoutListener && shakeParent.getViewTreeObserver().isAlive()) {
            shakeParent.getViewTreeObserver().removeOnGlobalLayoutListener(shakeLayoutListener);
        }
        shakeLayoutListener = null;
        shakeParent = null;
        if (null != shakeView) {
            ViewParent shakeViewParent = shakeView.getParent();
            if (shakeViewParent instanceof ViewGroup) {
                ((ViewGroup) shakeViewParent).removeView(shakeView);
            }
            shakeView = null;
        }
        if (null != slideView) {
            ViewParent parent = slideView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(slideView);
            }
            slideView = null;
        }
    }

    private boolean isCustomVideo(AdnAdapter ad) {
        return ad.getAdData().isVideo() && ad.getAdData().getCustomizeVideo() != null;
    }

    private void removeBlurView() {
        if (null != blurBackgroundView) {
            ViewParent parent = blurBackgroundView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(blurBackgroundView);
            }
            // The blur view is destroyed only after it has been detached.
            blurBackgroundView.destroy();
            blurBackgroundView = null;
        }
    }

    /**
     * Acts only when both the adapter and view are set; unbinding comes first, and nativeAd is
     * cleared so a later destroy cannot unbind again.
     */
    private void removeMediaView() {
        if (nativeAd != null && null != mediaView) {
            nativeAd.unbindMediaView(mediaView);
            nativeAd = null;

            ViewParent parent = mediaView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(mediaView);
            }
            mediaView = null;
        }
    }

    private void removeExtraView() {
        if (null != extraView) {
            ViewParent parent = extraView.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(extraView);
            }
            extraView = null;
        }
    }

    public void renderMediaView(AdnNativeAdapter ad, @Nullable MediaViewInfo mediaViewInfo) {

        if (null == ad) {
            return;
        }

        // A second render clears all earlier views, including blur, slide and extra views.
        if (mediaView != null) {
            destroy();
        }

        // Do nothing for the case of custom video
        if (isCustomVideo(ad)) {
            return;
        }

        if (mediaViewInfo != null) {
            // Stored on the adapter before getMediaView, so renderImageLayout, which reads it back
            // from the adapter, sees the same info.
            ad.setMediaViewInfo(mediaViewInfo);
        }

        View view = ad.getMediaView();

        if (view == null) {
            return;
        }
        ad.getAdData().getCreateType();
        mediaView = view;

        renderImageLayout(mediaView, ad);

        // Layout params come from the caller's info first, then the view's own, and otherwise
        // match-parent centred frame params.
        ViewGroup.LayoutParams lp = mediaViewInfo != null ? mediaViewInfo.mediaViewLayoutParams : null;
        if (lp == null) {
            lp = mediaView.getLayoutParams();
            if (lp == null) {
                FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                flp.gravity = Gravity.CENTER;
                lp = flp;
            }
        }
        mediaView.setLayoutParams(lp);
        container.addView(mediaView);

        // The adapter is kept only once its view is added, so removeMediaView unbinds only a bound
        // view.
        nativeAd = ad;

        nativeAd.bindMediaView(mediaView);

        addSlideView(nativeAd, mediaViewInfo != null ? mediaViewInfo.shakeLayoutParams : null);
        addExtraView(nativeAd);
        addBlurBackground(nativeAd, mediaViewInfo);
    }

    public void setContainer(ViewGroup container) {
        this.container = container;
    }

    public void destroy() {
        removeMediaView();
        removeBlurView();
        removeSlideView();
        removeExtraView();
    }

    public View getCurrentView() {
        return mediaView;
    }

    @Nullable
    public ViewGroup getContainer() {
        return container;
    }

    private void addBlurBackground(@NonNull AdnNativeAdapter ad, @Nullable MediaViewInfo mediaViewInfo) {
        if (blurBackgroundView != null) {
            return;
        }
        // Both the slot's config value (1 passed as fallback) and the caller's flag must enable
        // it; the blur view goes at index 0 of the caller's media group, behind its other
        // children, not into container.
        boolean enableByConfig = ad.getAdRequest().getAdContext().getConfig().getInt(ad.getAdRequest().getSlotKey(), "enable_blur_bg", 1) == 1;
        boolean enableByUser = mediaViewInfo != null && mediaViewInfo.enableBlurBackground;
        if (enableByConfig && enableByUser) {
            blurBackgroundView = new BlurBackgroundView(mediaViewInfo.mediaView.getContext(), ad, mediaViewInfo.blurBackgroundBitmapOption);
            mediaViewInfo.mediaView.addView(blurBackgroundView, 0, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void addSlideView(@NonNull AdnNativeAdapter ad, @Nullable ViewGroup.LayoutParams layoutParams) {
        removeSlideView();

        slideView = ad.getSlideView();
        if (null != slideView) {
            // The caller's params or centred wrap-content are used, but a slide view with its own
            // params overrides width and height, which changes the caller's object.
            ViewGroup.LayoutParams addLp = layoutParams != null ? layoutParams : new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            if (slideView.getLayoutParams() != null) {
                addLp.width = slideView.getLayoutParams().width;
                addLp.height = slideView.getLayoutParams().height;
            }
            container.addView(slideView, addLp);

            ViewGroup sdkContentView = (ViewGroup) container.findViewWithTag(604);
            RunLog.i(TAG, "addSlideViewIfNeed sdkContentView = " + sdkContentView);
            addShakeView(null != sdkContentView ? sdkContentView : container);
        }
    }

    /**
     * Renders only views implementing INativeAdImageLayout, passing the vertical ratio, create
     * type, template id and the adapter's bitmap option; other views are left as they are.
     */
    public static void renderImageLayout(@Nullable View v, AdnAdapter ad) {
        if (v instanceof INativeAdImageLayout) {
            INativeAdImageLayout imgLayout = ((INativeAdImageLayout) v);
            int templateId = ad.getAdData().getTemplateId();
            int createType = ad.getAdData().getCreateType();
            // only these create types use the request's vertical display rate
            double mediaViewRadioVerticalType = createType == 9 || createType == 5
                    ? ad.getAdRequest().getRequestInfo().verticalTypeDisplayRate
                    : 0.0d;

            MediaViewInfo mediaViewInfo = null;
            if (ad instanceof AdnNativeAdapter) {
                mediaViewInfo = ((AdnNativeAdapter) ad).getMediaViewInfo();
            }

            imgLayout.render(mediaViewRadioVerticalType, createType, templateId, mediaViewInfo != null ? mediaViewInfo.extImageBitmapOption : null);
        }
    }

    private void addExtraView(@NonNull AdnNativeAdapter ad) {
        // Removes any earlier extra view first, so at most one is attached.
        removeExtraView();

        ExtraViewProvider extraViewProvider = ad.getAdData().getExtraViewProvider();
        if (null != extraViewProvider) {
            extraView = extraViewProvider.createView(container.getContext(), ad.getAdData());
            if (null != extraView) {
                container.addView(extraView);
            }
        }
    }
}
