/*
 * Inflates the item_game_list_v2_item_style_3 layout, whose root is a CardView, and keeps that
 * root and twelve child views in final fields: a rating bar, five AppCompat image views, two
 * AppCompat text views, a plain View, and two TextViews. Both inflate overloads pass the new tree
 * to bind. bind looks up every id in a fixed order, builds the holder only when all are present,
 * and otherwise throws NullPointerException with the resource name of the first absent id. Unlike
 * the other item bindings shown, getRoot returns a CardView here.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameListV2ItemStyle3Binding implements ViewBinding {
  /**
   * Held as a CardView because bind casts the root to CardView; getRoot returns it with that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  @NonNull
  public final AppCompatImageView itemAmountImg;

  @NonNull
  public final AppCompatTextView itemAmountText;

  @NonNull
  public final AppCompatImageView itemGameImg;

  /**
   * itemHeadImg1 through itemHeadImg4 are four separate fields, each checked and filled on its own
   * in bind; none of them is optional.
   */
  @NonNull
  public final AppCompatImageView itemHeadImg1;

  @NonNull
  public final AppCompatImageView itemHeadImg2;

  @NonNull
  public final AppCompatImageView itemHeadImg3;

  @NonNull
  public final AppCompatImageView itemHeadImg4;

  @NonNull
  public final AppCompatTextView itemPersonText;

  /**
   * Declared as plain View, so any view class carrying this id passes the lookup in bind without a
   * cast failure.
   */
  @NonNull
  public final View itemPlayerMask;

  @NonNull
  public final TextView tvGameSubTitle;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * Private, so bind is the only route to an instance, and it never passes a null view here.
   */
  private ItemGameListV2ItemStyle3Binding(@NonNull CardView rootView,
      @NonNull GameScoreRatingBar gameScoreRatingBar, @NonNull AppCompatImageView itemAmountImg,
      @NonNull AppCompatTextView itemAmountText, @NonNull AppCompatImageView itemGameImg,
      @NonNull AppCompatImageView itemHeadImg1, @NonNull AppCompatImageView itemHeadImg2,
      @NonNull AppCompatImageView itemHeadImg3, @NonNull AppCompatImageView itemHeadImg4,
      @NonNull AppCompatTextView itemPersonText, @NonNull View itemPlayerMask,
      @NonNull TextView tvGameSubTitle, @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.itemAmountImg = itemAmountImg;
    this.itemAmountText = itemAmountText;
    this.itemGameImg = itemGameImg;
    this.itemHeadImg1 = itemHeadImg1;
    this.itemHeadImg2 = itemHeadImg2;
    this.itemHeadImg3 = itemHeadImg3;
    this.itemHeadImg4 = itemHeadImg4;
    this.itemPersonText = itemPersonText;
    this.itemPlayerMask = itemPlayerMask;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListV2ItemStyle3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2ItemStyle3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attachToRoot false lets the parent supply layout params while
    // the method still gets the inflated CardView back to bind.
    View root = inflater.inflate(R.layout.item_game_list_v2_item_style_3, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2ItemStyle3Binding bind(@NonNull View rootView) {
    // Looks up each view in turn; the first missing id is reported in the exception.
    int id;
    // id is reassigned before each of the twelve lookups, so a break leaves it on the view that
    // failed. For example, if everything through item_head_img2 is found but item_head_img3 is
    // not, id equals R.id.item_head_img3 and the remaining five lookups are skipped.
    missingId: {
      id = R.id.gameScoreRatingBar;
      // A view with this id whose class is not GameScoreRatingBar makes this typed assignment
      // throw ClassCastException rather than breaking out of the block.
      GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
      if (gameScoreRatingBar == null) {
        break missingId;
      }

      id = R.id.item_amount_img;
      AppCompatImageView itemAmountImg = rootView.findViewById(id);
      if (itemAmountImg == null) {
        break missingId;
      }

      id = R.id.item_amount_text;
      AppCompatTextView itemAmountText = rootView.findViewById(id);
      if (itemAmountText == null) {
        break missingId;
      }

      id = R.id.item_game_img;
      AppCompatImageView itemGameImg = rootView.findViewById(id);
      if (itemGameImg == null) {
        break missingId;
      }

      id = R.id.item_head_img1;
      AppCompatImageView itemHeadImg1 = rootView.findViewById(id);
      if (itemHeadImg1 == null) {
        break missingId;
      }

      id = R.id.item_head_img2;
      AppCompatImageView itemHeadImg2 = rootView.findViewById(id);
      if (itemHeadImg2 == null) {
        break missingId;
      }

      id = R.id.item_head_img3;
      AppCompatImageView itemHeadImg3 = rootView.findViewById(id);
      if (itemHeadImg3 == null) {
        break missingId;
      }

      id = R.id.item_head_img4;
      AppCompatImageView itemHeadImg4 = rootView.findViewById(id);
      if (itemHeadImg4 == null) {
        break missingId;
      }

      id = R.id.item_person_text;
      AppCompatTextView itemPersonText = rootView.findViewById(id);
      if (itemPersonText == null) {
        break missingId;
      }

      id = R.id.item_player_mask;
      View itemPlayerMask = rootView.findViewById(id);
      if (itemPlayerMask == null) {
        break missingId;
      }

      id = R.id.tvGameSubTitle;
      TextView tvGameSubTitle = rootView.findViewById(id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvGameTitle;
      TextView tvGameTitle = rootView.findViewById(id);
      if (tvGameTitle == null) {
        break missingId;
      }

      // Only reached after all twelve lookups succeed; the cast throws ClassCastException if the
      // root is not a CardView.
      return new ItemGameListV2ItemStyle3Binding((CardView) rootView, gameScoreRatingBar,
          itemAmountImg, itemAmountText, itemGameImg, itemHeadImg1, itemHeadImg2, itemHeadImg3,
          itemHeadImg4, itemPersonText, itemPlayerMask, tvGameSubTitle, tvGameTitle);
    }
    // The absent view's full resource name is appended to the StringDecoder.fetchValue text to
    // form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
