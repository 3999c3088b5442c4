/*
 * Keeps direct references to the ten child views of the item_outside_game_guilds_recommend layout,
 * so callers don't repeat lookups. Either inflate overload builds the view tree and hands its root
 * to bind. bind resolves each child id under that root in a fixed order and passes the results to
 * the private constructor. The first id that finds no view stops the process with a
 * NullPointerException that names that id. The root view itself must be a ConstraintLayout.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class ItemOutsideGameGuildsRecommendBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, the outermost view of the inflated layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView ivGame1;

  @NonNull
  public final ImageView ivGame2;

  @NonNull
  public final ImageView ivGuildsIcon;

  @NonNull
  public final TextView tvGamePlaceHolder;

  @NonNull
  public final TextView tvGuildsContribute;

  @NonNull
  public final TextView tvGuildsName;

  @NonNull
  public final TextView tvGuildsNum;

  @NonNull
  public final TextView tvJoin;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null; each field is then fixed for the life of the binding.
   */
  private ItemOutsideGameGuildsRecommendBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline1, @NonNull Guideline guideline2, @NonNull ImageView ivGame1,
      @NonNull ImageView ivGame2, @NonNull ImageView ivGuildsIcon,
      @NonNull TextView tvGamePlaceHolder, @NonNull TextView tvGuildsContribute,
      @NonNull TextView tvGuildsName, @NonNull TextView tvGuildsNum, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.ivGame1 = ivGame1;
    this.ivGame2 = ivGame2;
    this.ivGuildsIcon = ivGuildsIcon;
    this.tvGamePlaceHolder = tvGamePlaceHolder;
    this.tvGuildsContribute = tvGuildsContribute;
    this.tvGuildsName = tvGuildsName;
    this.tvGuildsNum = tvGuildsNum;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's own layout_* attributes get no parent
   * to build layout params from.
   */
  @NonNull
  public static ItemOutsideGameGuildsRecommendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideGameGuildsRecommendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent with attach set to false so the inflater can still build layout params for
    // the parent's type, then does any attaching itself below; this keeps one inflate path for
    // both cases.
    View root = inflater.inflate(R.layout.item_outside_game_guilds_recommend, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideGameGuildsRecommendBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // failed.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first gap; for example, if guideline1 resolves
      // but guideline2 does not, id equals R.id.guideline2 at the break and the error reports that
      // name.
      id = R.id.guideline1;
      Guideline guideline1 = rootView.findViewById(id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.ivGame1;
      ImageView ivGame1 = rootView.findViewById(id);
      if (ivGame1 == null) {
        break missingId;
      }

      id = R.id.ivGame2;
      ImageView ivGame2 = rootView.findViewById(id);
      if (ivGame2 == null) {
        break missingId;
      }

      id = R.id.ivGuildsIcon;
      ImageView ivGuildsIcon = rootView.findViewById(id);
      if (ivGuildsIcon == null) {
        break missingId;
      }

      id = R.id.tvGamePlaceHolder;
      TextView tvGamePlaceHolder = rootView.findViewById(id);
      if (tvGamePlaceHolder == null) {
        break missingId;
      }

      id = R.id.tvGuildsContribute;
      TextView tvGuildsContribute = rootView.findViewById(id);
      if (tvGuildsContribute == null) {
        break missingId;
      }

      id = R.id.tvGuildsName;
      TextView tvGuildsName = rootView.findViewById(id);
      if (tvGuildsName == null) {
        break missingId;
      }

      id = R.id.tvGuildsNum;
      TextView tvGuildsNum = rootView.findViewById(id);
      if (tvGuildsNum == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout itself; any other root type
      // throws ClassCastException here rather than the missing-view error.
      return new ItemOutsideGameGuildsRecommendBinding((ConstraintLayout) rootView, guideline1,
          guideline2, ivGame1, ivGame2, ivGuildsIcon, tvGamePlaceHolder, tvGuildsContribute,
          tvGuildsName, tvGuildsNum, tvJoin);
    }
    // Turns the numeric id into its full resource name and appends it to the decoded message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.decode("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
