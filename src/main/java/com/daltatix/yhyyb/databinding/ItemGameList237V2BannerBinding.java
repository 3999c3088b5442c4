/*
 * Binds a banner container layout whose FrameLayout root holds a Banner and a GameBannerIndicator.
 * Inflate creates the tree, attaches it when requested, and passes the root to bind. Bind resolves
 * the banner first and the indicator second. If either is absent, construction stops with a
 * NullPointerException naming that id.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.game_list_v2.GameBannerIndicator;
import com.talratra.guang.adsource.mediatomsource.StringHelper;
import com.youth.banner.Banner;

public final class ItemGameList237V2BannerBinding implements ViewBinding {
  /**
   * Typed as FrameLayout because bind casts the root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Resolved first, so when both views are missing the error names the banner id.
   */
  @NonNull
  public final Banner banner;

  /**
   * Resolved by the same id lookup as the banner; the view at R.id.indicator must be a
   * GameBannerIndicator or the assignment fails with ClassCastException.
   */
  @NonNull
  public final GameBannerIndicator indicator;

  private ItemGameList237V2BannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
      @NonNull GameBannerIndicator indicator) {
    this.rootView = rootView;
    this.banner = banner;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameList237V2BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameList237V2BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is the FrameLayout item even when a parent is
    // supplied.
    View root = inflater.inflate(R.layout.item_game_list_237_v2_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameList237V2BannerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      GameBannerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Both views are present here; a root that is not a FrameLayout fails this cast.
      return new ItemGameList237V2BannerBinding((FrameLayout) rootView, banner, indicator);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
