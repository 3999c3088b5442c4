package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * Binding for R.layout.dialog_exit.
 */
public final class DialogExitBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView exitCloseImg;

  @NonNull
  public final TextView exitTipText;

  @NonNull
  public final TextView exitCancelText;

  @NonNull
  public final TextView exitConfirmText;

  private DialogExitBinding(@NonNull FrameLayout rootView, @NonNull ImageView exitCloseImg,
      @NonNull TextView exitTipText, @NonNull TextView exitCancelText,
      @NonNull TextView exitConfirmText) {
    this.rootView = rootView;
    this.exitCloseImg = exitCloseImg;
    this.exitTipText = exitTipText;
    this.exitCancelText = exitCancelText;
    this.exitConfirmText = exitConfirmText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogExitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_exit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogExitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.exitCloseImg;
      ImageView exitCloseImg = (ImageView) rootView.findViewById(id);
      if (exitCloseImg == null) {
        break missingId;
      }

      id = R.id.exitTipText;
      TextView exitTipText = (TextView) rootView.findViewById(id);
      if (exitTipText == null) {
        break missingId;
      }

      id = R.id.exitCancelText;
      TextView exitCancelText = (TextView) rootView.findViewById(id);
      if (exitCancelText == null) {
        break missingId;
      }

      id = R.id.exitConfirmText;
      TextView exitConfirmText = (TextView) rootView.findViewById(id);
      if (exitConfirmText == null) {
        break missingId;
      }

      return new DialogExitBinding((FrameLayout) rootView, exitCloseImg, exitTipText,
          exitCancelText, exitConfirmText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("").concat(missingId));
  }
}
