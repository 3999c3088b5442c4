/*
 * Binds a native ad to one image view by loading the first URL in the ad's image list. Nothing
 * happens when the view is null or the list is null or empty.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.widget.ImageView;

import java.util.List;

public class BaseImageAdView extends BaseNativeAdViewBinder {

  private ImageView imageView;

  public BaseImageAdView(ImageView imageView) {
    this.imageView = imageView;
  }

  @Override public void bindNativeData(BaseNativeAd<?> data) {
    if (this.imageView != null) {
      List<String> imgUrls = data.getImageUrlList();
      if (imgUrls != null && !imgUrls.isEmpty()) {
        ImageLoader.loadImage(imageView, imgUrls.get(0));
      }
    }
  }
}
