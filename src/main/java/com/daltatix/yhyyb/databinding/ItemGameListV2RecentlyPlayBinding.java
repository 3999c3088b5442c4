/*
 * Binds the recently-played item layout to typed fields. inflate builds the view tree from its
 * layout resource and hands the root to bind. bind looks up the image view and the recycler view
 * by id and stores them, with the root, in final fields. If either child is missing, bind throws
 * instead of returning a half-filled holder.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemGameListV2RecentlyPlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecentlyPlay;

  @NonNull
  public final RecyclerView rvRecentlyPlay;

  private ItemGameListV2RecentlyPlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivRecentlyPlay, @NonNull RecyclerView rvRecentlyPlay) {
    this.rootView = rootView;
    this.ivRecentlyPlay = ivRecentlyPlay;
    this.rvRecentlyPlay = rvRecentlyPlay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListV2RecentlyPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a container
    // and the caller must add it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2RecentlyPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from the parent
    // without adding the view. When attachToParent is true, parent must be non-null, because
    // addView is then called on it.
    View root = inflater.inflate(R.layout.item_game_list_v2_recently_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2RecentlyPlayBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the first child that
    // was not found. The message below names that child.
    missingId: {
      id = R.id.ivRecentlyPlay;
      AppCompatImageView ivRecentlyPlay = rootView.findViewById(id);
      if (ivRecentlyPlay == null) {
        break missingId;
      }

      id = R.id.rvRecentlyPlay;
      RecyclerView rvRecentlyPlay = rootView.findViewById(id);
      if (rvRecentlyPlay == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. A root that is not a ConstraintLayout
      // throws ClassCastException on this cast.
      return new ItemGameListV2RecentlyPlayBinding((ConstraintLayout) rootView, ivRecentlyPlay,
          rvRecentlyPlay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
