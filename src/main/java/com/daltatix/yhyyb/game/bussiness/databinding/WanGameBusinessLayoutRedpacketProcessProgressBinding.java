/*
 * Gives callers typed, non-null references to fourteen views of the redpacket process progress
 * layout. inflate adds the layout's content into a caller-supplied parent and hands that parent to
 * bind, so the binding's root is the parent itself, not a view created by the inflation. bind
 * looks each view up by id in a fixed order. It either builds the binding from all fourteen
 * results or throws on the first one not found.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.MarqueeTextView;
import com.daltatix.yhyyb.game.bussiness.widget.SimpleSectorProgressBar;
import com.daltatix.yhyyb.game.bussiness.widget.StrokeTextView;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class WanGameBusinessLayoutRedpacketProcessProgressBinding implements ViewBinding {
  /**
   * Typed as plain View because bind accepts any view; on the inflate path it is the caller's
   * parent group.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout clMorph;

  @NonNull
  public final ConstraintLayout flRedPacket;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivRedPacket;

  @NonNull
  public final LinearLayout llBottomTips;

  @NonNull
  public final SimpleSectorProgressBar pbLevel;

  @NonNull
  public final MarqueeTextView tvBottomTips;

  @NonNull
  public final TextView tvBottomTips2;

  @NonNull
  public final TextView tvFinishedAllTaskTips;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvTips1;

  @NonNull
  public final StrokeTextView tvUpgradeAddReward;

  @NonNull
  public final View v1;

  @NonNull
  public final View vRedPacket;

  /**
   * Private so instances come only from bind, which has already checked that every argument was
   * found.
   */
  private WanGameBusinessLayoutRedpacketProcessProgressBinding(@NonNull View rootView,
      @NonNull ConstraintLayout clMorph, @NonNull ConstraintLayout flRedPacket,
      @NonNull ImageView iv2, @NonNull ImageView ivRedPacket, @NonNull LinearLayout llBottomTips,
      @NonNull SimpleSectorProgressBar pbLevel, @NonNull MarqueeTextView tvBottomTips,
      @NonNull TextView tvBottomTips2, @NonNull TextView tvFinishedAllTaskTips,
      @NonNull TextView tvMoney, @NonNull TextView tvTips1,
      @NonNull StrokeTextView tvUpgradeAddReward, @NonNull View v1, @NonNull View vRedPacket) {
    this.rootView = rootView;
    this.clMorph = clMorph;
    this.flRedPacket = flRedPacket;
    this.iv2 = iv2;
    this.ivRedPacket = ivRedPacket;
    this.llBottomTips = llBottomTips;
    this.pbLevel = pbLevel;
    this.tvBottomTips = tvBottomTips;
    this.tvBottomTips2 = tvBottomTips2;
    this.tvFinishedAllTaskTips = tvFinishedAllTaskTips;
    this.tvMoney = tvMoney;
    this.tvTips1 = tvTips1;
    this.tvUpgradeAddReward = tvUpgradeAddReward;
    this.v1 = v1;
    this.vRedPacket = vRedPacket;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutRedpacketProcessProgressBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step assigns id before searching, and a null result breaks out, which skips the
    // constructor and falls to the error path. Example: if clMorph is found but flRedPacket is
    // not, id equals R.id.flRedPacket when control reaches the throw.
    missingId: {
      id = R.id.clMorph;
      // findViewById searches rootView and its descendants. If a view has this id but a different
      // class, the assignment fails with ClassCastException and does not take the null path.
      ConstraintLayout clMorph = rootView.findViewById(id);
      if (clMorph == null) {
        break missingId;
      }

      id = R.id.flRedPacket;
      ConstraintLayout flRedPacket = rootView.findViewById(id);
      if (flRedPacket == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ivRedPacket;
      ImageView ivRedPacket = rootView.findViewById(id);
      if (ivRedPacket == null) {
        break missingId;
      }

      id = R.id.llBottomTips;
      LinearLayout llBottomTips = rootView.findViewById(id);
      if (llBottomTips == null) {
        break missingId;
      }

      id = R.id.pbLevel;
      SimpleSectorProgressBar pbLevel = rootView.findViewById(id);
      if (pbLevel == null) {
        break missingId;
      }

      id = R.id.tvBottomTips;
      MarqueeTextView tvBottomTips = rootView.findViewById(id);
      if (tvBottomTips == null) {
        break missingId;
      }

      id = R.id.tvBottomTips2;
      TextView tvBottomTips2 = rootView.findViewById(id);
      if (tvBottomTips2 == null) {
        break missingId;
      }

      id = R.id.tvFinishedAllTaskTips;
      TextView tvFinishedAllTaskTips = rootView.findViewById(id);
      if (tvFinishedAllTaskTips == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tvTips1;
      TextView tvTips1 = rootView.findViewById(id);
      if (tvTips1 == null) {
        break missingId;
      }

      id = R.id.tvUpgradeAddReward;
      StrokeTextView tvUpgradeAddReward = rootView.findViewById(id);
      if (tvUpgradeAddReward == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.vRedPacket;
      View vRedPacket = rootView.findViewById(id);
      if (vRedPacket == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutRedpacketProcessProgressBinding(rootView, clMorph,
          flRedPacket, iv2, ivRedPacket, llBottomTips, pbLevel, tvBottomTips, tvBottomTips2,
          tvFinishedAllTaskTips, tvMoney, tvTips1, tvUpgradeAddReward, v1, vRedPacket);
    }
    // getResourceName turns the failing id into its full package:type/entry name, which is
    // appended to the fetched prefix to form the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }

  @NonNull
  public static WanGameBusinessLayoutRedpacketProcessProgressBinding inflate(
      @NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here before
    // any inflation happens.
    if (parent == null) {
      throw new NullPointerException(StringDecoder.fetchValue("RlZEUlZN"));
    }
    // The two-argument inflate attaches the inflated content to parent, so bind searches parent
    // and finds the layout's views among its descendants.
    inflater.inflate(R.layout.wan_game_business_layout_redpacket_process_progress, parent);
    // A second call on the same parent adds another copy of the content, and bind then takes
    // whichever match findViewById reaches first for each id.
    return bind(parent);
  }
}
