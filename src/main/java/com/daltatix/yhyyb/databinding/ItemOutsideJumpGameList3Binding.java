/*
 * Binds the layout item_outside_jump_game_list_3 and gives typed access to its eleven child views.
 * It matches the list 2 binding except for an extra tvFastMinute text view, which is checked
 * between ivMoney and tvGameName. Both inflate overloads end in bind, which must find every child
 * before a binding exists, so a binding never holds a null view.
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

import com.biz.base.widget.GameScoreRatingBar;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class ItemOutsideJumpGameList3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdGameIcon;

  @NonNull
  public final CardView cdInfoBg;

  @NonNull
  public final ConstraintLayout clMoneyBg;

  @NonNull
  public final GameScoreRatingBar gameScoreRatingBar;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final ImageView ivInfoBg;

  @NonNull
  public final ImageView ivMoney;

  /**
   * Required like the other children: a layout without this id makes bind throw rather than leave
   * the field null.
   */
  @NonNull
  public final TextView tvFastMinute;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvGameSubTitle;

  @NonNull
  public final TextView tvMoney;

  private ItemOutsideJumpGameList3Binding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdGameIcon, @NonNull CardView cdInfoBg,
      @NonNull ConstraintLayout clMoneyBg, @NonNull GameScoreRatingBar gameScoreRatingBar,
      @NonNull ImageView ivGameIcon, @NonNull ImageView ivInfoBg, @NonNull ImageView ivMoney,
      @NonNull TextView tvFastMinute, @NonNull TextView tvGameName,
      @NonNull TextView tvGameSubTitle, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.cdGameIcon = cdGameIcon;
    this.cdInfoBg = cdInfoBg;
    this.clMoneyBg = clMoneyBg;
    this.gameScoreRatingBar = gameScoreRatingBar;
    this.ivGameIcon = ivGameIcon;
    this.ivInfoBg = ivInfoBg;
    this.ivMoney = ivMoney;
    this.tvFastMinute = tvFastMinute;
    this.tvGameName = tvGameName;
    this.tvGameSubTitle = tvGameSubTitle;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOutsideJumpGameList3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root has no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOutsideJumpGameList3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens afterwards by hand so that
    // bind gets the inflated item root itself.
    View root = inflater.inflate(R.layout.item_outside_jump_game_list_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOutsideJumpGameList3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets any failed lookup skip the constructor call and fall through to the
    // error path. At that point id still names the view that was missing.
    missingId: {
      id = R.id.cdGameIcon;
      CardView cdGameIcon = rootView.findViewById(id);
      if (cdGameIcon == null) {
        break missingId;
      }

      id = R.id.cdInfoBg;
      CardView cdInfoBg = rootView.findViewById(id);
      if (cdInfoBg == null) {
        break missingId;
      }

      id = R.id.clMoneyBg;
      ConstraintLayout clMoneyBg = rootView.findViewById(id);
      if (clMoneyBg == null) {
        break missingId;
      }

      id = R.id.gameScoreRatingBar;
      GameScoreRatingBar gameScoreRatingBar = rootView.findViewById(id);
      if (gameScoreRatingBar == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      ImageView ivGameIcon = rootView.findViewById(id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivInfoBg;
      ImageView ivInfoBg = rootView.findViewById(id);
      if (ivInfoBg == null) {
        break missingId;
      }

      id = R.id.ivMoney;
      ImageView ivMoney = rootView.findViewById(id);
      if (ivMoney == null) {
        break missingId;
      }

      id = R.id.tvFastMinute;
      TextView tvFastMinute = rootView.findViewById(id);
      if (tvFastMinute == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = rootView.findViewById(id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameSubTitle;
      TextView tvGameSubTitle = rootView.findViewById(id);
      if (tvGameSubTitle == null) {
        break missingId;
      }

      id = R.id.tvMoney;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new ItemOutsideJumpGameList3Binding((ConstraintLayout) rootView, cdGameIcon, cdInfoBg,
          clMoneyBg, gameScoreRatingBar, ivGameIcon, ivInfoBg, ivMoney, tvFastMinute, tvGameName,
          tvGameSubTitle, tvMoney);
    }
    // Resolves the failing id to a readable resource name, for example one ending in
    // id/tvFastMinute when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Builds the error from the decoded prefix plus the resource name and fails fast instead of
    // returning a partial binding.
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
