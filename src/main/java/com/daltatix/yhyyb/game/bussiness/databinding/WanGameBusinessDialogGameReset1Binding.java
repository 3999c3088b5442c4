/*
 * Binds the reset dialog layout R.layout.wan_game_business_dialog_game_reset_1 to a RecyclerView,
 * rvGameList, and five TextViews under a FrameLayout root. inflate builds the tree and passes its
 * root to bind, which looks up the six children by id in turn and hands them to the private
 * constructor. The fields are final and set once, so a binding holds the views of the one tree it
 * was bound from. Any missing child makes bind throw, so it never returns a partial binding.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessDialogGameReset1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rvGameList;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  private WanGameBusinessDialogGameReset1Binding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rvGameList, @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
      @NonNull TextView tvTitle, @NonNull TextView tvTitle2, @NonNull TextView tvTitle3) {
    this.rootView = rootView;
    this.rvGameList = rvGameList;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvTitle = tvTitle;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessDialogGameReset1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessDialogGameReset1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use it for layout params, while false keeps it from
    // attaching; the view is added to parent only when attachToParent is true.
    View root = inflater.inflate(R.layout.wan_game_business_dialog_game_reset_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessDialogGameReset1Binding bind(@NonNull View rootView) {
    // Search order is rvGameList, tvCancel, tvConfirm, tvTitle, tvTitle2, tvTitle3; for example,
    // if tvTitle is missing, id is left at R.id.tvTitle and tvTitle2 and tvTitle3 are never looked
    // up.
    int id;
    missingId: {
      id = R.id.rvGameList;
      RecyclerView rvGameList = (RecyclerView) rootView.findViewById(id);
      if (rvGameList == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = (TextView) rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      TextView tvConfirm = (TextView) rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = (TextView) rootView.findViewById(id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.tvTitle3;
      TextView tvTitle3 = (TextView) rootView.findViewById(id);
      if (tvTitle3 == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a FrameLayout; any other root type would throw
      // ClassCastException here.
      return new WanGameBusinessDialogGameReset1Binding((FrameLayout) rootView, rvGameList, 
          tvCancel, tvConfirm, tvTitle, tvTitle2, tvTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==")
            .concat(missingId));
  }
}
