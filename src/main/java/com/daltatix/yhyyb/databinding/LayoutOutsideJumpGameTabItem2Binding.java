/*
 * Gives typed access to layout_outside_jump_game_tab_item_2, a LinearLayout root holding tvTabItem
 * and vTabItem, through the usual inflate-then-bind path.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutOutsideJumpGameTabItem2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Resolved as an ImageView here, while LayoutOutsideJumpGameTabItemBinding reads the same
   * R.id.tvTabItem as a TextView, so binding one layout's tree with the other's class throws
   * ClassCastException.
   */
  @NonNull
  public final ImageView tvTabItem;

  /**
   * Kept as a plain View with no cast, so any view type carrying this id is accepted.
   */
  @NonNull
  public final View vTabItem;

  private LayoutOutsideJumpGameTabItem2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView tvTabItem, @NonNull View vTabItem) {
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
  public static LayoutOutsideJumpGameTabItem2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutsideJumpGameTabItem2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params; attachToParent true with a null parent throws
    // at addView.
    View root = inflater.inflate(R.layout.layout_outside_jump_game_tab_item_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutsideJumpGameTabItem2Binding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      id = R.id.tvTabItem;
      ImageView tvTabItem = (ImageView) rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      id = R.id.vTabItem;
      View vTabItem = rootView.findViewById(id);
      if (vTabItem == null) {
        break missingId;
      }

      // The root cast to LinearLayout happens last, after both children are found.
      return new LayoutOutsideJumpGameTabItem2Binding((LinearLayout) rootView, tvTabItem, vTabItem);
    }
    // For example, if tvTabItem is present but vTabItem is not, id holds R.id.vTabItem and the
    // exception names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
