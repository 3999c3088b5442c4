/*
 * Wraps the divider item layout, which exposes no child views, so binding only checks and casts
 * the root. Inflate creates the tree, attaches it to the parent when asked, and passes it to bind.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ItemGameClassificationListDividerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ItemGameClassificationListDividerBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameClassificationListDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameClassificationListDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned root is the divider itself even when a parent is
    // given.
    View root = inflater.inflate(R.layout.item_game_classification_list_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameClassificationListDividerBinding bind(@NonNull View rootView) {
    // With no child ids to resolve, this null check on the root is the only validation, and it
    // throws before the cast is attempted.
    if (rootView == null) {
      throw new NullPointerException(StringHelper.fetchValue("RFhZQ25QV0I="));
    }

    // The root must be a ConstraintLayout; any other type fails here with ClassCastException.
    return new ItemGameClassificationListDividerBinding((ConstraintLayout) rootView);
  }
}
