/*
 * Binds the dialog_outside_jump_detail layout and exposes twenty child views, including the custom
 * OutsideJumpDownloadProgressView and ExcludeFontPaddingTextView types. inflate inflates the
 * layout without attaching it, optionally adds it to parent, and hands the root to bind. bind
 * looks up each child by id and stops with a NullPointerException naming the first missing one.
 * The layout root is stored twice, once privately for getRoot and once as the public rootView
 * field. Both are casts of the same passed view, so both point to one object.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.game.bussiness.widget.ExcludeFontPaddingTextView;
import com.daltatix.yhyyb.home.game_list_v2.more.OutsideJumpDownloadProgressView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class DialogOutsideJumpDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout clDialog;

  @NonNull
  public final FrameLayout flBottom;

  @NonNull
  public final FrameLayout flDownloadProgress;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivGameIcon;

  /**
   * Looked up like any other child; the view found under pbDownload must be an
   * OutsideJumpDownloadProgressView.
   */
  @NonNull
  public final OutsideJumpDownloadProgressView pbDownload;

  /**
   * Not found by id: bind fills it with the root itself, so rootView.getParent() is the container
   * the root was added to, not a view inside this layout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvContinueGame;

  @NonNull
  public final TextView tvDownloadGame;

  @NonNull
  public final TextView tvDownloadTips;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final ExcludeFontPaddingTextView tvReward;

  @NonNull
  public final TextView tvRewardMoney;

  @NonNull
  public final ExcludeFontPaddingTextView tvRewardTitle;

  @NonNull
  public final TextView tvTagType;

  @NonNull
  public final TextView tvTagType2;

  /**
   * Typed as a plain View, so any view type under this id is accepted.
   */
  @NonNull
  public final View v1;

  private DialogOutsideJumpDetailBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ConstraintLayout clDialog, @NonNull FrameLayout flBottom,
      @NonNull FrameLayout flDownloadProgress, @NonNull ImageView iv1, @NonNull ImageView ivClose,
      @NonNull ImageView ivGameIcon, @NonNull OutsideJumpDownloadProgressView pbDownload,
      @NonNull ConstraintLayout rootView, @NonNull RecyclerView rvList,
      @NonNull TextView tvContinueGame, @NonNull TextView tvDownloadGame,
      @NonNull TextView tvDownloadTips, @NonNull TextView tvGameName,
      @NonNull ExcludeFontPaddingTextView tvReward, @NonNull TextView tvRewardMoney,
      @NonNull ExcludeFontPaddingTextView tvRewardTitle, @NonNull TextView tvTagType,
      @NonNull TextView tvTagType2, @NonNull View v1) {
    this.rootLayout = rootLayout;
    this.clDialog = clDialog;
    this.flBottom = flBottom;
    this.flDownloadProgress = flDownloadProgress;
    this.iv1 = iv1;
    this.ivClose = ivClose;
    this.ivGameIcon = ivGameIcon;
    this.pbDownload = pbDownload;
    this.rootView = rootView;
    this.rvList = rvList;
    this.tvContinueGame = tvContinueGame;
    this.tvDownloadGame = tvDownloadGame;
    this.tvDownloadTips = tvDownloadTips;
    this.tvGameName = tvGameName;
    this.tvReward = tvReward;
    this.tvRewardMoney = tvRewardMoney;
    this.tvRewardTitle = tvRewardTitle;
    this.tvTagType = tvTagType;
    this.tvTagType2 = tvTagType2;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns rootLayout, which is interchangeable with the rootView field.
    return rootLayout;
  }

  @NonNull
  public static DialogOutsideJumpDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogOutsideJumpDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses attach false so that bind receives the layout root; when attachToParent is true, parent
    // must be non-null for the addView below.
    View root = inflater.inflate(R.layout.dialog_outside_jump_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogOutsideJumpDetailBinding bind(@NonNull View rootView) {
    // Looks up each child in turn; the first missing id is reported below.
    int id;
    // Each null lookup breaks here with id still holding the failing resource, so one error
    // reports only the first absent view even if several are missing.
    missingId: {
      id = R.id.clDialog;
      ConstraintLayout clDialog = rootView.findViewById(id);
      if (clDialog == null) {
        break missingId;
      }

      id = R.id.flBottom;
      FrameLayout flBottom = rootView.findViewById(id);
      if (flBottom == null) {
        break missingId;
      }

      id = R.id.flDownloadProgress;
      FrameLayout flDownloadProgress = rootView.findViewById(id);
      if (flDownloadProgress == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.pbDownload;
      OutsideJumpDownloadProgressView pbDownload = rootView.findViewById(id);
      if (pbDownload == null) {
        break missingId;
      }

      // No lookup happens here: the passed root is cast and reused for the public rootView field.
      // This cast runs before rvList and the later ids are searched, so a non-ConstraintLayout
      // root throws ClassCastException even if later ids are also missing.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.tvContinueGame;
      TextView tvContinueGame = rootView.findViewById(id);
      if (tvContinueGame == null) {
        break missingId;
      }

      id = R.id.tvDownloadGame;
      TextView tvDownloadGame = rootView.findViewById(id);
      if (tvDownloadGame == null) {
        break missingId;
      }

      id = R.id.tvDownloadTips;
      TextView tvDownloadTips = rootView.findViewById(id);
      if (tvDownloadTips == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvReward;
      ExcludeFontPaddingTextView tvReward = rootView.findViewById(id);
      if (tvReward == null) {
        break missingId;
      }

      id = R.id.tvRewardMoney;
      TextView tvRewardMoney = rootView.findViewById(id);
      if (tvRewardMoney == null) {
        break missingId;
      }

      id = R.id.tvRewardTitle;
      ExcludeFontPaddingTextView tvRewardTitle = rootView.findViewById(id);
      if (tvRewardTitle == null) {
        break missingId;
      }

      id = R.id.tvTagType;
      TextView tvTagType = rootView.findViewById(id);
      if (tvTagType == null) {
        break missingId;
      }

      id = R.id.tvTagType2;
      TextView tvTagType2 = rootView.findViewById(id);
      if (tvTagType2 == null) {
        break missingId;
      }

      id = R.id.v1;
      // v1 is the last child checked; once it is found, every constructor argument is known to be
      // non-null.
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The same root is cast a second time for rootLayout; after the earlier cast succeeded, this
      // cast cannot fail.
      return new DialogOutsideJumpDetailBinding((ConstraintLayout) rootView, clDialog, flBottom,
          flDownloadProgress, iv1, ivClose, ivGameIcon, pbDownload, rootView2, rvList,
          tvContinueGame, tvDownloadGame, tvDownloadTips, tvGameName, tvReward, tvRewardMoney,
          tvRewardTitle, tvTagType, tvTagType2, v1);
    }
    // Converts the failing id into its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown message is the fixed prefix from StringHelper.fetchValue followed by the resource
    // name found above.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
