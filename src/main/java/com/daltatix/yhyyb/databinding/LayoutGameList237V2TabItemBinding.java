/*
 * Binds a tab item rooted in a LinearLayout that holds a TextView label and a plain View. bind
 * finds both by id, checking tvTabItem before vTabItem, and throws a NullPointerException naming
 * the first one missing. inflate only inflates the layout and forwards the root to bind.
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

public final class LayoutGameList237V2TabItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvTabItem;

  @NonNull
  public final View vTabItem;

  private LayoutGameList237V2TabItemBinding(@NonNull LinearLayout rootView,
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
  public static LayoutGameList237V2TabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutGameList237V2TabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_game_list_237_v2_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutGameList237V2TabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Because this lookup runs first, the exception names tvTabItem when both views are missing.
      id = R.id.tvTabItem;
      TextView tvTabItem = (TextView) rootView.findViewById(id);
      if (tvTabItem == null) {
        break missingId;
      }

      id = R.id.vTabItem;
      // No cast is made here, so any view type declared with this id is accepted.
      View vTabItem = rootView.findViewById(id);
      if (vTabItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout. A root of another type fails with ClassCastException, not
      // with the missing-id error.
      return new LayoutGameList237V2TabItemBinding((LinearLayout) rootView, tvTabItem, vTabItem);
    }
    // The message is the text from StringHelper.fetchValue followed by the resource name of the id
    // that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
