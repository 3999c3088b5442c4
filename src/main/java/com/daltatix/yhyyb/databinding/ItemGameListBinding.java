/*
 * Gives typed access to the item_game_list layout, a FrameLayout root whose one bound child is
 * itself bound through ItemGameBinding. bind finds that child by id, hands it to
 * ItemGameBinding.bind and stores the result, so callers reach the inner views through
 * guideItemGame.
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

public final class ItemGameListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Holds a nested binding rather than a view, built from the view found under
   * R.id.guide_item_game.
   */
  @NonNull
  public final ItemGameBinding guideItemGame;

  private ItemGameListBinding(@NonNull FrameLayout rootView, @NonNull ItemGameBinding guideItemGame) {
    this.rootView = rootView;
    this.guideItemGame = guideItemGame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_game_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameListBinding bind(@NonNull View rootView) {
    // Sets id first, so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.guide_item_game;
      // Looked up as plain View and typed only by ItemGameBinding.bind below.
      View guideItemGame = rootView.findViewById(id);
      if (guideItemGame == null) {
        break missingId;
      }
      // ItemGameBinding.bind is called only once the guide_item_game view is found, so only a
      // missing guide_item_game reaches the throw below.
      ItemGameBinding binding_guideItemGame = ItemGameBinding.bind(guideItemGame);

      return new ItemGameListBinding((FrameLayout) rootView, binding_guideItemGame);
    }
    // The only lookup is guide_item_game, so when this runs id is always R.id.guide_item_game.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
