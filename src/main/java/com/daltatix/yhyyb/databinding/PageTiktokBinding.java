/*
 * Gives typed access to the views of the page_tiktok layout, whose root is itself a StatusLayout.
 * bind finds the Lottie animation view and the ViewPager2 by ID and reuses the root for the
 * statusLayout field. It throws NullPointerException naming the first ID that is missing.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.daltatix.yhyyb.R;
import com.daltatix.yhyyb.views.StatusLayout;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

public final class PageTiktokBinding implements ViewBinding {
  @NonNull
  private final StatusLayout rootView;

  @NonNull
  public final LottieAnimationView laGuide;

  /**
   * Not looked up by ID: bind assigns the root view itself, so this field and getRoot return the
   * same object.
   */
  @NonNull
  public final StatusLayout statusLayout;

  @NonNull
  public final ViewPager2 vpTiktok;

  private PageTiktokBinding(@NonNull StatusLayout rootView, @NonNull LottieAnimationView laGuide,
      @NonNull StatusLayout statusLayout, @NonNull ViewPager2 vpTiktok) {
    this.rootView = rootView;
    this.laGuide = laGuide;
    this.statusLayout = statusLayout;
    this.vpTiktok = vpTiktok;
  }

  @Override
  @NonNull
  public StatusLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageTiktokBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageTiktokBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.page_tiktok, parent, false);
    // parent must be non-null when attachToParent is true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageTiktokBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.laGuide;
      LottieAnimationView laGuide = rootView.findViewById(id);
      if (laGuide == null) {
        break missingId;
      }

      // No lookup or null check: the root view fills this field, and the cast throws
      // ClassCastException if page_tiktok's root is not a StatusLayout.
      StatusLayout statusLayout = (StatusLayout) rootView;

      id = R.id.vpTiktok;
      ViewPager2 vpTiktok = rootView.findViewById(id);
      if (vpTiktok == null) {
        break missingId;
      }

      return new PageTiktokBinding((StatusLayout) rootView, laGuide, statusLayout, vpTiktok);
    }
    // Reached only through a break; id holds laGuide's or vpTiktok's ID, whichever lookup failed
    // first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
