/*
 * Holds the fourteen child views of the wan_game_business_enhanced_redpacket_siderbar_item_1
 * layout in final fields. Both inflate overloads inflate that layout and call bind. bind looks up
 * each id in a fixed order and builds the binding through the private constructor only if every
 * lookup succeeds. Otherwise bind stops at the first null and throws a NullPointerException with
 * that view's resource name. The root must be a ConstraintLayout, because bind casts it to that
 * type.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessEnhancedRedpacketSiderbarItem1Binding implements ViewBinding {
  /**
   * Returned by getRoot; this is the view a caller adds to a container or hands to an adapter.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivCash;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivRedBag;

  /**
   * Declared as TextView, and bind assigns the view found at R.id.ivRedeem to a TextView variable.
   * The view with that id must therefore be a TextView or a subclass, or the assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TextView ivRedeem;

  @NonNull
  public final TextView tvCash;

  @NonNull
  public final TextView tvCash2;

  @NonNull
  public final TextView tvCashTitle;

  @NonNull
  public final TextView tvExchange;

  @NonNull
  public final TextView tvRedBag;

  @NonNull
  public final TextView tvRedBagTitle;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * v1 and vLine are typed plain View, so any kind of view at those ids is accepted without a cast
   * failure.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final View vLine;

  /**
   * Private, so every instance comes from bind with all fourteen references already checked as
   * non-null.
   */
  private WanGameBusinessEnhancedRedpacketSiderbarItem1Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivCash, @NonNull ImageView ivIcon, @NonNull ImageView ivRedBag,
      @NonNull TextView ivRedeem, @NonNull TextView tvCash, @NonNull TextView tvCash2,
      @NonNull TextView tvCashTitle, @NonNull TextView tvExchange, @NonNull TextView tvRedBag,
      @NonNull TextView tvRedBagTitle, @NonNull TextView tvUserName, @NonNull TextView tvWithdraw,
      @NonNull View v1, @NonNull View vLine) {
    this.rootView = rootView;
    this.ivCash = ivCash;
    this.ivIcon = ivIcon;
    this.ivRedBag = ivRedBag;
    this.ivRedeem = ivRedeem;
    this.tvCash = tvCash;
    this.tvCash2 = tvCash2;
    this.tvCashTitle = tvCashTitle;
    this.tvExchange = tvExchange;
    this.tvRedBag = tvRedBag;
    this.tvRedBagTitle = tvRedBagTitle;
    this.tvUserName = tvUserName;
    this.tvWithdraw = tvWithdraw;
    this.v1 = v1;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarItem1Binding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root has no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarItem1Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; addView below attaches the
    // view when requested. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.wan_game_business_enhanced_redpacket_siderbar_item_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarItem1Binding bind(@NonNull View rootView) {
    // Declared before the labeled block so that it keeps the last id tried after a break.
    int id;
    // Lookups follow field order, from ivCash through vLine. The first null breaks out and skips
    // the rest; for example, a missing tvExchange leaves id as R.id.tvExchange, and tvRedBag
    // through vLine are never looked up.
    missingId: {
      id = R.id.ivCash;
      ImageView ivCash = rootView.findViewById(id);
      if (ivCash == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivRedBag;
      ImageView ivRedBag = rootView.findViewById(id);
      if (ivRedBag == null) {
        break missingId;
      }

      id = R.id.ivRedeem;
      TextView ivRedeem = rootView.findViewById(id);
      if (ivRedeem == null) {
        break missingId;
      }

      id = R.id.tvCash;
      TextView tvCash = rootView.findViewById(id);
      if (tvCash == null) {
        break missingId;
      }

      id = R.id.tvCash2;
      TextView tvCash2 = rootView.findViewById(id);
      if (tvCash2 == null) {
        break missingId;
      }

      id = R.id.tvCashTitle;
      TextView tvCashTitle = rootView.findViewById(id);
      if (tvCashTitle == null) {
        break missingId;
      }

      id = R.id.tvExchange;
      TextView tvExchange = rootView.findViewById(id);
      if (tvExchange == null) {
        break missingId;
      }

      id = R.id.tvRedBag;
      TextView tvRedBag = rootView.findViewById(id);
      if (tvRedBag == null) {
        break missingId;
      }

      id = R.id.tvRedBagTitle;
      TextView tvRedBagTitle = rootView.findViewById(id);
      if (tvRedBagTitle == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvWithdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new WanGameBusinessEnhancedRedpacketSiderbarItem1Binding((ConstraintLayout) rootView,
          ivCash, ivIcon, ivRedBag, ivRedeem, tvCash, tvCash2, tvCashTitle, tvExchange, tvRedBag,
          tvRedBagTitle, tvUserName, tvWithdraw, v1, vLine);
    }
    // Resolves the failing id to its resource name, which is used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the StringHelper.fetchValue prefix followed by that resource name.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
