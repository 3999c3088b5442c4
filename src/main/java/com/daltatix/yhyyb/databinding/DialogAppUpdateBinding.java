/*
 * Binds the dialog_app_update layout: a FrameLayout root holding a ConstraintLayout
 * flOptionalUpdate, two Guidelines, a close ImageView, an OutsideJumpDownloadProgressView and five
 * TextViews. inflate builds the tree from the layout and hands it to bind, which looks up the ten
 * children in a fixed order. It then either builds the binding with all of them or throws for the
 * first one not found. Callers read the public fields directly, and getRoot returns the
 * FrameLayout.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.game_list_v2.more.OutsideJumpDownloadProgressView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * Every public field is final and set once in the private constructor, so a binding always refers
 * to the views of the single tree it was bound to.
 */
public final class DialogAppUpdateBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout flOptionalUpdate;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final OutsideJumpDownloadProgressView pbDownload;

  @NonNull
  public final TextView tvForceUpdate;

  @NonNull
  public final TextView tvOptionalSkip;

  @NonNull
  public final TextView tvOptionalUpdate;

  @NonNull
  public final TextView tvUpdateInfo;

  @NonNull
  public final TextView tvVersionName;

  private DialogAppUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout flOptionalUpdate, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull ImageView ivClose,
      @NonNull OutsideJumpDownloadProgressView pbDownload, @NonNull TextView tvForceUpdate,
      @NonNull TextView tvOptionalSkip, @NonNull TextView tvOptionalUpdate,
      @NonNull TextView tvUpdateInfo, @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.flOptionalUpdate = flOptionalUpdate;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivClose = ivClose;
    this.pbDownload = pbDownload;
    this.tvForceUpdate = tvForceUpdate;
    this.tvOptionalSkip = tvOptionalSkip;
    this.tvOptionalUpdate = tvOptionalUpdate;
    this.tvUpdateInfo = tvUpdateInfo;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating without a parent, so the root gets no layout parameters from a
   * container.
   */
  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens after inflation, so a parent passed only for
    // layout parameters leaves the view detached.
    View root = inflater.inflate(R.layout.dialog_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAppUpdateBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // If, for example, tvOptionalSkip is absent, id holds R.id.tvOptionalSkip when the block is
    // left, and the views already found are discarded.
    missingId: {
      id = R.id.flOptionalUpdate;
      ConstraintLayout flOptionalUpdate = (ConstraintLayout) rootView.findViewById(id);
      if (flOptionalUpdate == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = (Guideline) rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = (Guideline) rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      // The view with id pbDownload must be an OutsideJumpDownloadProgressView or a subclass; any
      // other type fails with a ClassCastException instead of the missing-view error.
      OutsideJumpDownloadProgressView pbDownload = (OutsideJumpDownloadProgressView) rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      id = R.id.tvForceUpdate;
      TextView tvForceUpdate = (TextView) rootView.findViewById(id);
      if (tvForceUpdate == null) {
        break missingId;
      }

      id = R.id.tvOptionalSkip;
      TextView tvOptionalSkip = (TextView) rootView.findViewById(id);
      if (tvOptionalSkip == null) {
        break missingId;
      }

      id = R.id.tvOptionalUpdate;
      TextView tvOptionalUpdate = (TextView) rootView.findViewById(id);
      if (tvOptionalUpdate == null) {
        break missingId;
      }

      id = R.id.tvUpdateInfo;
      TextView tvUpdateInfo = (TextView) rootView.findViewById(id);
      if (tvUpdateInfo == null) {
        break missingId;
      }

      id = R.id.tvVersionName;
      TextView tvVersionName = (TextView) rootView.findViewById(id);
      if (tvVersionName == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the root is cast to FrameLayout, so a layout
      // with another root type throws ClassCastException here.
      return new DialogAppUpdateBinding((FrameLayout) rootView, flOptionalUpdate, guideline1,
          guideline2, ivClose, pbDownload, tvForceUpdate, tvOptionalSkip, tvOptionalUpdate,
          tvUpdateInfo, tvVersionName);
    }
    // id still holds the failing lookup's id, because each step assigns id before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
