/*
 * Turns the wan_game_custom_outside_app_store_audit layout into an object holding its
 * ConstraintLayout root and its one image view, ivMore. Either inflate overload builds the tree
 * and calls bind. bind can also wrap a tree inflated elsewhere, as long as it contains ivMore and
 * its root is a ConstraintLayout.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameCustomOutsideAppStoreAuditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMore;

  private WanGameCustomOutsideAppStoreAuditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivMore) {
    this.rootView = rootView;
    this.ivMore = ivMore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameCustomOutsideAppStoreAuditBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a null parent and attachToParent false, leaving the returned root unattached
    // for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameCustomOutsideAppStoreAuditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs layout params here, since false stops the inflater attaching; the
    // explicit addView below does that and needs a non-null parent.
    View root = inflater.inflate(R.layout.wan_game_custom_outside_app_store_audit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameCustomOutsideAppStoreAuditBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivMore;
      // findViewById searches rootView and its descendants; a null result breaks out with id still
      // R.id.ivMore, so the exception names it.
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      // Fails with ClassCastException if bind is handed a root that is not a ConstraintLayout.
      return new WanGameCustomOutsideAppStoreAuditBinding((ConstraintLayout) rootView, ivMore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
