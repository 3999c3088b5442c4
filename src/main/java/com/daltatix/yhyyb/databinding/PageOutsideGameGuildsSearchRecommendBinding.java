/*
 * Binds the page_outside_game_guilds_search_recommend layout, whose root is a NestedScrollView, to
 * an AppCompatImageView, a RecyclerView and a GameSearchHistoryView. The two inflate overloads and
 * a direct call to bind all end in bind. bind checks the three ids in order and refuses to build a
 * binding if any of them is absent.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.search.GameSearchHistoryView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageOutsideGameGuildsSearchRecommendBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView itemGameImg;

  @NonNull
  public final RecyclerView rvRecommendGuilds;

  @NonNull
  public final GameSearchHistoryView searchHistoryView;

  private PageOutsideGameGuildsSearchRecommendBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView itemGameImg, @NonNull RecyclerView rvRecommendGuilds,
      @NonNull GameSearchHistoryView searchHistoryView) {
    this.rootView = rootView;
    this.itemGameImg = itemGameImg;
    this.rvRecommendGuilds = rvRecommendGuilds;
    this.searchHistoryView = searchHistoryView;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PageOutsideGameGuildsSearchRecommendBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageOutsideGameGuildsSearchRecommendBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached and then calling addView keeps bind's argument equal to this layout's
    // root in both cases. A null parent is only valid when attachToParent is false.
    View root = inflater.inflate(R.layout.page_outside_game_guilds_search_recommend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageOutsideGameGuildsSearchRecommendBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id uses underscores, unlike the camel-case ids below. The field still gets the
      // camel-case name itemGameImg.
      id = R.id.item_game_img;
      AppCompatImageView itemGameImg = rootView.findViewById(id);
      if (itemGameImg == null) {
        break missingId;
      }

      id = R.id.rvRecommendGuilds;
      RecyclerView rvRecommendGuilds = rootView.findViewById(id);
      if (rvRecommendGuilds == null) {
        break missingId;
      }

      // If the view with this id is not a GameSearchHistoryView, this assignment throws
      // ClassCastException instead of reaching the null check.
      id = R.id.searchHistoryView;
      GameSearchHistoryView searchHistoryView = rootView.findViewById(id);
      if (searchHistoryView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a NestedScrollView.
      return new PageOutsideGameGuildsSearchRecommendBinding((NestedScrollView) rootView,
          itemGameImg, rvRecommendGuilds, searchHistoryView);
    }
    // Resolves the id left over from the failed lookup into its resource name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
