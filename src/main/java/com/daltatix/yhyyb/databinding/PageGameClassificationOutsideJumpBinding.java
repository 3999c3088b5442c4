/*
 * Binds the page_game_classification_outside_jump layout, holding its ConstraintLayout root, a
 * nested header ConstraintLayout, two images, a RecyclerView and four TextViews. inflate builds
 * the tree with the parent used only for layout params, attaches it by hand if asked, and passes
 * the root to bind. bind looks up the eight ids in order and throws on the first missing one. As a
 * result, every final field of a returned binding refers to a real view.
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
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageGameClassificationOutsideJumpBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. It is set from the view bind receives, not from a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id inside the root, so it is a separate ConstraintLayout from rootView.
   */
  @NonNull
  public final ConstraintLayout headerView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdraw;

  private PageGameClassificationOutsideJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout headerView, @NonNull ImageView ivBg, @NonNull ImageView ivTips,
      @NonNull RecyclerView rvGameList, @NonNull TextView tvMoney, @NonNull TextView tvMoney2,
      @NonNull TextView tvTitle, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.ivBg = ivBg;
    this.ivTips = ivTips;
    this.rvGameList = rvGameList;
    this.tvMoney = tvMoney;
    this.tvMoney2 = tvMoney2;
    this.tvTitle = tvTitle;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameClassificationOutsideJumpBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, returning a detached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameClassificationOutsideJumpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the call returns the layout's root, not the parent. A true attachToParent
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.page_game_classification_outside_jump, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameClassificationOutsideJumpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it holding the absent view's id. For
      // example, if tvMoney2 is missing, headerView through tvMoney are found first, and the
      // search stops at tvMoney2 without checking tvTitle or tvWithdraw.
      id = R.id.headerView;
      ConstraintLayout headerView = (ConstraintLayout) rootView.findViewById(id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.ivBg;
      ImageView ivBg = (ImageView) rootView.findViewById(id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.ivTips;
      ImageView ivTips = (ImageView) rootView.findViewById(id);
      if (ivTips == null) {
        break missingId;
      }

      id = R.id.rvGameList;
      RecyclerView rvGameList = (RecyclerView) rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = (TextView) rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoney2;
      TextView tvMoney2 = (TextView) rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = (TextView) rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      // The root is cast only after all eight lookups succeeded. A root of another type throws
      // ClassCastException here, not the missing-view error.
      return new PageGameClassificationOutsideJumpBinding((ConstraintLayout) rootView, headerView,
          ivBg, ivTips, rvGameList, tvMoney, tvMoney2, tvTitle, tvWithdraw);
    }
    // Reached only via a break. The saved id becomes a resource name, which is appended to the
    // StringHelper.fetchValue string as the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
