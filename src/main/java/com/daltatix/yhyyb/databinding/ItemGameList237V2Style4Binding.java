/*
 * Gives typed access to the three child views of the item_game_list_237_v2_style_4 layout: a
 * RecyclerView and two TextViews under a ConstraintLayout root. Both inflate overloads route to
 * bind, which looks the views up in order. It throws a NullPointerException naming the first
 * missing id instead of returning a partial binding.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameList237V2Style4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemGameList237V2Style4Binding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGameList, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameList237V2Style4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameList237V2Style4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the root itself while parent still shapes
    // its layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_game_list_237_v2_style_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameList237V2Style4Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All three views were found; the root is cast to ConstraintLayout.
      return new ItemGameList237V2Style4Binding((ConstraintLayout) rootView, rvGameList, tvMore,
          tvTitle);
    }
    // id still holds the failed lookup; if rvGameList is found and tvMore is not, the name of
    // R.id.tvMore is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
