package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;

/**
 * Binds a row of the game reset page: the game's icon, its name and the selection mark.
 */
public final class WanGameBusinessItemGameResetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvGameName;

  private WanGameBusinessItemGameResetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivSelected, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.ivSelected = ivSelected;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessItemGameResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_item_game_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessItemGameResetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      return new WanGameBusinessItemGameResetBinding((LinearLayout) rootView, ivGameIcon,
          ivSelected, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
