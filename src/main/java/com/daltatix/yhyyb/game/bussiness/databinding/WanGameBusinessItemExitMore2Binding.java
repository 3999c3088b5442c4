/*
 * Wraps the layout wan_game_business_item_exit_more_2, a ConstraintLayout root with a CardView, a
 * game icon, a description text and a MarqueeTextView name. Both inflate overloads end in bind,
 * which finds the four children in declared order and builds the binding only when all exist. The
 * fields are final and stay fixed from then on.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.MarqueeTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessItemExitMore2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdGameIcon;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDesc;

  @NonNull
  public final MarqueeTextView tvGameName;

  private WanGameBusinessItemExitMore2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdGameIcon, @NonNull ImageView ivGameIcon, @NonNull TextView tvGameDesc,
      @NonNull MarqueeTextView tvGameName) {
    this.rootView = rootView;
    this.cdGameIcon = cdGameIcon;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDesc = tvGameDesc;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessItemExitMore2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessItemExitMore2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the ConstraintLayout root instead of parent. Parent
    // still supplies layout params, and addView needs it again when attachToParent is true.
    View root = inflater.inflate(R.layout.wan_game_business_item_exit_more_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessItemExitMore2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is written before its lookup, so a break leaves it pointing at the first missing
      // view, from cdGameIcon through tvGameName.
      id = R.id.cdGameIcon;
      CardView cdGameIcon = rootView.findViewById(id);
      if (cdGameIcon == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameDesc;
      TextView tvGameDesc = rootView.findViewById(id);
      if (tvGameDesc == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      MarqueeTextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, the type getRoot returns.
      return new WanGameBusinessItemExitMore2Binding((ConstraintLayout) rootView, cdGameIcon,
          ivGameIcon, tvGameDesc, tvGameName);
    }
    // getResourceName expands id to its package:type/entry form, which becomes the end of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==") .concat(missingId));
  }
}
