/*
 * Binds the debug dialog layout R.layout.wan_game_business_dialog_game_debug to four TextViews
 * under a ConstraintLayout root. inflate builds the view tree and hands its root to bind, which
 * finds each TextView by id in a fixed order and builds the instance through the private
 * constructor. A binding exists only when all four views were found; otherwise bind throws before
 * any instance is made.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogGameDebugBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvGPCrash;

  @NonNull
  public final TextView tvMPCrash;

  @NonNull
  public final TextView tvMPCrashWithNewPage;

  @NonNull
  public final TextView tvX5Debug;

  private WanGameBusinessDialogGameDebugBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvGPCrash, @NonNull TextView tvMPCrash,
      @NonNull TextView tvMPCrashWithNewPage, @NonNull TextView tvX5Debug) {
    this.rootView = rootView;
    this.tvGPCrash = tvGPCrash;
    this.tvMPCrash = tvMPCrash;
    this.tvMPCrashWithNewPage = tvMPCrashWithNewPage;
    this.tvX5Debug = tvX5Debug;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogGameDebugBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflating with attachToParent false and adding the view afterward keeps root as the layout's
   * top view, which bind casts to ConstraintLayout; passing true to the inflater would return the
   * parent instead.
   */
  @NonNull
  public static WanGameBusinessDialogGameDebugBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_dialog_game_debug, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogGameDebugBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so a break leaves id on the first missing view and the
    // views after it are never searched.
    missingId: {
      id = R.id.tvGPCrash;
      TextView tvGPCrash = (TextView) rootView.findViewById(id);
      if (tvGPCrash == null) {
        break missingId;
      }

      id = R.id.tvMPCrash;
      TextView tvMPCrash = (TextView) rootView.findViewById(id);
      if (tvMPCrash == null) {
        break missingId;
      }

      id = R.id.tvMPCrashWithNewPage;
      TextView tvMPCrashWithNewPage = (TextView) rootView.findViewById(id);
      if (tvMPCrashWithNewPage == null) {
        break missingId;
      }

      id = R.id.tvX5Debug;
      TextView tvX5Debug = (TextView) rootView.findViewById(id);
      if (tvX5Debug == null) {
        break missingId;
      }

      return new WanGameBusinessDialogGameDebugBinding((ConstraintLayout) rootView, tvGPCrash,
          tvMPCrash, tvMPCrashWithNewPage, tvX5Debug);
    }
    // getResourceName turns the missing numeric id into its resource name, which is appended to
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==")
            .concat(missingId));
  }
}
