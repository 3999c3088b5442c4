/*
 * Binds a tab item rooted in a FrameLayout that holds a TextView label and a MoreItemIndicator
 * view. inflate only inflates the layout and forwards the root to bind. bind finds the label and
 * then the indicator by id, and throws a NullPointerException naming the first id that is missing.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.game_list_v2.more.MoreItemIndicator;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutGameListV2TabItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvTabItem;

  @NonNull
  public final MoreItemIndicator vTabItem;

  private LayoutGameListV2TabItemBinding(@NonNull FrameLayout rootView,
      @NonNull TextView tvTabItem, @NonNull MoreItemIndicator vTabItem) {
    this.rootView = rootView;
    this.tvTabItem = tvTabItem;
    this.vTabItem = vTabItem;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameListV2TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameListV2TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, because the view is only added to the parent in
    // the step below.
    View root = inflater.inflate(R.layout.layout_game_list_v2_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameListV2TabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTabItem;
      TextView tvTabItem = (TextView) rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      id = R.id.vTabItem;
      // The cast requires the view at vTabItem to be a MoreItemIndicator. A different type with
      // that id fails with ClassCastException instead of the missing-id error.
      MoreItemIndicator vTabItem = (MoreItemIndicator) rootView.findViewById(id);
      if (vTabItem == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new LayoutGameListV2TabItemBinding((FrameLayout) rootView, tvTabItem, vTabItem);
    }
    // The resource name of the id that failed is appended to the text from StringHelper.fetchValue
    // to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
