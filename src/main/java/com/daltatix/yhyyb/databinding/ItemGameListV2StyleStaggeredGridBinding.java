/*
 * Binds the staggered-grid game item, whose root is a CardView rather than a ConstraintLayout. The
 * root holds a GameScoreRatingBar, an AppCompatImageView, a CornerImageView and two text views.
 * inflate builds the tree from its layout resource and passes the root to bind. bind checks the
 * five children in declaration order and returns them with the root. The first absent child raises
 * a NullPointerException carrying its resource name.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.CornerImageView;
import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameListV2StyleStaggeredGridBinding implements ViewBinding {
  /**
   * Typed CardView, so getRoot returns a CardView and bind requires the root to be one.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  /**
   * Filled from the resource id item_game_img. The field name is the camel-case form of that id.
   */
  @NonNull
  public final AppCompatImageView itemGameImg;

  @NonNull
  public final CornerImageView ivGameIcon;

  @NonNull
  public final TextView tvGameSubTitle;

  @NonNull
  public final TextView tvGameTitle;

  private ItemGameListV2StyleStaggeredGridBinding(@NonNull CardView rootView,
      @NonNull GameScoreRatingBar gameScoreRatingBar, @NonNull AppCompatImageView itemGameImg,
      @NonNull CornerImageView ivGameIcon, @NonNull TextView tvGameSubTitle,
      @NonNull TextView tvGameTitle) {
    this.rootView = rootView;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.itemGameImg = itemGameImg;
    this.ivGameIcon = ivGameIcon;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvGameTitle = tvGameTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListV2StyleStaggeredGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates the card detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2StyleStaggeredGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching lets the card take layout params from it. attachToParent
    // true then adds it below, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_list_v2_style_staggered_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2StyleStaggeredGridBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves the first missing child's id here for
    // the message.
    int id;
    missingId: {
      // GameScoreRatingBar and CornerImageView are found like any other view, and the result is
      // cast to the field type on assignment. A view of a different class under these ids throws
      // ClassCastException instead of reaching the null check.
      id = R.id.gameScoreRatingBar;
      GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
      if (gameScoreRatingBar == null) {
        break missingId;
      }

      // This is the one id in the file that differs from its field name, so a renamed field does
      // not change which view is found.
      id = R.id.item_game_img;
      AppCompatImageView itemGameImg = rootView.findViewById(id);
      if (itemGameImg == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      CornerImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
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

      // Reached only after all five lookups succeed. The cast to CardView throws
      // ClassCastException if the root is a ConstraintLayout or any other type.
      return new ItemGameListV2StyleStaggeredGridBinding((CardView) rootView, gameScoreRatingBar,
          itemGameImg, ivGameIcon, tvGameSubTitle, tvGameTitle);
    }
    // getResourceName gives the full name of the missing id. The message is the fetched text with
    // that name appended.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
