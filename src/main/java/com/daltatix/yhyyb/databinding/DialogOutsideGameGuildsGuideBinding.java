/*
 * Binds the dialog_outside_game_guilds_guide layout, whose FrameLayout root must contain one
 * ImageView with id iv1. inflate inflates the layout, attaches the root by hand when asked, and
 * passes it to bind. bind then looks up iv1 and throws a NullPointerException naming the id if it
 * is missing.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class DialogOutsideGameGuildsGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView iv1;

  private DialogOutsideGameGuildsGuideBinding(@NonNull FrameLayout rootView, @NonNull ImageView iv1) {
    this.rootView = rootView;
    this.iv1 = iv1;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogOutsideGameGuildsGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutsideGameGuildsGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that bind gets the layout root and not the parent; when
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.dialog_outside_game_guilds_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutsideGameGuildsGuideBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    // With a single lookup, the only path out of this block without a return is a missing iv1.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      // Casting to FrameLayout requires the layout root to be a FrameLayout; any other root type
      // throws ClassCastException here.
      return new DialogOutsideGameGuildsGuideBinding((FrameLayout) rootView, iv1);
    }
    // getResourceName produces the readable id name that is appended to the fixed message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
