/*
 * Binds the outside-jump game list item: a ConstraintLayout root with a recycler view, an image
 * view under the id tvMore, and two text views. inflate builds the tree from its layout resource
 * and passes the root to bind. bind checks rvGameList, tvMore, tvTips and tvTitle in that order.
 * If all four are present it returns them with the root; otherwise it throws, naming the first
 * absent one.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameListV2StyleOutsideJumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  /**
   * Typed as ImageView, although other item bindings here use a TextView under the same id. The
   * view with this id in this layout must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView tvMore;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private ItemGameListV2StyleOutsideJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGameList, @NonNull ImageView tvMore, @NonNull TextView tvTips,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.tvMore = tvMore;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListV2StyleOutsideJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2StyleOutsideJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching. The optional addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_list_v2_style_outside_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2StyleOutsideJumpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      // The generic findViewById result is cast to ImageView on this assignment. A view of another
      // type throws ClassCastException rather than returning null.
      ImageView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // tvTips exists only in this binding's layout among the files here, so it is looked up after
      // tvMore and before tvTitle.
      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All four children were found. The root cast to ConstraintLayout throws if the root is of
      // another type.
      return new ItemGameListV2StyleOutsideJumpBinding((ConstraintLayout) rootView, rvGameList,
          tvMore, tvTips, tvTitle);
    }
    // The message names only the first missing id, even when later children are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
