/*
 * Binds the page_game_splash layout, exposing a ConstraintLayout root with five FrameLayouts (game
 * container, launch, launch-for-ad, normal and preload), a LottieAnimationView and a TextView
 * tagged tvEcpmTag. Callers go through either inflate overload, which inflates the layout,
 * attaches it to a parent only if asked, and hands the root to bind. bind resolves all seven
 * children in declaration order and throws NullPointerException naming the first id it cannot
 * find, so a returned binding never holds a null view.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringDecoder;

public final class PageGameSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout flGameContainer;

  @NonNull
  public final FrameLayout flLaunch;

  @NonNull
  public final FrameLayout flLaunch4Ad;

  @NonNull
  public final FrameLayout flNormal;

  @NonNull
  public final FrameLayout flPreLoad;

  @NonNull
  public final LottieAnimationView laPreLoading;

  @NonNull
  public final TextView tvEcpmTag;

  /**
   * Private so that construction goes only through bind, which has already checked every view for
   * null.
   */
  private PageGameSplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout flGameContainer, @NonNull FrameLayout flLaunch,
      @NonNull FrameLayout flLaunch4Ad, @NonNull FrameLayout flNormal,
      @NonNull FrameLayout flPreLoad, @NonNull LottieAnimationView laPreLoading,
      @NonNull TextView tvEcpmTag) {
    this.rootView = rootView;
    this.flGameContainer = flGameContainer;
    this.flLaunch = flLaunch;
    this.flLaunch4Ad = flLaunch4Ad;
    this.flNormal = flNormal;
    this.flPreLoad = flPreLoad;
    this.laPreLoading = laPreLoading;
    this.tvEcpmTag = tvEcpmTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageGameSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageGameSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the splash root itself; parent, if given, only supplies layout
    // params here.
    View root = inflater.inflate(R.layout.page_game_splash, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGameSplashBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the code after this block, carrying the failing id; the seven
    // checks below each follow the same pattern.
    missingId: {
      id = R.id.flGameContainer;
      FrameLayout flGameContainer = rootView.findViewById(id);
      if (flGameContainer == null) {
        break missingId;
      }

      // Checks stop at the first gap: if flLaunch and tvEcpmTag were both missing, only flLaunch
      // would be reported and tvEcpmTag would never be looked up.
      id = R.id.flLaunch;
      FrameLayout flLaunch = rootView.findViewById(id);
      if (flLaunch == null) {
        break missingId;
      }

      id = R.id.flLaunch4Ad;
      FrameLayout flLaunch4Ad = rootView.findViewById(id);
      if (flLaunch4Ad == null) {
        break missingId;
      }

      id = R.id.flNormal;
      FrameLayout flNormal = rootView.findViewById(id);
      if (flNormal == null) {
        break missingId;
      }

      id = R.id.flPreLoad;
      FrameLayout flPreLoad = rootView.findViewById(id);
      if (flPreLoad == null) {
        break missingId;
      }

      id = R.id.laPreLoading;
      // The element with this id must be a LottieAnimationView or a subclass of it, since
      // findViewById's return is cast to the variable type.
      LottieAnimationView laPreLoading = rootView.findViewById(id);
      if (laPreLoading == null) {
        break missingId;
      }

      id = R.id.tvEcpmTag;
      TextView tvEcpmTag = rootView.findViewById(id);
      if (tvEcpmTag == null) {
        break missingId;
      }

      // The root is cast, so the layout's top element must be a ConstraintLayout.
      return new PageGameSplashBinding((ConstraintLayout) rootView, flGameContainer, flLaunch,
          flLaunch4Ad, flNormal, flPreLoad, laPreLoading, tvEcpmTag);
    }
    // The failing id becomes its resource name, appended to a prefix from StringDecoder for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringDecoder.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
