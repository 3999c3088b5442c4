/*
 * Binds the ad-free toast layout to typed fields. The inflate overloads build the view tree and
 * pass its root to bind. bind finds the message text, the title text and the top icon by id, then
 * wraps them with the root. bind is the only path to the private constructor, so any instance
 * holds all three views non-null.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.container.GameDoubleRewardToast.GameDoubleRewardToastRelativeLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessToastAdFreeBinding implements ViewBinding {
  @NonNull
  private final GameDoubleRewardToastRelativeLayout rootView;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View utvTopIconView;

  private WanGameBusinessToastAdFreeBinding(@NonNull GameDoubleRewardToastRelativeLayout rootView,
      @NonNull TextView message, @NonNull TextView tvTitle, @NonNull View utvTopIconView) {
    this.rootView = rootView;
    this.message = message;
    this.tvTitle = tvTitle;
    this.utvTopIconView = utvTopIconView;
  }

  @Override
  @NonNull
  public GameDoubleRewardToastRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessToastAdFreeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessToastAdFreeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater work out layout params from it, while false keeps the tree
    // detached so attaching happens only below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.wan_game_business_toast_ad_free, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessToastAdFreeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so after a miss it names the view not found; message uses
      // the platform's android.R.id rather than the app's R.
      id = android.R.id.message;
      TextView message = rootView.findViewById(id);
      if (message == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.utvTopIconView;
      View utvTopIconView = rootView.findViewById(id);
      if (utvTopIconView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a GameDoubleRewardToastRelativeLayout; any other root
      // type throws ClassCastException here.
      return new WanGameBusinessToastAdFreeBinding((GameDoubleRewardToastRelativeLayout) rootView,
          message, tvTitle, utvTopIconView);
    }
    // Reached only through a break; the resource name, such as android:id/message when the first
    // lookup fails, is appended to the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
