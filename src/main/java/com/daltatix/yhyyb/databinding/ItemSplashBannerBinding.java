/*
 * Wraps the item_splash_banner layout, a ConstraintLayout holding one TextView. inflate inflates
 * the layout and passes its root to bind, which finds tvBanner by id. bind builds the binding when
 * that view exists. Otherwise it throws a NullPointerException carrying the missing resource name.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;

/**
 * Created only through bind, so tvBanner always refers to a view under rootView.
 */
public final class ItemSplashBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvBanner;

  /**
   * Private so that only bind, after a successful lookup, can create instances.
   */
  private ItemSplashBannerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvBanner) {
    this.rootView = rootView;
    this.tvBanner = tvBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSplashBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true; inflating unattached ensures bind
   * receives the layout root itself.
   */
  @NonNull
  public static ItemSplashBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_splash_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSplashBannerBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block, skipping the return and falling through to the
    // throw.
    missingId: {
      id = R.id.tvBanner;
      TextView tvBanner = (TextView) rootView.findViewById(id);
      if (tvBanner == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ItemSplashBannerBinding((ConstraintLayout) rootView, tvBanner);
    }
    // id is R.id.tvBanner here, the only lookup, so its resource name is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
