/*
 * Holds typed references to the views of the page_game_list_237_v2 layout, so callers can reach
 * them without doing their own lookups. Callers either inflate the layout through inflate, which
 * passes the new root to bind, or hand an already inflated root straight to bind. bind looks up
 * seventeen child views by id in a fixed order and builds an instance only when every one of them
 * is found. If any is missing, it throws a NullPointerException naming the first missing id. All
 * fields are final and set once by the private constructor, so they never change after binding.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.game.bussiness.widget.GameAdFreeTimeTips;
import com.daltatix.yhyyb.home.SpeedPassEnterView;
import com.daltatix.yhyyb.home.WelfareCenterEnterView;
import com.daltatix.yhyyb.home.game_list_v2.GradientView;
import com.daltatix.yhyyb.home.game_list_v2.SearchBgView;
import com.daltatix.yhyyb.views.MinAbleTabLayout;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;
import com.youth.banner.Banner;

public final class PageGameList237V2Binding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot; bind casts the given root to
   * FrameLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final GameAdFreeTimeTips adFreeTimeTips;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Declared as a plain View, so only View methods are available here, unlike bgGradientView2,
   * which is looked up as GradientView.
   */
  @NonNull
  public final View bgGradientView;

  @NonNull
  public final GradientView bgGradientView2;

  @NonNull
  public final SearchBgView bgSearch;

  @NonNull
  public final RecyclerView gameRecyclerHeader;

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
  public final MinAbleTabLayout tabLayout;

  @NonNull
  public final View vLine;

  @NonNull
  public final WelfareCenterEnterView welfareCenterEnterView;

  /**
   * Private so that instances come only from bind, which passes views it has already checked for
   * null.
   */
  private PageGameList237V2Binding(@NonNull FrameLayout rootView,
      @NonNull GameAdFreeTimeTips adFreeTimeTips, @NonNull AppBarLayout appBarLayout,
      @NonNull View bgGradientView, @NonNull GradientView bgGradientView2,
      @NonNull SearchBgView bgSearch, @NonNull RecyclerView gameRecyclerHeader,
      @NonNull RecyclerView gameRecyclerView, @NonNull AppCompatImageView gameTitleImg,
      @NonNull AppCompatImageView gameTitleImg2, @NonNull ImageView ivSearch,
      @NonNull Banner searchBanner, @NonNull SpeedPassEnterView speedPassEnterView,
      @NonNull StatusLayout statusLayout, @NonNull SmartRefreshLayout swipeRefreshLayout,
      @NonNull MinAbleTabLayout tabLayout, @NonNull View vLine,
      @NonNull WelfareCenterEnterView welfareCenterEnterView) {
    this.rootView = rootView;
    this.adFreeTimeTips = adFreeTimeTips;
    this.appBarLayout = appBarLayout;
    this.bgGradientView = bgGradientView;
    this.bgGradientView2 = bgGradientView2;
    this.bgSearch = bgSearch;
    this.gameRecyclerHeader = gameRecyclerHeader;
    this.gameRecyclerView = gameRecyclerView;
    this.gameTitleImg = gameTitleImg;
    this.gameTitleImg2 = gameTitleImg2;
    this.ivSearch = ivSearch;
    this.searchBanner = searchBanner;
    this.speedPassEnterView = speedPassEnterView;
    this.statusLayout = statusLayout;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tabLayout = tabLayout;
    this.vLine = vLine;
    this.welfareCenterEnterView = welfareCenterEnterView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameList237V2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameList237V2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while the attach flag is false lets LayoutInflater build layout params from
    // the parent without adding the view; the add happens on the next lines, and only when asked
    // for.
    View root = inflater.inflate(R.layout.page_game_list_237_v2, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameList237V2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // In this labeled block, any failed lookup breaks out past the return, leaving id set to the
    // missing view, and control falls through to the throw. Because the lookups run in a fixed
    // order from adFreeTimeTips down, only the first missing view is reported when several are
    // absent.
    missingId: {
      id = R.id.adFreeTimeTips;
      GameAdFreeTimeTips adFreeTimeTips = rootView.findViewById(id);
      if (adFreeTimeTips == null) {
        break missingId;
      }

      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = rootView.findViewById(id);
      if (appBarLayout == null) {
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

      id = R.id.game_recycler_header;
      RecyclerView gameRecyclerHeader = rootView.findViewById(id);
      if (gameRecyclerHeader == null) {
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

      id = R.id.swipeRefreshLayout;
      SmartRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // This view is looked up under tab_layout, while the refresh layout below uses
      // swipeRefreshLayout; the layout file must keep both ids exactly as written here.
      id = R.id.tab_layout;
      MinAbleTabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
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

      // Reached only when all seventeen lookups returned non-null views.
      return new PageGameList237V2Binding((FrameLayout) rootView, adFreeTimeTips, appBarLayout,
          bgGradientView, bgGradientView2, bgSearch, gameRecyclerHeader, gameRecyclerView,
          gameTitleImg, gameTitleImg2, ivSearch, searchBanner, speedPassEnterView, statusLayout,
          swipeRefreshLayout, tabLayout, vLine, welfareCenterEnterView);
    }
    // getResourceName returns the full package:type/entry name. For example, if appBarLayout were
    // absent, id would still hold R.id.appBarLayout, and its entry name would end up at the tail
    // of the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the value from StringDecoder.fetchValue with the resource name appended; the
    // exception is thrown instead of returning a partly bound instance.
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
