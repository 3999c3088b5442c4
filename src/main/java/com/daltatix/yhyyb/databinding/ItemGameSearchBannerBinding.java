/*
 * Wraps the inflated item_game_search_banner layout, whose root is itself a TextView, so binding
 * needs no child lookups. Both inflate overloads build the view and hand it to bind, which only
 * checks for null and casts.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameSearchBannerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private ItemGameSearchBannerBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameSearchBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameSearchBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params for the root. Attaching
    // happens separately below, because inflating with attach set to true would return the parent
    // instead of the new view.
    View root = inflater.inflate(R.layout.item_game_search_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameSearchBannerBinding bind(@NonNull View rootView) {
    // The only failure path in this binding is a null root. It raises NullPointerException
    // carrying the text that StringDecoder.fetchValue returns.
    if (rootView == null) {
      String missingId = StringDecoder.fetchValue("RFhZQ25QV0I=");
      throw new NullPointerException(missingId);
    }

    // A root that is not a TextView fails here with ClassCastException rather than with the null
    // message above.
    return new ItemGameSearchBannerBinding((TextView) rootView);
  }
}
