/*
 * Binds the item_game_tiktok card: a CardView root holding a rating bar, a VideoView with a voice
 * icon and a mask view, four head images, and several text and layout views for names, amounts,
 * columns, comments and tags. inflate creates the card and bind resolves all nineteen children by
 * id in one pass, so the public final fields are set once and shared by whoever holds the binding.
 * bind either fills every field or throws, naming the first id it could not find.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameTiktokBinding implements ViewBinding {
  /**
   * The CardView returned by getRoot. It is the inflated view itself, not a child found by id.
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
  public final AppCompatTextView itemColumnText;

  @NonNull
  public final AppCompatTextView itemCommentText;

  @NonNull
  public final AppCompatImageView itemGameImg;

  /**
   * The platform VideoView for the card, found by id like the other children. The binding holds
   * the reference and does not start or stop playback.
   */
  @NonNull
  public final VideoView itemGameVideo;

  @NonNull
  public final AppCompatImageView itemGameVideoVoice;

  @NonNull
  public final AppCompatImageView itemHeadImg1;

  @NonNull
  public final AppCompatImageView itemHeadImg2;

  @NonNull
  public final AppCompatImageView itemHeadImg3;

  @NonNull
  public final AppCompatImageView itemHeadImg4;

  @NonNull
  public final LinearLayout itemNameLayout;

  @NonNull
  public final AppCompatTextView itemNameText;

  @NonNull
  public final AppCompatTextView itemPersonText;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking a cast.
   */
  @NonNull
  public final View itemPlayerMask;

  @NonNull
  public final AppCompatTextView itemTagEmbedGame;

  @NonNull
  public final LinearLayout itemTagLayout;

  @NonNull
  public final AppCompatTextView itemTagNoInstall;

  /**
   * Private, so a binding can only come from bind, which guarantees that each of the nineteen
   * child arguments was found.
   */
  private ItemGameTiktokBinding(@NonNull CardView rootView,
      @NonNull GameScoreRatingBar gameScoreRatingBar, @NonNull AppCompatImageView itemAmountImg,
      @NonNull AppCompatTextView itemAmountText, @NonNull AppCompatTextView itemColumnText,
      @NonNull AppCompatTextView itemCommentText, @NonNull AppCompatImageView itemGameImg,
      @NonNull VideoView itemGameVideo, @NonNull AppCompatImageView itemGameVideoVoice,
      @NonNull AppCompatImageView itemHeadImg1, @NonNull AppCompatImageView itemHeadImg2,
      @NonNull AppCompatImageView itemHeadImg3, @NonNull AppCompatImageView itemHeadImg4,
      @NonNull LinearLayout itemNameLayout, @NonNull AppCompatTextView itemNameText,
      @NonNull AppCompatTextView itemPersonText, @NonNull View itemPlayerMask,
      @NonNull AppCompatTextView itemTagEmbedGame, @NonNull LinearLayout itemTagLayout,
      @NonNull AppCompatTextView itemTagNoInstall) {
    this.rootView = rootView;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.itemAmountImg = itemAmountImg;
    this.itemAmountText = itemAmountText;
    this.itemColumnText = itemColumnText;
    this.itemCommentText = itemCommentText;
    this.itemGameImg = itemGameImg;
    this.itemGameVideo = itemGameVideo;
    this.itemGameVideoVoice = itemGameVideoVoice;
    this.itemHeadImg1 = itemHeadImg1;
    this.itemHeadImg2 = itemHeadImg2;
    this.itemHeadImg3 = itemHeadImg3;
    this.itemHeadImg4 = itemHeadImg4;
    this.itemNameLayout = itemNameLayout;
    this.itemNameText = itemNameText;
    this.itemPersonText = itemPersonText;
    this.itemPlayerMask = itemPlayerMask;
    this.itemTagEmbedGame = itemTagEmbedGame;
    this.itemTagLayout = itemTagLayout;
    this.itemTagNoInstall = itemTagNoInstall;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the card gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so that the call returns the card rather than the parent.
    // Attaching, if requested, is done by hand on the next lines.
    View root = inflater.inflate(R.layout.item_game_tiktok, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameTiktokBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run top to bottom and each one records its id before searching. A break
    // therefore leaves id on the first missing child, and the nineteen checks stop there.
    missingId: {
      id = R.id.gameScoreRatingBar;
      // The generic findViewById infers the field type, so a view of the wrong class under an id
      // throws ClassCastException at that assignment rather than the missing-id exception.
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

      id = R.id.item_column_text;
      AppCompatTextView itemColumnText = rootView.findViewById(id);
      if (itemColumnText == null) {
        break missingId;
      }

      id = R.id.item_comment_text;
      AppCompatTextView itemCommentText = rootView.findViewById(id);
      if (itemCommentText == null) {
        break missingId;
      }

      id = R.id.item_game_img;
      AppCompatImageView itemGameImg = rootView.findViewById(id);
      if (itemGameImg == null) {
        break missingId;
      }

      id = R.id.item_game_video;
      VideoView itemGameVideo = rootView.findViewById(id);
      if (itemGameVideo == null) {
        break missingId;
      }

      id = R.id.item_game_video_voice;
      AppCompatImageView itemGameVideoVoice = rootView.findViewById(id);
      if (itemGameVideoVoice == null) {
        break missingId;
      }

      // The four head images are separate ids, and each must exist. If item_head_img3 is missing,
      // binding stops there even though item_head_img1 and item_head_img2 were already found.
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

      id = R.id.item_name_layout;
      LinearLayout itemNameLayout = rootView.findViewById(id);
      if (itemNameLayout == null) {
        break missingId;
      }

      id = R.id.item_name_text;
      AppCompatTextView itemNameText = rootView.findViewById(id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.item_person_text;
      AppCompatTextView itemPersonText = rootView.findViewById(id);
      if (itemPersonText == null) {
        break missingId;
      }

      id = R.id.item_player_mask;
      // Fetched as plain View, matching the field, so no cast can fail for this id.
      View itemPlayerMask = rootView.findViewById(id);
      if (itemPlayerMask == null) {
        break missingId;
      }

      id = R.id.item_tag_embed_game;
      AppCompatTextView itemTagEmbedGame = rootView.findViewById(id);
      if (itemTagEmbedGame == null) {
        break missingId;
      }

      id = R.id.item_tag_layout;
      LinearLayout itemTagLayout = rootView.findViewById(id);
      if (itemTagLayout == null) {
        break missingId;
      }

      id = R.id.item_tag_no_install;
      AppCompatTextView itemTagNoInstall = rootView.findViewById(id);
      if (itemTagNoInstall == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed. The CardView cast throws
      // ClassCastException if the layout's root is another type.
      return new ItemGameTiktokBinding((CardView) rootView, gameScoreRatingBar, itemAmountImg,
          itemAmountText, itemColumnText, itemCommentText, itemGameImg, itemGameVideo,
          itemGameVideoVoice, itemHeadImg1, itemHeadImg2, itemHeadImg3, itemHeadImg4, itemNameLayout,
          itemNameText, itemPersonText, itemPlayerMask, itemTagEmbedGame, itemTagLayout,
          itemTagNoInstall);
    }
    // Builds the exception text from the StringDecoder.fetchValue string plus the resource name of
    // the id where the search stopped.
    String missingId = StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
