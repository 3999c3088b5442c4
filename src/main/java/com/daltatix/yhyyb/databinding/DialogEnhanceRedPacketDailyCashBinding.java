package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.daltatix.yhyyb.R;

/** Binding for dialog_enhance_red_packet_daily_cash.xml */
public final class DialogEnhanceRedPacketDailyCashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final ImageView ivGo;

  @NonNull
  public final ImageView ivClose;

  private DialogEnhanceRedPacketDailyCashBinding(@NonNull FrameLayout rootView, @NonNull TextView tvCash, @NonNull ImageView ivGo, @NonNull ImageView ivClose) {
    this.rootView = rootView;
    this.tvCash = tvCash;
    this.ivGo = ivGo;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEnhanceRedPacketDailyCashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEnhanceRedPacketDailyCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_enhance_red_packet_daily_cash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEnhanceRedPacketDailyCashBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvCash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.ivGo;
      ImageView ivGo = rootView.findViewById(id);
      if (ivGo == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      return new DialogEnhanceRedPacketDailyCashBinding((FrameLayout) rootView, tvCash, ivGo, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
