package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessLayoutPropsItem3Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProps;

  @NonNull
  public final ImageView ivPropsBg;

  @NonNull
  public final TextView tvPropsName;

  @NonNull
  public final TextView tvPropsTag;

  private WanGameBusinessLayoutPropsItem3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivProps, @NonNull ImageView ivPropsBg, @NonNull TextView tvPropsName,
      @NonNull TextView tvPropsTag) {
    this.rootView = rootView;
    this.ivProps = ivProps;
    this.ivPropsBg = ivPropsBg;
    this.tvPropsName = tvPropsName;
    this.tvPropsTag = tvPropsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutPropsItem3Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessLayoutPropsItem3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.wan_game_business_layout_props_item_3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessLayoutPropsItem3Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivProps;
      ImageView ivProps = rootView.findViewById(id);
      if (ivProps == null) {
        break missingId;
      }

      id = R.id.ivPropsBg;
      ImageView ivPropsBg = rootView.findViewById(id);
      if (ivPropsBg == null) {
        break missingId;
      }

      id = R.id.tvPropsName;
      TextView tvPropsName = rootView.findViewById(id);
      if (tvPropsName == null) {
        break missingId;
      }

      id = R.id.tvPropsTag;
      TextView tvPropsTag = rootView.findViewById(id);
      if (tvPropsTag == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutPropsItem3Binding((ConstraintLayout) rootView, ivProps,
          ivPropsBg, tvPropsName, tvPropsTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.decode("").concat(missingId));
  }
}
