package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.SimpleHorizontalProgressBar;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutLoadingMotionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appropriateAgeTips;

  @NonNull
  public final CardView cdGameIcon;

  @NonNull
  public final FrameLayout flSplash4Ad;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final View loading1;

  @NonNull
  public final View loading2;

  @NonNull
  public final MotionLayout motionLayout;

  @NonNull
  public final SimpleHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLoading;

  @NonNull
  public final View v1;

  private WanGameBusinessLayoutLoadingMotionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appropriateAgeTips, @NonNull CardView cdGameIcon,
      @NonNull FrameLayout flSplash4Ad, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView ivGameIcon, @NonNull ImageView ivTips,
      @NonNull View loading1, @NonNull View loading2, @NonNull MotionLayout motionLayout,
      @NonNull SimpleHorizontalProgressBar progressBar, @NonNull TextView tvGameName,
      @NonNull TextView tvLoading, @NonNull View v1) {
    this.rootView = rootView;
    this.appropriateAgeTips = appropriateAgeTips;
    this.cdGameIcon = cdGameIcon;
    this.flSplash4Ad = flSplash4Ad;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivGameIcon = ivGameIcon;
    this.ivTips = ivTips;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.motionLayout = motionLayout;
    this.progressBar = progressBar;
    this.tvGameName = tvGameName;
    this.tvLoading = tvLoading;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutLoadingMotionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessLayoutLoadingMotionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_layout_loading_motion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessLayoutLoadingMotionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appropriateAgeTips;
      ImageView appropriateAgeTips = rootView.findViewById(id);
      if (appropriateAgeTips == null) {
        break missingId;
      }

      id = R.id.cdGameIcon;
      CardView cdGameIcon = rootView.findViewById(id);
      if (cdGameIcon == null) {
        break missingId;
      }

      id = R.id.flSplash4Ad;
      FrameLayout flSplash4Ad = rootView.findViewById(id);
      if (flSplash4Ad == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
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

      id = R.id.ivTips;
      ImageView ivTips = rootView.findViewById(id);
      if (ivTips == null) {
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

      id = R.id.motionLayout;
      MotionLayout motionLayout = rootView.findViewById(id);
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

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutLoadingMotionBinding((ConstraintLayout) rootView,
          appropriateAgeTips, cdGameIcon, flSplash4Ad, guideline1, guideline2, ivGameIcon, ivTips,
          loading1, loading2, motionLayout, progressBar, tvGameName, tvLoading, v1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.decode("").concat(missingId));
  }
}
