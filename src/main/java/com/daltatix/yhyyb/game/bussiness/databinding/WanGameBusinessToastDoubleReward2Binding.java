/*
 * Binds the double-reward toast layout with a LinearLayout, the message text, three money texts
 * and the top icon. Either inflate overload creates the tree and hands its root to bind. bind
 * checks the six ids in a fixed order and stops at the first absent one, so an instance exists
 * only when the whole set was found. getRoot returns the root as
 * GameDoubleRewardToastRelativeLayout, so callers need no cast.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.container.GameDoubleRewardToast.GameDoubleRewardToastRelativeLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessToastDoubleReward2Binding implements ViewBinding {
  /**
   * Typed as the custom layout class; bind performs the cast, which throws ClassCastException if
   * the layout root is another kind of view.
   */
  @NonNull
  private final GameDoubleRewardToastRelativeLayout rootView;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvMoney1;

  @NonNull
  public final TextView tvMoney2;

  @NonNull
  public final View utvTopIconView;

  private WanGameBusinessToastDoubleReward2Binding(
      @NonNull GameDoubleRewardToastRelativeLayout rootView, @NonNull LinearLayout ll1,
      @NonNull TextView message, @NonNull TextView tvMoney, @NonNull TextView tvMoney1,
      @NonNull TextView tvMoney2, @NonNull View utvTopIconView) {
    this.rootView = rootView;
    this.ll1 = ll1;
    this.message = message;
    this.tvMoney = tvMoney;
    this.tvMoney1 = tvMoney1;
    this.tvMoney2 = tvMoney2;
    this.utvTopIconView = utvTopIconView;
  }

  @Override
  @NonNull
  public GameDoubleRewardToastRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessToastDoubleReward2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent: the root's layout params come from the layout alone and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessToastDoubleReward2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added below only when attachToParent is true; a null parent is
    // allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.wan_game_business_toast_double_reward_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessToastDoubleReward2Binding bind(@NonNull View rootView) {
    int id;
    // Each step sets id, looks the view up under rootView and breaks out on null; success returns
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      // Example: if ll1 is present but this lookup returns null, id stays android.R.id.message and
      // the message ends with android:id/message; tvMoney and later ids are never checked.
      id = android.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvMoney1;
      TextView tvMoney1 = rootView.findViewById(id);
      if (tvMoney1 == null) {
        break missingId;
      }

      id = R.id.tvMoney2;
      TextView tvMoney2 = rootView.findViewById(id);
      if (tvMoney2 == null) {
        break missingId;
      }

      id = R.id.utvTopIconView;
      View utvTopIconView = rootView.findViewById(id);
      if (utvTopIconView == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned non-null views.
      return new WanGameBusinessToastDoubleReward2Binding((GameDoubleRewardToastRelativeLayout) rootView,
          ll1, message, tvMoney, tvMoney1, tvMoney2, utvTopIconView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
