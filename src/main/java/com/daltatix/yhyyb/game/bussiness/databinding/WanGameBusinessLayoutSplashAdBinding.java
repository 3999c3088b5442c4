/*
 * Binds the splash ad layout: a ConstraintLayout root holding a FrameLayout, an ImageView, a
 * LinearLayout and a TextView. Callers either use one of the two inflate overloads, which create
 * the root unattached and then bind it, or call bind on a view they already have. bind resolves
 * the four ids in a fixed order and throws on the first one absent, so a returned binding never
 * holds a null field.
 */
package com.daltatix.yhyyb.game.bussiness.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.daltatix.yhyyb.game.bussiness.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class WanGameBusinessLayoutSplashAdBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flSplash4Ad;

  @NonNull
  public final ImageView ivSplashAdLogo;

  @NonNull
  public final LinearLayout llLogo4Ad;

  @NonNull
  public final TextView tvSplashAdName;

  private WanGameBusinessLayoutSplashAdBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flSplash4Ad, @NonNull ImageView ivSplashAdLogo,
      @NonNull LinearLayout llLogo4Ad, @NonNull TextView tvSplashAdName) {
    this.rootView = rootView;
    this.flSplash4Ad = flSplash4Ad;
    this.ivSplashAdLogo = ivSplashAdLogo;
    this.llLogo4Ad = llLogo4Ad;
    this.tvSplashAdName = tvSplashAdName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WanGameBusinessLayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WanGameBusinessLayoutSplashAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view by hand keeps the return value the inflated root rather
    // than the parent, and bind needs that root for its cast.
    View root = inflater.inflate(R.layout.wan_game_business_layout_splash_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WanGameBusinessLayoutSplashAdBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order flSplash4Ad, ivSplashAdLogo, llLogo4Ad, tvSplashAdName. If the
    // first two are found and llLogo4Ad is not, the break leaves id at R.id.llLogo4Ad.
    missingId: {
      id = R.id.flSplash4Ad;
      FrameLayout flSplash4Ad = rootView.findViewById(id);
      if (flSplash4Ad == null) {
        break missingId;
      }

      id = R.id.ivSplashAdLogo;
      ImageView ivSplashAdLogo = rootView.findViewById(id);
      if (ivSplashAdLogo == null) {
        break missingId;
      }

      id = R.id.llLogo4Ad;
      LinearLayout llLogo4Ad = rootView.findViewById(id);
      if (llLogo4Ad == null) {
        break missingId;
      }

      id = R.id.tvSplashAdName;
      TextView tvSplashAdName = rootView.findViewById(id);
      if (tvSplashAdName == null) {
        break missingId;
      }

      return new WanGameBusinessLayoutSplashAdBinding((ConstraintLayout) rootView, flSplash4Ad,
          ivSplashAdLogo, llLogo4Ad, tvSplashAdName);
    }
    // Reached only through a break; the resource name of the failing id is appended to the fetched
    // message prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
