/*
 * Wraps the layout wan_game_business_item_exit_more_3, whose root is a CardView rather than a
 * ConstraintLayout. The root holds an AppCompatImageView, a CornerImageView icon, a description
 * text and a MarqueeTextView name. The inflate overloads inflate the layout and hand the root to
 * bind, which resolves all four children in order before building the binding.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.CornerImageView;
import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.MarqueeTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessItemExitMore3Binding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView itemGameImg;

  @NonNull
  public final CornerImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final MarqueeTextView tvGameName;

  private WanGameBusinessItemExitMore3Binding(@NonNull CardView rootView,
      @NonNull AppCompatImageView itemGameImg, @NonNull CornerImageView ivGameIcon,
      @NonNull TextView tvGameDesc, @NonNull MarqueeTextView tvGameName) {
    this.rootView = rootView;
    this.itemGameImg = itemGameImg;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessItemExitMore3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessItemExitMore3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the CardView root, not parent. When attachToParent is
    // true, the root is added to parent, which then must be non-null.
    View root = inflater.inflate(R.layout.wan_game_business_item_exit_more_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessItemExitMore3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The view id is item_game_img while the field is itemGameImg; a missing view is reported by
      // the resource name, not the field name.
      id = R.id.item_game_img;
      AppCompatImageView itemGameImg = rootView.findViewById(id);
      if (itemGameImg == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      CornerImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      TextView tvGameDesc = rootView.findViewById(id);
      if (tvGameDesc == null) {
        break missingId;
      }

      // This is the last lookup; if tvGameName is null, id is R.id.tvGameName and the throw below
      // names it.
      id = R.id.tvGameName;
      MarqueeTextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // Requires the root to be a CardView, matching getRoot; all four children are known to be
      // non-null here.
      return new WanGameBusinessItemExitMore3Binding((CardView) rootView, itemGameImg, ivGameIcon,
          tvGameDesc, tvGameName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==") .concat(missingId));
  }
}
