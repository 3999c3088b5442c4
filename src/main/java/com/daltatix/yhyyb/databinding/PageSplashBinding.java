/*
 * Binds the views of the page_splash layout to typed final fields on a ConstraintLayout root.
 * inflate builds the tree from that layout, attaches it to a parent only when attachToParent is
 * true, and then calls bind. bind looks up the banner, the two frame layouts, the image, the
 * Lottie progress view and the tvEcpmTag text view in declaration order. If all six are found,
 * bind builds the binding; otherwise it throws a NullPointerException naming the first id that
 * returned null.
 */
package com.daltatix.yhyyb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;
import com.youth.banner.Banner;

public final class PageSplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final FrameLayout flLaunch;

  @NonNull
  public final FrameLayout flLaunch4Ad;

  @NonNull
  public final ImageView img;

  @NonNull
  public final LottieAnimationView laProgress;

  @NonNull
  public final TextView tvEcpmTag;

  /**
   * flLaunch and flLaunch4Ad are both FrameLayout, so swapping their arguments here or in bind
   * would compile and quietly bind each field to the other view.
   */
  private PageSplashBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull FrameLayout flLaunch, @NonNull FrameLayout flLaunch4Ad, @NonNull ImageView img,
      @NonNull LottieAnimationView laProgress, @NonNull TextView tvEcpmTag) {
    this.rootView = rootView;
    this.banner = banner;
    this.flLaunch = flLaunch;
    this.flLaunch4Ad = flLaunch4Ad;
    this.img = img;
    this.laProgress = laProgress;
    this.tvEcpmTag = tvEcpmTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageSplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false for attachToRoot means the parent, if present, only supplies layout
    // parameters, and the returned view is the layout's root rather than the parent.
    View root = inflater.inflate(R.layout.page_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageSplashBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. A null result breaks out of the block, skips the remaining
    // lookups and the constructor, and reaches the exception with id set to that view.
    missingId: {
      id = R.id.banner;
      Banner banner = rootView.findViewById(R.id.banner);
      if (banner == null) {
        break missingId;
      }

      id = R.id.flLaunch;
      FrameLayout flLaunch = rootView.findViewById(R.id.flLaunch);
      if (flLaunch == null) {
        break missingId;
      }

      id = R.id.flLaunch4Ad;
      // This lookup is separate from the flLaunch lookup, and each id must exist in the layout;
      // one frame being present does not satisfy the other.
      FrameLayout flLaunch4Ad = rootView.findViewById(R.id.flLaunch4Ad);
      if (flLaunch4Ad == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        break missingId;
      }

      id = R.id.laProgress;
      LottieAnimationView laProgress = rootView.findViewById(R.id.laProgress);
      if (laProgress == null) {
        break missingId;
      }

      id = R.id.tvEcpmTag;
      TextView tvEcpmTag = rootView.findViewById(R.id.tvEcpmTag);
      if (tvEcpmTag == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned non-null views. The cast fails
      // with ClassCastException if the layout's root is not a ConstraintLayout.
      return new PageSplashBinding((ConstraintLayout) rootView, banner, flLaunch, flLaunch4Ad, img,
          laProgress, tvEcpmTag);
    }
    // The exception message is the prefix returned by StringHelper.fetchValue followed by the full
    // resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
  }
}
