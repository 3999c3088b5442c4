/*
 * Binds the page_game_list_v2_more layout, whose root is a ConstraintLayout, to seven typed child
 * views, including a tab layout and a ViewPager2. inflate creates the layout and passes its root
 * to bind. bind looks each child up by id in a fixed order and returns a new instance only when
 * all seven are found. Otherwise it throws a NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.views.MinAbleTabLayout;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class PageGameListV2MoreBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContentView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final MinAbleTabLayout tbCategory;

  @NonNull
  public final TextView tvTitle;

  /**
   * A plain View under the id v1; only the View type is known here.
   */
  @NonNull
  public final View v1;

  @NonNull
  public final ViewPager2 vpCategory;

  private PageGameListV2MoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContentView, @NonNull ImageView ivBack,
      @NonNull StatusLayout statusLayout, @NonNull MinAbleTabLayout tbCategory,
      @NonNull TextView tvTitle, @NonNull View v1, @NonNull ViewPager2 vpCategory) {
    this.rootView = rootView;
    this.clContentView = clContentView;
    this.ivBack = ivBack;
    this.statusLayout = statusLayout;
    this.tbCategory = tbCategory;
    this.tvTitle = tvTitle;
    this.v1 = v1;
    this.vpCategory = vpCategory;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameListV2MoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameListV2MoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; the root is added to it afterwards when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.page_game_list_v2_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameListV2MoreBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported below.
    int id;
    // A failed lookup breaks out of this labeled block with id left on that view, and control
    // jumps to the throw below. Lookups run from clContentView to vpCategory, so if both
    // tbCategory and vpCategory were missing, only tbCategory would be reported.
    missingId: {
      id = R.id.clContentView;
      ConstraintLayout clContentView = rootView.findViewById(id);
      if (clContentView == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      StatusLayout statusLayout = rootView.findViewById(id);
      if (statusLayout == null) {
        break missingId;
      }

      id = R.id.tbCategory;
      MinAbleTabLayout tbCategory = rootView.findViewById(id);
      if (tbCategory == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.vpCategory;
      ViewPager2 vpCategory = rootView.findViewById(id);
      if (vpCategory == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the root is cast to ConstraintLayout, so
      // any other root type throws ClassCastException.
      return new PageGameListV2MoreBinding((ConstraintLayout) rootView, clContentView, ivBack,
          statusLayout, tbCategory, tvTitle, v1, vpCategory);
    }
    // Reached only through a break, with id holding the resource that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
