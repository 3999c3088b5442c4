/*
 * Renders a native ad layout with a title, a subtitle and a row of images. It has no action
 * button, logo or tag view. The root view serves as both the click view and the banner container.
 * setNativeDate runs the base binding first and then fills the image row.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

import java.util.List;

public class BaseNativeAdViewStyle4 extends BaseNativeAdRender {

  public BaseNativeAdViewStyle4(Context context, ViewGroup adContainer) {
    super(context, adContainer);
  }

  @Override public TextView getActionButton() {
    // This style has no bottom button, logo or tag view. Callers get null.
    return null;
  }

  @Override public ImageView getLogoView() {
    return null;
  }

  @Override public ImageView getTagView() {
    return null;
  }

  @Override public TextView getSubtitleView() {
    return rootView.findViewById(R.id.news_title);
  }

  @Override public ViewGroup getBannerContainer() {
    return rootView;
  }

  @NonNull @Override public View getClickView() {
    return rootView;
  }

  @Override public int getLayoutId() {
    return R.layout.yg_sdk_native_ad_style_4;
  }

  @Override public View getCloseView() {
    return rootView.findViewById(R.id.close_btn);
  }

  @Override public TextView getTitleView() {
    return rootView.findViewById(R.id.news_info);
  }

  @Override public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
    // The base binding runs before the image row is filled.
    super.setNativeDate(baseNativeAd);
    // If the layout has no view with this id, the lookup yields null and the image row is skipped.
    LinearLayout container = rootView.findViewById(R.id.multiple_img_container);
    if (container != null) {
      bindMultipleImages(container, baseNativeAd.getImageUrlList());
    }
  }

  private void bindMultipleImages(LinearLayout container, List<String> imageUrls) {
    if (imageUrls != null && !imageUrls.isEmpty()) {
      // Shows only as many images as both the URL list and the row's children allow; for example,
      // 5 URLs and 3 child views load the first 3 URLs. Children beyond the URL count are left
      // untouched.
      int requiredCount = Math.min(imageUrls.size(), container.getChildCount());
      for (int i = 0; i < requiredCount; i++) {
        // The cast requires every child of the row to be an ImageView.
        ImageView img = (ImageView) container.getChildAt(i);
        if (i < container.getChildCount()) {
          MarqueeAnimUtils.showView(img);
          ImageLoader.loadImage(img, imageUrls.get(i));
        } else {
          img.setVisibility(View.INVISIBLE);
        }
      }
      // The row itself is made visible only once at least one URL exists.
      MarqueeAnimUtils.showView(container);
    } else {
      // An empty or null URL list hides the whole row.
      MarqueeAnimUtils.hideView(container);
    }
  }
}
