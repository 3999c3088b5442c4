package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.EnhancedRedPacketRewardItem2;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogEnhancedRedpacketProcess5Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnhancedRedPacketRewardItem2 receiveItem1;

  @NonNull
  public final EnhancedRedPacketRewardItem2 receiveItem2;

  @NonNull
  public final GradientTextView tvTitle;

  private WanGameBusinessDialogEnhancedRedpacketProcess5Binding(@NonNull ConstraintLayout rootView,
      @NonNull EnhancedRedPacketRewardItem2 receiveItem1,
      @NonNull EnhancedRedPacketRewardItem2 receiveItem2, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.receiveItem1 = receiveItem1;
    this.receiveItem2 = receiveItem2;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketProcess5Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketProcess5Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_dialog_enhanced_redpacket_process_5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogEnhancedRedpacketProcess5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.receiveItem1;
      EnhancedRedPacketRewardItem2 receiveItem1 = rootView.findViewById(id);
      if (receiveItem1 == null) {
        break missingId;
      }

      id = R.id.receiveItem2;
      EnhancedRedPacketRewardItem2 receiveItem2 = rootView.findViewById(id);
      if (receiveItem2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      GradientTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new WanGameBusinessDialogEnhancedRedpacketProcess5Binding((ConstraintLayout) rootView,
          receiveItem1, receiveItem2, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
