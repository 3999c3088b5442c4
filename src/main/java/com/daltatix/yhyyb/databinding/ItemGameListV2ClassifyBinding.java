/*
 * Inflates the item_game_list_v2_classify layout and keeps its root plus eight child views in
 * final fields, so callers read views directly instead of searching by id each time. Both inflate
 * overloads end in bind, which looks up every child under the root and either builds the holder or
 * throws. The one-argument inflate uses no parent and never attaches. Only bind calls the private
 * constructor, and the fields never change after that.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public final class ItemGameListV2ClassifyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdTag;

  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  @NonNull
  public final CornerImageView ivGameIcon;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGamePlayNum;

  @NonNull
  public final TextView tvGameSubTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final ExcludeFontPaddingTextView tvTag;

  private ItemGameListV2ClassifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdTag, @NonNull GameScoreRatingBar gameScoreRatingBar,
      @NonNull CornerImageView ivGameIcon, @NonNull TextView tvGameName,
      @NonNull TextView tvGamePlayNum, @NonNull TextView tvGameSubTitle, @NonNull TextView tvMoney,
      @NonNull ExcludeFontPaddingTextView tvTag) {
    this.rootView = rootView;
    this.cdTag = cdTag;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.ivGameIcon = ivGameIcon;
    this.tvGameName = tvGameName;
    this.tvGamePlayNum = tvGamePlayNum;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvMoney = tvMoney;
    this.tvTag = tvTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListV2ClassifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2ClassifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attachToRoot false, so it can supply layout params
    // without the view being added; any attaching happens just below.
    View root = inflater.inflate(R.layout.item_game_list_v2_classify, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2ClassifyBinding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported in the exception.
    int id;
    // A failed lookup jumps past the constructor call, and id keeps the id of the last lookup
    // tried, so it names the absent view. For example, if cdTag and gameScoreRatingBar are found
    // but ivGameIcon is not, id equals R.id.ivGameIcon when the block exits.
    missingId: {
      id = R.id.cdTag;
      // findViewById searches rootView and its descendants; a view with this id but of another
      // class makes the typed assignment throw ClassCastException instead of breaking out.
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

      id = R.id.tvTag;
      ExcludeFontPaddingTextView tvTag = rootView.findViewById(id);
      if (tvTag == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ItemGameListV2ClassifyBinding((ConstraintLayout) rootView, cdTag,
          gameScoreRatingBar, ivGameIcon, tvGameName, tvGamePlayNum, tvGameSubTitle, tvMoney,
          tvTag);
    }
    // Converts the numeric id into its full resource name so the message identifies the view, then
    // appends it to the text from StringDecoder.fetchValue.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
