/*
 * Binds the layout item_outside_jump_game_list_begin_time, whose root is the one bound view, a
 * TextView. Both inflate overloads end in bind, which needs no id lookup because the root is the
 * view.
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

public final class ItemOutsideJumpGameListBeginTimeBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvBeginTime;

  private ItemOutsideJumpGameListBeginTimeBinding(@NonNull TextView rootView,
      @NonNull TextView tvBeginTime) {
    this.rootView = rootView;
    this.tvBeginTime = tvBeginTime;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideJumpGameListBeginTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideJumpGameListBeginTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params, and the manual addView keeps bind working on the
    // inflated TextView rather than on the parent.
    View root = inflater.inflate(R.layout.item_outside_jump_game_list_begin_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideJumpGameListBeginTimeBinding bind(@NonNull View rootView) {
    // Checks the argument before the cast. The thrown message is the text StringDecoder.fetchValue
    // returns for its key.
    if (rootView == null) {
      throw new NullPointerException(StringDecoder.fetchValue("RFhZQ25QV0I="));
    }

    // The root is the text view, so tvBeginTime and rootView refer to the same object. A view of
    // any other type makes this cast throw ClassCastException.
    TextView tvBeginTime = (TextView) rootView;

    return new ItemOutsideJumpGameListBeginTimeBinding((TextView) rootView, tvBeginTime);
  }
}
