/*
 * Binds the two views of the wan_game_business_enhanced_redpacket_siderbar layout: a RecyclerView
 * and an exit text view. inflate creates the tree and calls bind. bind looks up both ids and
 * builds the binding only when both exist; otherwise it throws with the missing id's resource
 * name. The root is cast to ConstraintLayout.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessEnhancedRedpacketSiderbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the RecyclerView itself is held here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvSideBar;

  @NonNull
  public final TextView tvExitGame;

  private WanGameBusinessEnhancedRedpacketSiderbarBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSideBar, @NonNull TextView tvExitGame) {
    this.rootView = rootView;
    this.rvSideBar = rvSideBar;
    this.tvExitGame = tvExitGame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; attaching happens through addView when
    // attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.wan_game_business_enhanced_redpacket_siderbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessEnhancedRedpacketSiderbarBinding bind(@NonNull View rootView) {
    int id;
    // rvSideBar is checked first, so if both views are missing the exception names R.id.rvSideBar.
    missingId: {
      id = R.id.rvSideBar;
      RecyclerView rvSideBar = rootView.findViewById(id);
      if (rvSideBar == null) {
        break missingId;
      }

      id = R.id.tvExitGame;
      TextView tvExitGame = rootView.findViewById(id);
      if (tvExitGame == null) {
        break missingId;
      }

      return new WanGameBusinessEnhancedRedpacketSiderbarBinding((ConstraintLayout) rootView,
          rvSideBar, tvExitGame);
    }
    // Reached only after a null lookup; the resource name of id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
