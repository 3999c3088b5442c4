/*
 * Binds the dialog_guide layout to public final fields. Its ConstraintLayout root holds two
 * groups, a game item area, a play hint with a Lottie finger animation, and a tip section with a
 * button. The inflate overloads inflate without attaching, optionally add the view to the parent,
 * then delegate to bind. bind looks up each child by id in a fixed order and wraps the included
 * item view in a nested ItemGameBinding. It throws on the first id it cannot find, so each field
 * of a returned instance is non-null.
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
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout groupA;

  @NonNull
  public final ConstraintLayout groupB;

  @NonNull
  public final FrameLayout guideItemContainer;

  /**
   * Nested binding for the included game item, built by ItemGameBinding.bind rather than kept as a
   * plain View.
   */
  @NonNull
  public final ItemGameBinding guideItemGame;

  @NonNull
  public final View guideItemStroke;

  @NonNull
  public final LottieAnimationView guidePlayFinger;

  @NonNull
  public final TextView guidePlayText;

  @NonNull
  public final TextView guidePlayTip;

  @NonNull
  public final View guidePlayView;

  /**
   * The same object as rootView; bind takes it from the root cast, not from a child lookup.
   */
  @NonNull
  public final ConstraintLayout guideView;

  @NonNull
  public final ImageView ivB;

  @NonNull
  public final TextView tvBBtn;

  @NonNull
  public final TextView tvBTips;

  private DialogGuideBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout groupA,
      @NonNull ConstraintLayout groupB, @NonNull FrameLayout guideItemContainer,
      @NonNull ItemGameBinding guideItemGame, @NonNull View guideItemStroke,
      @NonNull LottieAnimationView guidePlayFinger, @NonNull TextView guidePlayText,
      @NonNull TextView guidePlayTip, @NonNull View guidePlayView,
      @NonNull ConstraintLayout guideView, @NonNull ImageView ivB, @NonNull TextView tvBBtn,
      @NonNull TextView tvBTips) {
    this.rootView = rootView;
    this.groupA = groupA;
    this.groupB = groupB;
    this.guideItemContainer = guideItemContainer;
    this.guideItemGame = guideItemGame;
    this.guideItemStroke = guideItemStroke;
    this.guidePlayFinger = guidePlayFinger;
    this.guidePlayText = guidePlayText;
    this.guidePlayTip = guidePlayTip;
    this.guidePlayView = guidePlayView;
    this.guideView = guideView;
    this.ivB = ivB;
    this.tvBBtn = tvBBtn;
    this.tvBTips = tvBTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view here keeps parent in use only for layout params. If
    // attachToParent is true while parent is null, addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it holds the first missing view in this
    // order. For example, if all views through guide_play_text exist but guide_play_tip does not,
    // the error names guide_play_tip and the later ids go unchecked.
    missingId: {
      id = R.id.groupA;
      ConstraintLayout groupA = rootView.findViewById(id);
      if (groupA == null) {
        break missingId;
      }

      id = R.id.groupB;
      ConstraintLayout groupB = rootView.findViewById(id);
      if (groupB == null) {
        break missingId;
      }

      id = R.id.guide_item_container;
      FrameLayout guideItemContainer = rootView.findViewById(id);
      if (guideItemContainer == null) {
        break missingId;
      }

      id = R.id.guide_item_game;
      View guideItemGame = rootView.findViewById(id);
      if (guideItemGame == null) {
        break missingId;
      }
      // This runs only once the included view is found. If ItemGameBinding.bind throws, the
      // lookups below are never reached, and that exception, not the missing-id one, reaches the
      // caller.
      ItemGameBinding binding_guideItemGame = ItemGameBinding.bind(guideItemGame);

      id = R.id.guide_item_stroke;
      View guideItemStroke = rootView.findViewById(id);
      if (guideItemStroke == null) {
        break missingId;
      }

      id = R.id.guide_play_finger;
      LottieAnimationView guidePlayFinger = rootView.findViewById(id);
      if (guidePlayFinger == null) {
        break missingId;
      }

      id = R.id.guide_play_text;
      TextView guidePlayText = rootView.findViewById(id);
      if (guidePlayText == null) {
        break missingId;
      }

      id = R.id.guide_play_tip;
      TextView guidePlayTip = rootView.findViewById(id);
      if (guidePlayTip == null) {
        break missingId;
      }

      id = R.id.guide_play_view;
      View guidePlayView = rootView.findViewById(id);
      if (guidePlayView == null) {
        break missingId;
      }

      // No lookup happens here: the root itself becomes guideView. A root that is not a
      // ConstraintLayout fails this cast with a ClassCastException before ivB and the later ids
      // are checked.
      ConstraintLayout guideView = (ConstraintLayout) rootView;

      id = R.id.ivB;
      ImageView ivB = rootView.findViewById(id);
      if (ivB == null) {
        break missingId;
      }

      id = R.id.tvBBtn;
      TextView tvBBtn = rootView.findViewById(id);
      if (tvBBtn == null) {
        break missingId;
      }

      id = R.id.tvBTips;
      TextView tvBTips = rootView.findViewById(id);
      if (tvBTips == null) {
        break missingId;
      }

      return new DialogGuideBinding((ConstraintLayout) rootView, groupA, groupB, guideItemContainer,
          binding_guideItemGame, guideItemStroke, guidePlayFinger, guidePlayText, guidePlayTip,
          guidePlayView, guideView, ivB, tvBBtn, tvBTips);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, which is appended to the text that StringHelper.fetchValue returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
