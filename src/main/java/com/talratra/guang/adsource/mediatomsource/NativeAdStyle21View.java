/*
 * Supplies the layout and view lookups for one native ad layout to BaseNativeAdRender. The title,
 * action button and banner container are looked up in the inflated rootView, while the icon, logo,
 * description, close and dislike views are null. The action button is also the click target, and
 * initRender installs a BannerImageLoader on the banner container.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talratra.guang.R;

public class NativeAdStyle21View extends BaseNativeAdRender {
	
	public NativeAdStyle21View(Context context, ViewGroup container) {
		super(context, container);
	}
	
	@Override
	public int getLayoutId() {
		return R.layout.yg_sdk_native_ad_style_21;
	}
	
	@Override
	public ImageView getIconView() {
		return null;
	}
	
	@Override
	public ImageView getLogoView() {
		return null;
	}
	
	@Override
	public TextView getTitleView() {
		return rootView.findViewById(R.id.sceneadsdk_default_ad_title);
	}
	
	@Override
	public TextView getDescriptionView() {
		return null;
	}
	
	@Override
	public View getCloseView() {
		return null;
	}
	
	public ImageView getDislikeView() {
		return null;
	}
	
	@Override
	public TextView getActionButton() {
		return rootView.findViewById(R.id.default_btn);
	}
	
	
	@NonNull
	@Override
	public View getClickView() {
		// Declared @NonNull, so the layout must contain default_btn, because findViewById returns
		// null when the id is absent.
		return getActionButton();
	}
	
	@Override
	public ViewGroup getBannerContainer() {
		return rootView.findViewById(R.id.news_single_img);
	}
	
	@Override
	public void initRender() {
		// Uses getBannerContainer, so news_single_img must exist in rootView by the time this
		// runs.
		setCallback(new BannerImageLoader(getBannerContainer()));
	}
}
