/*
 * Binds the six views of the wan_game_business_dialog_speed_pass_4 layout to final fields. Either
 * inflate overload inflates the layout and delegates to bind, which is the one path that
 * constructs an instance. bind checks each id in turn and stops at the first view it cannot find,
 * then throws a NullPointerException that carries that view's resource name. The root view is cast
 * to ConstraintLayout, so the layout's top element has to be one.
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

public final class WanGameBusinessDialogSpeedPass4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvRule;

  @NonNull
  public final TextView tvRuleTitle;

  @NonNull
  public final TextView tvStart;

  private WanGameBusinessDialogSpeedPass4Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout cl1, @NonNull ImageView ivTitle, @NonNull TextView tvInfo,
      @NonNull TextView tvRule, @NonNull TextView tvRuleTitle, @NonNull TextView tvStart) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.ivTitle = ivTitle;
    this.tvInfo = tvInfo;
    this.tvRule = tvRule;
    this.tvRuleTitle = tvRuleTitle;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogSpeedPass4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogSpeedPass4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root correct layout params;
    // attachToParent then triggers addView, and parent must not be null in that case.
    View root = inflater.inflate(R.layout.wan_game_business_dialog_speed_pass_4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogSpeedPass4Binding bind(@NonNull View rootView) {
    int id;
    // Searches cl1, ivTitle, tvInfo, tvRule, tvRuleTitle and tvStart in that order. If tvRule is
    // missing, id stays R.id.tvRule, and tvRuleTitle and tvStart are never searched.
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvRule;
      TextView tvRule = rootView.findViewById(id);
      if (tvRule == null) {
        break missingId;
      }

      id = R.id.tvRuleTitle;
      TextView tvRuleTitle = rootView.findViewById(id);
      if (tvRuleTitle == null) {
        break missingId;
      }

      id = R.id.tvStart;
      TextView tvStart = rootView.findViewById(id);
      if (tvStart == null) {
        break missingId;
      }

      // All six views are non-null here, which matches the @NonNull promise on each field.
      return new WanGameBusinessDialogSpeedPass4Binding((ConstraintLayout) rootView, cl1, ivTitle,
          tvInfo, tvRule, tvRuleTitle, tvStart);
    }
    // Only a failed lookup reaches this line, so id names exactly one missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception text is the StringHelper.fetchValue prefix followed by that resource name.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
