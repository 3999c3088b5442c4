/*
 * Native ad view for a layout with a marquee effect. The constructor finds the marquee view in the
 * root view, applies the style, adds fixed colour sets for styles 2 and 3, and starts the
 * animation. Getters map this layout's IDs onto the base view's slots, and the title, icon and
 * image slots return null. Visibility changes refresh the marquee, and initRenderer loads banner
 * images into the image container.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.talratra.guang.R;
import com.talratra.guang.pack.view.AdMarqueeView;

public class MarqueeNativeAdView extends BaseNativeAdView {

    /**
     * Null when the layout has no adMarqueeView; the constructor then skips all marquee setup.
     */
    private final View marqueeView;

    public MarqueeNativeAdView(Context context, ViewGroup parent, int marqueeStyle) {
        super(context, parent);
        marqueeView = rootView.findViewById(R.id.adMarqueeView);
        // The found view is cast to AdMarqueeView, so that ID must belong to an AdMarqueeView.
        if (marqueeView != null) {
            ((AdMarqueeView) marqueeView).setAdMarqueeViewStyle(marqueeStyle);
            // Style 2 sets one colour array and style 3 sets two; any other style value only sets
            // the style.
            if (marqueeStyle == 2) {
                ((AdMarqueeView) marqueeView).setColors(new int[]{-13312, -13312});
            } else if (marqueeStyle == 3) {
                ((AdMarqueeView) marqueeView).setMultiColors(new int[]{-40033, -569857, -7048707}, new int[]{-5966677, -786638, -22433});
            }
            MarqueeAnimUtils.startMarquee(marqueeView);
        }
    }

    @Override
    public TextView getActionButton() {
        // The action button and the click view both resolve to tv_ad_btn, so the button is the
        // click target.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getTagIcon() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public TextView getAdTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getTitleView() {
        // This layout supplies no title, icon or image view, so these slots return null.
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    @NonNull
    @Override
    public View getClickView() {
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public ImageView getImageView() {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_11;
    }

    @Override
    public View getCloseButton() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        super.onVisibilityChanged(visible);
        // Runs after the base handling and passes marqueeView even when it is null.
        MarqueeAnimUtils
                .updateMarquee(marqueeView);
    }

    @Nullable
    @Override
    public ViewGroup getShakeContainer() {
        return rootView.findViewById(R.id.fl_shake_group);
    }

    @Override
    public void initRenderer() {
        // Images are loaded by a BannerImageLoader bound to the fl_ad_img container.
        setImageLoader(new BannerImageLoader(getBannerContainer()));
    }
}
