/*
 * Binds the enhanced red-packet outer layout. Its ConstraintLayout root holds five bound views:
 * the ad-free time tips, the FrameLayout flDragViewFrame, the ivMore image, a piggy-bank view and
 * a sidebar entry. inflate builds the tree and passes its root to bind. bind checks the five ids
 * in declaration order and returns an instance only if every lookup succeeds; otherwise it throws,
 * naming the first absent id. Fields are final and set once in the private constructor, so the
 * references stay tied to the tree that was bound.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.EnhancedRedPacketAdFreeTimeTips;
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.EnhancedRedPacketPiggyBankView;
import com.daltatix.yhyyb.game.bussiness.widget.enhanced.redpacket.EnhancedRedPacketSidebarEnter;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameCustomOutsideEnhancedRedpacketBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EnhancedRedPacketAdFreeTimeTips adFreeTimeTips;

  @NonNull
  public final FrameLayout flDragViewFrame;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final EnhancedRedPacketPiggyBankView piggyView;

  @NonNull
  public final EnhancedRedPacketSidebarEnter sidebarEnter;

  private WanGameCustomOutsideEnhancedRedpacketBinding(@NonNull ConstraintLayout rootView,
      @NonNull EnhancedRedPacketAdFreeTimeTips adFreeTimeTips,
      @NonNull FrameLayout flDragViewFrame, @NonNull ImageView ivMore,
      @NonNull EnhancedRedPacketPiggyBankView piggyView,
      @NonNull EnhancedRedPacketSidebarEnter sidebarEnter) {
    this.rootView = rootView;
    this.adFreeTimeTips = adFreeTimeTips;
    this.flDragViewFrame = flDragViewFrame;
    this.ivMore = ivMore;
    this.piggyView = piggyView;
    this.sidebarEnter = sidebarEnter;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameCustomOutsideEnhancedRedpacketBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Builds a detached tree with no parent layout params, for callers that add the root
    // themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameCustomOutsideEnhancedRedpacketBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params while false stops the inflater attaching; if attaching is
    // asked for, it happens just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.wan_game_custom_outside_enhanced_redpacket, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameCustomOutsideEnhancedRedpacketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before every lookup so that after any break it holds the id that failed. For
      // example, a layout without piggyView passes the first three checks and throws with
      // piggyView's resource name.
      id = R.id.adFreeTimeTips;
      // Assigning findViewById's result to a custom widget type casts it, so an id found on a
      // different view class throws ClassCastException rather than breaking out.
      EnhancedRedPacketAdFreeTimeTips adFreeTimeTips = rootView.findViewById(id);
      if (adFreeTimeTips == null) {
        break missingId;
      }

      id = R.id.flDragViewFrame;
      FrameLayout flDragViewFrame = rootView.findViewById(id);
      if (flDragViewFrame == null) {
        break missingId;
      }

      id = R.id.ivMore;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.piggyView;
      EnhancedRedPacketPiggyBankView piggyView = rootView.findViewById(id);
      if (piggyView == null) {
        break missingId;
      }

      id = R.id.sidebarEnter;
      EnhancedRedPacketSidebarEnter sidebarEnter = rootView.findViewById(id);
      if (sidebarEnter == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout comes last, after all five children are found.
      return new WanGameCustomOutsideEnhancedRedpacketBinding((ConstraintLayout) rootView,
          adFreeTimeTips, flDragViewFrame, ivMore, piggyView, sidebarEnter);
    }
    // getResourceName turns the numeric id into its package:type/entry name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
