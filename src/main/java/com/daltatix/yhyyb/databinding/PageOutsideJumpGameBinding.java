/*
 * Binds the fifteen child views of the page_outside_jump_game layout to typed final fields on a
 * ConstraintLayout root. inflate builds the tree from that layout, optionally attaches it to a
 * parent, and passes the root to bind. bind looks every child up by id in the order the fields are
 * declared. It stops at the first one not found and throws a NullPointerException with that id's
 * resource name. Only when all fifteen are present does it build the binding, so a caller either
 * holds every view or gets an exception.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.game_list_v2.GradientView;
import com.daltatix.yhyyb.home.game_list_v2.SearchBgView;
import com.daltatix.yhyyb.home.outside_jump.SpeedPassEnterView;
import com.daltatix.yhyyb.home.outside_jump.guilds.GuildsFloatingActionButton;
import com.daltatix.yhyyb.views.MinAbleTabLayout;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;
import com.youth.banner.Banner;

public final class PageOutsideJumpGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SearchBgView bgSearch;

  @NonNull
  public final FrameLayout flDialogContainer;

  @NonNull
  public final GuildsFloatingActionButton guildsFloatingActionButton;

  @NonNull
  public final GradientView ivHeaderBg;

  @NonNull
  public final ImageView ivMineGuilds;

  @NonNull
  public final ImageView ivPersonRankEnter;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final Banner searchBanner;

  @NonNull
  public final SpeedPassEnterView speedPassEnterView;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final MinAbleTabLayout tbClassification;

  @NonNull
  public final View v1;

  @NonNull
  public final View vLine;

  @NonNull
  public final ViewPager2 vp2Classification;

  /**
   * Only bind calls this constructor, after each argument has been checked for null. Four
   * parameters are ImageView and two are View, so arguments of the same type could be swapped
   * without any compile error.
   */
  private PageOutsideJumpGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull SearchBgView bgSearch, @NonNull FrameLayout flDialogContainer,
      @NonNull GuildsFloatingActionButton guildsFloatingActionButton,
      @NonNull GradientView ivHeaderBg, @NonNull ImageView ivMineGuilds,
      @NonNull ImageView ivPersonRankEnter, @NonNull ImageView ivSearch,
      @NonNull ImageView ivTitle, @NonNull Banner searchBanner,
      @NonNull SpeedPassEnterView speedPassEnterView, @NonNull StatusLayout statusLayout,
      @NonNull MinAbleTabLayout tbClassification, @NonNull View v1, @NonNull View vLine,
      @NonNull ViewPager2 vp2Classification) {
    this.rootView = rootView;
    this.bgSearch = bgSearch;
    this.flDialogContainer = flDialogContainer;
    this.guildsFloatingActionButton = guildsFloatingActionButton;
    this.ivHeaderBg = ivHeaderBg;
    this.ivMineGuilds = ivMineGuilds;
    this.ivPersonRankEnter = ivPersonRankEnter;
    this.ivSearch = ivSearch;
    this.ivTitle = ivTitle;
    this.searchBanner = searchBanner;
    this.speedPassEnterView = speedPassEnterView;
    this.statusLayout = statusLayout;
    this.tbClassification = tbClassification;
    this.v1 = v1;
    this.vLine = vLine;
    this.vp2Classification = vp2Classification;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOutsideJumpGameBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root receives no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOutsideJumpGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a parent, the inflater uses it only to create matching layout parameters, because
    // attachToRoot is passed as false. The addView below does the attaching so that bind always
    // receives the inflated root itself.
    View root = inflater.inflate(R.layout.page_outside_jump_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOutsideJumpGameBinding bind(@NonNull View rootView) {
    int id;
    // Before each findViewById the expected id is written to id. A break then leaves id on the
    // first missing view, and the later views are never searched.
    missingId: {
      id = R.id.bgSearch;
      SearchBgView bgSearch = rootView.findViewById(R.id.bgSearch);
      if (bgSearch == null) {
        break missingId;
      }

      id = R.id.flDialogContainer;
      FrameLayout flDialogContainer = rootView.findViewById(R.id.flDialogContainer);
      if (flDialogContainer == null) {
        break missingId;
      }

      id = R.id.guildsFloatingActionButton;
      GuildsFloatingActionButton guildsFloatingActionButton = rootView.findViewById(R.id.guildsFloatingActionButton);
      if (guildsFloatingActionButton == null) {
        break missingId;
      }

      id = R.id.ivHeaderBg;
      GradientView ivHeaderBg = rootView.findViewById(R.id.ivHeaderBg);
      if (ivHeaderBg == null) {
        break missingId;
      }

      id = R.id.ivMineGuilds;
      ImageView ivMineGuilds = rootView.findViewById(R.id.ivMineGuilds);
      if (ivMineGuilds == null) {
        break missingId;
      }

      id = R.id.ivPersonRankEnter;
      ImageView ivPersonRankEnter = rootView.findViewById(R.id.ivPersonRankEnter);
      if (ivPersonRankEnter == null) {
        break missingId;
      }

      id = R.id.ivSearch;
      ImageView ivSearch = rootView.findViewById(R.id.ivSearch);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = rootView.findViewById(R.id.ivTitle);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.searchBanner;
      Banner searchBanner = rootView.findViewById(R.id.searchBanner);
      if (searchBanner == null) {
        break missingId;
      }

      id = R.id.speedPassEnterView;
      SpeedPassEnterView speedPassEnterView = rootView.findViewById(R.id.speedPassEnterView);
      if (speedPassEnterView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(R.id.statusLayout);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tbClassification;
      MinAbleTabLayout tbClassification = rootView.findViewById(R.id.tbClassification);
      if (tbClassification == null) {
        break missingId;
      }

      id = R.id.v1;
      // v1 and vLine are looked up as plain View. Any view type carrying these ids passes the null
      // check, while the typed lookups above would fail with ClassCastException on a wrong type.
      View v1 = rootView.findViewById(R.id.v1);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.vLine;
      View vLine = rootView.findViewById(R.id.vLine);
      if (vLine == null) {
        break missingId;
      }

      id = R.id.vp2Classification;
      ViewPager2 vp2Classification = rootView.findViewById(R.id.vp2Classification);
      if (vp2Classification == null) {
        break missingId;
      }

      // Argument order must follow the constructor's parameters exactly. ivMineGuilds,
      // ivPersonRankEnter, ivSearch and ivTitle share a type, and so do v1 and vLine, so a
      // reordering here would silently bind the wrong view to a field.
      return new PageOutsideJumpGameBinding((ConstraintLayout) rootView, bgSearch, flDialogContainer,
          guildsFloatingActionButton, ivHeaderBg, ivMineGuilds, ivPersonRankEnter, ivSearch, ivTitle,
          searchBanner, speedPassEnterView, statusLayout, tbClassification, v1, vLine,
          vp2Classification);
    }
    // getResourceName turns the failed numeric id back into its name. For example, a layout
    // without vLine gives a message ending in the app package's id/vLine.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
