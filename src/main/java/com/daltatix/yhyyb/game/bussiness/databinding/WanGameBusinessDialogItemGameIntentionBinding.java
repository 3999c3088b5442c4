/*
 * Binds the item layout R.layout.wan_game_business_dialog_item_game_intention, rooted at a
 * CardView, to two ImageViews, a TextView and a plain View. inflate produces the tree and bind
 * looks up ivGame, ivSelected, tvGame and vSelected by id, in that order, before the private
 * constructor stores them. An instance always holds all four children; if one is missing, bind
 * throws.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogItemGameIntentionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvGame;

  /**
   * Typed only as View, so callers get no widget-specific methods on it without a cast.
   */
  @NonNull
  public final View vSelected;

  private WanGameBusinessDialogItemGameIntentionBinding(@NonNull CardView rootView,
      @NonNull ImageView ivGame, @NonNull ImageView ivSelected, @NonNull TextView tvGame,
      @NonNull View vSelected) {
    this.rootView = rootView;
    this.ivGame = ivGame;
    this.ivSelected = ivSelected;
    this.tvGame = tvGame;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogItemGameIntentionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogItemGameIntentionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout params but not attached here; attachment happens below only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.wan_game_business_dialog_item_game_intention, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogItemGameIntentionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivGame;
      ImageView ivGame = (ImageView) rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = (ImageView) rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = (TextView) rootView.findViewById(id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.vSelected;
      // No cast is needed here because vSelected is kept as a plain View.
      View vSelected = rootView.findViewById(id);
      if (vSelected == null) {
        break missingId;
      }

      return new WanGameBusinessDialogItemGameIntentionBinding((CardView) rootView, ivGame,
          ivSelected, tvGame, vSelected);
    }
    // Reached only after a break; id holds the view not found, and its resource name is appended
    // to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==")
            .concat(missingId));
  }
}
