package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.RedPacketProcessFloatEnter;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameCustomOutsideRedpacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final RedPacketProcessFloatEnter vRedPacketFloat;

  private WanGameCustomOutsideRedpacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore, @NonNull RedPacketProcessFloatEnter vRedPacketFloat) {
    this.rootView = rootView;
    this.ivMore = ivMore;
    this.vRedPacketFloat = vRedPacketFloat;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameCustomOutsideRedpacketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameCustomOutsideRedpacketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_custom_outside_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameCustomOutsideRedpacketBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, so a missing one can be reported.
    int id;
    missingId: {
      id = R.id.ivMore;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.vRedPacketFloat;
      RedPacketProcessFloatEnter vRedPacketFloat = (RedPacketProcessFloatEnter) rootView.findViewById(id);
      if (vRedPacketFloat == null) {
        break missingId;
      }

      return new WanGameCustomOutsideRedpacketBinding((ConstraintLayout) rootView, ivMore,
          vRedPacketFloat);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
