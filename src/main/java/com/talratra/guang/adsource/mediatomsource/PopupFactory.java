package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupAnimation;
import com.lxj.xpopup.enums.PopupPosition;

/**
 * 弹窗构建：收集选项，asCustom 把选项交给自定义弹窗，再由调用方 show()
 */
public final class PopupFactory {

    private PopupFactory() {
    }

    public static final class PopupBuilder {
        private final PopupInfo info = new PopupInfo();

        /** The context is the caller's page; the popup itself is shown over its own context's activity. */
        public PopupBuilder(Context context) {
        }

        public PopupBuilder dismissOnTouchOutside(boolean dismiss) {
            info.dismissOnTouchOutside = dismiss;
            return this;
        }

        public PopupBuilder dismissOnBackPressed(boolean dismiss) {
            info.dismissOnBackPressed = dismiss;
            return this;
        }

        public PopupBuilder popupAnimation(PopupAnimation animation) {
            info.popupAnimation = animation;
            return this;
        }

        /** 毫秒 */
        public PopupBuilder animationDuration(int duration) {
            info.animationDuration = duration;
            return this;
        }

        public PopupBuilder hasShadowBg(boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        /** 毛玻璃背景：替身不画模糊，只接受库的默认值 false */
        public PopupBuilder hasBlurBg(boolean hasBlurBg) {
            return this;
        }

        public PopupBuilder shadowBgColor(int color) {
            info.shadowBgColor = color;
            return this;
        }

        public PopupBuilder isDestroyOnDismiss(boolean destroy) {
            info.isDestroyOnDismiss = destroy;
            return this;
        }

        /** 抽屉弹窗从哪一侧出来 */
        public PopupBuilder popupPosition(PopupPosition position) {
            info.popupPosition = position;
            return this;
        }

        public PopupBuilder statusBarBgColor(int color) {
            info.statusBarBgColor = color;
            return this;
        }

        public PopupBuilder navigationBarColor(int color) {
            info.navigationBarColor = color;
            return this;
        }

        /** 遮罩颜色 */
        public PopupBuilder shadowColor(int color) {
            return shadowBgColor(color);
        }

        /** 弹窗后面的背景（遮罩）颜色 */
        public PopupBuilder backgroundColor(int color) {
            return shadowBgColor(color);
        }

        public PopupBuilder animation(PopupAnimation animation) {
            return popupAnimation(animation);
        }

        /** 同 dismissOnBackPressed */
        public PopupBuilder setDismissOnBackPressed(boolean dismiss) {
            return dismissOnBackPressed(dismiss);
        }

        /** 同 dismissOnTouchOutside */
        public PopupBuilder setDismissOnTouchOutside(boolean dismiss) {
            return dismissOnTouchOutside(dismiss);
        }

        /** 同 popupAnimation */
        public PopupBuilder setPopupAnimation(PopupAnimation animation) {
            return popupAnimation(animation);
        }

        /** 同 asCustom */
        public BasePopupView setCustomView(BasePopupView popupView) {
            return asCustom(popupView);
        }

        /** 点击弹窗外是否关闭，同 dismissOnTouchOutside */
        public PopupBuilder setOption(boolean dismissOnTouchOutside) {
            return dismissOnTouchOutside(dismissOnTouchOutside);
        }

        /** 同 asCustom */
        public BasePopupView popup(BasePopupView popupView) {
            return asCustom(popupView);
        }

        /** 遮罩颜色，同 shadowBgColor */
        public PopupBuilder maskColor(int color) {
            return shadowBgColor(color);
        }

        /** 同 asCustom */
        public BasePopupView customView(BasePopupView popupView) {
            return asCustom(popupView);
        }

        /** 同 asCustom */
        public BasePopupView content(BasePopupView popupView) {
            return asCustom(popupView);
        }

        /** 把选项交给弹窗，返回它本身（调用方再 show()） */
        public BasePopupView asCustom(BasePopupView popupView) {
            popupView.popupInfo = info;
            return popupView;
        }
    }
}
