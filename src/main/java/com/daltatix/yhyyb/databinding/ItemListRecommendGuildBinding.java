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
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

/**
 * Binding for item_list_recommend_guild; all eleven child views are required, and any one missing
 * aborts bind.
 */
public final class ItemListRecommendGuildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cdGuildIcon;

  @NonNull
  public final ConstraintLayout clGuildsIntroduction;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final ImageView ivGuildIcon;

  @NonNull
  public final ImageView ivJoin;

  @NonNull
  public final TextView tvGuildsIntroduction;

  @NonNull
  public final TextView tvGuildsName;

  @NonNull
  public final TextView tvGuildsNum;

  @NonNull
  public final TextView tvGuildsPresident;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final View vJoin;

  private ItemListRecommendGuildBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cdGuildIcon, @NonNull ConstraintLayout clGuildsIntroduction,
      @NonNull ImageView ivArrow, @NonNull ImageView ivGuildIcon, @NonNull ImageView ivJoin,
      @NonNull TextView tvGuildsIntroduction, @NonNull TextView tvGuildsName,
      @NonNull TextView tvGuildsNum, @NonNull TextView tvGuildsPresident,
      @NonNull TextView tvJoin, @NonNull View vJoin) {
    this.rootView = rootView;
    this.cdGuildIcon = cdGuildIcon;
    this.clGuildsIntroduction = clGuildsIntroduction;
    this.ivArrow = ivArrow;
    this.ivGuildIcon = ivGuildIcon;
    this.ivJoin = ivJoin;
    this.tvGuildsIntroduction = tvGuildsIntroduction;
    this.tvGuildsName = tvGuildsName;
    this.tvGuildsNum = tvGuildsNum;
    this.tvGuildsPresident = tvGuildsPresident;
    this.tvJoin = tvJoin;
    this.vJoin = vJoin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListRecommendGuildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListRecommendGuildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens below so the view is never added
    // twice.
    View root = inflater.inflate(R.layout.item_list_recommend_guild, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListRecommendGuildBinding bind(@NonNull View rootView) {
    int id;
    // Views are looked up in declaration order and the first one not found ends the search, so
    // later ids are never checked.
    missingId: {
      id = R.id.cdGuildIcon;
      CardView cdGuildIcon = rootView.findViewById(id);
      if (cdGuildIcon == null) {
        break missingId;
      }

      id = R.id.clGuildsIntroduction;
      // The nested ConstraintLayout is found by id like the leaf views, so it must carry its id in
      // the layout.
      ConstraintLayout clGuildsIntroduction = rootView.findViewById(id);
      if (clGuildsIntroduction == null) {
        break missingId;
      }

      id = R.id.ivArrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.ivGuildIcon;
      ImageView ivGuildIcon = rootView.findViewById(id);
      if (ivGuildIcon == null) {
        break missingId;
      }

      id = R.id.ivJoin;
      ImageView ivJoin = rootView.findViewById(id);
      if (ivJoin == null) {
        break missingId;
      }

      id = R.id.tvGuildsIntroduction;
      TextView tvGuildsIntroduction = rootView.findViewById(id);
      if (tvGuildsIntroduction == null) {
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

      id = R.id.tvGuildsPresident;
      TextView tvGuildsPresident = rootView.findViewById(id);
      if (tvGuildsPresident == null) {
        break missingId;
      }

      id = R.id.tvJoin;
      TextView tvJoin = rootView.findViewById(id);
      if (tvJoin == null) {
        break missingId;
      }

      id = R.id.vJoin;
      // Looked up as a plain View, so any widget type with this id satisfies the check.
      View vJoin = rootView.findViewById(id);
      if (vJoin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemListRecommendGuildBinding((ConstraintLayout) rootView, cdGuildIcon,
          clGuildsIntroduction, ivArrow, ivGuildIcon, ivJoin, tvGuildsIntroduction, tvGuildsName,
          tvGuildsNum, tvGuildsPresident, tvJoin, vJoin);
    }
    // id still holds the value set just before the failing lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
