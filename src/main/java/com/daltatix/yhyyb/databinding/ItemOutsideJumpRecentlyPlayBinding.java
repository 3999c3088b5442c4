/*
 * Wraps the item_outside_jump_recently_play layout, whose root is a CardView holding one
 * ImageView. The inflate overloads inflate the layout and pass the root to bind, which finds the
 * image by id. bind then builds the binding or throws a NullPointerException naming the missing
 * id.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * Created only through bind, so iv1 always refers to a view under rootView.
 */
public final class ItemOutsideJumpRecentlyPlayBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView iv1;

  /**
   * Private so that instances come only from bind after the lookup has passed.
   */
  private ItemOutsideJumpRecentlyPlayBinding(@NonNull CardView rootView, @NonNull ImageView iv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideJumpRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflation itself never attaches, so the
   * returned root is the CardView that bind expects.
   */
  @NonNull
  public static ItemOutsideJumpRecentlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_outside_jump_recently_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideJumpRecentlyPlayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      // rootView must be a CardView, or this cast throws ClassCastException.
      return new ItemOutsideJumpRecentlyPlayBinding((CardView) rootView, iv1);
    }
    // id still holds R.id.iv1 here, the only id looked up, so its resource name goes into the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
