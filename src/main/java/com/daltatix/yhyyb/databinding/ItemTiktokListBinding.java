/*
 * Wraps the item_tiktok_list layout, a ConstraintLayout holding one TiktokCoverVideoPlayer.
 * inflate inflates the layout and passes its root to bind. bind finds the player by id and casts
 * it to that type. It returns the binding on success, or throws a NullPointerException naming the
 * missing id.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.tiktok.TiktokCoverVideoPlayer;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * Instances come only from bind, so videoPlayer always refers to a view found under rootView.
 */
public final class ItemTiktokListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TiktokCoverVideoPlayer videoPlayer;

  /**
   * Private so that instances cannot skip the lookup done in bind.
   */
  private ItemTiktokListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TiktokCoverVideoPlayer videoPlayer) {
    this.rootView = rootView;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTiktokListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it directly;
   * inflation itself never attaches.
   */
  @NonNull
  public static ItemTiktokListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_tiktok_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTiktokListBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block, skipping the return and falling through to the
    // throw.
    missingId: {
      id = R.id.videoPlayer;
      // A view with this id that is not a TiktokCoverVideoPlayer makes this cast throw
      // ClassCastException, not the null-check exception.
      TiktokCoverVideoPlayer videoPlayer = (TiktokCoverVideoPlayer) rootView.findViewById(id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemTiktokListBinding((ConstraintLayout) rootView, videoPlayer);
    }
    // id is R.id.videoPlayer here, so its resource name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
