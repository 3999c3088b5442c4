/*
 * Gives typed access to the views of the item_game_list_237_v2_item_style_outside_jump_game
 * layout, whose root is a CardView instead of the ConstraintLayout used by the other item bindings
 * here. Inflation goes through bind, which checks five child views in order. It either returns a
 * fully filled instance or throws a NullPointerException naming the first id not found.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameList237V2ItemStyleOutsideJumpGameBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as CardView, the type bind casts the root to.
   */
  @NonNull
  private final CardView rootView;

  /**
   * This ConstraintLayout is a child found by id, not the root.
   */
  @NonNull
  public final ConstraintLayout clMoneyBg;

  @NonNull
  public final ImageView iv;

  @NonNull
  public final ImageView ivMoney;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvMoney;

  private ItemGameList237V2ItemStyleOutsideJumpGameBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clMoneyBg, @NonNull ImageView iv, @NonNull ImageView ivMoney,
      @NonNull TextView tvGameName, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.clMoneyBg = clMoneyBg;
    this.iv = iv;
    this.ivMoney = ivMoney;
    this.tvGameName = tvGameName;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameList237V2ItemStyleOutsideJumpGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameList237V2ItemStyleOutsideJumpGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added by addView below when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_list_237_v2_item_style_outside_jump_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameList237V2ItemStyleOutsideJumpGameBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // Leaving this block without the return means a lookup failed, and id names it.
    missingId: {
      id = R.id.clMoneyBg;
      ConstraintLayout clMoneyBg = rootView.findViewById(id);
      if (clMoneyBg == null) {
        break missingId;
      }

      id = R.id.iv;
      ImageView iv = rootView.findViewById(id);
      if (iv == null) {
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

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // rootView must itself be a CardView, or this cast throws ClassCastException.
      return new ItemGameList237V2ItemStyleOutsideJumpGameBinding((CardView) rootView, clMoneyBg,
          iv, ivMoney, tvGameName, tvMoney);
    }
    // For example, if clMoneyBg, iv and ivMoney are found but tvGameName is not, id is
    // R.id.tvGameName and its resource name is used.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
