/*
 * Gives typed access to the views of the item_game_list_237_v2_item_style_2 layout, whose root is
 * a ConstraintLayout. Both inflate overloads end in bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up nine child views by id in a fixed order and builds an instance
 * only when every one is found. Otherwise it throws a NullPointerException naming the first id
 * that failed.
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

import com.biz.base.widget.CornerImageView;
import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.game.bussiness.widget.ExcludeFontPaddingTextView;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

/**
 * All ten fields are final and set once in the private constructor, so an instance stays tied to
 * the one view tree it was bound from.
 */
public final class ItemGameList237V2ItemStyle2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdTag;

  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  @NonNull
  public final CornerImageView ivGameIcon;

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

  @NonNull
  public final ExcludeFontPaddingTextView tvTag;

  private ItemGameList237V2ItemStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdTag, @NonNull GameScoreRatingBar gameScoreRatingBar,
      @NonNull CornerImageView ivGameIcon, @NonNull ImageView ivRedPacket,
      @NonNull TextView tvGameName, @NonNull TextView tvGamePlayNum,
      @NonNull TextView tvGameRedPacket, @NonNull TextView tvGameSubTitle,
      @NonNull ExcludeFontPaddingTextView tvTag) {
    this.rootView = rootView;
    this.cdTag = cdTag;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.ivGameIcon = ivGameIcon;
    this.ivRedPacket = ivRedPacket;
    this.tvGameName = tvGameName;
    this.tvGamePlayNum = tvGamePlayNum;
    this.tvGameRedPacket = tvGameRedPacket;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root that bind received, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static ItemGameList237V2ItemStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated without parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameList237V2ItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root rather than
    // parent while still using parent to build the root's layout params. addView below does the
    // attaching, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_game_list_237_v2_item_style_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameList237V2ItemStyle2Binding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the first missing view can be reported by name.
    int id;
    // The only normal exit from this block is the return below; every failed lookup breaks out to
    // the throw after it.
    missingId: {
      id = R.id.cdTag;
      CardView cdTag = rootView.findViewById(id);
      if (cdTag == null) {
        break missingId;
      }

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

      id = R.id.tvTag;
      ExcludeFontPaddingTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // The cast assumes rootView itself is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemGameList237V2ItemStyle2Binding((ConstraintLayout) rootView, cdTag,
          gameScoreRatingBar, ivGameIcon, ivRedPacket, tvGameName, tvGamePlayNum, tvGameRedPacket,
          tvGameSubTitle, tvTag);
    }
    // id holds the lookup that failed. If cdTag and gameScoreRatingBar are found but ivGameIcon is
    // not, id is R.id.ivGameIcon and getResourceName yields its package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the text returned by StringDecoder.fetchValue with that name
    // appended.
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
