/*
 * Binds the item_outside_jump_banner layout, whose root is a ConstraintLayout holding a
 * CornerImageView and a MarqueeTextView. inflate creates the views and passes the root to bind.
 * bind checks both ids in order and throws a NullPointerException naming the first one it cannot
 * find.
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

public final class ItemOutsideJumpBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CornerImageView ivIcon;

  @NonNull
  public final MarqueeTextView tvInfo;

  /**
   * Private; bind supplies both views only after checking that neither is null.
   */
  private ItemOutsideJumpBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CornerImageView ivIcon, @NonNull MarqueeTextView tvInfo) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvInfo = tvInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideJumpBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is inflated without parent-derived layout params and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideJumpBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment, when requested, is done by addView below, so the root is added once.
    View root = inflater.inflate(R.layout.item_outside_jump_banner, parent, false);
    // A null parent combined with attachToParent set to true throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideJumpBannerBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so that a break can report it.
    int id;
    missingId: {
      id = R.id.ivIcon;
      CornerImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      // The lookup result is cast to MarqueeTextView, so a different view class under this id
      // throws ClassCastException.
      MarqueeTextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemOutsideJumpBannerBinding((ConstraintLayout) rootView, ivIcon, tvInfo);
    }
    // Maps the missing id to its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.decode("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
