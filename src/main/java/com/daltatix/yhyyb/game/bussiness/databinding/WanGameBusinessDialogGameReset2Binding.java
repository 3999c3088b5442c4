/*
 * Binds R.layout.wan_game_business_dialog_game_reset_2, which exposes no child views, so the
 * binding only wraps the LinearLayout root; inflate builds the tree and bind wraps its root.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogGameReset2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private WanGameBusinessDialogGameReset2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogGameReset2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogGameReset2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added to parent only when attachToParent is true, so root
    // is always the layout's own LinearLayout.
    View root = inflater.inflate(R.layout.wan_game_business_dialog_game_reset_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogGameReset2Binding bind(@NonNull View rootView) {
    // With no children to look up, the only check is on rootView itself; a null root throws
    // NullPointerException before the cast.
    if (rootView == null) {
      throw new NullPointerException(StringHelper.fetchValue("RFhZQ25QV0I="));
    }

    return new WanGameBusinessDialogGameReset2Binding((LinearLayout) rootView);
  }
}
