/*
 * Builds the ad layout around a caller-supplied custom view and turns touches on it into click
 * reports. bindCustomView records the custom view and the tagged click views inside it, then
 * bindAd adds, in order, the touch-service views, the custom view (inside the adapter's own
 * container when it has one), an optional native ad view, a centred slide view and the ad mark.
 * dispatchTouchEvent stores the down position and, on up, finds the click view under the touch and
 * passes a tag and an action code to the adapter, reporting events on both down and up. destroy
 * undoes the bindings and stops the scene timer.
 */
package com.elravo.sdk.business.ad;

import android.annotation.SuppressLint;
import android.graphics.Rect;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.adn.base.utils.DensityUtil;
import com.elravo.adn.base.utils.ViewHelper;
import com.elravo.api.AdScene;
import com.elravo.api.ISdkExTouchAreaService;
import com.elravo.api.ISdkViewTouchService;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.adn.adapter.AdnAdapter;
import com.elravo.sdk.business.adn.adapter.AdnNativeAdapter;
import com.elravo.sdk.business.detective.DetectiveEvent;
import com.elravo.sdk.business.detective.DetectiveReporter;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.service.SlotCountDownTimer;
import com.elravo.sdk.util.ResourceUtil;
import com.elravo.sdk.util.ViewFinder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Lays out the custom view set with {@link #bindCustomView(AdnNativeAdapter, View)} and, in
 * {@link #bindAd(AdnNativeAdapter)}, the auxiliary views around it:
 * 1. touch service views,
 * 2. the native ad view,
 * 3. the slide view,
 * 4. and the ad mark view.
 */
public class BaseDecorator extends BaseAdContainer {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Group that the auxiliary views are added to; collectTouchViews may replace it with the touch
     * service's scroll view, after which later bind steps and getContainer use that scroll view.
     */
    private ViewGroup container;
    @Nullable
    private View mCustomView;
    /**
     * Raw screen coordinates of the last ACTION_DOWN, compared with the ACTION_UP position to tell
     * a tap from a move.
     */
    private float downX;
    private float downY;
    @Nullable
    private View adMarkView;
    /**
     * Custom view replaced by the last setCustomView; prepareCustomContainer removes it from
     * customViewContainer once and then clears this field.
     */
    private View previousCustomView;
    private ViewGroup customViewContainer;
    private AdnNativeAdapter nativeAd;
    private NativeAdView2 nativeAdView;
    private List<View> clickViews;
    @Nullable
    private SlotCountDownTimer sceneTimer;
    // ids of the views whose bounds are checked on touch up
    private final int[] clickViewIds = new int[]{
            600,
            601,
            602,
            603,
            613,
            604,
            612,
            611,
    };
    @Nullable
    private View slideView;

    public BaseDecorator() {
    }

    public BaseDecorator(@NonNull ViewGroup container) {
        this.container = container;
    }

    public void setContainer(@NonNull ViewGroup container) {
        this.container = container;
    }

    /**
     * Waits for the first global layout so the group has real sizes, then centres the slide view
     * at half the smaller side wide and 0.67 of that high; e.g. a 1080x1920 group gives 1080, so
     * 540 wide and (int) 361.8 = 361 high.
     */
    private void adjustSlideView(ViewGroup container) {

        // With a dead observer no listener is added and the slide view is never placed.
        if (container == null || !container.getViewTreeObserver().isAlive()) {
            return;
        }

        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                try {
                    int width = container.getWidth() > container.getHeight() ? container.getHeight() : container.getWidth();
                    int slideWidth = (int) (width * 0.50);
                    int slideHeight = (int) (slideWidth * 0.67);
                    FrameLayout.LayoutParams slideViewLP = new FrameLayout.LayoutParams(slideWidth, slideHeight);
                    slideViewLP.gravity = Gravity.CENTER;
                    // Removing first keeps a repeated layout pass from adding the same child twice
                    // and lets the new centred params take effect.
                    container.removeView(slideView);
                    container.addView(slideView, slideViewLP);

                    // The listener removes itself only after a successful pass, so the layout runs
                    // once; if an exception is thrown earlier it stays registered and tries again
                    // on the next layout.
                    if (container.getViewTreeObserver().isAlive()) {
                        container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }

                    // Searched in the decorator's current container, not in the group passed in,
                    // which may be the tag-604 child.
                    TextView slideEagleTv = getContainer().findViewById(ResourceUtil.getViewId("noah_slide_eagle_tv"));
                    if (null != slideEagleTv) {
                        slideEagleTv.setVisibility(View.GONE);
                    }


                } catch (Exception e) {
                    RunLog.e("BaseDecorator", "addSlideViewIfNeed error", e);
                }
            }
        });
    }

    @Nullable
    private View collectTouchViews() {
        ImageView slideBg = null;
        ISdkViewTouchService viewTouchService = nativeAd.getAdData().getViewTouchService();
        if (viewTouchService != null) {
            List<View> touchServiceViews = viewTouchService.getTouchServiceView(container.getContext());
            if (touchServiceViews != null) {
                for (View view : touchServiceViews) {
                    int slideBgId = ResourceUtil.getDrawableId("noah_hc_slide_bg");
                    // A view counts as the slide background only when it is an ImageView whose tag
                    // under key slideBgId equals that same id; it is held back, not added. If the
                    // id resolves to 0, no view matches and every view is added.
                    if (view instanceof ImageView && slideBgId != 0 && view.getTag(slideBgId) != null && view.getTag(slideBgId).equals(slideBgId)) {
                        slideBg = (ImageView) view;
                    } else {
                        // A view still attached elsewhere is detached first, since a ViewGroup
                        // refuses to add a child that already has a parent.
                        if (view.getParent() instanceof ViewGroup) {
                            ((ViewGroup) view.getParent()).removeView(view);
                        }
                        container.addView(view);
                    }
                }
            }

            ViewGroup scrollView = viewTouchService.getTouchScrollView(container.getContext());
            if (null != scrollView) {
                container.addView(scrollView);
                // Every later step of bindAd now adds its views into the scroll view instead of
                // the original container.
                container = scrollView;
            }
        }
        return slideBg;
    }

    private void addCustomView() {
        // Lets the container's own onDraw run; a ViewGroup skips drawing by default.
        container.setWillNotDraw(false);
        customViewContainer = prepareCustomContainer();

        customViewContainer.addView(mCustomView);
        customViewContainer.setVisibility(View.VISIBLE);
    }

    private void addNativeAdView() {
        // Drops the previous native ad view so a rebind does not stack them; a new view is created
        // on each bind.
        if (nativeAd.getAdData().isNativeAdViewEnabled()) {
            container.removeView(nativeAdView);
            nativeAdView = new NativeAdView2(container.getContext());
            nativeAdView.setNativeAd(nativeAd);
            int gravity = nativeAd.getAdData().getNativeAdViewPosition();

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = toGravity(gravity);
            container.addView(nativeAdView, layoutParams);
        }
    }

    @SuppressLint("RtlHardcoded")
    private int toGravity(int type) {
        switch (type) {
            case 0:
                return Gravity.LEFT | Gravity.TOP;
            case 2:
                return Gravity.RIGHT | Gravity.BOTTOM;
            case 3:
                return Gravity.LEFT | Gravity.BOTTOM;
            default:
                return Gravity.RIGHT | Gravity.TOP;
        }
    }

    private void addSlideViewIfNeeded() {
        if (slideView == null) {
            return;
        }

        // The child tagged 604 is looked up by equals on the Integer tag; without one the slide
        // view is centred in the container itself.
        ViewGroup sdkContentView = (ViewGroup) container.findViewWithTag(604);
        RunLog.i("BaseDecorator", "addSlideViewIfNeed sdkContentView = " + sdkContentView);
        adjustSlideView(null != sdkContentView ? sdkContentView : container);
    }

    private void addAdMark(AdnNativeAdapter adnNativeAdapter) {
        if (adnNativeAdapter == null) {
            return;
        }
        // The earlier mark is removed before asking the adapter again, so repeated binds leave at
        // most one mark.
        ViewHelper.removeFromParent(adMarkView);
        adMarkView = adnNativeAdapter.getAdMarkView();

        if (null != adMarkView && null != container) {
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.LEFT);
            lp.leftMargin = lp.topMargin = DensityUtil.dip2px(AdContext.getApplicationContext(), 8.0F);
            container.addView(adMarkView, lp);
        }
    }

    @NonNull
    private ViewGroup prepareCustomContainer() {
        if (customViewContainer != null) {
            if (previousCustomView != null) {
                customViewContainer.removeView(previousCustomView);
                previousCustomView = null;
            }

            // The old custom container is detached unless it is the container or holds it as a
            // direct child, so detaching cannot take the container along.
            if (container != customViewContainer && customViewContainer.indexOfChild(container) < 0) {
                ViewHelper.removeFromParent(customViewContainer);
            }
        }

        ViewGroup customContainer = nativeAd.getCustomContainer();
        if (customContainer != null) {
            if (container.indexOfChild(customContainer) < 0) {
                container.addView(customContainer);
            }
            return customContainer;
        } else {
            return container;
        }
    }

    private void collectClickViews(View customView) {
        // A new list on each call; views are kept in clickViewIds order, so when two overlap the
        // earlier id wins on touch up.
        clickViews = new ArrayList<>();
        for (int id : clickViewIds) {
            View view = ViewFinder.findView(customView, id);
            if (view != null) {
                clickViews.add(view);
            }
        }
    }

    /**
     * The native ad view and click list are released only when a custom view is set; the custom
     * container is detached and emptied either way; nativeAd and container are kept.
     */
    public void destroy() {
        if (mCustomView != null) {
            if (nativeAdView != null) {
                nativeAdView.destroy();
            }

            if (clickViews != null) {
                clickViews.clear();
            }

            mCustomView = null;
        }

        if (customViewContainer != null) {
            if (customViewContainer.getParent() instanceof ViewGroup) {
                ((ViewGroup) customViewContainer.getParent()).removeView(customViewContainer);
            }
            customViewContainer.removeAllViews();
        }
        stopSceneTimer();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            Rect rect = new Rect();
            // Defaults: action 2, and clickTag -1 meaning no tagged click view was hit.
            int action = 2;
            int clickTag = -1;
            if (clickViews != null && clickViews.size() > 0 && nativeAd != null) {
                float x = ev.getRawX();
                float y = ev.getRawY();
                for (View view : clickViews) {
                    view.getGlobalVisibleRect(rect);
                    // Hit test is inclusive on all four edges; a hit view whose tag is not an
                    // Integer does not end the search.
                    if (x >= rect.left && x <= rect.right && y >= rect.top && y <= rect.bottom) {
                        Object tag = view.getTag();
                        if (tag instanceof Integer) {
                            clickTag = (int) tag;
                            break;
                        }
                    }
                }

                // Action 1 only when the up position equals the down position exactly; e.g. down
                // (100.0, 200.0) and up (100.0, 201.5) gives 2.
                if (x == downX && y == downY) {
                    action = 1;
                } else {
                    action = 2;
                }

                ISdkExTouchAreaService exTouchAreaService = nativeAd.getAdData().getExTouchAreaService();
                // A click the extra touch area reports overrides the tap or move code with 3.
                if ((exTouchAreaService != null && exTouchAreaService.isExaClick())) {
                    // click in the extra touch area
                    action = 3;
                }

                nativeAd.handleClick(clickTag, action);
            }
            // Runs even when no click views were collected, so the up report then carries
            // click_tag -1.
            if (nativeAd != null) {
                nativeAd.onTouchUp();

                Map<String, String> extraMap = new HashMap<>();
                extraMap.put("click_tag", String.valueOf(clickTag));
                extraMap.put("ad_id", nativeAd.getAdData().getAdId());
                extraMap.put("interact_type", nativeAd.getAdData().getInteractType());
                extraMap.put("session_id", nativeAd.getSessionId());
                DetectiveEvent adClickEvent = new DetectiveEvent(3, nativeAd.getAdnInfo(), extraMap);
                DetectiveReporter.getInstance().report(adClickEvent);
            }
        } else if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // The down position is stored even without an adapter, so the next up can still
            // compare.
            if (nativeAd != null) {
                nativeAd.onTouchDown();
                Map<String, String> extraMap = new HashMap<>();
                extraMap.put("ad_id", nativeAd.getAdData().getAdId());
                extraMap.put("interact_type", nativeAd.getAdData().getInteractType());
                extraMap.put("session_id", nativeAd.getSessionId());
                DetectiveEvent adClickEvent = new DetectiveEvent(2, nativeAd.getAdnInfo(), extraMap);
                DetectiveReporter.getInstance().report(adClickEvent);
            }
            downX = ev.getRawX();
            downY = ev.getRawY();
        }
        // The event always goes on to the normal dispatch, so children still receive it.
        return super.dispatchTouchEvent(ev);
    }

    public ViewGroup getContainer() {
        return container;
    }

    public ViewGroup getCustomViewContainer() {
        return customViewContainer;
    }


    public void reportFriendlyObstructions() {
        if (nativeAd != null) {
            // Obstructions are measured against the current container, which may be the scroll
            // view.
            nativeAd.calculateFriendlyObstructions(container);
        }
    }

    public void startSceneTimer() {
        // Needs a bound adapter (call bindAd first); only the one scene checked here uses the
        // timer, and when it finishes the adapter receives event 12.
        if (nativeAd.getAdRequest().getRequestInfo().scene == AdScene.SHUQI_LISTEN_BOOK) {
            if (nativeAd.shouldSkipSceneTimer()) {
                return;
            }
            // The timer is created once and reused by later starts until stopSceneTimer clears it.
            if (sceneTimer == null) {
                sceneTimer = new SlotCountDownTimer(nativeAd.getAdData().getSlotKey(), new SlotCountDownTimer.CountDownListener() {
                    @Override
                    public void onCountDownFinish() {
                        nativeAd.onAdEvent(12, null);
                    }

                });
            }
            sceneTimer.start();
        }
    }

    public void stopSceneTimer() {
        if (sceneTimer != null) {
            sceneTimer.stop();
            // Clearing the field makes the next start build a new timer.
            sceneTimer = null;
        }
    }

    public void setCustomView(View customView) {
        // Only records the views; the layout changes on the next bindAd, which also removes the
        // previous view.
        previousCustomView = this.mCustomView;
        this.mCustomView = customView;
        collectClickViews(customView);
    }

    public void bindAd(AdnNativeAdapter nativeAd) {
        // With either missing nothing changes, and the adapter from an earlier bind stays in
        // place.
        if (mCustomView == null || nativeAd == null) {
            return;
        }

        this.nativeAd = nativeAd;

        // Touch views go first so that a scroll view, if any, becomes the container before the
        // other views are added.
        slideView = collectTouchViews();

        addCustomView();

        addNativeAdView();

        addSlideViewIfNeeded();

        addAdMark(nativeAd);
    }


    public void bindCustomView(AdnNativeAdapter nativeAd, View customView) {
        setCustomView(customView);
        bindAd(nativeAd);
    }

}
