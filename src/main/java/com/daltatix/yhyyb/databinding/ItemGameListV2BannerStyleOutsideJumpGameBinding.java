/*
 * Wraps the item_game_list_v2_banner_style_outside_jump_game layout. It exposes the same three ids
 * and view types as ItemGameListV2BannerStyle1Binding: CornerImageView ivIcon, MarqueeTextView
 * tvName and plain View v1, under a ConstraintLayout root. inflate creates the tree and hands it
 * to bind. bind looks the views up in field order and throws, naming the first missing id.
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

public final class ItemGameListV2BannerStyleOutsideJumpGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView ivIcon;

  @NonNull
  public final MarqueeTextView tvName;

  /**
   * Typed as a plain View, so any view class with the v1 id satisfies the lookup.
   */
  @NonNull
  public final View v1;

  private ItemGameListV2BannerStyleOutsideJumpGameBinding(@NonNull ConstraintLayout rootView,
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
  public static ItemGameListV2BannerStyleOutsideJumpGameBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2BannerStyleOutsideJumpGameBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its own root rather than
    // parent; attaching is done by addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_list_v2_banner_style_outside_jump_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2BannerStyleOutsideJumpGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // Each failed check breaks to the throw with id left at the lookup that failed; falling
    // through to the return means ivIcon, tvName and v1 were all found.
    missingId: {
      id = R.id.ivIcon;
      CornerImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      // A view with this id that is not a MarqueeTextView makes the assignment throw
      // ClassCastException instead of taking the missing-view path.
      MarqueeTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, and it happens only after all
      // three views were found.
      return new ItemGameListV2BannerStyleOutsideJumpGameBinding((ConstraintLayout) rootView,
          ivIcon, tvName, v1);
    }
    // Example: if ivIcon is missing, the first break fires with id at R.id.ivIcon, so tvName and
    // v1 are never checked and the message names ivIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
