package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.RedPacketProcessProgressView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutRedpacketProcessFloatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RedPacketProcessProgressView dragView;

  private WanGameBusinessLayoutRedpacketProcessFloatBinding(@NonNull View rootView,
      @NonNull RedPacketProcessProgressView dragView) {
    this.rootView = rootView;
    this.dragView = dragView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutRedpacketProcessFloatBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException(StringHelper.decode(""));
    }
    inflater.inflate(R.layout.wan_game_business_layout_redpacket_process_float, parent);
    return bind(parent);
  }

  @NonNull
  public static WanGameBusinessLayoutRedpacketProcessFloatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dragView;
      RedPacketProcessProgressView dragView = rootView.findViewById(id);
      if (dragView == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutRedpacketProcessFloatBinding(rootView, dragView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.decode("").concat(missingId));
  }
}
