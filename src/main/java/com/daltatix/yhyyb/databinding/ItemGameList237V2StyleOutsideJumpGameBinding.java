/*
 * Gives typed access to the item_game_list_237_v2_style_outside_jump_game layout, a
 * ConstraintLayout root holding a Banner, a RecyclerView and a plain View. Callers inflate it or
 * pass an existing root to bind, which looks the three views up in order. It builds an instance
 * only when all three exist, and otherwise throws a NullPointerException with the missing view's
 * resource name.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;
import com.youth.banner.Banner;

public final class ItemGameList237V2StyleOutsideJumpGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvGameList;

  /**
   * Typed as plain View, so any view class under R.id.vBannerBg is accepted.
   */
  @NonNull
  public final View vBannerBg;

  private ItemGameList237V2StyleOutsideJumpGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull RecyclerView rvGameList, @NonNull View vBannerBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvGameList = rvGameList;
    this.vBannerBg = vBannerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameList237V2StyleOutsideJumpGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameList237V2StyleOutsideJumpGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the root unattached, and only addView below attaches it; parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_list_237_v2_style_outside_jump_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameList237V2StyleOutsideJumpGameBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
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

      id = R.id.vBannerBg;
      View vBannerBg = rootView.findViewById(id);
      if (vBannerBg == null) {
        break missingId;
      }

      // Reached only with all three views non-null; rootView must be a ConstraintLayout.
      return new ItemGameList237V2StyleOutsideJumpGameBinding((ConstraintLayout) rootView, banner,
          rvGameList, vBannerBg);
    }
    // With banner and rvGameList found but vBannerBg missing, id is R.id.vBannerBg here and its
    // name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
