/*
 * Gives typed access to layout_outside_game_guilds_search_result_empty, whose ConstraintLayout
 * root holds an ImageView iv1 and a TextView tv2; inflate builds the tree and bind resolves the
 * two children.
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
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class LayoutOutsideGameGuildsSearchResultEmptyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not looked up by id: bind uses the root itself, so clEmpty and getRoot() are the same object.
   */
  @NonNull
  public final ConstraintLayout clEmpty;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final TextView tv2;

  private LayoutOutsideGameGuildsSearchResultEmptyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clEmpty, @NonNull ImageView iv1, @NonNull TextView tv2) {
    this.rootView = rootView;
    this.clEmpty = clEmpty;
    this.iv1 = iv1;
    this.tv2 = tv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOutsideGameGuildsSearchResultEmptyBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOutsideGameGuildsSearchResultEmptyBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the root is added afterwards, and setting
    // attachToParent to true with a null parent makes addView throw.
    View root = inflater.inflate(R.layout.layout_outside_game_guilds_search_result_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOutsideGameGuildsSearchResultEmptyBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its id, which names it in the exception below.
    int id;
    missingId: {
      // A root that is not a ConstraintLayout throws ClassCastException here, before either child
      // is looked up.
      ConstraintLayout clEmpty = (ConstraintLayout) rootView;

      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = (TextView) rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      return new LayoutOutsideGameGuildsSearchResultEmptyBinding((ConstraintLayout) rootView,
          clEmpty, iv1, tv2);
    }
    // For example, if iv1 is found but tv2 is not, id still holds R.id.tv2 and the exception names
    // tv2's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
