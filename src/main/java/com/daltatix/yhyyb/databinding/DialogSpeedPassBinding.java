/*
 * Binds the dialog_speed_pass layout under a ConstraintLayout root to four children: a Guideline,
 * a LottieAnimationView, an ImageView and a plain View. Both inflate overloads hand the inflated
 * tree to bind, which checks each child by id and throws on the first one it cannot find. Only a
 * fully resolved set reaches the private constructor.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class DialogSpeedPassBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  /**
   * Named with the iv prefix but typed as LottieAnimationView, so callers get the animation API on
   * it rather than a plain ImageView.
   */
  @NonNull
  public final LottieAnimationView ivBg;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed only as View, so the lookup accepts whatever widget the layout places under that id.
   */
  @NonNull
  public final View vEnter;

  private DialogSpeedPassBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull LottieAnimationView ivBg, @NonNull ImageView ivClose,
      @NonNull View vEnter) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivBg = ivBg;
    this.ivClose = ivClose;
    this.vEnter = vEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpeedPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpeedPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; attachToParent true relies on the addView below and so
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_speed_pass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpeedPassBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The assignment inside the argument runs before findViewById, so id already holds the
      // current lookup's id if the break is taken.
      Guideline guideline1 = rootView.findViewById(id = R.id.guideline1);
      if (guideline1 == null) {
        break missingId;
      }

      LottieAnimationView ivBg = rootView.findViewById(id = R.id.ivBg);
      if (ivBg == null) {
        break missingId;
      }

      ImageView ivClose = rootView.findViewById(id = R.id.ivClose);
      if (ivClose == null) {
        break missingId;
      }

      View vEnter = rootView.findViewById(id = R.id.vEnter);
      if (vEnter == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; another root type throws
      // ClassCastException.
      return new DialogSpeedPassBinding((ConstraintLayout) rootView, guideline1, ivBg, ivClose,
          vEnter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the StringHelper.fetchValue result for the constant argument with a
    // resource name such as com.daltatix.yhyyb:id/vEnter.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
