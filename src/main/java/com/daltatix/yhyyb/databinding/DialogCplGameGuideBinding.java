/*
 * Binds the dialog_cpl_game_guide layout: a FrameLayout root with three Guidelines, four
 * ImageViews, a RecyclerView, a TextView and a GradientTextView. inflate builds the tree and hands
 * it to bind. bind looks up the ten children one by one and either returns a binding exposing them
 * as public final fields or throws for the first id not found.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.flyjingfish.gradienttextviewlib.GradientTextView;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * The root and all ten child fields are fixed at construction, so one binding instance always
 * belongs to one inflated tree.
 */
public final class DialogCplGameGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final Guideline guideline3;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final ImageView ivRedPacketInsideBg;

  @NonNull
  public final ImageView ivRedPacketOutsideBg;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final GradientTextView tvTitle;

  private DialogCplGameGuideBinding(@NonNull FrameLayout rootView, @NonNull Guideline guideline1,
      @NonNull Guideline guideline2, @NonNull Guideline guideline3, @NonNull ImageView ivClose,
      @NonNull ImageView ivMore, @NonNull ImageView ivRedPacketInsideBg,
      @NonNull ImageView ivRedPacketOutsideBg, @NonNull RecyclerView rvGameList,
      @NonNull TextView tvMore, @NonNull GradientTextView tvTitle) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.guideline3 = guideline3;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.ivRedPacketInsideBg = ivRedPacketInsideBg;
    this.ivRedPacketOutsideBg = ivRedPacketOutsideBg;
    this.rvGameList = rvGameList;
    this.tvMore = tvMore;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCplGameGuideBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCplGameGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after inflation and not passed to the inflater, so parent may be
    // null only when attachToParent is false.
    View root = inflater.inflate(R.layout.dialog_cpl_game_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCplGameGuideBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first view that is missing.
    int id;
    // Lookups run in field order, so when several views are absent the error names the earliest
    // one; for example, with both ivMore and tvTitle missing it reports ivMore.
    missingId: {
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

      id = R.id.guideline3;
      Guideline guideline3 = (Guideline) rootView.findViewById(id);
      if (guideline3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = (ImageView) rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivRedPacketInsideBg;
      ImageView ivRedPacketInsideBg = (ImageView) rootView.findViewById(id);
      if (ivRedPacketInsideBg == null) {
        break missingId;
      }

      id = R.id.ivRedPacketOutsideBg;
      ImageView ivRedPacketOutsideBg = (ImageView) rootView.findViewById(id);
      if (ivRedPacketOutsideBg == null) {
        break missingId;
      }

      id = R.id.rvGameList;
      // The found view must be a RecyclerView or a subclass for this cast to succeed; otherwise a
      // ClassCastException escapes instead of the missing-view error.
      RecyclerView rvGameList = (RecyclerView) rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle must be a GradientTextView, not just any TextView, or the cast throws a
      // ClassCastException.
      GradientTextView tvTitle = (GradientTextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only once every lookup has returned a non-null view; the root is cast to
      // FrameLayout.
      return new DialogCplGameGuideBinding((FrameLayout) rootView, guideline1, guideline2,
          guideline3, ivClose, ivMore, ivRedPacketInsideBg, ivRedPacketOutsideBg, rvGameList,
          tvMore, tvTitle);
    }
    // id names the view whose lookup returned null, and getResourceName resolves it to the
    // resource name added to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
