/*
 * Binds the item_game_list_v2_banner_2 layout. bind looks up eight child views by id in field
 * order and hands them, with the ConstraintLayout root, to the private constructor, so each public
 * field holds a non-null view from the same tree. The inflate overloads only create that tree and
 * delegate to bind. bind can also wrap a tree inflated elsewhere, as long as it contains all eight
 * ids.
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

import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ItemGameListV2Banner2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  /**
   * Typed as a plain View, so any view class carrying the item_player_mask id satisfies the
   * lookup.
   */
  @NonNull
  public final View itemPlayerMask;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameReward;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Declared and looked up as an ImageView, so code using it gets image methods rather than text
   * ones.
   */
  @NonNull
  public final ImageView tvGo;

  private ItemGameListV2Banner2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GameScoreRatingBar gameScoreRatingBar, @NonNull View itemPlayerMask,
      @NonNull ImageView ivBanner, @NonNull ImageView ivRedPacket, @NonNull TextView tvGameName,
      @NonNull TextView tvGameReward, @NonNull TextView tvGameTitle, @NonNull ImageView tvGo) {
    this.rootView = rootView;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.itemPlayerMask = itemPlayerMask;
    this.ivBanner = ivBanner;
    this.ivRedPacket = ivRedPacket;
    this.tvGameName = tvGameName;
    this.tvGameReward = tvGameReward;
    this.tvGameTitle = tvGameTitle;
    this.tvGo = tvGo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListV2Banner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2Banner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so the returned view is the layout root; the attach
    // happens separately below, and only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.item_game_list_v2_banner_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2Banner2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // The labeled block lets each failed check jump straight to the throw below, with id still
    // holding the resource that was not found; reaching the return means all eight lookups
    // succeeded.
    missingId: {
      id = R.id.gameScoreRatingBar;
      // findViewById returns whatever view has this id; if it is not a GameScoreRatingBar, the
      // assignment throws ClassCastException instead of taking the missing-view path.
      GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
      if (gameScoreRatingBar == null) {
        break missingId;
      }

      id = R.id.item_player_mask;
      View itemPlayerMask = rootView.findViewById(id);
      if (itemPlayerMask == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameReward;
      TextView tvGameReward = rootView.findViewById(id);
      if (tvGameReward == null) {
        break missingId;
      }

      id = R.id.tvGameTitle;
      TextView tvGameTitle = rootView.findViewById(id);
      if (tvGameTitle == null) {
        break missingId;
      }

      id = R.id.tvGo;
      ImageView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      return new ItemGameListV2Banner2Binding((ConstraintLayout) rootView, gameScoreRatingBar,
          itemPlayerMask, ivBanner, ivRedPacket, tvGameName, tvGameReward, tvGameTitle, tvGo);
    }
    // Example: if gameScoreRatingBar and item_player_mask are found but ivBanner is not, the break
    // leaves id at R.id.ivBanner, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
