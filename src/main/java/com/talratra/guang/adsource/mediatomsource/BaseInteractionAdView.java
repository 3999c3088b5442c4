package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 插屏（弹窗）原生广告样式：在原生样式之上带一个倒计时文字，绑定数据后开始倒计时。
 */
public abstract class BaseInteractionAdView extends BaseNativeAdRender implements AdView {
    /** 倒计时秒数 */
    public static final int COUNTDOWN_SECONDS = 5;
    private CountdownTimer countdownTimer;

    public BaseInteractionAdView(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
    }

    public abstract TextView getCountdownView();

    public abstract int getStyleType();

    /** 默认不走倒计时；需要的样式覆写并调用 runCountdown。 */
    public void startCountdown() {
    }

    /** 每秒把剩余秒数交给 holder，走完时再交一次 -1。 */
    public void runCountdown(final TextViewHolder holder) {
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
        holder.onTick(COUNTDOWN_SECONDS);
        countdownTimer = new CountdownTimer(COUNTDOWN_SECONDS * 1000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                holder.onTick((int) ((millisUntilFinished + 999) / 1000));
            }

            @Override
            public void onTickFinished(long millisUntilFinished) {
                holder.onTick(-1);
            }
        }.start();
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        super.setNativeDate(baseNativeAd);
        startCountdown();
    }
}
