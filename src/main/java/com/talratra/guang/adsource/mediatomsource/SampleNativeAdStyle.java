/*
 * Maps one layout and its view ids to the views a BaseNativeAdRender fills. The title, action
 * button, tag, close button and banner container come from rootView, while the image, description
 * and icon slots return null. The action button doubles as the click view.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

public class SampleNativeAdStyle extends BaseNativeAdRender {

  public SampleNativeAdStyle(Context context, ViewGroup rootView) {
    super(context, rootView);
    // The constructor always throws after super runs, so the class cannot be instantiated and
    // serves only as a reference.
    throw new IllegalStateException("DemoNativeAdStyle 只提供参考，不能直接使用");
  }

  @Override
  public void initRender() {
    // The banner image loader is handed the container returned by getBannerContainer, so both must
    // agree on advanced_view_container.
    setCallback(new BannerImageLoader(getBannerContainer()));
  }

  @Override
  public int getLayoutId() {
    return com.talratra.guang.R.layout.yg_sdk_native_ad_style_2;
  }

  @Override
  public View getCloseView() {
    return rootView.findViewById(com.talratra.guang.R.id.close_btn);
  }

  @Override
  public ViewGroup getBannerContainer() {
    return (ViewGroup) rootView.findViewById(com.talratra.guang.R.id.advanced_view_container);
  }

  @Override
  public ImageView getImageView() {
    // Returning null here, and in the description and icon getters, leaves those slots without a
    // view in this layout.
    return null;
  }

  @Override
  public TextView getTitleView() {
    return (TextView) rootView.findViewById(com.talratra.guang.R.id.sceneadsdk_default_ad_title);
  }

  @Override
  public TextView getDescriptionView() {
    return null;
  }

  @Override
  public ImageView getIconView() {
    return null;
  }

  @Override
  public TextView getActionButton() {
    return (TextView) rootView.findViewById(com.talratra.guang.R.id.default_btn);
  }

  @Override
  public ImageView getTagView() {
    return (ImageView) rootView.findViewById(com.talratra.guang.R.id.ad_tag);
  }

  @NonNull
  @Override
  public View getClickView() {
    // Clicks are taken only from the action button, so the non-null contract of this method holds
    // only if default_btn exists in the layout.
    return getActionButton();
  }

}
