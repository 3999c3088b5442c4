/*
 * Wraps the splash loading layout so callers get its child views without repeated findViewById
 * calls. inflate builds R.layout.layout_splash_loading and passes the root to bind. bind looks up
 * the banner, img and laProgress children by id and keeps them in final fields. Every inflate path
 * ends in bind, so the result is either a fully populated binding or an exception. A missing child
 * raises NullPointerException naming its resource, and a root that is not a ConstraintLayout fails
 * the cast in bind.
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

import com.airbnb.lottie.LottieAnimationView;
import com.daltatix.yhyyb.R;
import com.talratra.guang.adsource.mediatomsource.StringHelper;
import com.youth.banner.Banner;

public final class LayoutSplashLoadingBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    private LayoutSplashLoadingBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
                                       @NonNull ImageView img, @NonNull LottieAnimationView laProgress) {
        this.rootView = rootView;
        this.banner = banner;
        this.img = img;
        this.laProgress = laProgress;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutSplashLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a container and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSplashLoadingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                                     boolean attachToParent) {
        // Inflating against parent with attach false lets the inflater build layout params from
        // parent without adding the view; the addView below attaches it. When attachToParent is
        // true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.layout_splash_loading, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSplashLoadingBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        // For example, if banner is found but img is not, id was last set to R.id.img before the
        // break, so the thrown message names the img resource.
        missingId:
        {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.img;
            ImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            id = R.id.laProgress;
            LottieAnimationView laProgress = rootView.findViewById(id);
            if (laProgress == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout; otherwise a ClassCastException is thrown
            // instead of the missing-view error.
            return new LayoutSplashLoadingBinding((ConstraintLayout) rootView, banner, img, laProgress);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message prefix comes from StringHelper.fetchValue, and the full resource name from
        // getResourceName is appended to it.
        throw new NullPointerException(StringHelper.fetchValue("e15FRFFXVRVKU0ZDXkpcVhVOX1JBF09QRl0Yf3MMFw==").concat(missingId));
    }

    public final @NonNull Banner banner;
    public final @NonNull ImageView img;
    public final @NonNull LottieAnimationView laProgress;
}
