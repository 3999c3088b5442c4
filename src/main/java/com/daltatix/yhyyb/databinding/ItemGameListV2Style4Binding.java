/*
 * Binds the style-4 game list item: rvGameList, tvMore and tvTitle under a ConstraintLayout root,
 * read from its own layout resource. Callers use inflate to create and bind in one step, or bind
 * alone on a view tree inflated elsewhere. In both cases a missing child raises an exception
 * rather than leaving a null field.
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

public final class ItemGameListV2Style4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemGameListV2Style4Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemGameListV2Style4Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so layout params come from the item root alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2Style4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never passed to the inflater. Attaching happens in the next statement when
    // it is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_game_list_v2_style_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree whose root is a ConstraintLayout containing the three ids, not only one
   * made by inflate above.
   */
  @NonNull
  public static ItemGameListV2Style4Binding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so the error path knows which child was absent.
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

      // Reached only after all three children were found.
      return new ItemGameListV2Style4Binding((ConstraintLayout) rootView, rvGameList, tvMore,
          tvTitle);
    }
    // Resolves the failing id to its resource name and appends it to the decoded message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
