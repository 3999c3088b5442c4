/*
 * Gives typed access to layout_outside_jump_game_tab_item, a LinearLayout root with a TextView
 * tvTabItem and a plain View vTabItem; inflate builds the tree and bind resolves the children.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutOutsideJumpGameTabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A TextView here; LayoutOutsideJumpGameTabItem2Binding casts the same id to ImageView, so each
   * class must bind its own layout's tree.
   */
  @NonNull
  public final TextView tvTabItem;

  /**
   * No cast is applied to it, so its lookup fails only when the id is absent.
   */
  @NonNull
  public final View vTabItem;

  private LayoutOutsideJumpGameTabItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvTabItem, @NonNull View vTabItem) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
    this.vTabItem = vTabItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutsideJumpGameTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutsideJumpGameTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params, then added only if attachToParent is true, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_outside_jump_game_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutsideJumpGameTabItemBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // Checked first, so when both ids are absent the exception names tvTabItem.
      id = R.id.tvTabItem;
      TextView tvTabItem = (TextView) rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      id = R.id.vTabItem;
      View vTabItem = rootView.findViewById(id);
      if (vTabItem == null) {
        break missingId;
      }

      return new LayoutOutsideJumpGameTabItemBinding((LinearLayout) rootView, tvTabItem, vTabItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
