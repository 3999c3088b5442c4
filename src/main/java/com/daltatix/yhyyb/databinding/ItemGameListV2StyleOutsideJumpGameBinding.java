/*
 * Binds the outside-jump game item layout: a ConstraintLayout root holding a banner, a recycler
 * view and two plain views, v1 and vBannerBg. inflate creates the tree from its layout resource
 * and hands the root to bind. bind finds the four children by id in declaration order and returns
 * a holder with them and the root, or throws naming the first missing one. The two plain views are
 * kept as View, so only their presence is checked.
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

public final class ItemGameListV2StyleOutsideJumpGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvGameList;

  /**
   * Kept as a plain View, so any view type under this id satisfies bind.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View vBannerBg;

  private ItemGameListV2StyleOutsideJumpGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull RecyclerView rvGameList, @NonNull View v1,
      @NonNull View vBannerBg) {
    this.rootView = rootView;
    this.banner = banner;
    this.rvGameList = rvGameList;
    this.v1 = v1;
    this.vBannerBg = vBannerBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListV2StyleOutsideJumpGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2StyleOutsideJumpGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_list_v2_style_outside_jump_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2StyleOutsideJumpGameBinding bind(@NonNull View rootView) {
    int id;
    // A single break target shared by all four lookups keeps one error path, and id tells that
    // path which lookup failed.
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

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // vBannerBg is looked up last, so it is reported only when banner, rvGameList and v1 were
      // all found.
      id = R.id.vBannerBg;
      View vBannerBg = rootView.findViewById(id);
      if (vBannerBg == null) {
        break missingId;
      }

      // Every child was found. The root is cast to ConstraintLayout.
      return new ItemGameListV2StyleOutsideJumpGameBinding((ConstraintLayout) rootView, banner,
          rvGameList, v1, vBannerBg);
    }
    // Turns the failing id into its resource name and appends it to the message text from
    // StringDecoder.fetchValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
