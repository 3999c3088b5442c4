/*
 * Binds the layout item_outside_jump_game_list_guild_tournament: a FrameLayout root holding a
 * Banner and a CircleIndicator from the youth banner library. Callers reach bind either directly
 * or through the inflate overloads. bind must find both children by id, otherwise it throws, so a
 * binding always carries both views.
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
import com.talratra.guang.adsource.mediatomsource.StringDecoder;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public final class ItemOutsideJumpGameListGuildTournamentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final CircleIndicator indicator;

  private ItemOutsideJumpGameListGuildTournamentBinding(@NonNull FrameLayout rootView,
      @NonNull Banner banner, @NonNull CircleIndicator indicator) {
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
  public static ItemOutsideJumpGameListGuildTournamentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideJumpGameListGuildTournamentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent without attaching yields FrameLayout params that suit the container. Adding
    // the view by hand keeps bind working on the inflated root.
    View root = inflater.inflate(R.layout.item_outside_jump_game_list_guild_tournament, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideJumpGameListGuildTournamentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first missing child,
    // either banner or indicator.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.indicator;
      CircleIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
        break missingId;
      }

      // Runs only when both children exist. The cast throws ClassCastException if the root is not
      // a FrameLayout.
      return new ItemOutsideJumpGameListGuildTournamentBinding((FrameLayout) rootView, banner,
          indicator);
    }
    // Turns the missing id into its resource name so the error names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Joins the text StringDecoder.fetchValue returns with that name and throws instead of
    // returning a binding with a null field.
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
