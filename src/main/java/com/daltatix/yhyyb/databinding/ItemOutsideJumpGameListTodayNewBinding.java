/*
 * Wraps a view tree inflated from the item_outside_jump_game_list_today_new layout so callers get
 * typed, non-null references to its cards, images, texts and background view. The inflate
 * overloads inflate the layout and hand the root to bind, which looks up each child by id in a
 * fixed order. bind either returns a fully populated instance or throws on the first id it cannot
 * find. The instance holds no state beyond these final references, so it can be kept for the life
 * of the inflated views.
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

/**
 * Instances exist only through bind, so every public field is guaranteed to point at a view found
 * under the same root.
 */
public final class ItemOutsideJumpGameListTodayNewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the return type to ConstraintLayout
   * for callers.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdGame1;

  @NonNull
  public final CardView cdGame2;

  @NonNull
  public final CardView cdGame3;

  @NonNull
  public final CardView cdGame4;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGame1;

  @NonNull
  public final ImageView ivGame2;

  @NonNull
  public final ImageView ivGame3;

  @NonNull
  public final ImageView ivGame4;

  @NonNull
  public final ImageView ivTag;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvGame1;

  @NonNull
  public final TextView tvGame2;

  @NonNull
  public final TextView tvGame3;

  @NonNull
  public final TextView tvGame4;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final View vBg;

  /**
   * Private so that the lookup checks in bind cannot be bypassed; it only stores the references it
   * is given.
   */
  private ItemOutsideJumpGameListTodayNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdGame1, @NonNull CardView cdGame2, @NonNull CardView cdGame3,
      @NonNull CardView cdGame4, @NonNull ImageView ivArrow, @NonNull ImageView ivGame1,
      @NonNull ImageView ivGame2, @NonNull ImageView ivGame3, @NonNull ImageView ivGame4,
      @NonNull ImageView ivTag, @NonNull ImageView ivTitle, @NonNull TextView tvGame1,
      @NonNull TextView tvGame2, @NonNull TextView tvGame3, @NonNull TextView tvGame4,
      @NonNull TextView tvMore, @NonNull TextView tvTime, @NonNull View vBg) {
    this.rootView = rootView;
    this.cdGame1 = cdGame1;
    this.cdGame2 = cdGame2;
    this.cdGame3 = cdGame3;
    this.cdGame4 = cdGame4;
    this.ivArrow = ivArrow;
    this.ivGame1 = ivGame1;
    this.ivGame2 = ivGame2;
    this.ivGame3 = ivGame3;
    this.ivGame4 = ivGame4;
    this.ivTag = ivTag;
    this.ivTitle = ivTitle;
    this.tvGame1 = tvGame1;
    this.tvGame2 = tvGame2;
    this.tvGame3 = tvGame3;
    this.tvGame4 = tvGame4;
    this.tvMore = tvMore;
    this.tvTime = tvTime;
    this.vBg = vBg;
  }

  /**
   * Returns the same ConstraintLayout that bind cast from the view it was given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as passing a null parent and false, so the root is created without parent-derived layout
   * params and is not attached anywhere.
   */
  @NonNull
  public static ItemOutsideJumpGameListTodayNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Callers that attach later should still pass the intended parent with attachToParent false so
   * the root gets layout params suited to that parent.
   */
  @NonNull
  public static ItemOutsideJumpGameListTodayNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false always returns the layout root itself, which bind
    // requires; attaching here would instead return the parent.
    View root = inflater.inflate(R.layout.item_outside_jump_game_list_today_new, parent, false);
    // When attachToParent is true, parent must be non-null, because it is dereferenced directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideJumpGameListTodayNewBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so after a failed lookup it names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this block, skipping the constructor call and falling
    // through to the throw below; reaching the return means all seventeen child lookups succeeded.
    missingId: {
      id = R.id.cdGame1;
      // findViewById searches rootView and its descendants; a view found but of another class
      // makes this cast throw ClassCastException instead of reaching the null check.
      CardView cdGame1 = (CardView) rootView.findViewById(id);
      if (cdGame1 == null) {
        break missingId;
      }

      id = R.id.cdGame2;
      CardView cdGame2 = (CardView) rootView.findViewById(id);
      if (cdGame2 == null) {
        break missingId;
      }

      id = R.id.cdGame3;
      CardView cdGame3 = (CardView) rootView.findViewById(id);
      if (cdGame3 == null) {
        break missingId;
      }

      id = R.id.cdGame4;
      CardView cdGame4 = (CardView) rootView.findViewById(id);
      if (cdGame4 == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = (ImageView) rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivGame1;
      ImageView ivGame1 = (ImageView) rootView.findViewById(id);
      if (ivGame1 == null) {
        break missingId;
      }

      id = R.id.ivGame2;
      ImageView ivGame2 = (ImageView) rootView.findViewById(id);
      if (ivGame2 == null) {
        break missingId;
      }

      id = R.id.ivGame3;
      ImageView ivGame3 = (ImageView) rootView.findViewById(id);
      if (ivGame3 == null) {
        break missingId;
      }

      id = R.id.ivGame4;
      ImageView ivGame4 = (ImageView) rootView.findViewById(id);
      if (ivGame4 == null) {
        break missingId;
      }

      id = R.id.ivTag;
      ImageView ivTag = (ImageView) rootView.findViewById(id);
      if (ivTag == null) {
        break missingId;
      }

      id = R.id.ivTitle;
      ImageView ivTitle = (ImageView) rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.tvGame1;
      TextView tvGame1 = (TextView) rootView.findViewById(id);
      if (tvGame1 == null) {
        break missingId;
      }

      id = R.id.tvGame2;
      TextView tvGame2 = (TextView) rootView.findViewById(id);
      if (tvGame2 == null) {
        break missingId;
      }

      id = R.id.tvGame3;
      TextView tvGame3 = (TextView) rootView.findViewById(id);
      if (tvGame3 == null) {
        break missingId;
      }

      id = R.id.tvGame4;
      TextView tvGame4 = (TextView) rootView.findViewById(id);
      if (tvGame4 == null) {
        break missingId;
      }

      id = R.id.tvMore;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vBg;
      // Looked up as a plain View, so any view class with this id is accepted and no cast can
      // fail.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException after
      // all child lookups have passed.
      return new ItemOutsideJumpGameListTodayNewBinding((ConstraintLayout) rootView, cdGame1,
          cdGame2, cdGame3, cdGame4, ivArrow, ivGame1, ivGame2, ivGame3, ivGame4, ivTag, ivTitle,
          tvGame1, tvGame2, tvGame3, tvGame4, tvMore, tvTime, vBg);
    }
    // Converts the numeric id of the first missing view into its full resource name, for example
    // the name for R.id.tvMore if every earlier lookup succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message is the string returned by StringHelper.fetchValue with the missing
    // resource name appended.
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
