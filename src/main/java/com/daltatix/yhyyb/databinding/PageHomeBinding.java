/*
 * Binds the page_home layout: a ConstraintLayout root exposed as homeView, a bottom divider, the
 * project's HomeBottomTabView, a ViewPager2 and an ImageView ivCplTabGuide. The inflate overloads
 * inflate without attaching, attach only on request, and pass the root to bind. bind looks up four
 * children and casts the root for homeView, throwing NullPointerException naming the first missing
 * id.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.home.HomeBottomTabView;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class PageHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final HomeBottomTabView homeBottomTabView;

  /**
   * The same object as rootView, taken from the root rather than looked up, so bind never reports
   * it missing.
   */
  @NonNull
  public final ConstraintLayout homeView;

  @NonNull
  public final ViewPager2 homeViewPager;

  @NonNull
  public final ImageView ivCplTabGuide;

  private PageHomeBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull HomeBottomTabView homeBottomTabView, @NonNull ConstraintLayout homeView,
      @NonNull ViewPager2 homeViewPager, @NonNull ImageView ivCplTabGuide) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.homeBottomTabView = homeBottomTabView;
    this.homeView = homeView;
    this.homeViewPager = homeViewPager;
    this.ivCplTabGuide = ivCplTabGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the page root itself rather than parent.
    View root = inflater.inflate(R.layout.page_home, parent, false);
    if (attachToParent) {
      // parent must not be null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null lookup breaks here with id still naming the view that was not found.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = rootView.findViewById(id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.homeBottomTabView;
      HomeBottomTabView homeBottomTabView = rootView.findViewById(id);
      if (homeBottomTabView == null) {
        break missingId;
      }

      // The cast runs after bottomLine and homeBottomTabView are found, so a root that is not a
      // ConstraintLayout throws ClassCastException only once those two are present.
      ConstraintLayout homeView = (ConstraintLayout) rootView;

      // The resource id is home_view_pager while the field is homeViewPager, so a missing pager is
      // reported under the name home_view_pager.
      id = R.id.home_view_pager;
      ViewPager2 homeViewPager = rootView.findViewById(id);
      if (homeViewPager == null) {
        break missingId;
      }

      id = R.id.ivCplTabGuide;
      ImageView ivCplTabGuide = rootView.findViewById(id);
      if (ivCplTabGuide == null) {
        break missingId;
      }

      // rootView is passed twice, once as the private root and once as the public homeView field.
      return new PageHomeBinding((ConstraintLayout) rootView, bottomLine, homeBottomTabView,
          homeView, homeViewPager, ivCplTabGuide);
    }
    // The failing id is resolved to its resource name and appended to a message prefix from
    // StringDecoder.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
