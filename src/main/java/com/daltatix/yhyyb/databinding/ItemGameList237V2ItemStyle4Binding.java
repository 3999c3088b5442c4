/*
 * Gives typed access to the views of the item_game_list_237_v2_item_style_4 layout, rooted at a
 * ConstraintLayout. Callers inflate it through either inflate overload or hand an existing root to
 * bind, the single place where an instance is built. bind finds nine views in declaration order
 * and stops at the first null, throwing a NullPointerException that carries that view's resource
 * name, so partial bindings are never returned.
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

import com.biz.base.widget.CornerImageView;
import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameList237V2ItemStyle4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  @NonNull
  public final CornerImageView ivGameIcon;

  @NonNull
  public final ImageView ivGameRank;

  /**
   * Typed as TextView. findViewById's generic result is cast at the assignment in bind, so a view
   * of another class under this id fails there with ClassCastException.
   */
  @NonNull
  public final TextView ivGameRankText;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGamePlayNum;

  @NonNull
  public final TextView tvGameRedPacket;

  @NonNull
  public final TextView tvGameSubTitle;

  /**
   * Private, so instances come only from bind after all nine lookups are non-null.
   */
  private ItemGameList237V2ItemStyle4Binding(@NonNull ConstraintLayout rootView,
      @NonNull GameScoreRatingBar gameScoreRatingBar, @NonNull CornerImageView ivGameIcon,
      @NonNull ImageView ivGameRank, @NonNull TextView ivGameRankText,
      @NonNull ImageView ivRedPacket, @NonNull TextView tvGameName,
      @NonNull TextView tvGamePlayNum, @NonNull TextView tvGameRedPacket,
      @NonNull TextView tvGameSubTitle) {
    this.rootView = rootView;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.ivGameIcon = ivGameIcon;
    this.ivGameRank = ivGameRank;
    this.ivGameRankText = ivGameRankText;
    this.ivRedPacket = ivRedPacket;
    this.tvGameName = tvGameName;
    this.tvGamePlayNum = tvGamePlayNum;
    this.tvGameRedPacket = tvGameRedPacket;
    this.tvGameSubTitle = tvGameSubTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameList237V2ItemStyle4Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller adds it to a hierarchy
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameList237V2ItemStyle4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build layout params for the
    // root from parent and still return the root itself, which bind needs. Attaching happens
    // separately below.
    View root = inflater.inflate(R.layout.item_game_list_237_v2_item_style_4, parent, false);
    if (attachToParent) {
      // parent is used here without a null check, so a caller that asks to attach must supply one.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameList237V2ItemStyle4Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.gameScoreRatingBar;
      GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
      if (gameScoreRatingBar == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      CornerImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivGameRank;
      ImageView ivGameRank = rootView.findViewById(id);
      if (ivGameRank == null) {
        break missingId;
      }

      id = R.id.ivGameRankText;
      TextView ivGameRankText = rootView.findViewById(id);
      if (ivGameRankText == null) {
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

      // Only reached after all nine checks passed; the root is cast to ConstraintLayout and must
      // be one.
      return new ItemGameList237V2ItemStyle4Binding((ConstraintLayout) rootView, gameScoreRatingBar,
          ivGameIcon, ivGameRank, ivGameRankText, ivRedPacket, tvGameName, tvGamePlayNum,
          tvGameRedPacket, tvGameSubTitle);
    }
    // Reached through a break. With gameScoreRatingBar and ivGameIcon found and ivGameRank
    // missing, id is R.id.ivGameRank, and that resource's name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // StringDecoder.fetchValue supplies the message prefix; concat adds the resource name after
    // it.
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
