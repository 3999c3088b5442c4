/*
 * Binds the dialog_brand_page layout, whose ConstraintLayout root holds a FrameLayout fl1, two
 * ImageViews and a LottieAnimationView. inflate produces the view tree, and bind resolves the four
 * children by id in declaration order, returning the binding or throwing for the first missing
 * one.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class DialogBrandPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout fl1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEnter;

  @NonNull
  public final LottieAnimationView laAnimation;

  private DialogBrandPageBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout fl1,
      @NonNull ImageView ivClose, @NonNull ImageView ivEnter,
      @NonNull LottieAnimationView laAnimation) {
    this.rootView = rootView;
    this.fl1 = fl1;
    this.ivClose = ivClose;
    this.ivEnter = ivEnter;
    this.laAnimation = laAnimation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBrandPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBrandPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching; when attachToParent is true the view is
    // added afterwards, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.dialog_brand_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBrandPageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.fl1;
      // This is the first lookup, so a missing fl1 ends binding before ivClose, ivEnter and
      // laAnimation are searched.
      FrameLayout fl1 = (FrameLayout) rootView.findViewById(id);
      if (fl1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEnter;
      ImageView ivEnter = (ImageView) rootView.findViewById(id);
      if (ivEnter == null) {
        break missingId;
      }

      id = R.id.laAnimation;
      // The cast needs laAnimation to be a LottieAnimationView or a subclass, otherwise a
      // ClassCastException is thrown.
      LottieAnimationView laAnimation = (LottieAnimationView) rootView.findViewById(id);
      if (laAnimation == null) {
        break missingId;
      }

      // Unlike the FrameLayout-rooted bindings, this cast requires the layout's top view to be a
      // ConstraintLayout.
      return new DialogBrandPageBinding((ConstraintLayout) rootView, fl1, ivClose, ivEnter,
          laAnimation);
    }
    // The missing id's resource name is appended to the message fetched from StringHelper before
    // the NullPointerException is thrown.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
