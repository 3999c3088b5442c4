/*
 * Binds R.layout.wan_game_business_dialog_permission_request, a FrameLayout-rooted layout with one
 * TextView, tvPermissionToast. inflate builds the tree and passes its root to bind, which finds
 * the TextView and builds the instance through the private constructor, or throws if the view is
 * absent.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogPermissionRequestBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvPermissionToast;

  private WanGameBusinessDialogPermissionRequestBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvPermissionToast) {
    this.rootView = rootView;
    this.tvPermissionToast = tvPermissionToast;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogPermissionRequestBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogPermissionRequestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout's own FrameLayout root; it is
    // added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.wan_game_business_dialog_permission_request, parent, 
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogPermissionRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource id is tv_permission_toast while the field is tvPermissionToast; if the view
      // is absent, the exception names this id.
      id = R.id.tv_permission_toast;
      TextView tvPermissionToast = (TextView) rootView.findViewById(id);
      if (tvPermissionToast == null) {
        break missingId;
      }

      return new WanGameBusinessDialogPermissionRequestBinding((FrameLayout) rootView,
          tvPermissionToast);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==")
            .concat(missingId));
  }
}
