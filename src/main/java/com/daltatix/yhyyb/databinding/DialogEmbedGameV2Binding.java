package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.daltatix.yhyyb.R;

/** Binding for dialog_embed_game_v2.xml */
public final class DialogEmbedGameV2Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flBackground;

  @NonNull
  public final TextView tvPlayMore;

  @NonNull
  public final TextView tvContinueGame;

  @NonNull
  public final ViewStub guideItemGameTiktok;

  @NonNull
  public final ViewStub guideItemGame;

  @NonNull
  public final ConstraintLayout clRank;

  @NonNull
  public final ImageView ivRankBg;

  @NonNull
  public final TextView tvRankMessage;

  @NonNull
  public final ImageView ivRankDown;

  private DialogEmbedGameV2Binding(@NonNull FrameLayout rootView, @NonNull FrameLayout flBackground, @NonNull TextView tvPlayMore, @NonNull TextView tvContinueGame, @NonNull ViewStub guideItemGameTiktok, @NonNull ViewStub guideItemGame, @NonNull ConstraintLayout clRank, @NonNull ImageView ivRankBg, @NonNull TextView tvRankMessage, @NonNull ImageView ivRankDown) {
    this.rootView = rootView;
    this.flBackground = flBackground;
    this.tvPlayMore = tvPlayMore;
    this.tvContinueGame = tvContinueGame;
    this.guideItemGameTiktok = guideItemGameTiktok;
    this.guideItemGame = guideItemGame;
    this.clRank = clRank;
    this.ivRankBg = ivRankBg;
    this.tvRankMessage = tvRankMessage;
    this.ivRankDown = ivRankDown;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmbedGameV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmbedGameV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_embed_game_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmbedGameV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.flBackground;
      FrameLayout flBackground = rootView.findViewById(id);
      if (flBackground == null) {
        break missingId;
      }

      id = R.id.tvPlayMore;
      TextView tvPlayMore = rootView.findViewById(id);
      if (tvPlayMore == null) {
        break missingId;
      }

      id = R.id.tvContinueGame;
      TextView tvContinueGame = rootView.findViewById(id);
      if (tvContinueGame == null) {
        break missingId;
      }

      id = R.id.guideItemGameTiktok;
      ViewStub guideItemGameTiktok = rootView.findViewById(id);
      if (guideItemGameTiktok == null) {
        break missingId;
      }

      id = R.id.guideItemGame;
      ViewStub guideItemGame = rootView.findViewById(id);
      if (guideItemGame == null) {
        break missingId;
      }

      id = R.id.clRank;
      ConstraintLayout clRank = rootView.findViewById(id);
      if (clRank == null) {
        break missingId;
      }

      id = R.id.ivRankBg;
      ImageView ivRankBg = rootView.findViewById(id);
      if (ivRankBg == null) {
        break missingId;
      }

      id = R.id.tvRankMessage;
      TextView tvRankMessage = rootView.findViewById(id);
      if (tvRankMessage == null) {
        break missingId;
      }

      id = R.id.ivRankDown;
      ImageView ivRankDown = rootView.findViewById(id);
      if (ivRankDown == null) {
        break missingId;
      }

      return new DialogEmbedGameV2Binding((FrameLayout) rootView, flBackground, tvPlayMore, tvContinueGame, guideItemGameTiktok, guideItemGame, clRank, ivRankBg, tvRankMessage, ivRankDown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
