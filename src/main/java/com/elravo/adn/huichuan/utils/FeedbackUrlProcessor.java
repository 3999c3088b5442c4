/*
 * Fills macro placeholders in ad tracking URLs with measured values. replaceClickUrlParams
 * substitutes click data: size, touch coordinates and times, shake or turn sensor readings, and an
 * interaction code for __SLD__. replaceExposeUrlParams substitutes exposure data taken from an
 * AdSize. Both are gated by AdContext's shouldReplaceHcUrlParams switch, and exposure also needs
 * its own server flag. When a gate is closed, the URL comes back untouched.
 */
package com.elravo.adn.huichuan.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.adn.base.utils.DisplayUtil;
import com.elravo.adn.extend.ShakeParams;
import com.elravo.adn.extend.constant.AdConstant;
import com.elravo.adn.huichuan.data.AdSize;
import com.elravo.adn.huichuan.view.ClickInfo;
import com.elravo.logger.util.RunLog;
import com.elravo.sdk.business.engine.AdContext;
import com.elravo.sdk.service.ServiceLocator;

public class FeedbackUrlProcessor {
    private static final String TAG = "HCFeedbackUrlProcessor";

    // 定义参数
    private static final String SHOW_TIME_KEY = "__SHOW_TIME__";
    private static final String MAX_SHOW_RATIO_KEY = "__MAX_SHOW_RATIO__"; // 开屏容器最⼤曝光百分⽐
    private static final String W_KEY = "__W__"; // 开屏容器宽度
    private static final String H_KEY = "__H__"; // 开屏容器⾼度
    private static final String SLOT_SCREEN_X_KEY = "__SLOT_SCREEN_X__"; // 开屏点击坐标 x（相对展示区域左上⻆）
    private static final String SLOT_SCREEN_Y_KEY = "__SLOT_SCREEN_Y__"; // 开屏点击坐标 y（相对展示区域左上⻆）
    private static final String EVENT_TIME_KEY = "__EVENT_TIME__"; // 事件触发时间（⻄元历毫秒计数）
    private static final String DENSITY_KEY = "__DENSITY__"; // 点击设备屏幕密度
    private static final String DOWN_TIME_KEY = "__DOWN_TIME__"; // 起始触摸时间（⻄元历毫秒计数）
    private static final String UP_TIME_KEY = "__UP_TIME__"; // 触点离开时间（⻄元历毫秒计数）

    /**
     * Returns a new string; String.replace swaps every occurrence of a macro. Position and time
     * macros whose value is zero or negative stay in the URL as literal text.
     */
    public static String replaceClickUrlParams(@NonNull String url, @Nullable ClickInfo.ClickParams clickParams) {
        RunLog.d(TAG, "replaceClickUrlParamsIfNeed, url: " + url);

        if (!AdContext.getInstance().shouldReplaceHcUrlParams() || clickParams == null) {
            RunLog.d(TAG, "replaceClickUrlParamsIfNeed, shouldReplaceHcUrlParams return false or clickParams is null, return");
            return url;
        }
        // All three macros must be present. If any one is absent, no macro at all is replaced,
        // including the coordinate, density and time ones.
        if (url.contains("__WIDTH__") &&
                url.contains("__HEIGHT__") &&
                url.contains("__SLD__")) {
            String tmpUrl = url.replace("__WIDTH__", String.valueOf(clickParams.width));
            tmpUrl = tmpUrl.replace("__HEIGHT__", String.valueOf(clickParams.height));
            // Interaction code for __SLD__, chosen below: 2 for shake, 5 for turn, 1 for slide or
            // any of the three slide-unlock interaction styles, otherwise 0.
            String sld = "0";

            if (clickParams.clickType == ShakeParams.ClickType.SHACK) {
                if (tmpUrl.contains("__X_MAX_ACC__")) {
                    // Acceleration is scaled by 100 and truncated toward zero, e.g. 1.237 becomes
                    // 123 and -0.5 becomes -50.
                    tmpUrl = tmpUrl.replace("__X_MAX_ACC__", String.valueOf((int)(clickParams.shackMaxAccX * 100)));
                }
                if (tmpUrl.contains("__Y_MAX_ACC__")) {
                    tmpUrl = tmpUrl.replace("__Y_MAX_ACC__",String.valueOf((int)(clickParams.shackMaxAccY * 100)));
                }
                if (tmpUrl.contains("__Z_MAX_ACC__")) {
                    tmpUrl = tmpUrl.replace("__Z_MAX_ACC__", String.valueOf((int)(clickParams.shackMaxAccZ * 100)));
                }
                sld = "2";
            } else if (clickParams.clickType == ShakeParams.ClickType.TURN) {
                if (tmpUrl.contains("__TURN_X__")) {
                    // Turn values are truncated by the int cast, so 12.9 becomes 12.
                    tmpUrl = tmpUrl.replace("__TURN_X__", String.valueOf((int)clickParams.turnX));
                }
                if (tmpUrl.contains("__TURN_Y__")) {
                    tmpUrl = tmpUrl.replace("__TURN_Y__", String.valueOf((int)clickParams.turnY));
                }
                if (tmpUrl.contains("__TURN_Z__")) {
                    tmpUrl = tmpUrl.replace("__TURN_Z__", String.valueOf((int)clickParams.turnZ));
                }
                if (tmpUrl.contains("__TURN_TIME__")) {
                    tmpUrl = tmpUrl.replace("__TURN_TIME__", String.valueOf((int)clickParams.turnTime));
                }
                sld = "5";
            } else {
                sld = clickParams.clickType == ShakeParams.ClickType.SLIDE ? "1" : "0";//划一划、右滑解锁、上滑解锁、摇一摇等交互解锁
                // These lines can only set sld to "1". A plain click whose interaction style is
                // one of the slide-unlock values therefore still reports 1.
                sld = AdConstant.InteractionStyle.SLIDE_UNLOCK_VERTICAL.value.equals(clickParams.interactionStyle) ? "1" : sld;
                sld = AdConstant.InteractionStyle.SLIDE_UNLOCK_HORIZONTAL.value.equals(clickParams.interactionStyle) ? "1" : sld;
                sld = AdConstant.InteractionStyle.SLIDE_UNLOCK_VERTICAL_LP.value.equals(clickParams.interactionStyle) ? "1" : sld;
            }

            // A zero or negative coordinate counts as no value, so the macro is kept as is rather
            // than filled with 0.
            if (tmpUrl.contains("__DOWN_X__") && clickParams.downX > 0) {
                tmpUrl = tmpUrl.replace("__DOWN_X__", String.valueOf(clickParams.downX));
            }
            if (tmpUrl.contains("__DOWN_Y__") && clickParams.downY > 0) {
                tmpUrl = tmpUrl.replace("__DOWN_Y__", String.valueOf(clickParams.downY));
            }
            if (tmpUrl.contains("__UP_X__") && clickParams.upX > 0){
                tmpUrl = tmpUrl.replace("__UP_X__", String.valueOf(clickParams.upX));
            }
            if (tmpUrl.contains("__UP_Y__") && clickParams.upY > 0) {
                tmpUrl = tmpUrl.replace("__UP_Y__", String.valueOf(clickParams.upY));
            }
            if (tmpUrl.contains(DENSITY_KEY)) {
                // Density is read from the app context at call time, not from the click data.
                tmpUrl = tmpUrl.replace(DENSITY_KEY, String.valueOf(DisplayUtil.getDensity(ServiceLocator.getAdContext().getAppContext())));
            }
            if (tmpUrl.contains(DOWN_TIME_KEY) && clickParams.touchDownTime > 0) {
                tmpUrl = tmpUrl.replace(DOWN_TIME_KEY, String.valueOf(clickParams.touchDownTime));
            }
            if (tmpUrl.contains(UP_TIME_KEY) && clickParams.touchUpTime > 0) {
                tmpUrl = tmpUrl.replace(UP_TIME_KEY, String.valueOf(clickParams.touchUpTime));
            }
            // Done last and unconditionally inside this branch, so __SLD__ never survives it.
            tmpUrl = tmpUrl.replace("__SLD__", sld);
            url = tmpUrl;

            RunLog.d(TAG, "replaceClickUrlParamsIfNeed, result url: " + url);
        }

        return url;
    }

    /**
     * Exposure substitution is off unless the global server setting is exactly 1; a missing
     * setting reads as 0.
     */
    private static boolean shouldReplaceExposeUrlParams() {
        int serverValue = ServiceLocator.getAdContext().getConfig().getGlobalInt("replace_hc_expose_url_params", 0);
        return serverValue == 1;
    }

    @NonNull
    public static String replaceExposeUrlParams(@NonNull String url, @Nullable AdSize adSize) {
        RunLog.d(TAG, "replaceExposeUrlParamsIfNeed, url: " + url);

        // Three gates: the shared switch, the exposure flag and a non-null size. If any one fails,
        // the input url is returned.
        if (!AdContext.getInstance().shouldReplaceHcUrlParams()
                || !shouldReplaceExposeUrlParams() || adSize == null) {
            RunLog.d(TAG, "replaceExposeUrlParamsIfNeed, shouldReplaceHcUrlParams or " +
                    "shouldReplaceHcExposeUrlParams return false or clickParams is null, return");
            return url;
        }

        String tmpUrl = url;

        if (tmpUrl.contains(SHOW_TIME_KEY)) {
            // The show-time macro is filled from offsetX and the max-show-ratio macro from
            // offsetY. Unlike the click path, zero values here are written out as 0.
            tmpUrl = tmpUrl.replace(SHOW_TIME_KEY, String.valueOf(adSize.offsetX));
        }

        if (tmpUrl.contains(MAX_SHOW_RATIO_KEY)) {
            tmpUrl = tmpUrl.replace(MAX_SHOW_RATIO_KEY, String.valueOf(adSize.offsetY));
        }

        if (tmpUrl.contains(W_KEY)) {
            tmpUrl = tmpUrl.replace(W_KEY, String.valueOf(adSize.width));
        }

        if (tmpUrl.contains(H_KEY)) {
            tmpUrl = tmpUrl.replace(H_KEY, String.valueOf(adSize.height));
        }

        // 用 marginTop 和 marginBottom 表示横纵坐标
        if (tmpUrl.contains(SLOT_SCREEN_X_KEY)) {
            tmpUrl = tmpUrl.replace(SLOT_SCREEN_X_KEY, String.valueOf(adSize.marginTop));
        }

        if (tmpUrl.contains(SLOT_SCREEN_Y_KEY)) {
            tmpUrl = tmpUrl.replace(SLOT_SCREEN_Y_KEY, String.valueOf(adSize.marginBottom));
        }

        if (tmpUrl.contains(EVENT_TIME_KEY)) {
            // The event time comes from the size's duration field.
            tmpUrl = tmpUrl.replace(EVENT_TIME_KEY, String.valueOf(adSize.duration));
        }

        RunLog.d(TAG, "replaceExposeUrlParamsIfNeed, result url: " + tmpUrl);
        return tmpUrl;
    }
}
