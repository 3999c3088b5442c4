/*
 * Wraps the layout wan_game_business_item_dialog_game_reset, a ConstraintLayout root holding a
 * CardView, an image and a name text view. Either inflate overload inflates the layout and hands
 * its root to bind, which must find all three children before a binding exists.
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
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessItemDialogGameResetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdGameIcon;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  private WanGameBusinessItemDialogGameResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdGameIcon, @NonNull ImageView ivGameIcon, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.cdGameIcon = cdGameIcon;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessItemDialogGameResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessItemDialogGameResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the returned view is the layout root itself. It is added
    // to parent afterward only when attachToParent is true, and that step needs parent to be
    // non-null.
    View root = inflater.inflate(R.layout.wan_game_business_item_dialog_game_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessItemDialogGameResetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run cdGameIcon, ivGameIcon, tvGameName in that order; the first null breaks out
      // with id still set to that view, and later lookups are skipped.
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

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // Casting assumes a ConstraintLayout root, matching the type returned by getRoot.
      return new WanGameBusinessItemDialogGameResetBinding((ConstraintLayout) rootView, cdGameIcon,
          ivGameIcon, tvGameName);
    }
    // Only a failed lookup gets here, and the thrown message ends with that view's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==") .concat(missingId));
  }
}
