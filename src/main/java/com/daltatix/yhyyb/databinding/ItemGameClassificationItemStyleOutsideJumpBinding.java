/*
 * Holds typed references to the views of one item layout, built either by inflating that layout or
 * by looking up ids under a root the caller already has. Each inflate overload creates the view
 * tree and then hands its root to bind. Bind resolves the ten child ids in a fixed order and
 * constructs the instance only after all of them are found. A missing id stops the lookup and
 * becomes a NullPointerException carrying that id's resource name, so no instance ever holds an
 * unresolved field.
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

import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.game.bussiness.widget.ExcludeFontPaddingTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * Instances come only from bind, because the constructor is private; every public field is final
 * and set once, so callers can read views directly without null checks.
 */
public final class ItemGameClassificationItemStyleOutsideJumpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  @NonNull
  public final Guideline guide1;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivRewardCard;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGamePlayNum;

  @NonNull
  public final TextView tvGameRedPacket;

  @NonNull
  public final TextView tvGameSubTitle;

  @NonNull
  public final TextView tvGo;

  @NonNull
  public final ExcludeFontPaddingTextView tvRewardTips;

  /**
   * Stores views that bind has already resolved; no lookup or validation happens here.
   */
  private ItemGameClassificationItemStyleOutsideJumpBinding(@NonNull ConstraintLayout rootView,
      @NonNull GameScoreRatingBar gameScoreRatingBar, @NonNull Guideline guide1,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivRewardCard, @NonNull TextView tvGameName,
      @NonNull TextView tvGamePlayNum, @NonNull TextView tvGameRedPacket,
      @NonNull TextView tvGameSubTitle, @NonNull TextView tvGo,
      @NonNull ExcludeFontPaddingTextView tvRewardTips) {
    this.rootView = rootView;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.guide1 = guide1;
    this.ivGameIcon = ivGameIcon;
    this.ivRewardCard = ivRewardCard;
    this.tvGameName = tvGameName;
    this.tvGamePlayNum = tvGamePlayNum;
    this.tvGameRedPacket = tvGameRedPacket;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvGo = tvGo;
    this.tvRewardTips = tvRewardTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameClassificationItemStyleOutsideJumpBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the tree is inflated without parent-derived layout params
    // and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameClassificationItemStyleOutsideJumpBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then adding the view by hand keeps the returned root equal to the
    // item itself; LayoutInflater with true would return the parent instead.
    View root = inflater.inflate(R.layout.item_game_classification_item_style_outside_jump, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameClassificationItemStyleOutsideJumpBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup failed, which the error path turns into a name.
    int id;
    // Any break leaves this block and skips the return, falling through to the throw below.
    missingId: {
      id = R.id.gameScoreRatingBar;
      GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
      if (gameScoreRatingBar == null) {
        break missingId;
      }

      id = R.id.guide1;
      Guideline guide1 = rootView.findViewById(id);
      if (guide1 == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivRewardCard;
      ImageView ivRewardCard = rootView.findViewById(id);
      if (ivRewardCard == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGamePlayNum;
      TextView tvGamePlayNum = rootView.findViewById(id);
      if (tvGamePlayNum == null) {
        break missingId;
      }

      id = R.id.tvGameRedPacket;
      TextView tvGameRedPacket = rootView.findViewById(id);
      if (tvGameRedPacket == null) {
        break missingId;
      }

      id = R.id.tvGameSubTitle;
      TextView tvGameSubTitle = rootView.findViewById(id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvGo;
      TextView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      id = R.id.tvRewardTips;
      ExcludeFontPaddingTextView tvRewardTips = rootView.findViewById(id);
      if (tvRewardTips == null) {
        break missingId;
      }

      // Reaching this point means all ten lookups succeeded; the cast requires the root to be a
      // ConstraintLayout, and any other root type fails here with ClassCastException rather than
      // the missing-id error.
      return new ItemGameClassificationItemStyleOutsideJumpBinding((ConstraintLayout) rootView,
          gameScoreRatingBar, guide1, ivGameIcon, ivRewardCard, tvGameName, tvGamePlayNum,
          tvGameRedPacket, tvGameSubTitle, tvGo, tvRewardTips);
    }
    // getResourceName yields the package:type/entry form, so a failed lookup of R.id.tvGo produces
    // a name ending in id/tvGo.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing name is appended to a prefix string obtained from StringHelper.fetchValue.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
