/*
 * Wraps the item_rewrad_text layout, whose root is itself the single TextView. inflate inflates
 * the layout and passes the root to bind. Unlike the id-based bindings, bind does not search for a
 * child; it casts the root once and stores it as both the root and itemRewardText.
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
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * getRoot and itemRewardText refer to the same TextView object.
 */
public final class ItemRewradTextBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView itemRewardText;

  private ItemRewradTextBinding(@NonNull TextView rootView, @NonNull TextView itemRewardText) {
    this.rootView = rootView;
    this.itemRewardText = itemRewardText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRewradTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly.
   */
  @NonNull
  public static ItemRewradTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_rewrad_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRewradTextBinding bind(@NonNull View rootView) {
    // A null root is rejected explicitly despite the NonNull annotation, throwing with the message
    // from StringHelper.fetchValue instead of failing later in the cast.
    if (rootView == null) {
      throw new NullPointerException(StringHelper.fetchValue("RFhZQ25QV0I="));
    }
    // Because the root is the only view in the layout, it doubles as the text field; a root that
    // is not a TextView makes this cast throw ClassCastException.
    TextView itemRewardText = (TextView) rootView;

    return new ItemRewradTextBinding((TextView) rootView, itemRewardText);
  }
}
