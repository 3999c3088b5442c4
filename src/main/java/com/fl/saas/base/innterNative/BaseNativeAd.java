/*
 * Wraps a platform native ad object of type T behind the NativeAd interface. It keeps the
 * container view the host supplies, sends lifecycle events to a NativeEventListener and a
 * ReportEventListener, and builds interaction widgets such as shake, incline, sliding and tip
 * views. The host must call renderAdContainer before prepare. prepare stores the activity weakly
 * and hands the ad to the subclass render method. Each impression may start two timers: one
 * reloads an express ad into the same container every refresh_time seconds, and the other swaps
 * the container with a single cycle ad every cycleTime seconds. Close, detach from window and
 * destroy cancel both timers.
 */
package com.fl.saas.base.innterNative;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fl.saas.api.AdParams;
import com.fl.saas.api.mixNative.NativeAd;
import com.fl.saas.api.mixNative.NativeAdView;
import com.fl.saas.api.mixNative.NativeEventListener;
import com.fl.saas.api.mixNative.NativeLoadListener;
import com.fl.saas.api.mixNative.NativeMaterial;
import com.fl.saas.api.mixNative.NativePrepareInfo;
import com.fl.saas.base.adapter.base.ReportEventListener;
import com.fl.saas.base.bidding.BiddingResult;
import com.fl.saas.base.interfaces.MixNativeCycleDataListener;
import com.fl.saas.base.manager.MixNativeManager;
import com.fl.saas.base.widget.AdInfo;
import com.fl.saas.base.widget.FingerSlidingAndTwistingView;
import com.fl.saas.base.widget.FingerSlidingView;
import com.fl.saas.base.widget.InclineView;
import com.fl.saas.base.widget.ShakeView;
import com.fl.saas.base.widget.WinAdInfo;
import com.fl.saas.common.saas.bean.AdSource;
import com.fl.saas.common.util.CommConstant;
import com.fl.saas.common.util.ImageLoader;
import com.fl.saas.common.util.ViewHelper;
import com.fl.saas.common.util.feature.Optional;
import com.fl.saas.common.widget.VisibilityLayout;
import com.fl.saas.config.exception.YdError;
import com.fl.saas.config.utils.DeviceUtil;
import com.fl.saas.config.utils.LogcatUtil;
import com.fl.saas.s2s.R;
import com.fl.saas.ydsdk.api.YdSDK;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public abstract class BaseNativeAd<T> implements NativeAd, MixNativeCycleDataListener {
    /**
     * Tag built per instance from "Native" and this object; every log line in the class uses it.
     */
    private final String TAG = CommConstant.getObjTag("Native", this);
    @NonNull
    private final Context mContext;
    @Nullable
    private T mNativeAd;
    private NativeAdView mNativeAdView;
    private View selfRenderView;
    /**
     * mTimer drives refresh and mCycleTimer drives cycling; each is non-null exactly while its
     * schedule is live, which is why the check methods bail on non-null and the stop methods null
     * them after cancel.
     */
    private Timer mTimer, mCycleTimer;
    private int mCycleNativeTime;
    /**
     * Most recent ad loaded by the refresh timer; it is destroyed when a newer refresh replaces it
     * and in destroy.
     */
    private NativeAd refreshNativeAD;
    /**
     * Guards the show report and the impressed callback so they fire once per instance, even
     * though onAdImpressedEvent may run many times.
     */
    private boolean isReportExposure = false;
    /**
     * Written by the window-visibility callback installed in checkDataUpdate; both timer tasks
     * skip their tick while it is false. It starts true, so ticks do work before any callback
     * arrives.
     */
    private boolean nativeAdViewVisibility = true;
    private boolean mCanRefresh = true;
    /**
     * Tracks which view the cycle currently shows: true for the original container, false for the
     * cycle ad view.
     */
    private boolean isShowOriginalView = true;
    private NativeAd mCycleNativeAd;
    private NativeMaterial mNativeMaterial;
    private NativeEventListener mEventListener;
    private ReportEventListener mReportEventListener;
    private AdParams requestParams;
    private AdInfoMapper mAdInfoMapper;
    private WinAdInfoMapper mWinAdInfoMapper;
    private NativeAdView cycleNativeAdView;
    private WeakReference<Activity> showActivityRef;
    private ViewGroup parentViewGroup;
    private EcpmMapper mEcpmMapper;
    private MixNativeManager.OnNativeReleaseListener onNativeReleaseListener;

    /**
     * Leaves mNativeAd null and does not call init; bindNativeAd supplies the ad later.
     */
    public BaseNativeAd(@NonNull final Context context) {
        mContext = context;
    }

    /**
     * init runs only after both fields are set, so a subclass init can already use getContext and
     * getNativeAd.
     */
    public BaseNativeAd(@NonNull final Context context, @NonNull final T nativeAd) {
        mNativeAd = nativeAd;
        mContext = context;
        init(nativeAd);
    }

    @Nullable
    public T getNativeAd() {
        return mNativeAd;
    }

    /**
     * 将自渲染View放入传入的容器，再把容器加入NativeAdView
     *
     * @param canvas
     */
    public void bindContainer(ViewGroup canvas) {
        // renderAdContainer must have run first; otherwise the failure is reported through the
        // host listener and nothing is attached.
        if (mNativeAdView == null) {
            onAdFailedEvent(YdError.create(20405, "NativeAdView is null"));
            return;
        }
        // Clears whatever the container held before, such as an earlier render, so only the new
        // canvas remains.
        mNativeAdView.removeAllViews();
        // The render view's own params are read before it moves into the canvas, because addView
        // with new params replaces them; the canvas then takes those original params inside the
        // container while the render view fills the canvas.
        ViewGroup.LayoutParams layoutParams = selfRenderView.getLayoutParams();
        canvas.addView(selfRenderView, ViewHelper.getMatchParent());
        mNativeAdView.addView(canvas, layoutParams);
    }

    public Optional<T> getNativeAdOpt() {
        return Optional.ofNullable(mNativeAd);
    }

    @Override
    public boolean isShakeType() {
        return false;
    }

    /**
     * 监听动作区中的摇一摇View，非Spread类型触发后移除该View
     *
     * @param actionView
     * @param canRD
     * @param type
     * @param delay
     */
    public void listenShakeView(View actionView, boolean canRD, ActionView.Type type, int delay, ShakeView.ShakeListener listener) {
        if (actionView == null) {
            return;
        }
        // Returns quietly when the action view has no shake view, so callers can pass any inflated
        // action layout.
        ShakeView shakeView = actionView.findViewById(R.id.yd_shake_view);
        if (shakeView == null) {
            return;
        }
        shakeView.setCallback(canRD);
        shakeView.setShakeListener(delay, (version, code, msg) -> {
            if (listener != null) {
                listener.onShake(version, code, msg);
            }
            // A Spread-type action view stays in place after the trigger; any other type is
            // detached from its parent so the prompt disappears once used. The caller's listener
            // runs first.
            if (type != ActionView.Type.Spread) {
                ViewHelper.removeParent(actionView);
            }
        });
    }

    /**
     * 监听动作区中的倾斜View，非Spread类型触发后移除该View
     *
     * @param actionView
     * @param canRD
     * @param type
     */
    public void listenInclineView(View actionView, boolean canRD, ActionView.Type type, int delay, InclineView.InclineListener listener) {
        if (actionView == null) {
            return;
        }
        // Same flow as listenShakeView, for the incline view: no-op without it, and non-Spread
        // action views are detached after the callback.
        final InclineView inclineView = actionView.findViewById(R.id.yd_incline_view);
        if (inclineView == null) {
            return;
        }
        inclineView.setCallback(canRD);
        inclineView.setInclineListener(delay, (version, code, msg) -> {
            if (listener != null) {
                listener.onIncline(version, code, msg);
            }
            if (type != ActionView.Type.Spread) {
                ViewHelper.removeParent(actionView);
            }
        });
    }


    public View getSpreadSlidingView(int scaleType, int delay, FingerSlidingView.SlidingListener listener) {
        // Scale type and listener are set on the view before createView is called, and the
        // configured view is returned unattached.
        FingerSlidingView slideView = new FingerSlidingView(getContext());
        slideView.setScale_type(scaleType);
        slideView.setSlidingListener(delay, listener);
        slideView.createView();
        return slideView;
    }

    public View getSpreadSlidingTwistingView(int scaleType, boolean oriention, int delay, FingerSlidingAndTwistingView.SlidingListener listener) {
        // Same build order as getSpreadSlidingView, with the orientation flag passed to
        // createView.
        FingerSlidingAndTwistingView slideView = new FingerSlidingAndTwistingView(getContext());
        slideView.setScale_type(scaleType);
        slideView.setSlidingListener(delay, listener);
        slideView.createView(oriention);
        return slideView;
    }

    @Override
    public void renderAdContainer(NativeAdView container, View renderView) {
        // Only stores the container and render view; nothing is attached until the subclass render
        // or bindContainer runs.
        mNativeAdView = container;
        selfRenderView = renderView;
    }


    @Override
    public void prepare(NativePrepareInfo prepareInfo) {
        // Reset on every prepare, so a cycle that starts later first switches from the original
        // container to the cycle ad.
        isShowOriginalView = true;
        if (mNativeAdView == null) {
            onAdFailedEvent(YdError.create(20405, "Please execute the renderAdContainer() method first."));
        } else {
            // Both prepareInfo and its activity are required. The activity is held only through a
            // WeakReference, and both timer tasks skip their tick once it has been collected.
            if (prepareInfo != null && prepareInfo.getActivity() != null) {
                final Activity activity = prepareInfo.getActivity();
                showActivityRef = new WeakReference<>(activity);
                // The show request is reported only on this path, before rendering starts.
                getReportEventListener().ifPresent(ReportEventListener::reportRequestShow);
                // When no ad object is bound the call ends here, with no render and no failure
                // event.
                getNativeAdOpt().ifPresent(nativeAd -> renderWithObject(prepareInfo, nativeAd));
            } else {
                onAdFailedEvent(YdError.create(20404, "prepareInfo or activity is null Please setActivity."));
            }
        }
    }

    @Override
    public void onPause() {

    }

    @Override
    public void onResume() {

    }

    //获取动作区view
    public View getSpreadShakesView() {
        // Each of these helpers inflates a new view from its layout on every call; nothing is
        // cached or attached.
        return ViewHelper.inflate(getContext(), R.layout.yd_saas_view_shake_spread);
    }

    public View getTemplateShakesView() {
        return ViewHelper.inflate(getContext(), R.layout.yd_saas_view_shake_template);
    }

    public View getInterstitalShakesView() {
        return ViewHelper.inflate(getContext(), R.layout.yd_saas_view_shake_interstital);
    }

    public View getSpreadInlineView() {
        return ViewHelper.inflate(getContext(), R.layout.yd_saas_view_incline_spread);
    }

    public View getAreaShakesView() {
        View spreadView = ViewHelper.inflate(getContext(), R.layout.yd_saas_view_area_shake_spread);
        ImageView ivBg = spreadView.findViewById(R.id.iv_bg);
        // Loads the background image into iv_bg through ImageLoader; the inflated view is returned
        // right away, before the image arrives.
        ImageLoader.loadImage("https://assets.example/imgs/944e91c4ed73a3267d43f9b9eee5bea.png", ivBg);
        return spreadView;
    }

    public View getShakeTipsView() {
        return ViewHelper.inflate(getContext(), R.layout.yd_saas_view_native_shake);
    }

    /**
     * 底部跳转提示，loadType为1、2时使用更大的尺寸
     */
    public View getTipsView(int loadType) {
        TextView textView = new TextView(getContext());
        // Defaults to 280x80 dp; loadType 1 gives 300x90 dp and 2 gives 320x100 dp, and any other
        // value keeps the default. All sizes are converted to pixels with dip2px.
        int widthPx = DeviceUtil.dip2px(280);
        int heightPx = DeviceUtil.dip2px(80);
        if (loadType == 1) {
            widthPx = DeviceUtil.dip2px(300);
            heightPx = DeviceUtil.dip2px(90);
        } else if (loadType == 2) {
            widthPx = DeviceUtil.dip2px(320);
            heightPx = DeviceUtil.dip2px(100);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(widthPx, heightPx);
        // These params take effect only when the view is added to a FrameLayout, where it sits
        // bottom-centre, 30 dp above the edge.
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.bottomMargin = DeviceUtil.dip2px(30);
        textView.setTextSize(16);
        textView.setLayoutParams(lp);
        textView.setGravity(Gravity.CENTER);
        textView.setBackgroundResource(R.drawable.yd_saas_shake_bg_template);
        textView.setText("点击跳转详情页面或第三方应用>");
        textView.setTextColor(Color.parseColor("#ffffff"));
        return textView;
    }

    /**
     * 初始化NativeAd
     *
     * @param nativeAd
     */
    public abstract void init(@NonNull T nativeAd);

    /**
     * renderNativeAd
     *
     * @param nativeAd
     * @param prepareInfo
     */
    public abstract void render(T nativeAd, NativePrepareInfo prepareInfo);

    /**
     * Casts back to T; the only caller passes the value held by getNativeAdOpt, which is the
     * stored T.
     */
    private void renderWithObject(NativePrepareInfo prepareInfo, Object nativeAd) {
        render((T) nativeAd, prepareInfo);
    }

    @Override
    public void setNativeEventListener(NativeEventListener listener) {
        mEventListener = listener;
    }

    /**
     * Both getters wrap possibly null listeners, so every dispatch path becomes a no-op when no
     * listener has been set.
     */
    private Optional<NativeEventListener> getEventListener() {
        return Optional.ofNullable(mEventListener);
    }

    private Optional<ReportEventListener> getReportEventListener() {
        return Optional.ofNullable(mReportEventListener);
    }

    @NonNull
    public Context getContext() {
        return mContext;
    }

    public void onAdImpressedEvent() {
        LogcatUtil.d(TAG, "onAdImpressedEvent");
        // Runs on every impression, before the once-only guard, so timers can still start on a
        // later impression if the mappers, cycle ad or refresh flag were set after the first one.
        checkDataUpdate();
        if (!isReportExposure) {
            isReportExposure = true;
            getReportEventListener().ifPresent(ReportEventListener::onShowEvent);
            getEventListener().ifPresent(this::dispatchAdImpressed);
        }
    }

    /**
     * Every click is reported, but only actionType 1 is forwarded to the host listener; any other
     * value reports without a callback.
     */
    public void onAdClickedEvent(int actionType) {
        LogcatUtil.d(TAG, "onAdClickedEvent");
        getReportEventListener().ifPresent(ReportEventListener::onClickedEvent);
        if (actionType == 1) {
            getEventListener().ifPresent(this::dispatchAdClickedFromAction);
        }
    }

    public void onAdClickedEvent() {
        LogcatUtil.d(TAG, "onAdClickedEvent");
        getReportEventListener().ifPresent(ReportEventListener::onClickedEvent);
        getEventListener().ifPresent(this::dispatchAdClicked);
    }

    public void onAdCloseEvent() {
        LogcatUtil.d(TAG, "onAdCloseEvent");
        // Clearing the cycle ad and time stops checkCycleAd from restarting the cycle on a later
        // impression; the cycle ad itself is destroyed only in destroy.
        mCycleNativeAd = null;
        mCycleNativeTime = 0;
        stopRefresh();
        stopCycle();
        getEventListener().ifPresent(this::dispatchAdClose);
    }

    /**
     * Failures go only to the host listener, not to the report listener.
     */
    public void onAdFailedEvent(YdError error) {
        LogcatUtil.d(TAG, "onAdFailed:" + error);
        getEventListener().ifPresent(listener -> dispatchAdFailed(error, listener));
    }

    public void onAdVideoStartEvent() {
        LogcatUtil.d(TAG, "onAdVideoStartEvent");
        getEventListener().ifPresent(this::dispatchVideoStart);
    }

    public void onAdVideoEndEvent() {
        LogcatUtil.d(TAG, "onAdVideoEndEvent");
        getEventListener().ifPresent(this::dispatchVideoEnd);
    }

    @Override
    public AdInfo getAdInfo() {
        // Null when no mapper has been set.
        return mAdInfoMapper != null ? mAdInfoMapper.getAdInfo() : null;
    }


    public WinAdInfo getWinAdInfo() {
        return mWinAdInfoMapper != null ? mWinAdInfoMapper.getAdInfo() : null;
    }

    @Override
    public int getECPM() {
        // 0 when no price mapper has been set.
        return Optional.ofNullable(this.mEcpmMapper).map(EcpmMapper::getECPM).orElse(0);
    }

    @Override
    public NativeMaterial getAdMaterial() {
        // The material is built on first call and cached. If building returns null because no ad
        // is bound, nothing is cached and the next call tries again.
        return mNativeMaterial = Optional.ofNullable(mNativeMaterial).orElseGet(this::buildNativeMaterial);
    }

    @Override
    public NativeAd getCycleNativeAd() {
        // This base class always returns null here.
        return null;
    }

    public void onAdVideoProgress(long pt) {
        LogcatUtil.d(TAG, "onAdVideoProgress");
        getEventListener().ifPresent(listener -> dispatchVideoProgress(pt, listener));
    }

    public void setAdInfoMapper(AdInfoMapper adInfoMapper) {
        mAdInfoMapper = adInfoMapper;
    }

    public void setWinAdInfoMapper(WinAdInfoMapper adInfoMapper) {
        this.mWinAdInfoMapper = adInfoMapper;
    }

    public void setEcpmMapper(EcpmMapper adInfoMapper) {
        mEcpmMapper = adInfoMapper;
    }

    /**
     * Every dispatch passes the host-supplied container rather than any view an SDK reports; it is
     * null if renderAdContainer was never called.
     */
    private void dispatchAdImpressed(NativeEventListener listener) {
        listener.onAdImpressed(mNativeAdView);
    }

    private void dispatchAdClicked(NativeEventListener listener) {
        listener.onAdClicked(mNativeAdView);
    }

    private void dispatchAdClickedFromAction(NativeEventListener listener) {
        listener.onAdClicked(mNativeAdView);
    }


    public NativeAdView getNativeAdView() {
        return mNativeAdView;
    }

    public View getSelfRenderView() {
        return selfRenderView;
    }

    private void dispatchAdClose(NativeEventListener listener) {
        listener.onAdClose(mNativeAdView);
    }

    private void dispatchAdFailed(YdError error, NativeEventListener listener) {
        listener.onAdFailed(mNativeAdView, error);
    }

    private void dispatchVideoStart(NativeEventListener listener) {
        listener.onAdVideoStart(mNativeAdView);
    }

    private void dispatchVideoProgress(long pt, NativeEventListener listener) {
        listener.onAdVideoProgress(mNativeAdView, pt);
    }

    private void dispatchVideoEnd(NativeEventListener listener) {
        listener.onAdVideoEnd(mNativeAdView);
    }

    @Override
    public void onDetachedVideo() {

    }

    /**
     * Set by owning code so ad info, source data and price are looked up only when asked for.
     */
    public interface AdInfoMapper {
        AdInfo getAdInfo();

        AdSource getSource();
    }

    public interface WinAdInfoMapper {
        WinAdInfo getAdInfo();
    }

    public interface EcpmMapper {
        int getECPM();
    }


    /**
     * Cancelling and nulling lets checkRefreshAd create a new timer on a later impression; the
     * same holds for stopCycle and checkCycleAd.
     */
    private void stopRefresh() {
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    private void stopCycle() {
        if (mCycleTimer != null) {
            mCycleTimer.cancel();
            mCycleTimer = null;
        }
    }

    @Override
    public String getReqId() {
        // Empty string when either the mapper or its source is missing.
        if (mAdInfoMapper != null && mAdInfoMapper.getSource() != null) {
            return mAdInfoMapper.getSource().req_id;
        }
        return "";
    }

    @Override
    public void setCanRefresh(boolean canRefresh) {
        mCanRefresh = canRefresh;
    }


    @Override
    public void setNativeAdParams(AdParams adParams) {
        requestParams = adParams;
    }

    @Override
    public void biddingResultUpload(boolean isWin, int price, int reason) {
        LogcatUtil.d(TAG, "biddingResultUpload");
        try {
            // Only subclasses that also implement BiddingResult receive the result, with the
            // fourth argument fixed at 0. Exceptions are logged and swallowed, so a bidding upload
            // never throws to the caller.
            if (this instanceof BiddingResult) {
                ((BiddingResult) this).biddingResult(isWin, price, reason, 0);
            }
        } catch (Exception e) {
            LogcatUtil.d(TAG, "biddingResultUploadError:" + e.getMessage());
            e.printStackTrace();
        }
    }

    private void checkDataUpdate() {
        try {
            if (mNativeAdView != null) {
                // A new listener replaces the previous one on every impression. It records window
                // visibility for the timer ticks and stops both timers when the container leaves
                // the window.
                mNativeAdView.setOnViewWindowChangedListener(new VisibilityLayout.OnViewWindowChangedListener() {
                    @Override
                    public void onViewWindowVisibility(boolean show) {
                        nativeAdViewVisibility = show;
                    }

                    @Override
                    public void onDetachedFromWindow() {
                        stopRefresh();
                        stopCycle();
                    }
                });
            }
            // Refresh is checked before cycling; each check is a no-op while its timer already
            // exists.
            checkRefreshAd();
            checkCycleAd();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 轮播
     */
    @Override
    public void setCycleNativeAd(List<NativeAd> cycleNativeAds, int cycleTime) {
        // Only the first ad in the list is used. A null or empty list, or a cycleTime of 0 or
        // less, leaves the previous cycle settings unchanged.
        if (cycleNativeAds != null && !cycleNativeAds.isEmpty() && cycleTime > 0) {
            mCycleNativeAd = cycleNativeAds.get(0);
            mCycleNativeTime = cycleTime;
        }
    }

    private void checkCycleAd() {
        // Only one cycle timer runs at a time.
        if (mCycleTimer != null) {
            return;
        }
        if (mCycleNativeAd != null && mCycleNativeTime > 0) {
            mCycleTimer = new Timer();
            // Seconds to milliseconds; for example, a cycleTime of 5 gives 5000 ms for both the
            // first delay and the period.
            long step = 1000L * mCycleNativeTime;
            TimerTask task = new TimerTask() {

                @Override
                public void run() {
                    // The task runs on the Timer's background thread, so it only checks the
                    // activity and visibility there and posts the view work to the UI thread.
                    if (showActivityRef == null || showActivityRef.get() == null) {
                        return;
                    }
                    if (nativeAdViewVisibility) {
                        DeviceUtil.postUI(() -> toggleCycleView());
                    }
                }

                private void toggleCycleView() {
                    View showView;
                    View hideView;
                    // On the first switch the cycle view is built, added and faded in; later ticks
                    // only swap visibility between the existing views.
                    if (isShowOriginalView) {//当前展示原始View，切换到轮播广告
                        if (mNativeAdView == null) {
                            return;
                        } else {
                            // The cycle view is added as a sibling of the container, so the
                            // container must sit in a ViewGroup parent; otherwise the tick does
                            // nothing and the flag is left as it was.
                            if (!(mNativeAdView.getParent() instanceof ViewGroup)) {
                                return;
                            }
                        }
                        // The flag flips before the build. If getCycleView returns null, the next
                        // tick takes the else branch, resets the flag and returns, and the tick
                        // after that tries the build again, so a failed build is retried every
                        // second tick.
                        isShowOriginalView = false;
                        parentViewGroup = (ViewGroup) mNativeAdView.getParent();
                        if (cycleNativeAdView == null) {
                            // Events from the cycle ad are routed into this object's own event
                            // methods, so the host receives them against the original container.
                            mCycleNativeAd.setNativeEventListener(new NativeEventListener() {
                                @Override
                                public void onAdClicked(NativeAdView nativeAdView) {
                                    onAdClickedEvent();
                                    // A click on the cycle ad is reported as this ad's click, then
                                    // the cycle view is removed, the original container is shown
                                    // again and cycling stops.
                                    if (parentViewGroup != null && cycleNativeAdView != null) {
                                        parentViewGroup.removeView(cycleNativeAdView);
                                        mNativeAdView.setVisibility(View.VISIBLE);
                                        stopCycle();
                                    }
                                }

                                @Override
                                public void onAdImpressed(NativeAdView nativeAdView) {
                                }

                                @Override
                                public void onAdClose(NativeAdView nativeAdView) {
                                    // Closing the cycle ad empties the whole parent and then
                                    // closes this ad too, which clears the cycle settings and
                                    // stops both timers.
                                    parentViewGroup.removeAllViews();
                                    onAdCloseEvent();
                                }

                                @Override
                                public void onAdFailed(NativeAdView nativeAdView, YdError error) {
                                    onAdFailedEvent(error);
                                }

                                @Override
                                public void onAdVideoStart(NativeAdView nativeAdView) {
                                    onAdVideoStartEvent();
                                }

                                @Override
                                public void onAdVideoProgress(NativeAdView nativeAdView, long l) {

                                }

                                @Override
                                public void onAdVideoEnd(NativeAdView nativeAdView) {
                                    onAdVideoEndEvent();
                                }
                            });
                            NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
                            // The cycle view is built from the stored request params; it is kept
                            // and reused on later ticks.
                            cycleNativeAdView = CycleNativeAdUtil.getCycleView(showActivityRef.get(), mCycleNativeAd, requestParams, nativePrepareInfo);
                            if (cycleNativeAdView != null) {
                                parentViewGroup.addView(cycleNativeAdView);
                                // Hides the original container and fades in the new cycle view.
                                cycleAnimal(cycleNativeAdView, mNativeAdView);
                                // The activity is set on the prepare info only after the view has
                                // been built and added, and then the cycle ad is prepared.
                                nativePrepareInfo.setActivity(showActivityRef.get());
                                mCycleNativeAd.prepare(nativePrepareInfo);
                            }
                            return;
                        } else {
                            showView = cycleNativeAdView;
                            hideView = mNativeAdView;
                        }
                    } else {
                        // The flag goes back to true even when no cycle view exists, so the next
                        // tick attempts the first switch again.
                        isShowOriginalView = true;
                        if (cycleNativeAdView == null) {
                            return;
                        }
                        showView = mNativeAdView;
                        hideView = cycleNativeAdView;
                    }
                    cycleAnimal(showView, hideView);
                }
            };

            // Fixed-delay schedule: the first switch happens one full period after the impression,
            // and each later tick follows one period after the previous one.
            mCycleTimer.schedule(task, step, step);
        }
    }

    /**
     * The second argument is set to GONE with no animation, and the first is made visible and
     * fades from transparent to opaque over 600 ms with deceleration.
     */
    private void cycleAnimal(View showView, View nativeAdView) {
        if (showView == null || nativeAdView == null) {
            return;
        }
        nativeAdView.setVisibility(View.GONE);
        showView.setVisibility(View.VISIBLE);
        AlphaAnimation alphaAnimation = new AlphaAnimation(0, 1);
        alphaAnimation.setDuration(600);
        alphaAnimation.setInterpolator(new DecelerateInterpolator());
        showView.startAnimation(alphaAnimation);
    }

    /**
     * 如果支持刷新的情况下
     */
    private void checkRefreshAd() {
        // Refresh applies only to express ads that allow it and have no running timer. Ads loaded
        // by the refresh itself get setCanRefresh(false), so they never start a timer of their
        // own.
        if (mTimer != null || !isNativeExpress() || !mCanRefresh) {
            return;
        }
        if (mAdInfoMapper == null || mAdInfoMapper.getSource() == null) {
            return;
        }
        AdSource source = mAdInfoMapper.getSource();
        // Needs source.refresh equal to 1 and a positive refresh_time; for example, a refresh_time
        // of 30 reloads every 30000 ms, first at 30 s after the impression.
        if (source.refresh == 1 && source.refresh_time > 0) {
            mTimer = new Timer();
            long step = source.refresh_time * 1000L;
            TimerTask task = new TimerTask() {
                @Override
                public void run() {
                    if (showActivityRef == null || showActivityRef.get() == null) {
                        return;
                    }
                    if (nativeAdViewVisibility) {
                        // Loads a new ad with the same request params. On failure the current
                        // content simply stays.
                        YdSDK.loadMixNative(showActivityRef.get(), requestParams, new NativeLoadListener() {
                            @Override
                            public void onAdFailed(YdError ydError) {

                            }

                            @Override
                            public void onNativeAdLoaded(NativeAd nativeAd) {
                                if (nativeAd == null) {
                                    return;
                                }
                                // Only express results replace the content; other results are
                                // ignored.
                                if (nativeAd.isNativeExpress()) {
                                    // The previously refreshed ad is destroyed before being
                                    // replaced, so at most one refreshed ad is held.
                                    if (refreshNativeAD != null) {
                                        refreshNativeAD.destroy();
                                    }
                                    refreshNativeAD = nativeAd;
                                    nativeAd.setCanRefresh(false);
                                    // Forwards the refreshed ad's events to this ad's host
                                    // listener with the original container, so the host keeps
                                    // seeing one ad; failures are not forwarded.
                                    nativeAd.setNativeEventListener(new NativeEventListener() {
                                        @Override
                                        public void onAdClicked(NativeAdView nativeAdView) {
                                            getEventListener().ifPresent(this::notifyClicked);
                                        }

                                        private void notifyClicked(NativeEventListener listener) {
                                            listener.onAdClicked(mNativeAdView);
                                        }

                                        @Override
                                        public void onAdImpressed(NativeAdView nativeAdView) {
                                            getEventListener().ifPresent(this::notifyImpressed);
                                        }

                                        private void notifyImpressed(NativeEventListener listener) {
                                            listener.onAdImpressed(mNativeAdView);
                                        }

                                        @Override
                                        public void onAdClose(NativeAdView nativeAdView) {
                                            getEventListener().ifPresent(this::notifyClose);
                                        }

                                        private void notifyClose(NativeEventListener listener) {
                                            listener.onAdClose(mNativeAdView);
                                        }

                                        @Override
                                        public void onAdFailed(NativeAdView nativeAdView, YdError error) {

                                        }

                                        @Override
                                        public void onAdVideoStart(NativeAdView nativeAdView) {
                                            getEventListener().ifPresent(this::notifyVideoStart);
                                        }

                                        private void notifyVideoStart(NativeEventListener listener) {
                                            listener.onAdVideoStart(mNativeAdView);
                                        }

                                        @Override
                                        public void onAdVideoProgress(NativeAdView nativeAdView, long l1) {
                                            getEventListener().ifPresent(listener -> notifyVideoProgress(l1, listener));
                                        }

                                        private void notifyVideoProgress(long l1, NativeEventListener nativeEventListener) {
                                            nativeEventListener.onAdVideoProgress(mNativeAdView, l1);
                                        }

                                        @Override
                                        public void onAdVideoEnd(NativeAdView nativeAdView) {
                                            getEventListener().ifPresent(this::notifyVideoEnd);
                                        }

                                        private void notifyVideoEnd(NativeEventListener listener) {
                                            listener.onAdVideoEnd(mNativeAdView);
                                        }
                                    });
                                    // When the new ad has a media view, it replaces the container
                                    // content and fills the container.
                                    if (nativeAd.getAdMaterial() != null && nativeAd.getAdMaterial().getAdMediaView() != null) {
                                        View showView = nativeAd.getAdMaterial().getAdMediaView();
                                        if (showView != null && mNativeAdView != null) {
                                            mNativeAdView.removeAllViews();
                                            mNativeAdView.addView(showView, ViewHelper.getMatchParent());
                                        }
                                    }
                                    // Hands the same container to the new ad with no render view,
                                    // then prepares it against the stored activity.
                                    nativeAd.renderAdContainer(mNativeAdView, null);
                                    NativePrepareInfo nativePrepareInfo = new NativePrepareInfo();
                                    nativePrepareInfo.setActivity(showActivityRef.get());
                                    nativeAd.prepare(nativePrepareInfo);
                                }
                            }
                        });
                    }
                }

            };

            mTimer.schedule(task, step, step);
        }
    }

    @Override
    public void destroy() {
        // Destroys the refreshed and cycle ads as well, cancels both timers and drops the host
        // listener, so later events reach no one.
        if (refreshNativeAD != null) {
            refreshNativeAD.destroy();
        }
        if (mCycleNativeAd != null) {
            mCycleNativeAd.destroy();
        }
        LogcatUtil.d(TAG, "destroy");
        stopRefresh();
        stopCycle();
        mEventListener = null;
    }

    @Override
    public void release() {
        // Does nothing unless a release listener was set through setOnNativeReleaseListener.
        if (onNativeReleaseListener != null) {
            onNativeReleaseListener.release();
        }
    }

    @Override
    public void setOnNativeReleaseListener(MixNativeManager.OnNativeReleaseListener onNativeReleaseListener) {
        this.onNativeReleaseListener = onNativeReleaseListener;
    }

    public void setReportEventListener(ReportEventListener reportEventListener) {
        this.mReportEventListener = reportEventListener;
    }

    /**
     * Called lazily through getAdMaterial, and only when an ad object is bound.
     */
    public abstract NativeMaterial createNativeMaterial(@NonNull final T nativeAd);

    private NativeMaterial buildNativeMaterial() {
        return getNativeAdOpt().map(this::createNativeMaterial).orElse(null);
    }

    /**
     * Binding again replaces the ad and runs init again. Any material already cached by
     * getAdMaterial is dropped, so the next call builds it from the new ad.
     */
    public void bindNativeAd(@NonNull final T nativeAd) {
        mNativeAd = nativeAd;
        mNativeMaterial = null;
        init(nativeAd);
    }

}
