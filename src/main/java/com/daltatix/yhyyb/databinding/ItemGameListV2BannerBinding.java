/*
 * Wraps the item_game_list_v2_banner layout, a FrameLayout root holding a Banner and a
 * GameBannerIndicator, and gives callers both as non-null fields. inflate creates the tree and
 * defers to bind. bind checks banner before indicator and throws, naming the first id it cannot
 * find.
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

public final class ItemGameListV2BannerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final GameBannerIndicator indicator;

  /**
   * Private, so instances come only from bind, after both views have been found.
   */
  private ItemGameListV2BannerBinding(@NonNull FrameLayout rootView, @NonNull Banner banner,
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
  public static ItemGameListV2BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListV2BannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root, while parent still provides layout
    // params; a true flag then needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_game_list_v2_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListV2BannerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      // Reached only when banner exists; if both ids are missing, the error names banner, not
      // indicator.
      id = R.id.indicator;
      GameBannerIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here, after both lookups passed.
      return new ItemGameListV2BannerBinding((FrameLayout) rootView, banner, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
