/*
 * Wraps the layout wan_game_business_item_enhanced_redpacket_sidebar_props, a ConstraintLayout
 * root holding two images, a StrokeTextView count and a tag text view. The inflate overloads
 * inflate the layout and delegate to bind. bind checks the four children in order and returns a
 * binding holding every one of them, or throws naming the first that is absent.
 */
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
import com.daltatix.yhyyb.game.bussiness.widget.StrokeTextView;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class WanGameBusinessItemEnhancedRedpacketSidebarPropsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivProps;

  @NonNull
  public final ImageView ivPropsBg;

  @NonNull
  public final StrokeTextView tvNum;

  @NonNull
  public final TextView tvPropsTag;

  private WanGameBusinessItemEnhancedRedpacketSidebarPropsBinding(
      @NonNull ConstraintLayout rootView, @NonNull ImageView ivProps, @NonNull ImageView ivPropsBg,
      @NonNull StrokeTextView tvNum, @NonNull TextView tvPropsTag) {
    this.rootView = rootView;
    this.ivProps = ivProps;
    this.ivPropsBg = ivPropsBg;
    this.tvNum = tvNum;
    this.tvPropsTag = tvPropsTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessItemEnhancedRedpacketSidebarPropsBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessItemEnhancedRedpacketSidebarPropsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root itself for bind. When attachToParent is true,
    // the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.wan_game_business_item_enhanced_redpacket_sidebar_props, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessItemEnhancedRedpacketSidebarPropsBinding bind(
      @NonNull View rootView) {
    int id;
    // The labeled block acts as an early exit: every null lookup breaks to the throw below with id
    // set to the view that failed. If ivProps is found but ivPropsBg is not, id is R.id.ivPropsBg
    // and tvNum and tvPropsTag are never searched.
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

      id = R.id.tvNum;
      StrokeTextView tvNum = rootView.findViewById(id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tvPropsTag;
      TextView tvPropsTag = rootView.findViewById(id);
      if (tvPropsTag == null) {
        break missingId;
      }

      // All four children were found, so none of the fields is null; the root must be a
      // ConstraintLayout for this cast.
      return new WanGameBusinessItemEnhancedRedpacketSidebarPropsBinding((ConstraintLayout) rootView,
          ivProps, ivPropsBg, tvNum, tvPropsTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==") .concat(missingId));
  }
}
