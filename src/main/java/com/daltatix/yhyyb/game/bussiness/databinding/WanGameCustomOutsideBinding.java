/*
 * Binds the outer custom layout: a ConstraintLayout root with a Guideline, the ivMore image and
 * the laDetail text, an ExcludeFontPaddingTextView. The inflate overloads create the tree and pass
 * it to bind. bind resolves the three ids in order and either returns a fully filled binding or
 * throws, naming the first id it could not find. The Guideline is looked up like any other view,
 * so a layout that drops it makes bind fail.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.ExcludeFontPaddingTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameCustomOutsideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ExcludeFontPaddingTextView laDetail;

  private WanGameCustomOutsideBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull ImageView ivMore,
      @NonNull ExcludeFontPaddingTextView laDetail) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.ivMore = ivMore;
    this.laDetail = laDetail;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameCustomOutsideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameCustomOutsideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached from parent; it is added only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.wan_game_custom_outside, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameCustomOutsideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run guideline1, ivMore, laDetail; if ivMore is absent, id is left at R.id.ivMore
      // and laDetail is never searched for.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.laDetail;
      // findViewById is generic, so assigning its result to ExcludeFontPaddingTextView casts it; a
      // view of another class under this id throws ClassCastException here instead of breaking
      // out.
      ExcludeFontPaddingTextView laDetail = rootView.findViewById(id);
      if (laDetail == null) {
        break missingId;
      }

      return new WanGameCustomOutsideBinding((ConstraintLayout) rootView, guideline1, ivMore,
          laDetail);
    }
    // Reached only via break; the resource name of the missing id is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
