/*
 * Binds the style-1 game list item: a ConstraintLayout root holding a banner, a recycler view and
 * two text views. inflate creates the tree from its layout resource and passes the root to bind.
 * bind finds each child by id in the order banner, rvGameList, tvMore, tvTitle and returns a
 * holder with all four plus the root. The first child found missing stops the lookups and ends in
 * a NullPointerException whose message ends with that child's resource name.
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
import com.youth.banner.Banner;

public final class ItemGameListV2Style1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTitle;

  private ItemGameListV2Style1Binding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull RecyclerView rvGameList, @NonNull TextView tvMore, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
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
  public static ItemGameListV2Style1Binding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for an unattached item: null parent and attach false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2Style1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's attach argument is always false, so the root is added by hand below, at most
    // once.
    View root = inflater.inflate(R.layout.item_game_list_v2_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2Style1Binding bind(@NonNull View rootView) {
    int id;
    // A labeled block, so that any failed lookup can jump straight to the shared error path after
    // it with a single break.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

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

      // Every field of the holder is non-null here, since each null lookup broke out of the block
      // first.
      return new ItemGameListV2Style1Binding((ConstraintLayout) rootView, banner, rvGameList, tvMore,
          tvTitle);
    }
    // getResourceName turns the int id into its full resource name for the message. It throws if
    // the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
