/*
 * Renders a splash-style native ad with a countdown close ring and a blurred background.
 * setNativeDate must run first. It looks up the ring, close button and background image, builds a
 * 3-second animator, hands the ad data to the base view, then shows the extra layout. The extra
 * layout posts startAnimator to run after layout. While running, the animator fills the ring, and
 * when it ends it clicks the close button itself. loadAd installs an image loader that blurs each
 * loaded banner image into the background view. Slow or failed blurs hide that view instead.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.CircleProgressView2;

import java.util.concurrent.TimeUnit;

public class SplashAdStyleView extends BaseNativeAdView {

    /**
     * These fields are null until setNativeDate runs; getCloseButton returns null before then.
     */
    private ValueAnimator countdownAnimator;
    private CircleProgressView2 progressView;
    private View closeView;
    private ImageView imageView;

    @Override
    public TextView getActionButton() {
        return rootView.findViewById(R.id.default_btn);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getSubtitleView() {
        return rootView.findViewById(R.id.ad_subtitle);
    }

    public SplashAdStyleView(Context context, ViewGroup rootView) {
        super(context, rootView);
    }

    @NonNull
    @Override
    public View getInfoView() {
        return rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_splash_style_layout_1;
    }

    @Override
    public View getCloseButton() {
        return closeView;
    }

    @Override
    public ImageView getAdIconView() {
        return rootView.findViewById(R.id.ad_icon);
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    /**
     * 设置关闭样式
     */
    @Override
    public void setNativeDate(BaseNativeAd<?> data) {


        // These lookups must come before any code below that uses progressView, closeView or
        // imageView.
        progressView = rootView.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        closeView = rootView.findViewById(R.id.close_btn);
        imageView = rootView.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        Context context = progressView.getContext();
        int closeProgressWidth =
                context.getResources().getDimensionPixelOffset(R.dimen.yg_sdk_splash_style_close_progress_width);

        // 设置progress进度颜色
        progressView.setProcessColor(
                ContextCompat.getColor(context, R.color.yg_sdk_splash_style_close_progress_color));
        progressView.setProcessWidth(closeProgressWidth);
        // 修改对应View的布局参数
        ViewGroup.LayoutParams lp = closeView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            // Insets the close view by half the ring stroke on every side. For example, a stroke
            // of 8 px gives a 4 px margin.
            int margin = (int) (closeProgressWidth / 2f);
            ((ViewGroup.MarginLayoutParams) lp).setMargins(margin, margin, margin, margin);
            closeView.setLayoutParams(lp);
        }

        // Progress runs from 0 to 1 and is pushed to the ring on each frame.
        countdownAnimator = ValueAnimator.ofFloat(0, 1f);
        countdownAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float progress = (float) animation.getAnimatedValue();
                getProgressView(SplashAdStyleView.this).updateProcess(progress);
            }
        });
        countdownAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Finishing the countdown clicks the close view programmatically, so the ad closes
                // through the close button's own click handling.
                getCloseView(SplashAdStyleView.this).performClick();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        // Three seconds, converted to milliseconds for setDuration.
        countdownAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));

        super.setNativeDate(data);
        // The ring receives the animator only after the base class has processed the ad data.
        progressView.setAnimator(countdownAnimator);

        showOtherLayout();
    }


    @Override
    public void loadAd() {
        BannerImageLoader bannerImageLoader = new BannerImageLoader(getBannerContainer()) {
            @Override
            public void onImageLoaded(Bitmap res, final ImageView containerView) {
                super.onImageLoaded(res, containerView);
                // The loaded image is shown by the base loader first; the blurred copy then goes
                // into the separate background view.
                final Bitmap blurBitmap = blurBitmap(containerView.getContext(), res);
                if (blurBitmap != null) {
                    getImageView(SplashAdStyleView.this).setScaleType(ImageView.ScaleType.CENTER_CROP);
                    getImageView(SplashAdStyleView.this).setImageBitmap(blurBitmap);
                } else {
                    MarqueeAnimUtils.hideView(getImageView(SplashAdStyleView.this));
                }
            }
        };
        // The mode value is passed through to BannerImageLoader unchanged.
        bannerImageLoader.setMode(1);
        setBannerLoader(bannerImageLoader);
    }

    public Bitmap blurBitmap(Context context, Bitmap image) {
        RenderScript rs = null;
        Bitmap outBitmap;
        // Blurs a copy at radius 5 through RenderScript, then paints the #80666666 colour over it.
        // Any exception, including a null image, makes it return null.
        try {
            //Let's create an empty bitmap with the same size of the bitmap we want to blur
            outBitmap = Bitmap.createBitmap(image.getWidth(), image.getHeight(),
                    Bitmap.Config.ARGB_8888);
            //Instantiate a new Renderscript
            rs = RenderScript.create(context.getApplicationContext());
            //Create an Intrinsic Blur Script using the Renderscript
            ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            //Create the Allocations (in/out) with the Renderscript and the in/out bitmaps
            Allocation allIn = Allocation.createFromBitmap(rs, image);
            Allocation allOut = Allocation.createFromBitmap(rs, outBitmap);

            //Set the radius of the blur
            blurScript.setRadius(5.f);

            //Perform the Renderscript
            blurScript.setInput(allIn);
            blurScript.forEach(allOut);

            //Copy the final bitmap created by the out Allocation to the outBitmap
            allOut.copyTo(outBitmap);
            Canvas canvas = new Canvas(outBitmap);
            int color = Color.parseColor("#80666666");
            canvas.drawColor(color);
            //return the final outBitmap
            return outBitmap;
        } catch (Exception e) {
            return null;
        } finally {
            //After finishing everything, we destroy the Renderscript.
            if (rs != null) {
                // The RenderScript context is destroyed on both the success and the failure path.
                rs.destroy();
            }
        }
    }

    /**
     * Static accessors let the anonymous listeners and loader above read the private fields.
     */
    public static ImageView getImageView(SplashAdStyleView splashAdStyleView) {
        return splashAdStyleView.imageView;
    }

    public static CircleProgressView2 getProgressView(SplashAdStyleView splashAdStyleView) {
        return splashAdStyleView.progressView;
    }

    public static View getCloseView(SplashAdStyleView splashAdStyleView) {
        return splashAdStyleView.closeView;
    }

    public void cancelAnimator() {
        if (countdownAnimator != null) {
            // Listeners are removed before cancel(). ValueAnimator.cancel() also fires
            // onAnimationEnd, which would otherwise click the close view. The field is nulled so a
            // later startAnimator does nothing.
            countdownAnimator.removeAllUpdateListeners();
            countdownAnimator.removeAllListeners();
            countdownAnimator.cancel();
            countdownAnimator = null;
        }
    }

    public void startAnimator() {
        // 根布局高宽比大于 16:9 时
        if (rootView != null) {
            int measuredWidth = rootView.getMeasuredWidth();
            int measuredHeight = rootView.getMeasuredHeight();
            // The background image is shown only when height/width exceeds 16/9. For example,
            // 1080×2340 gives 2.17 > 1.78, so it is shown; a square root view hides it.
            if ((((float) measuredHeight) * 1.0F) / ((float) measuredWidth) > 16.0F / 9.0F) {
                MarqueeAnimUtils.showView(imageView);
            } else {
                MarqueeAnimUtils.hideView(imageView);
            }
        }
        if (countdownAnimator != null) {
            countdownAnimator.start();
        }
    }

    public void showOtherLayout() {
        ViewGroup bannerContainer = getBannerContainer();
        // 显示其他布局
        rootView.findViewById(R.id.sceneadsdk_splash_ad_layout_other).setVisibility(View.VISIBLE);
        // Posting to the banner container delays startAnimator until the view has been measured,
        // so the measured sizes it reads are set.
        bannerContainer.post(new Runnable() {
            @Override
            public void run() {
                startAnimator();
            }
        });
    }
}
