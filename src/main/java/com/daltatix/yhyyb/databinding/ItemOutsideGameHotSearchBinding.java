/*
 * Binds the four child views of the item_outside_game_hot_search layout: a card, an icon inside it
 * and two text views. inflate builds the tree and passes the root to bind. bind looks up the four
 * ids in order and returns a binding only when all of them resolve, throwing a
 * NullPointerException that names the first missing id otherwise.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ItemOutsideGameHotSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdGameIcon;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final TextView tvGameMoney;

  @NonNull
  public final TextView tvGameName;

  /**
   * Private so that a binding always holds four non-null views checked by bind.
   */
  private ItemOutsideGameHotSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdGameIcon, @NonNull ImageView ivGameIcon, @NonNull TextView tvGameMoney,
      @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.cdGameIcon = cdGameIcon;
    this.ivGameIcon = ivGameIcon;
    this.tvGameMoney = tvGameMoney;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideGameHotSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideGameHotSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, shapes the layout params; attachment is done separately below so the
    // root is added at most once.
    View root = inflater.inflate(R.layout.item_outside_game_hot_search, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideGameHotSearchBinding bind(@NonNull View rootView) {
    // Left holding the failing id when the labeled block is exited by a break.
    int id;
    missingId: {
      id = R.id.cdGameIcon;
      // Each lookup that returns null jumps straight past the constructor to the error path, so
      // later ids are never checked.
      CardView cdGameIcon = rootView.findViewById(id);
      if (cdGameIcon == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameMoney;
      TextView tvGameMoney = rootView.findViewById(id);
      if (tvGameMoney == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout.
      return new ItemOutsideGameHotSearchBinding((ConstraintLayout) rootView, cdGameIcon, ivGameIcon,
          tvGameMoney, tvGameName);
    }
    // Resolves the id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.decode("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
