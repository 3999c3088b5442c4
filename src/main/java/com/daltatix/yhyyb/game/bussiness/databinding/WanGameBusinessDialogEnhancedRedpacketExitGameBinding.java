package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogEnhancedRedpacketExitGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ViewStub vGameIntention;

  @NonNull
  public final ViewStub vGameRecommend;

  @NonNull
  public final ViewStub vGameWithdrawTips;

  private WanGameBusinessDialogEnhancedRedpacketExitGameBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivClose, @NonNull ViewStub vGameIntention,
      @NonNull ViewStub vGameRecommend, @NonNull ViewStub vGameWithdrawTips) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.vGameIntention = vGameIntention;
    this.vGameRecommend = vGameRecommend;
    this.vGameWithdrawTips = vGameWithdrawTips;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketExitGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketExitGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_dialog_enhanced_redpacket_exit_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketExitGameBinding bind(@NonNull View rootView) {
    // The first child view that cannot be found breaks out to the error below.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.vGameIntention;
      ViewStub vGameIntention = rootView.findViewById(id);
      if (vGameIntention == null) {
        break missingId;
      }

      id = R.id.vGameRecommend;
      ViewStub vGameRecommend = rootView.findViewById(id);
      if (vGameRecommend == null) {
        break missingId;
      }

      id = R.id.vGameWithdrawTips;
      ViewStub vGameWithdrawTips = rootView.findViewById(id);
      if (vGameWithdrawTips == null) {
        break missingId;
      }

      return new WanGameBusinessDialogEnhancedRedpacketExitGameBinding((FrameLayout) rootView,
          ivClose, vGameIntention, vGameRecommend, vGameWithdrawTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
