/*
 * Interaction ad layout whose bottom button pulses with a looping scale animation, started in the
 * constructor. That button is both the action button and the click view. There is no logo view,
 * and the style type is 1.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class InteractionAdView2 extends BaseInteractionAdView {

  private final TextView bottomButton;

  public InteractionAdView2(Context context, ViewGroup bannerContainer) {
    super(context, bannerContainer);

    // rootView is read right after super(...), so the base constructor must already have set it.
    bottomButton = (TextView) rootView.findViewById(R.id.bottom_btn);
    // Scales from 90% to 105% on both axes, pivoting on the view's centre (0.5 relative to
    // itself).
    ScaleAnimation scaleAnimation =
        new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f,
            Animation.RELATIVE_TO_SELF, 0.5f);
    // With REVERSE and INFINITE, each 200 ms grow is followed by a 200 ms shrink, giving a full
    // pulse of 400 ms that never stops.
    scaleAnimation.setRepeatMode(Animation.REVERSE);
    scaleAnimation.setRepeatCount(Animation.INFINITE);
    scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    scaleAnimation.setDuration(200); //放大一次耗时0.2秒
    bottomButton.setAnimation(scaleAnimation);
    scaleAnimation.start();
  }

  @Override public TextView getActionButton() {
    return bottomButton;
  }

  @Override public ImageView getLogoView() {
    // This style has no logo view, so callers get null.
    return null;
  }

  @Override public ImageView getTagView() {
    return rootView.findViewById(R.id.ad_tag);
  }

  @Override public TextView getSubtitleView() {
    return rootView.findViewById(R.id.sub_title);
  }

  @Override public int getStyleType() {
    return 1;
  }

  @NonNull @Override public View getClickView() {
    // The same view as getActionButton, the animated bottom button.
    return getActionButton();
  }

  @Override public ViewGroup getBannerContainer() {
    return rootView.findViewById(R.id.advanced_view_container);
  }

  @Override public TextView getCountdownView() {
    return rootView.findViewById(R.id.native_interction_countdown_text);
  }

  @Override public int getLayoutId() {
    return R.layout.yg_sdk_interction_style_8;
  }

  @Override public View getCloseView() {
    return rootView.findViewById(R.id.close_btn);
  }

  @Override public ImageView getIconView() {
    return rootView.findViewById(R.id.icon);
  }

  @Override public TextView getTitleView() {
    return rootView.findViewById(R.id.title);
  }
}
