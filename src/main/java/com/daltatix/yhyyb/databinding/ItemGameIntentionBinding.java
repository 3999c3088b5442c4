/*
 * Binds a selectable game card layout whose root is a CardView, resolving two images, a text and a
 * plain View under it. Inflate builds the tree, attaches it on request, and delegates to bind.
 * Bind checks the four ids in declaration order. The first missing one aborts with a
 * NullPointerException carrying its resource name.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ItemGameIntentionBinding implements ViewBinding {
  /**
   * Typed as CardView, so getRoot returns the card directly and bind requires that root type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final ImageView ivSelected;

  @NonNull
  public final TextView tvGame;

  /**
   * Held as a plain View, so the layout may use any view class at this id without affecting the
   * lookup.
   */
  @NonNull
  public final View vSelected;

  private ItemGameIntentionBinding(@NonNull CardView rootView, @NonNull ImageView ivGame,
      @NonNull ImageView ivSelected, @NonNull TextView tvGame, @NonNull View vSelected) {
    this.rootView = rootView;
    this.ivGame = ivGame;
    this.ivSelected = ivSelected;
    this.tvGame = tvGame;
    this.vSelected = vSelected;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true the parent must be non-null for the manual
    // addView below.
    View root = inflater.inflate(R.layout.item_game_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameIntentionBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, so with both ivSelected and vSelected absent the error names
    // ivSelected, the first one checked.
    missingId: {
      id = R.id.ivGame;
      ImageView ivGame = rootView.findViewById(id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ivSelected;
      ImageView ivSelected = rootView.findViewById(id);
      if (ivSelected == null) {
        break missingId;
      }

      id = R.id.tvGame;
      TextView tvGame = rootView.findViewById(id);
      if (tvGame == null) {
        break missingId;
      }

      id = R.id.vSelected;
      View vSelected = rootView.findViewById(id);
      if (vSelected == null) {
        break missingId;
      }

      // Succeeds only when the root is a CardView; otherwise the cast throws ClassCastException.
      return new ItemGameIntentionBinding((CardView) rootView, ivGame, ivSelected, tvGame,
          vSelected);
    }
    // Uses the id left over from the failed step to name the missing view in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
