package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.EmbedGameWinningIdeaV2DialogFrame2MaskView;

/** Binding for dialog_embed_game_winning_idea_v2.xml */
public final class DialogEmbedGameWinningIdeaV2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout cl1;

  @NonNull
  public final ConstraintLayout cl2;

  @NonNull
  public final ConstraintLayout cl3;

  @NonNull
  public final ConstraintLayout clGameStyleA;

  @NonNull
  public final LayoutListEmbedGameWinningIdeaBinding clGameStyleB;

  @NonNull
  public final ImageView ivGameStyleA;

  @NonNull
  public final ImageView ivCloseStyleA;

  @NonNull
  public final EmbedGameWinningIdeaV2DialogFrame2MaskView frame2MaskView;

  @NonNull
  public final ImageView ivArrow;

  private DialogEmbedGameWinningIdeaV2Binding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout cl1, @NonNull ConstraintLayout cl2, @NonNull ConstraintLayout cl3, @NonNull ConstraintLayout clGameStyleA, @NonNull LayoutListEmbedGameWinningIdeaBinding clGameStyleB, @NonNull ImageView ivGameStyleA, @NonNull ImageView ivCloseStyleA, @NonNull EmbedGameWinningIdeaV2DialogFrame2MaskView frame2MaskView, @NonNull ImageView ivArrow) {
    this.rootView = rootView;
    this.cl1 = cl1;
    this.cl2 = cl2;
    this.cl3 = cl3;
    this.clGameStyleA = clGameStyleA;
    this.clGameStyleB = clGameStyleB;
    this.ivGameStyleA = ivGameStyleA;
    this.ivCloseStyleA = ivCloseStyleA;
    this.frame2MaskView = frame2MaskView;
    this.ivArrow = ivArrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmbedGameWinningIdeaV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmbedGameWinningIdeaV2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_embed_game_winning_idea_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmbedGameWinningIdeaV2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl1;
      ConstraintLayout cl1 = rootView.findViewById(id);
      if (cl1 == null) {
        break missingId;
      }

      id = R.id.cl2;
      ConstraintLayout cl2 = rootView.findViewById(id);
      if (cl2 == null) {
        break missingId;
      }

      id = R.id.cl3;
      ConstraintLayout cl3 = rootView.findViewById(id);
      if (cl3 == null) {
        break missingId;
      }

      id = R.id.clGameStyleA;
      ConstraintLayout clGameStyleA = rootView.findViewById(id);
      if (clGameStyleA == null) {
        break missingId;
      }

      id = R.id.clGameStyleB;
      View clGameStyleBView = rootView.findViewById(id);
      if (clGameStyleBView == null) {
        break missingId;
      }
      LayoutListEmbedGameWinningIdeaBinding clGameStyleB = LayoutListEmbedGameWinningIdeaBinding.bind(clGameStyleBView);

      id = R.id.ivGameStyleA;
      ImageView ivGameStyleA = rootView.findViewById(id);
      if (ivGameStyleA == null) {
        break missingId;
      }

      id = R.id.ivCloseStyleA;
      ImageView ivCloseStyleA = rootView.findViewById(id);
      if (ivCloseStyleA == null) {
        break missingId;
      }

      id = R.id.frame2MaskView;
      EmbedGameWinningIdeaV2DialogFrame2MaskView frame2MaskView = rootView.findViewById(id);
      if (frame2MaskView == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      return new DialogEmbedGameWinningIdeaV2Binding((ConstraintLayout) rootView, cl1, cl2, cl3, clGameStyleA, clGameStyleB, ivGameStyleA, ivCloseStyleA, frame2MaskView, ivArrow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
