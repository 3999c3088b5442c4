/*
 * Binds the page_game_list_v2 layout, whose root is a ConstraintLayout, to fourteen typed child
 * views. inflate creates the layout and passes its root to bind. bind then looks each child up by
 * id in a fixed order and constructs the instance only if all fourteen are present. The first
 * missing id stops the process with a NullPointerException that carries its resource name. The
 * fields are final and assigned once, so a binding always points at the views of the tree it was
 * made from.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.game.bussiness.widget.GameAdFreeTimeTips;
import com.daltatix.yhyyb.home.SpeedPassEnterView;
import com.daltatix.yhyyb.home.WelfareCenterEnterView;
import com.daltatix.yhyyb.home.game_list_v2.GradientView;
import com.daltatix.yhyyb.home.game_list_v2.SearchBgView;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;
import com.youth.banner.Banner;

public final class PageGameListV2Binding implements ViewBinding {
  /**
   * bind casts the given root to ConstraintLayout, so a layout whose root has another type fails
   * with ClassCastException before any lookup runs.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GameAdFreeTimeTips adFreeTimeTips;

  /**
   * Kept as a plain View, while bgGradientView2 is typed as GradientView.
   */
  @NonNull
  public final View bgGradientView;

  @NonNull
  public final GradientView bgGradientView2;

  @NonNull
  public final SearchBgView bgSearch;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final AppCompatImageView gameTitleImg;

  @NonNull
  public final AppCompatImageView gameTitleImg2;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final Banner searchBanner;

  @NonNull
  public final SpeedPassEnterView speedPassEnterView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final SmartRefreshLayout swipeRefreshLayout;

  @NonNull
  public final View vLine;

  @NonNull
  public final WelfareCenterEnterView welfareCenterEnterView;

  /**
   * Private so that every instance comes from bind, after all its views have been found.
   */
  private PageGameListV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull GameAdFreeTimeTips adFreeTimeTips, @NonNull View bgGradientView,
      @NonNull GradientView bgGradientView2, @NonNull SearchBgView bgSearch,
      @NonNull RecyclerView gameRecyclerView, @NonNull AppCompatImageView gameTitleImg,
      @NonNull AppCompatImageView gameTitleImg2, @NonNull ImageView ivSearch,
      @NonNull Banner searchBanner, @NonNull SpeedPassEnterView speedPassEnterView,
      @NonNull StatusLayout statusLayout, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull View vLine, @NonNull WelfareCenterEnterView welfareCenterEnterView) {
    this.rootView = rootView;
    this.adFreeTimeTips = adFreeTimeTips;
    this.bgGradientView = bgGradientView;
    this.bgGradientView2 = bgGradientView2;
    this.bgSearch = bgSearch;
    this.gameRecyclerView = gameRecyclerView;
    this.gameTitleImg = gameTitleImg;
    this.gameTitleImg2 = gameTitleImg2;
    this.ivSearch = ivSearch;
    this.searchBanner = searchBanner;
    this.speedPassEnterView = speedPassEnterView;
    this.statusLayout = statusLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.vLine = vLine;
    this.welfareCenterEnterView = welfareCenterEnterView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameListV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameListV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is not attached during inflation; it is added below only if attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.page_game_list_v2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameListV2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block, skipping the return and leaving id on the
    // missing view for the throw below. Since the order is fixed, adFreeTimeTips is checked first
    // and welfareCenterEnterView last, and only the earliest missing one is named.
    missingId: {
      id = R.id.adFreeTimeTips;
      GameAdFreeTimeTips adFreeTimeTips = rootView.findViewById(id);
      if (adFreeTimeTips == null) {
        break missingId;
      }

      id = R.id.bgGradientView;
      View bgGradientView = rootView.findViewById(id);
      if (bgGradientView == null) {
        break missingId;
      }

      id = R.id.bgGradientView2;
      GradientView bgGradientView2 = rootView.findViewById(id);
      if (bgGradientView2 == null) {
        break missingId;
      }

      id = R.id.bgSearch;
      SearchBgView bgSearch = rootView.findViewById(id);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.game_recycler_view;
      RecyclerView gameRecyclerView = rootView.findViewById(id);
      if (gameRecyclerView == null) {
        break missingId;
      }

      id = R.id.game_title_img;
      AppCompatImageView gameTitleImg = rootView.findViewById(id);
      if (gameTitleImg == null) {
        break missingId;
      }

      id = R.id.game_title_img_2;
      AppCompatImageView gameTitleImg2 = rootView.findViewById(id);
      if (gameTitleImg2 == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.searchBanner;
      Banner searchBanner = rootView.findViewById(id);
      if (searchBanner == null) {
        break missingId;
      }

      id = R.id.speedPassEnterView;
      SpeedPassEnterView speedPassEnterView = rootView.findViewById(id);
      if (speedPassEnterView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      // findViewById is generic, so if the view under this id has a class other than
      // SmartRefreshLayout, the assignment fails with ClassCastException rather than reaching the
      // null check.
      id = R.id.swipe_refresh_layout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(id);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.welfareCenterEnterView;
      WelfareCenterEnterView welfareCenterEnterView = rootView.findViewById(id);
      if (welfareCenterEnterView == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null views.
      return new PageGameListV2Binding((ConstraintLayout) rootView, adFreeTimeTips, bgGradientView,
          bgGradientView2, bgSearch, gameRecyclerView, gameTitleImg, gameTitleImg2, ivSearch,
          searchBanner, speedPassEnterView, statusLayout, swipeRefreshLayout, vLine,
          welfareCenterEnterView);
    }
    // For example, if statusLayout were missing, id would still equal R.id.statusLayout, and
    // getResourceName would return its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the value from StringDecoder.fetchValue with the missing resource name
    // appended.
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
