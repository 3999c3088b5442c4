/*
 * Base class for native ad templates. The constructor inflates the subclass layout and runs
 * initRender. setNativeDate then fills whichever title, subtitle, tag, button, description and
 * icon views the subclass returns, skipping any that are null. The subclass getters pick the
 * layout and the views; the three view getters declared here return null by default. Values from
 * setMaterialInfo serve as fallback text when the ad has no title or description. Finally,
 * setNativeDate tags the banner container, makes this object the ad's dislike callback and
 * registers the container and the collected click views with the ad.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.talratra.guang.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseNativeAdRender implements DislikeInfo {
    public static final boolean IS_DEBUG = false;
    public static final boolean IS_RELEASE = true;
    public ViewGroup rootView;
    public BaseNativeAdViewBinder callback;
    public boolean clickEnabled;
    public boolean needsUpdate;
    public boolean visible;
    private String appName;
    private Context context;
    private String developerName;
    /**
     * Only the value 51 turns on the fallback shake layer that is added after layout when no shake
     * container exists.
     */
    private int renderStyle;
    /**
     * Read only inside setNativeDate, so it must be set before that call to have any effect.
     */
    private boolean shakeEnabled;

    public BaseNativeAdRender(Context context, ViewGroup viewGroup) {
        // getContext returns the application context, not an Activity, while the inflation below
        // still uses the context that was passed in.
        this.context = context.getApplicationContext();
        // getLayoutId and initRender are called from this constructor, before subclass field
        // initializers run, so their overrides must not depend on subclass fields. Passing false
        // leaves viewGroup untouched and uses it only for layout params.
        this.rootView = (ViewGroup) LayoutInflater.from(context).inflate(getLayoutId(), viewGroup, false);
        initRender();
    }

    // Once laid out, places a shake layer over the banner container inside its parent.
    private void addShakeLayerOnLayout() {
        LogUtils.d(null, "外部自渲染没有预留摇一摇的位置，保底添加一个，防止不合规");
        final ViewGroup container = getBannerContainer();
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so the layer is added once rather than on
                // every later layout pass.
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup parent = (ViewGroup) container.getParent();
                View shakeLayout = LayoutInflater.from(container.getContext())
                        .inflate(R.layout.yg_sdk_layout_shake_layer, parent, false);
                // The container's measured size is known only after layout, which is why this work
                // waits for onGlobalLayout.
                parent.addView(shakeLayout, new ViewGroup.LayoutParams(container.getMeasuredWidth(), container.getMeasuredHeight()));
                shakeLayout.setX(container.getX());
                shakeLayout.setY(container.getY());
            }
        });
    }

    private String getDescriptionOrDefault(BaseNativeAd<?> baseNativeAd) {
        String description = baseNativeAd.getDescription();
        // Example: an empty description with appName "A" gives "A". If appName is empty too,
        // developerName is used, and it may be null.
        return TextUtils.isEmpty(description) ? getAppNameOrDeveloper() : description;
    }

    private String getAppNameOrDeveloper() {
        return !TextUtils.isEmpty(this.appName) ? this.appName : this.developerName;
    }

    private String getTitleOrDefault(BaseNativeAd<?> baseNativeAd) {
        String title = baseNativeAd.getTitle();
        return TextUtils.isEmpty(title) ? getAppNameOrDeveloper() : title;
    }

    public void setCallback(BaseNativeAdViewBinder callback) {
        this.callback = callback;
    }

    public void setMaterialInfo(Map<String, String> map) {
        // A null or empty map keeps the earlier values. A non-empty map that lacks these keys sets
        // them to null.
        if (map != null && map.size() > 0) {
            this.appName = map.get("app_name");
            this.developerName = map.get("developer_name");
            LogUtils.d("devtag", "渲染前，设置额外素材信息，AppName：" + this.appName + "，companyName：" + this.developerName);
        }
    }

    public void setShakeEnabled(boolean shakeEnabled) {
        this.shakeEnabled = shakeEnabled;
    }

    @Override
    public void setClickEnabled(boolean clickEnabled) {
        this.clickEnabled = clickEnabled;
    }

    @Override
    public void setNeedsUpdate(boolean needsUpdate) {
        this.needsUpdate = needsUpdate;
    }

    @Override
    public Context getContext() {
        return this.context;
    }

    @Override
    public <T extends ViewGroup> T getRootView() {
        // The cast is unchecked, so the caller's chosen T must match the inflated root or a
        // ClassCastException occurs at the call site.
        return (T) this.rootView;
    }

    @Override
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void addIfNotNull(List<View> list, View view) {
        if (view != null) {
            list.add(view);
        }
    }

    public BaseNativeAdViewBinder getCallback() {
        return this.callback;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        LogUtils.print(null, "BaseNativeAdRender setNativeDate");
        // With a null ad, nothing is filled, bound or registered.
        if (baseNativeAd == null) {
            return;
        }
        TextView titleView = getTitleView();
        if (titleView != null) {
            titleView.setText(getTitleOrDefault(baseNativeAd));
        }
        TextView subtitleView = getSubtitleView();
        if (subtitleView != null) {
            String sourceName = baseNativeAd.getSourceName();
            if (TextUtils.isEmpty(sourceName)) {
                // 8 is View.GONE, so an empty source name removes the subtitle from the layout; 0
                // is View.VISIBLE.
                subtitleView.setVisibility(8);
            } else {
                subtitleView.setVisibility(0);
                subtitleView.setText(sourceName);
            }
        }
        // The tag image is chosen in this order: the local logo resource, then the privacy URL
        // image, otherwise the tag view is hidden.
        if (baseNativeAd.getLogoResId() != 0) {
            ImageView tagView = getTagView();
            if (tagView != null) {
                tagView.setImageResource(baseNativeAd.getLogoResId());
            }
            MarqueeAnimUtils.showView(tagView);
        } else if (!TextUtils.isEmpty(baseNativeAd.getPrivacyUrl())) {
            ImageView tagView2 = getTagView();
            if (tagView2 != null) {
                ImageLoader.loadImage(tagView2, baseNativeAd.getPrivacyUrl());
            }
            MarqueeAnimUtils.showView(tagView2);
        } else {
            MarqueeAnimUtils.hideView(getTagView());
        }
        TextView actionButton = getActionButton();
        if (actionButton != null) {
            actionButton.setText(baseNativeAd.getButtonText());
        }
        TextView descriptionView = getDescriptionView();
        if (descriptionView != null) {
            descriptionView.setText(getDescriptionOrDefault(baseNativeAd));
        }
        // The binder, set by initRender or setCallback, receives the ad only after the text views
        // are filled.
        BaseNativeAdViewBinder binder = this.callback;
        if (binder != null) {
            binder.bindNativeData(baseNativeAd);
        }
        // The layer goes inside the subclass's shake container when there is one. Without a
        // container, only render style 51 gets an overlay after layout, and other styles get no
        // shake layer.
        if (this.shakeEnabled) {
            ViewGroup shakeContainer = getShakeContainer();
            if (shakeContainer != null) {
                LayoutInflater.from(shakeContainer.getContext()).inflate(R.layout.yg_sdk_layout_shake_layer, shakeContainer, true);
            } else if (this.renderStyle == 51) {
                addShakeLayerOnLayout();
            }
        }
        ImageView iconView = getIconView();
        if (iconView != null) {
            String iconUrl = baseNativeAd.getIconUrl();
            // Falls back to the first image URL. Example: an empty icon URL with images [u1, u2]
            // loads u1.
            if (TextUtils.isEmpty(iconUrl)) {
                List<String> imageUrlList = baseNativeAd.getImageUrlList();
                if (imageUrlList != null && imageUrlList.size() > 0) {
                    iconUrl = imageUrlList.get(0);
                }
            }
            if (iconUrl != null) {
                iconView.setVisibility(0);
                ImageLoader.loadImage(iconView, iconUrl);
            } else {
                // 4 is View.INVISIBLE, which keeps the icon's space in the layout.
                iconView.setVisibility(4);
            }
        }
        // getBannerContainer must not return null here, because it is dereferenced right away.
        ViewGroup bannerContainer = getBannerContainer();
        // These tags let code that holds only the container find the layout id and this render.
        bannerContainer.setTag(R.id.tag_layout_id, Integer.valueOf(getLayoutId()));
        bannerContainer.setTag(R.id.tag_native_render, this);
        List<View> collectClickViews = collectClickViews();
        ViewGroup rootView = getRootView();
        baseNativeAd.setDislikeCallback(this);
        baseNativeAd.registerAndCheck(bannerContainer, rootView);
        baseNativeAd.registerView2(bannerContainer, collectClickViews);
    }

    /**
     * Order: button, container, icon, title, description, click view. A view can appear twice when
     * getClickView returns the button, as it does in NativeAdStyle15Render.
     */
    public List<View> collectClickViews() {
        ArrayList<View> clickViews = new ArrayList<>();
        addIfNotNull(clickViews, getActionButton());
        addIfNotNull(clickViews, getBannerContainer());
        addIfNotNull(clickViews, getIconView());
        addIfNotNull(clickViews, getTitleView());
        addIfNotNull(clickViews, getDescriptionView());
        addIfNotNull(clickViews, getClickView());
        return clickViews;
    }

    /**
     * The default binder uses the logo view. Both subclasses shown override this with a
     * BannerImageLoader on the banner container.
     */
    public void initRender() {
        ImageView logoView = getLogoView();
        if (logoView != null) {
            setCallback(new BaseImageAdView(logoView));
        }
    }

    public void setRenderStyle(int renderStyle) {
        this.renderStyle = renderStyle;
    }

    @Nullable
    public ViewGroup getShakeContainer() {
        return null;
    }

    @Override
    public ImageView getIconView() {
        return null;
    }

    public TextView getSubtitleView() {
        return null;
    }
}
