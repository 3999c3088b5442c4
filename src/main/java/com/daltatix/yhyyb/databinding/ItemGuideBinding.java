/*
 * Binds the item_guide layout, a FrameLayout root that holds a container FrameLayout and an
 * included game row. bind looks up the container and the included row's root by id, then binds
 * that row through ItemGameBinding.bind and nests the result as a field. The guideView field is
 * the root itself, so it and getRoot return the same object.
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

public final class ItemGuideBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout guideItemContainer;

  /**
   * Nested binding for the included row, built from the view found at guide_item_game. Its
   * children are reached through this object, not through fields of this class.
   */
  @NonNull
  public final ItemGameBinding guideItemGame;

  /**
   * The same object as rootView. bind assigns it from the root cast, not from an id lookup.
   */
  @NonNull
  public final FrameLayout guideView;

  private ItemGuideBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout guideItemContainer, @NonNull ItemGameBinding guideItemGame,
      @NonNull FrameLayout guideView) {
    this.rootView = rootView;
    this.guideItemContainer = guideItemContainer;
    this.guideItemGame = guideItemGame;
    this.guideView = guideView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so that the call returns the new FrameLayout. When attachToParent is
    // true, the parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuideBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Only two ids are searched: guide_item_container first, then guide_item_game. id holds
    // whichever of these was not found when the block is left.
    missingId: {
      id = R.id.guide_item_container;
      FrameLayout guideItemContainer = rootView.findViewById(id);
      if (guideItemContainer == null) {
        break missingId;
      }

      id = R.id.guide_item_game;
      // Fetched as plain View and handed straight to ItemGameBinding.bind. Any exception thrown
      // inside that call propagates out of this bind uncaught.
      View guideItemGame = rootView.findViewById(id);
      if (guideItemGame == null) {
        break missingId;
      }
      ItemGameBinding binding_guideItemGame = ItemGameBinding.bind(guideItemGame);

      // No lookup is made for guideView, so it can never be the id reported below. If the root is
      // not a FrameLayout, this cast throws ClassCastException.
      FrameLayout guideView = (FrameLayout) rootView;

      return new ItemGuideBinding((FrameLayout) rootView, guideItemContainer, binding_guideItemGame,
          guideView);
    }
    // The message is the StringDecoder.fetchValue text with the resource name of
    // guide_item_container or guide_item_game appended, whichever lookup returned null.
    String missingId = StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(rootView.getResources().getResourceName(id));
    throw new NullPointerException(missingId);
  }
}
