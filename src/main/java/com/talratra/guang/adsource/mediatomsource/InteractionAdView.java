/*
 * Interstitial-style ad view that, after the base constructor sets rootView, starts two endless
 * animations, a spinning light background and a pulsing ad button, and maps layout widgets to the
 * slots the base class asks for. The countdown writes a highlighted seconds-left message into
 * countdown_tv on each tick.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView extends BaseInteractionAdView{
    /**
     * Kept from the constructor so getClickView returns the same pulsing button.
     */
    private TextView adButton;

    public InteractionAdView(Context context, ViewGroup container) {
        super(context, container);
        // Each lookup is skipped when the view is absent, so a layout without it just gets no
        // animation.
        View lightBg = rootView.findViewById(R.id.light_bg);
        if (lightBg != null) {
            // One full turn about the view's centre every 3000 ms, linear so the speed stays even,
            // repeating forever.
            RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f,
                    Animation.RELATIVE_TO_SELF, 0.5f,
                    Animation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            rotateAnimation.setRepeatCount(Animation.INFINITE);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            lightBg.startAnimation(rotateAnimation);
        }

        adButton = rootView.findViewById(R.id.ad_btn);
        if (adButton != null) {
            // Grows from 70% to 105% around the centre in 200 ms, then REVERSE plays it back, so
            // one pulse out and in takes 400 ms.
            ScaleAnimation scaleAnimation = new ScaleAnimation(
                    0.7f, 1.05f,
                    0.7f, 1.05f,
                    Animation.RELATIVE_TO_SELF, 0.5f,  // 中心点为中间位置
                    Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
            scaleAnimation.setDuration(200);
            adButton.setAnimation(scaleAnimation);
            scaleAnimation.start();
        }
    }

    @Override
    public void startCountdown() {
        // The countdown view is looked up once when the countdown starts and wrapped in the
        // updater that formats each tick.
        runCountdown(new CountdownTextUpdater(getCountdownView()));
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getTitleView() {
        // This layout has no title, icon or info view, so these getters return null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    public TextView getInfoView() {
        return null;
    }

    @Override
    public TextView getDescriptionView() {
        return rootView.findViewById(R.id.ad_des);
    }

    @NonNull
    @Override
    public View getClickView() {
        return adButton;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.banner_container);
    }

    @Override
    public TextView getCountdownView() {
        return rootView.findViewById(R.id.countdown_tv);
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_interction_style_7;
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public int getStyleType() {
        return 1;
    }

    public static class CountdownTextUpdater extends TextViewHolder {
        public CountdownTextUpdater(TextView view) {
            super(view);
        }

        @Override
        public void onTick(int remaining) {
            TextView scView = getView();
            if (scView != null) {
                // E.g. remaining 5 shows 限时5秒领取 with 5秒 in #FFF700; Html.fromHtml turns the font
                // tag into styled text.
                scView.setText(Html.fromHtml(String.format("限时<font color=\"#FFF700\">%d秒</font>领取", remaining)));
            }
            // The text is set before this check, so a negative value such as -1 is still written
            // before the marquee stops.
            if (remaining < 0){
                MarqueeAnimUtils.stop(scView);
            }
        }
    }
}
