/*
 * Holds the six child views of the item_outside_game_search_result_list layout, including a
 * GameScoreRatingBar from the base widget package. inflate creates the view tree and always
 * finishes in bind. bind looks up the ids in field order and stops at the first one that is
 * absent, reporting it in a NullPointerException. When every lookup succeeds, it wraps the
 * ConstraintLayout root and the found views in a binding whose fields cannot change.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ItemOutsideGameSearchResultListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdGameIcon;

  /**
   * Custom widget; the layout must place a GameScoreRatingBar, or a subclass of it, under this id.
   */
  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSubTitle;

  @NonNull
  public final TextView tvMoney;

  /**
   * Reachable only from bind, after all six views have been found.
   */
  private ItemOutsideGameSearchResultListBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdGameIcon, @NonNull GameScoreRatingBar gameScoreRatingBar,
      @NonNull ImageView ivGameIcon, @NonNull TextView tvGameName, @NonNull TextView tvGameSubTitle,
      @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.cdGameIcon = cdGameIcon;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideGameSearchResultListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideGameSearchResultListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards gives the same result as
    // attaching directly, but lets bind run on the root view whichever case applies.
    View root = inflater.inflate(R.layout.item_outside_game_search_result_list, parent, false);
    // Needs a non-null parent when attachment is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideGameSearchResultListBinding bind(@NonNull View rootView) {
    // The id currently being resolved; on failure it identifies the missing view.
    int id;
    missingId: {
      id = R.id.cdGameIcon;
      CardView cdGameIcon = rootView.findViewById(id);
      if (cdGameIcon == null) {
        break missingId;
      }

      id = R.id.gameScoreRatingBar;
      // The found view is cast to GameScoreRatingBar on assignment; a different view class under
      // this id throws ClassCastException, not the NullPointerException below.
      GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
      if (gameScoreRatingBar == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameSubTitle;
      TextView tvGameSubTitle = rootView.findViewById(id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ItemOutsideGameSearchResultListBinding((ConstraintLayout) rootView, cdGameIcon,
          gameScoreRatingBar, ivGameIcon, tvGameName, tvGameSubTitle, tvMoney);
    }
    // Builds the message from the failing id's full resource name appended to the decoded prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.decode("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
