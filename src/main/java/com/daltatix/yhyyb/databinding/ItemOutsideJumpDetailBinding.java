/*
 * Keeps references to the eight child views of the item_outside_jump_detail layout. These are a
 * guideline, two images, four text views and a background view. Either inflate overload builds the
 * tree and finishes in bind. bind resolves the ids one by one and only constructs the binding when
 * all are present. Otherwise it raises a NullPointerException with the first missing id's resource
 * name.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ItemOutsideJumpDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Guideline, held so callers can adjust its position at runtime.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView ivFinish;

  @NonNull
  public final ImageView ivRewardCard;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvReward;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvTitle;

  /**
   * Declared as a plain View, so any view class with this id satisfies the lookup.
   */
  @NonNull
  public final View vBg;

  /**
   * Private; every argument has passed bind's null check before it arrives here.
   */
  private ItemOutsideJumpDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline, @NonNull ImageView ivFinish, @NonNull ImageView ivRewardCard,
      @NonNull TextView tvNum, @NonNull TextView tvReward, @NonNull TextView tvStatus,
      @NonNull TextView tvTitle, @NonNull View vBg) {
    this.rootView = rootView;
    this.guideline = guideline;
    this.ivFinish = ivFinish;
    this.ivRewardCard = ivRewardCard;
    this.tvNum = tvNum;
    this.tvReward = tvReward;
    this.tvStatus = tvStatus;
    this.tvTitle = tvTitle;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideJumpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideJumpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; addView below performs any attachment so bind
    // always receives the inflated root.
    View root = inflater.inflate(R.layout.item_outside_jump_detail, parent, false);
    // attachToParent set to true with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideJumpDetailBinding bind(@NonNull View rootView) {
    // Keeps the id of the latest lookup so the failure path can name it after a break.
    int id;
    missingId: {
      // The order matters only for reporting; for example, if both tvNum and vBg are absent, the
      // break happens at tvNum and only that id appears in the message.
      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.ivFinish;
      ImageView ivFinish = rootView.findViewById(id);
      if (ivFinish == null) {
        break missingId;
      }

      id = R.id.ivRewardCard;
      ImageView ivRewardCard = rootView.findViewById(id);
      if (ivRewardCard == null) {
        break missingId;
      }

      id = R.id.tvNum;
      TextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvReward;
      TextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemOutsideJumpDetailBinding((ConstraintLayout) rootView, guideline, ivFinish,
          ivRewardCard, tvNum, tvReward, tvStatus, tvTitle, vBg);
    }
    // Reached only by a break, with id pointing at the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.decode("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
