/*
 * Binds a banner-style game item layout, resolving eight views under a ConstraintLayout root,
 * including a rating bar and a mask view. Inflate creates and optionally attaches the tree, then
 * calls bind. Bind resolves ids one by one and builds the instance only when all succeed.
 * Otherwise it throws a NullPointerException naming the first missing id.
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

public final class ItemGameList237V2Banner2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  /**
   * Typed as plain View, so any widget class at item_player_mask satisfies the lookup.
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
   * Declared as ImageView; findViewById infers this type, so a different widget class at R.id.tvGo
   * fails with ClassCastException in bind.
   */
  @NonNull
  public final ImageView tvGo;

  private ItemGameList237V2Banner2Binding(@NonNull ConstraintLayout rootView,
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
  public static ItemGameList237V2Banner2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameList237V2Banner2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to addView so the method returns the item root itself.
    View root = inflater.inflate(R.layout.item_game_list_237_v2_banner_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameList237V2Banner2Binding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed check share one error path; id records which lookup failed.
    missingId: {
      id = R.id.gameScoreRatingBar;
      GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
      if (gameScoreRatingBar == null) {
        break missingId;
      }

      // The id uses the underscored name item_player_mask while the field is itemPlayerMask; a
      // missing view reports the underscored resource name.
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
      // The assignment target fixes the inferred type to ImageView, so the view at this id must be
      // an ImageView.
      ImageView tvGo = rootView.findViewById(id);
      if (tvGo == null) {
        break missingId;
      }

      // All eight lookups passed; the root must be a ConstraintLayout for the cast.
      return new ItemGameList237V2Banner2Binding((ConstraintLayout) rootView, gameScoreRatingBar,
          itemPlayerMask, ivBanner, ivRedPacket, tvGameName, tvGameReward, tvGameTitle, tvGo);
    }
    // Translates the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The prefix comes from StringHelper.fetchValue, and the missing name is appended after it.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
