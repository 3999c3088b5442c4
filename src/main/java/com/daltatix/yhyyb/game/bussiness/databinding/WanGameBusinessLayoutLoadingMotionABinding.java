/*
 * Binds the motion-a loading layout, a ConstraintLayout root with sixteen views looked up by id:
 * two ConstraintLayouts, a FrameLayout, a LinearLayout, a CardView, a Guideline, three ImageViews,
 * three TextViews, a SimpleHorizontalProgressBar and three plain Views. The inflate overloads
 * build a fresh root, attach it to a parent only on request, and pass it to bind. bind searches
 * for the ids one by one in a fixed order and constructs the binding only when all sixteen are
 * present; the first absent id aborts the search and is named in the thrown exception.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.SimpleHorizontalProgressBar;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutLoadingMotionABinding implements ViewBinding {
  /**
   * Typed ConstraintLayout to match the cast in bind and the return type of getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdGameIcon;

  @NonNull
  public final ConstraintLayout clSplash4Ad;

  @NonNull
  public final FrameLayout flSplash4Ad;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivSplashAdLogo;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final LinearLayout llLogo4Ad;

  @NonNull
  public final View loading1;

  @NonNull
  public final View loading2;

  @NonNull
  public final ConstraintLayout motionLayout;

  @NonNull
  public final SimpleHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final TextView tvSplashAdName;

  @NonNull
  public final View v1;

  private WanGameBusinessLayoutLoadingMotionABinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdGameIcon, @NonNull ConstraintLayout clSplash4Ad,
      @NonNull FrameLayout flSplash4Ad, @NonNull Guideline guideline2, @NonNull ImageView ivGameIcon,
      @NonNull ImageView ivSplashAdLogo, @NonNull ImageView ivTips, @NonNull LinearLayout llLogo4Ad,
      @NonNull View loading1, @NonNull View loading2, @NonNull ConstraintLayout motionLayout,
      @NonNull SimpleHorizontalProgressBar progressBar, @NonNull TextView tvGameName,
      @NonNull TextView tvLoading, @NonNull TextView tvSplashAdName, @NonNull View v1) {
    this.rootView = rootView;
    this.cdGameIcon = cdGameIcon;
    this.clSplash4Ad = clSplash4Ad;
    this.flSplash4Ad = flSplash4Ad;
    this.guideline2 = guideline2;
    this.ivGameIcon = ivGameIcon;
    this.ivSplashAdLogo = ivSplashAdLogo;
    this.ivTips = ivTips;
    this.llLogo4Ad = llLogo4Ad;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.tvGameName = tvGameName;
    this.tvLoading = tvLoading;
    this.tvSplashAdName = tvSplashAdName;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which after either inflate overload is the root built from
    // the layout.
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutLoadingMotionABinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes give it no
    // layout params until a caller adds it with its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessLayoutLoadingMotionABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the call returns the new root instead of parent; parent only
    // supplies layout params, and attaching happens on the next lines if requested.
    View root = inflater.inflate(R.layout.wan_game_business_layout_loading_motion_a, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessLayoutLoadingMotionABinding bind(@NonNull View rootView) {
    int id;
    // Every lookup writes id first and breaks on null, so after a break id names the missing view;
    // a layout missing both ivTips and v1 reports ivTips, because it is searched earlier.
    missingId: {
      id = R.id.cdGameIcon;
      CardView cdGameIcon = rootView.findViewById(id);
      if (cdGameIcon == null) {
        break missingId;
      }

      id = R.id.clSplash4Ad;
      ConstraintLayout clSplash4Ad = rootView.findViewById(id);
      if (clSplash4Ad == null) {
        break missingId;
      }

      id = R.id.flSplash4Ad;
      FrameLayout flSplash4Ad = rootView.findViewById(id);
      if (flSplash4Ad == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivSplashAdLogo;
      ImageView ivSplashAdLogo = rootView.findViewById(id);
      if (ivSplashAdLogo == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.llLogo4Ad;
      LinearLayout llLogo4Ad = rootView.findViewById(id);
      if (llLogo4Ad == null) {
        break missingId;
      }

      id = R.id.loading1;
      View loading1 = rootView.findViewById(id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      View loading2 = rootView.findViewById(id);
      if (loading2 == null) {
        break missingId;
      }

      // motionLayout is looked up by id like any other view and is kept in a separate field from
      // rootView, though both are typed ConstraintLayout.
      id = R.id.motionLayout;
      ConstraintLayout motionLayout = rootView.findViewById(id);
      if (motionLayout == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SimpleHorizontalProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      id = R.id.tvSplashAdName;
      TextView tvSplashAdName = rootView.findViewById(id);
      if (tvSplashAdName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a missing id is reported before a
      // wrong root type would cause a ClassCastException.
      return new WanGameBusinessLayoutLoadingMotionABinding((ConstraintLayout) rootView, cdGameIcon,
          clSplash4Ad, flSplash4Ad, guideline2, ivGameIcon, ivSplashAdLogo, ivTips, llLogo4Ad,
          loading1, loading2, motionLayout, progressBar, tvGameName, tvLoading, tvSplashAdName, v1);
    }
    // getResourceName gives the package:type/entry name of the missing id, which is appended to
    // the message from StringHelper.fetchValue before the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
