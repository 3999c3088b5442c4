/*
 * Binds a header that is inflated straight into a caller-supplied parent, so the binding's root is
 * that parent rather than a view of its own. The header exposes two ImageViews and four TextViews.
 * bind finds each one under the root by id in declaration order and throws a NullPointerException
 * naming the first id it cannot find. Unlike the other bindings, this one has no inflate overload
 * without a parent and no attach flag.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutGameListV2MoreOutsideJumpHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivTips;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWithdraw;

  private LayoutGameListV2MoreOutsideJumpHeaderBinding(@NonNull View rootView,
      @NonNull ImageView ivBg, @NonNull ImageView ivTips, @NonNull TextView tvMoney,
      @NonNull TextView tvMoney2, @NonNull TextView tvTitle, @NonNull TextView tvWithdraw) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.ivTips = ivTips;
    this.tvMoney = tvMoney;
    this.tvMoney2 = tvMoney2;
    this.tvTitle = tvTitle;
    this.tvWithdraw = tvWithdraw;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutGameListV2MoreOutsideJumpHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout has no standalone root to return. This check fails
    // early, before any inflation happens.
    if (parent == null) {
      throw new NullPointerException(StringHelper.fetchValue("RlZEUlZN"));
    }
    // The two-argument inflate attaches the new views to parent. bind then receives the parent, so
    // each lookup searches the parent's whole subtree, not only the views just added.
    inflater.inflate(R.layout.layout_game_list_v2_more_outside_jump_header, parent);
    return bind(parent);
  }

  @NonNull
  public static LayoutGameListV2MoreOutsideJumpHeaderBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the error path can name whichever view was missing.
    int id;
    missingId: {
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

      // rootView is stored without a cast because the parent may be any View type.
      return new LayoutGameListV2MoreOutsideJumpHeaderBinding(rootView, ivBg, ivTips, tvMoney,
          tvMoney2, tvTitle, tvWithdraw);
    }
    // The message is the text from StringHelper.fetchValue followed by the resource name of the
    // missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
