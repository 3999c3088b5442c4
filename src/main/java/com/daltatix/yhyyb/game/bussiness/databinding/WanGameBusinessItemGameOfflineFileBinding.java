package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;

public final class WanGameBusinessItemGameOfflineFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvFileChildCount;

  @NonNull
  public final TextView tvFileSize;

  @NonNull
  public final TextView tvFlieName;

  private WanGameBusinessItemGameOfflineFileBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvFileChildCount, @NonNull TextView tvFileSize,
      @NonNull TextView tvFlieName) {
    this.rootView = rootView;
    this.tvFileChildCount = tvFileChildCount;
    this.tvFileSize = tvFileSize;
    this.tvFlieName = tvFlieName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessItemGameOfflineFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessItemGameOfflineFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_item_game_offline_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessItemGameOfflineFileBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvFileChildCount;
      TextView tvFileChildCount = rootView.findViewById(id);
      if (tvFileChildCount == null) {
        break missingId;
      }

      id = R.id.tvFileSize;
      TextView tvFileSize = rootView.findViewById(id);
      if (tvFileSize == null) {
        break missingId;
      }

      id = R.id.tvFlieName;
      TextView tvFlieName = rootView.findViewById(id);
      if (tvFlieName == null) {
        break missingId;
      }

      return new WanGameBusinessItemGameOfflineFileBinding((LinearLayout) rootView, tvFileChildCount,
          tvFileSize, tvFlieName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
