/*
 * Binds the dialog_search_all_delete layout, which has a ConstraintLayout root, to typed
 * references for four TextViews and one ImageView. Both inflate overloads feed the inflated tree
 * into bind. bind finds each child by id in field order and builds the instance only when none of
 * them is missing; otherwise it throws an exception that names the first missing id.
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

public final class DialogSearchAllDeleteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  /**
   * Declared as an ImageView even though it shares the tv prefix of the text fields, so callers
   * get ImageView methods on it.
   */
  @NonNull
  public final ImageView tvClose;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitle;

  private DialogSearchAllDeleteBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull ImageView tvClose, @NonNull TextView tvConfirm,
      @NonNull TextView tvTips, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvClose = tvClose;
    this.tvConfirm = tvConfirm;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSearchAllDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSearchAllDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching and then added by hand, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_search_all_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSearchAllDeleteBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so when the block breaks early it names the view
    // that was missing.
    int id;
    missingId: {
      id = R.id.tvCancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvClose;
      ImageView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given this layout's top view and not
      // one of its children.
      return new DialogSearchAllDeleteBinding((ConstraintLayout) rootView, tvCancel, tvClose,
          tvConfirm, tvTips, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
