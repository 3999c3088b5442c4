/*
 * Binds the error layout, whose root is a ConstraintLayout holding two ImageViews and three
 * TextViews. Either inflate overload creates a fresh root from the layout, optionally adds it to a
 * parent, and passes it to bind. bind finds all five views by id beneath the root in a fixed
 * order, and either returns the binding or throws naming the first id not found.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutErrorBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivError;

  @NonNull
  public final ImageView ivRetry;

  @NonNull
  public final TextView tvError;

  @NonNull
  public final TextView tvError2;

  @NonNull
  public final TextView tvRetry;

  private WanGameBusinessLayoutErrorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivError, @NonNull ImageView ivRetry, @NonNull TextView tvError,
      @NonNull TextView tvError2, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.ivError = ivError;
    this.ivRetry = ivRetry;
    this.tvError = tvError;
    this.tvError2 = tvError2;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutErrorBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes are not applied, since LayoutInflater
    // only builds layout params from them when given a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessLayoutErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout params; the root is attached afterwards by
    // addView, so the new root, not the parent, is returned. attachToParent set to true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.wan_game_business_layout_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessLayoutErrorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivError;
      ImageView ivError = rootView.findViewById(id);
      if (ivError == null) {
        break missingId;
      }

      id = R.id.ivRetry;
      ImageView ivRetry = rootView.findViewById(id);
      if (ivRetry == null) {
        break missingId;
      }

      id = R.id.tvError;
      TextView tvError = rootView.findViewById(id);
      if (tvError == null) {
        break missingId;
      }

      id = R.id.tvError2;
      TextView tvError2 = rootView.findViewById(id);
      if (tvError2 == null) {
        break missingId;
      }

      id = R.id.tvRetry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // The cast runs after all five lookups succeed; a root that is not a ConstraintLayout fails
      // here with ClassCastException instead of the missing-id error.
      return new WanGameBusinessLayoutErrorBinding((ConstraintLayout) rootView, ivError, ivRetry,
          tvError, tvError2, tvRetry);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
