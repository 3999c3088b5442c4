/*
 * Binds the layout item_outside_jump_game_list_fastest_make_img, whose root is the single bound
 * ImageView. Both inflate overloads end in bind, which only null-checks and casts the root.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemOutsideJumpGameListFastestMakeImgBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView iv;

  private ItemOutsideJumpGameListFastestMakeImgBinding(@NonNull ImageView rootView,
      @NonNull ImageView iv) {
    this.rootView = rootView;
    this.iv = iv;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideJumpGameListFastestMakeImgBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideJumpGameListFastestMakeImgBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent gives matching layout params. The later addView keeps the
    // returned view as the ImageView itself.
    View root = inflater.inflate(R.layout.item_outside_jump_game_list_fastest_make_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideJumpGameListFastestMakeImgBinding bind(@NonNull View rootView) {
    // Rejects a null argument before the cast, with the text StringDecoder.fetchValue returns as
    // the message.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.fetchValue("RFhZQ25QV0I="));
    }

    // The root and iv are the same ImageView. Any other view type throws ClassCastException here.
    ImageView iv = (ImageView) rootView;

    return new ItemOutsideJumpGameListFastestMakeImgBinding((ImageView) rootView, iv);
  }
}
