package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.SimpleHorizontalProgressBar;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogEnhancedRedpacketExitGame3Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final SimpleHorizontalProgressBar progressBar;

  @NonNull
  public final Space sTips1;

  @NonNull
  public final Space sTips2;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvExit;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vTips;

  private WanGameBusinessDialogEnhancedRedpacketExitGame3Binding(@NonNull FrameLayout rootView,
      @NonNull ImageView iv1, @NonNull SimpleHorizontalProgressBar progressBar,
      @NonNull Space sTips1, @NonNull Space sTips2, @NonNull TextView tvCancel,
      @NonNull TextView tvExit, @NonNull TextView tvTips, @NonNull TextView tvTitle,
      @NonNull View vTips) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.progressBar = progressBar;
    this.sTips1 = sTips1;
    this.sTips2 = sTips2;
    this.tvCancel = tvCancel;
    this.tvExit = tvExit;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
    this.vTips = vTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketExitGame3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketExitGame3Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_dialog_enhanced_redpacket_exit_game_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketExitGame3Binding bind(@NonNull View rootView) {
    // The first child view that cannot be found breaks out to the error below.
    int id;
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SimpleHorizontalProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sTips1;
      Space sTips1 = rootView.findViewById(id);
      if (sTips1 == null) {
        break missingId;
      }

      id = R.id.sTips2;
      Space sTips2 = rootView.findViewById(id);
      if (sTips2 == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvExit;
      TextView tvExit = rootView.findViewById(id);
      if (tvExit == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vTips;
      View vTips = rootView.findViewById(id);
      if (vTips == null) {
        break missingId;
      }

      return new WanGameBusinessDialogEnhancedRedpacketExitGame3Binding((FrameLayout) rootView, iv1,
          progressBar, sTips1, sTips2, tvCancel, tvExit, tvTips, tvTitle, vTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
