package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.VideoView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import com.daltatix.yhyyb.R;

/** Binding for item_game.xml */
public final class ItemGameBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView itemGameImg;

  @NonNull
  public final VideoView itemGameVideo;

  @NonNull
  public final AppCompatImageView itemGameVideoVoice;

  @NonNull
  public final AppCompatTextView itemNameText;

  @NonNull
  public final AppCompatTextView itemColumnText;

  @NonNull
  public final AppCompatTextView itemAmountText;

  @NonNull
  public final AppCompatTextView itemCommentText;

  @NonNull
  public final AppCompatTextView itemPersonText;

  @NonNull
  public final AppCompatImageView itemHeadImg1;

  @NonNull
  public final AppCompatImageView itemHeadImg2;

  @NonNull
  public final AppCompatImageView itemHeadImg3;

  @NonNull
  public final AppCompatImageView itemHeadImg4;

  private ItemGameBinding(@NonNull FrameLayout rootView, @NonNull AppCompatImageView itemGameImg, @NonNull VideoView itemGameVideo, @NonNull AppCompatImageView itemGameVideoVoice, @NonNull AppCompatTextView itemNameText, @NonNull AppCompatTextView itemColumnText, @NonNull AppCompatTextView itemAmountText, @NonNull AppCompatTextView itemCommentText, @NonNull AppCompatTextView itemPersonText, @NonNull AppCompatImageView itemHeadImg1, @NonNull AppCompatImageView itemHeadImg2, @NonNull AppCompatImageView itemHeadImg3, @NonNull AppCompatImageView itemHeadImg4) {
    this.rootView = rootView;
    this.itemGameImg = itemGameImg;
    this.itemGameVideo = itemGameVideo;
    this.itemGameVideoVoice = itemGameVideoVoice;
    this.itemNameText = itemNameText;
    this.itemColumnText = itemColumnText;
    this.itemAmountText = itemAmountText;
    this.itemCommentText = itemCommentText;
    this.itemPersonText = itemPersonText;
    this.itemHeadImg1 = itemHeadImg1;
    this.itemHeadImg2 = itemHeadImg2;
    this.itemHeadImg3 = itemHeadImg3;
    this.itemHeadImg4 = itemHeadImg4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.itemGameImg;
      AppCompatImageView itemGameImg = rootView.findViewById(id);
      if (itemGameImg == null) {
        break missingId;
      }

      id = R.id.itemGameVideo;
      VideoView itemGameVideo = rootView.findViewById(id);
      if (itemGameVideo == null) {
        break missingId;
      }

      id = R.id.itemGameVideoVoice;
      AppCompatImageView itemGameVideoVoice = rootView.findViewById(id);
      if (itemGameVideoVoice == null) {
        break missingId;
      }

      id = R.id.itemNameText;
      AppCompatTextView itemNameText = rootView.findViewById(id);
      if (itemNameText == null) {
        break missingId;
      }

      id = R.id.itemColumnText;
      AppCompatTextView itemColumnText = rootView.findViewById(id);
      if (itemColumnText == null) {
        break missingId;
      }

      id = R.id.itemAmountText;
      AppCompatTextView itemAmountText = rootView.findViewById(id);
      if (itemAmountText == null) {
        break missingId;
      }

      id = R.id.itemCommentText;
      AppCompatTextView itemCommentText = rootView.findViewById(id);
      if (itemCommentText == null) {
        break missingId;
      }

      id = R.id.itemPersonText;
      AppCompatTextView itemPersonText = rootView.findViewById(id);
      if (itemPersonText == null) {
        break missingId;
      }

      id = R.id.itemHeadImg1;
      AppCompatImageView itemHeadImg1 = rootView.findViewById(id);
      if (itemHeadImg1 == null) {
        break missingId;
      }

      id = R.id.itemHeadImg2;
      AppCompatImageView itemHeadImg2 = rootView.findViewById(id);
      if (itemHeadImg2 == null) {
        break missingId;
      }

      id = R.id.itemHeadImg3;
      AppCompatImageView itemHeadImg3 = rootView.findViewById(id);
      if (itemHeadImg3 == null) {
        break missingId;
      }

      id = R.id.itemHeadImg4;
      AppCompatImageView itemHeadImg4 = rootView.findViewById(id);
      if (itemHeadImg4 == null) {
        break missingId;
      }

      return new ItemGameBinding((FrameLayout) rootView, itemGameImg, itemGameVideo, itemGameVideoVoice, itemNameText, itemColumnText, itemAmountText, itemCommentText, itemPersonText, itemHeadImg1, itemHeadImg2, itemHeadImg3, itemHeadImg4);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
