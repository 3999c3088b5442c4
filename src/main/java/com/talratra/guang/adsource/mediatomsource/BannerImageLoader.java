package com.talratra.guang.adsource.mediatomsource;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.transition.Transition;

import java.util.List;

/**
 * 大图容器：有媒体 View（视频）时放入媒体 View，否则放一张 ImageView 加载第一张图片。
 */
public class BannerImageLoader extends BaseNativeAdViewBinder {
    private final ViewGroup container;
    private final int cornerRadius;
    private boolean centerCrop;
    private int mode;

    public BannerImageLoader(ViewGroup container) {
        this(container, 0, false);
    }

    /** cornerRadius：容器圆角（像素） */
    public BannerImageLoader(ViewGroup container, int cornerRadius) {
        this(container, cornerRadius, false);
    }

    /** centerCrop：图片铺满容器（裁掉多余部分） */
    public BannerImageLoader(ViewGroup container, boolean centerCrop) {
        this(container, 0, centerCrop);
    }

    private BannerImageLoader(ViewGroup container, int cornerRadius, boolean centerCrop) {
        this.container = container;
        this.cornerRadius = cornerRadius;
        this.centerCrop = centerCrop;
    }

    /** An ImageStyle: CENTER_CROP fills the container, any other style fits the image. */
    public void setImageStyle(@com.talratra.guang.pack.view.banner_render.ImageStyle int imageStyle) {
        this.centerCrop = imageStyle == com.talratra.guang.pack.view.banner_render.ImageStyle.CENTER_CROP;
    }

    /** mode 1：图片按 Bitmap 加载，加载完交给 onImageLoaded（子类可再加工，如开屏样式的模糊背景） */
    public void setMode(int mode) {
        this.mode = mode;
    }

    /** 图片（mode 1）加载完成：放进容器里的 ImageView */
    public void onImageLoaded(Bitmap res, ImageView containerView) {
        containerView.setImageBitmap(res);
    }

    @Override
    public void bindNativeData(BaseNativeAd<?> data) {
        if (container == null) {
            return;
        }
        container.removeAllViews();
        if (cornerRadius > 0) {
            container.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), cornerRadius);
                }
            });
            container.setClipToOutline(true);
        }
        View mediaView = data.getMediaView();
        if (mediaView != null) {
            if (mediaView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mediaView.getParent()).removeView(mediaView);
            }
            container.addView(mediaView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        List<String> urls = data.getImageUrlList();
        if (urls == null || urls.isEmpty()) {
            return;
        }
        ImageView imageView = new ImageView(container.getContext());
        imageView.setScaleType(centerCrop ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        imageView.setAdjustViewBounds(!centerCrop);
        container.addView(imageView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (mode == 1) {
            Glide.with(imageView).asBitmap().load(urls.get(0)).into(new ImageViewTarget<Bitmap>(imageView) {
                @Override
                protected void setResource(@Nullable Bitmap resource) {
                }

                @Override
                public void onResourceReady(Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    onImageLoaded(resource, view);
                }
            });
            return;
        }
        ImageLoader.loadImage(imageView, urls.get(0));
    }
}
