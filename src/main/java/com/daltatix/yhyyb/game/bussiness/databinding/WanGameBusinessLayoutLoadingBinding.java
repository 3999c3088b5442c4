/*
 * Binds the loading screen layout, whose ConstraintLayout root holds a CardView, an ImageView, two
 * plain Views, a SimpleHorizontalProgressBar and two TextViews. The inflate overloads create a
 * fresh root, add it to a parent only when attachToParent is true, and pass it to bind. bind looks
 * up the seven ids in a fixed order beneath the root and builds the binding only if every lookup
 * succeeds; the first id not found ends the search and is reported by name in a
 * NullPointerException.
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
import com.daltatix.yhyyb.game.bussiness.widget.SimpleHorizontalProgressBar;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutLoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdGameIcon;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final View loading1;

  @NonNull
  public final View loading2;

  @NonNull
  public final SimpleHorizontalProgressBar progressBar;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvLoading;

  private WanGameBusinessLayoutLoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdGameIcon, @NonNull ImageView ivGameIcon, @NonNull View loading1,
      @NonNull View loading2, @NonNull SimpleHorizontalProgressBar progressBar,
      @NonNull TextView tvGameName, @NonNull TextView tvLoading) {
    this.rootView = rootView;
    this.cdGameIcon = cdGameIcon;
    this.ivGameIcon = ivGameIcon;
    this.loading1 = loading1;
    this.loading2 = loading2;
    this.progressBar = progressBar;
    this.tvGameName = tvGameName;
    this.tvLoading = tvLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; the root gets no layout params
    // from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessLayoutLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_layout_loading, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so a null parent with that flag fails here with
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessLayoutLoadingBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to the shared error code below, while id
    // keeps the value of the view that was missing.
    missingId: {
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

      id = R.id.loading1;
      View loading1 = rootView.findViewById(id);
      if (loading1 == null) {
        break missingId;
      }

      id = R.id.loading2;
      View loading2 = rootView.findViewById(id);
      if (loading2 == null) {
        break missingId;
      }

      id = R.id.progressBar;
      SimpleHorizontalProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvLoading;
      TextView tvLoading = rootView.findViewById(id);
      if (tvLoading == null) {
        break missingId;
      }

      // The root is cast only after all seven views are found.
      return new WanGameBusinessLayoutLoadingBinding((ConstraintLayout) rootView, cdGameIcon,
          ivGameIcon, loading1, loading2, progressBar, tvGameName, tvLoading);
    }
    // getResourceName returns the package:type/entry form, so a missing progressBar is reported as
    // the id entry named progressBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
