/*
 * Wraps the speed pass time tips layout, whose root must be a ConstraintLayout, and exposes its
 * Guideline and time text view. Both inflate overloads create the root detached and pass it to
 * bind. bind looks the two views up and either returns the binding or throws with the first
 * missing id.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.ExcludeFontPaddingTextView;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class WanGameBusinessLayoutSpeedPassTimeTipsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ExcludeFontPaddingTextView tvTime;

  private WanGameBusinessLayoutSpeedPassTimeTipsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ExcludeFontPaddingTextView tvTime) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutSpeedPassTimeTipsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessLayoutSpeedPassTimeTipsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so that layout params are generated for the root. Attachment is left
    // to addView below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wan_game_business_layout_speed_pass_time_tips, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessLayoutSpeedPassTimeTipsBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break leaves it on the failing one; guideline1 is
    // checked first, then tvTime.
    missingId: {
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.tvTime;
      ExcludeFontPaddingTextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a root of another class.
      return new WanGameBusinessLayoutSpeedPassTimeTipsBinding((ConstraintLayout) rootView,
          guideline1, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
