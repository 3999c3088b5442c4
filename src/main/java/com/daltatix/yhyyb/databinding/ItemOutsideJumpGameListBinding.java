/*
 * Binds the layout item_outside_jump_game_list, whose root is a CardView, and exposes its nine
 * child views as typed final fields. Callers inflate through either overload or pass an inflated
 * view to bind. bind looks up each child by id in a fixed order and throws on the first one
 * missing, so a binding that exists has every field non-null.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemOutsideJumpGameListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cdGameIcon;

  @NonNull
  public final ConstraintLayout clMoneyBg;

  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  @NonNull
  public final AppCompatImageView itemGameImg;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSubTitle;

  @NonNull
  public final TextView tvMoney;

  private ItemOutsideJumpGameListBinding(@NonNull CardView rootView,
      @NonNull CardView cdGameIcon, @NonNull ConstraintLayout clMoneyBg,
      @NonNull GameScoreRatingBar gameScoreRatingBar, @NonNull AppCompatImageView itemGameImg,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivMoney, @NonNull TextView tvGameName,
      @NonNull TextView tvGameSubTitle, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.cdGameIcon = cdGameIcon;
    this.clMoneyBg = clMoneyBg;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.itemGameImg = itemGameImg;
    this.ivGameIcon = ivGameIcon;
    this.ivMoney = ivMoney;
    this.tvGameName = tvGameName;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideJumpGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideJumpGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives the root suitable layout params without attaching it, so bind receives the
    // CardView itself.
    View root = inflater.inflate(R.layout.item_outside_jump_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideJumpGameListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup stores its id before searching, so breaking out leaves id on the first absent
    // view for the error below.
    missingId: {
      id = R.id.cdGameIcon;
      CardView cdGameIcon = rootView.findViewById(id);
      if (cdGameIcon == null) {
        break missingId;
      }

      id = R.id.clMoneyBg;
      ConstraintLayout clMoneyBg = rootView.findViewById(id);
      if (clMoneyBg == null) {
        break missingId;
      }

      id = R.id.gameScoreRatingBar;
      GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
      if (gameScoreRatingBar == null) {
        break missingId;
      }

      // This id is underscored, item_game_img, while the field is itemGameImg. Renaming the id in
      // the layout means changing this lookup as well.
      id = R.id.item_game_img;
      AppCompatImageView itemGameImg = rootView.findViewById(id);
      if (itemGameImg == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivMoney;
      ImageView ivMoney = rootView.findViewById(id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameSubTitle;
      TextView tvGameSubTitle = rootView.findViewById(id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // Reached only when all nine children were found. The cast throws ClassCastException unless
      // the root is a CardView.
      return new ItemOutsideJumpGameListBinding((CardView) rootView, cdGameIcon, clMoneyBg,
          gameScoreRatingBar, itemGameImg, ivGameIcon, ivMoney, tvGameName, tvGameSubTitle, tvMoney);
    }
    // Converts the failing id into its package:id/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Appends that name to the text StringDecoder.fetchValue returns, so the NullPointerException
    // identifies which required view is missing.
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
