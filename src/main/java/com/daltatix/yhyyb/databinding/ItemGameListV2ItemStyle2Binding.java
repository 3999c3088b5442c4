/*
 * Inflates the item_game_list_v2_item_style_2 layout and wraps its ConstraintLayout root and seven
 * child views, including a GameScoreRatingBar and two image views, in final fields. The two
 * inflate overloads both funnel into bind. bind checks each view id in a fixed order and builds
 * the holder only if every one is present; otherwise it throws NullPointerException carrying the
 * resource name of the first absent id.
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

public final class ItemGameListV2ItemStyle2Binding implements ViewBinding {
  /**
   * Same view that inflate produced or that was passed to bind, cast to ConstraintLayout; getRoot
   * exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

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

  /**
   * Private, so every instance passes through bind, which has already rejected any null view.
   */
  private ItemGameListV2ItemStyle2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GameScoreRatingBar gameScoreRatingBar, @NonNull CornerImageView ivGameIcon,
      @NonNull ImageView ivRedPacket, @NonNull TextView tvGameName,
      @NonNull TextView tvGamePlayNum, @NonNull TextView tvGameRedPacket,
      @NonNull TextView tvGameSubTitle) {
    this.rootView = rootView;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.ivGameIcon = ivGameIcon;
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
  public static ItemGameListV2ItemStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2ItemStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attaching is requested, which keeps the inflater from
    // adding the view and lets the method return the inflated item itself rather than the parent.
    View root = inflater.inflate(R.layout.item_game_list_v2_item_style_2, parent, false);
    // parent is @Nullable, but a true attachToParent with a null parent throws
    // NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2ItemStyle2Binding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported in the exception.
    int id;
    // Each failed check breaks out of this block with id still set to the view just tried. For
    // example, if the first four lookups succeed and tvGamePlayNum is absent, id equals
    // R.id.tvGamePlayNum and tvGameRedPacket and tvGameSubTitle are never looked up.
    missingId: {
      id = R.id.gameScoreRatingBar;
      // findViewById matches rootView itself or any descendant; a view with this id that is not a
      // GameScoreRatingBar throws ClassCastException at this assignment.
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

      // Only reached when all seven views were found; the cast to ConstraintLayout throws
      // ClassCastException for any other root class.
      return new ItemGameListV2ItemStyle2Binding((ConstraintLayout) rootView, gameScoreRatingBar,
          ivGameIcon, ivRedPacket, tvGameName, tvGamePlayNum, tvGameRedPacket, tvGameSubTitle);
    }
    // The numeric id becomes its full resource name, which is appended to the
    // StringDecoder.fetchValue text to build the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
