/*
 * Wraps the item_game_list_v2_banner_style_1 layout: a ConstraintLayout root with a
 * CornerImageView ivIcon, a MarqueeTextView tvName and a plain View v1. The inflate overloads
 * build the tree and pass it to bind. bind resolves the three ids in the order ivIcon, tvName, v1
 * and constructs the binding only if all are present.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.CornerImageView;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.game.bussiness.widget.MarqueeTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ItemGameListV2BannerStyle1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView ivIcon;

  @NonNull
  public final MarqueeTextView tvName;

  /**
   * Typed as a plain View, so any view class with the v1 id passes the lookup.
   */
  @NonNull
  public final View v1;

  private ItemGameListV2BannerStyle1Binding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView ivIcon, @NonNull MarqueeTextView tvName, @NonNull View v1) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListV2BannerStyle1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2BannerStyle1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root for bind to search; the separate
    // addView below attaches it and requires parent to be non-null when the flag is true.
    View root = inflater.inflate(R.layout.item_game_list_v2_banner_style_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2BannerStyle1Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.ivIcon;
      // If the view with this id is not a CornerImageView, this assignment throws
      // ClassCastException rather than reaching the missing-view error.
      CornerImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      MarqueeTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed, and it requires the root itself to be a
      // ConstraintLayout.
      return new ItemGameListV2BannerStyle1Binding((ConstraintLayout) rootView, ivIcon, tvName, v1);
    }
    // Example: with ivIcon and tvName found but v1 absent, id is R.id.v1 when the block breaks, so
    // the message ends with v1's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
