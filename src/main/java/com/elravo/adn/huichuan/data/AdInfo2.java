/*
 * Represents one ad as fastjson binds it: tracking URL lists, timing values, identifiers, and the
 * nested AdContent and AdAction objects. Fields marked deserialize = false and serialize = false
 * stay out of JSON and are set by code at runtime. Most helpers read through adContent or adAction
 * behind null checks and return a fallback (null, "", 0, -1 or false) when either is missing.
 * Interaction checks match the style from getInteractionStyleValue against
 * AdConstant.InteractionStyle values, then ask the runtime adSlot for a per-source control string
 * that SplashUtil.isControlEnabled judges.
 */
package com.elravo.adn.huichuan.data;

import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.elravo.adn.extend.constant.AdConstant;
import com.elravo.adn.huichuan.api.HuichuanAdSlot;
import com.elravo.adn.huichuan.uclink.UclinkHelper;
import com.elravo.adn.huichuan.view.feed.FeedVideoView;
import com.elravo.adn.huichuan.view.splash.SplashUtil;
import com.alibaba.fastjson.annotation.JSONField;
import com.elravo.sdk.util.FloatParser;
import com.elravo.sdk.util.StringUtils2;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdInfo2 {

    @JSONField(name = "curl")
    public List<String> curls;

    /**
     * The first entry serves as the landing page: getLandingPageUrl returns it or null, and
     * getTargetUrl falls back to it or "".
     */
    @JSONField(name = "turl")
    public List<String> clickUrls;

    @JSONField(name = "furl")
    public String finalUrl;

    @JSONField(name = "wnurl")
    public String winNoticeUrl;

    @JSONField(name = "end_timestamp")
    public String endTimestamp;

    @JSONField(name = "start_timestamp")
    public String startTimestamp;

    @JSONField(name = "expired_time")
    public long expiredTime;

    @JSONField(name = "eurl")
    public String endUrl;

    @JSONField(name = "vurl")
    public List<String> viewUrls;

    @JSONField(name = "hc_vurl")
    public List<String> hcViewUrls;

    @JSONField(name = "t_vurl")
    public List<String> tViewUrls;

    @JSONField(name = "ad_id")
    public String adId;

    @JSONField(name = "style")
    public String style;

    @JSONField(name = "ad_content")
    public AdContent adContent;

    @JSONField(name = "ad_action")
    public AdAction adAction;

    @JSONField(name = "preload_type")
    public String preloadType;

    @JSONField(name = "scheme_feedback_url")
    public String schemeFeedbackUrl;

    /**
     * Set at runtime and never read from or written to JSON; isNewOriginUclink returns false
     * unless this is true.
     */
    @JSONField(deserialize = false, name = "use_new_origin_target_url", serialize = false)
    public boolean useNewOriginTargetUrl;

    @JSONField(name = "ad_source_type")
    public int adSourceType;

    /** 一、二、三级行业 */
    public int indicator1;
    public int indicator2;
    public int indicator3;

    @JSONField(name = "ind1")
    public int ind1;

    @JSONField(name = "ind2")
    public int ind2;

    @JSONField(name = "ind3")
    public int ind3;

    @JSONField(deserialize = false, name = "is_test", serialize = false)
    public boolean isTest;

    /**
     * Runtime slot, excluded from JSON; while it is null, isRotationAvailable and
     * isMultiSlideAvailable both return false.
     */
    @JSONField(deserialize = false, name = "hc_ad_Slot", serialize = false)
    public HuichuanAdSlot adSlot;

    /**
     * Stricter than hasUclink because it also requires useNewOriginTargetUrl; getTargetUrl uses
     * newOriginTargetUrl only when this holds. For example, a Uclink URL with the flag false makes
     * hasUclink true but this false.
     */
    public static boolean isNewOriginUclink(AdInfo2 adInfo) {
        return adInfo != null
                && adInfo.useNewOriginTargetUrl
                && adInfo.adContent != null
                && !TextUtils.isEmpty(adInfo.adContent.newOriginTargetUrl)
                && UclinkHelper.isUclink(adInfo.adContent.newOriginTargetUrl);
    }

    /**
     * True whenever newOriginTargetUrl is non-empty and UclinkHelper recognises it, whatever
     * useNewOriginTargetUrl says.
     */
    public static boolean hasUclink(AdInfo2 adInfo) {
        return adInfo != null
                && adInfo.adContent != null
                && !TextUtils.isEmpty(adInfo.adContent.newOriginTargetUrl)
                && UclinkHelper.isUclink(adInfo.adContent.newOriginTargetUrl);
    }

    @JSONField(name = "ad_is_effect")
    public String adIsEffect;

    /**
     * Starts as an empty HashMap and is skipped by JSON, so it stays non-null unless code assigns
     * null.
     */
    @JSONField(deserialize = false, name = "ext_data", serialize = false)
    @NonNull
    public Map<String, String> extData = new HashMap<>();

    @JSONField(deserialize = false, name = "auto_go_open", serialize = false)
    public boolean autoGoOpen = true;

    @JSONField(deserialize = false, name = "is_check_jinfan", serialize = false)
    public boolean isCheckJinfan = false;

    @JSONField(deserialize = false, name = "video_view", serialize = false)
    public FeedVideoView videoView;

    /**
     * 视频播放链接
     */
    @JSONField(name = "video_play_url")
    public String videoPlayUrl;


    /**
     * Compares the style against four styles in a fixed order and returns the first that is equal,
     * or null when none matches. A null style also gives null, because equals is called on the
     * constant.
     */
    @Nullable
    private AdConstant.InteractionStyle getRotationType() {
        String styleValue = getInteractionStyleValue();
        AdConstant.InteractionStyle retType = AdConstant.InteractionStyle.SHAKE_ROTATION_FALL;
        if (retType.value.equals(styleValue)) {
            return retType;
        }
        retType = AdConstant.InteractionStyle.SHAKE_ROTATION_TURN;
        if (retType.value.equals(styleValue)) {
            return retType;
        }
        retType = AdConstant.InteractionStyle.SHAKE_ROTATION_TWIST;
        if (retType.value.equals(styleValue)) {
            return retType;
        }
        // MULTI_SLIDE_WITH_TURN counts here, so isRotationAvailable gets past its null check but
        // then reaches the switch default and returns false; isMultiSlideAvailable is the check
        // that handles this style.
        retType = AdConstant.InteractionStyle.MULTI_SLIDE_WITH_TURN;
        if (retType.value.equals(styleValue)) {
            return retType;
        }
        return null;
    }

    /**
     * Either signal is enough: topView "1" in any letter case, or strategyType "12". For example,
     * topView "0" with strategyType "12" is still true.
     */
    public boolean isTopView() {
        return adContent != null && ("1".equalsIgnoreCase(adContent.topView) || "12".equalsIgnoreCase(adContent.strategyType));
    }

    /**
     * Returns newOriginTargetUrl when isNewOriginUclink holds; otherwise it returns the first
     * click URL, or "" (not null, as getLandingPageUrl gives) when the list is null or empty.
     */
    public String getTargetUrl() {
        if (isNewOriginUclink(this)) {
            return adContent.newOriginTargetUrl;
        } else {
            return clickUrls != null && clickUrls.size() > 0 ? clickUrls.get(0) : "";
        }
    }

    @Nullable
    public String getFloatImg() {
        return adContent != null ? adContent.floatImg : null;
    }

    /**
     * Needs both a non-empty float image and a style listed in interactionSupportStyles. For
     * example, style "85" with floatImg set is true, while style "85" without floatImg is false.
     */
    public boolean isInteractiveSupported() {
        if (StringUtils2.isEmpty(getFloatImg()) || TextUtils.isEmpty(style)) {
            return false;
        }
        return interactionSupportStyles.contains(style);
    }

    /**
     * True when the style matches any of the four slide-unlock variants; unlike the rotation
     * checks, it does not consult adSlot.
     */
    public boolean isSlideUnlock() {
        String interactionStyleValue = getInteractionStyleValue();
        return AdConstant.InteractionStyle.SLIDE_UNLOCK_VERTICAL.value.equals(interactionStyleValue) ||
                AdConstant.InteractionStyle.SLIDE_UNLOCK_HORIZONTAL.value.equals(interactionStyleValue) ||
                AdConstant.InteractionStyle.SLIDE_UNLOCK_VERTICAL_LP.value.equals(interactionStyleValue) ||
                AdConstant.InteractionStyle.SLIDE_UNLOCK_VERTICAL_BUTTON.value.equals(interactionStyleValue);
    }

    public boolean isRotationAvailable() {
        // A null slot, an enabled guide, or a style that is not a rotation style each return false
        // here, before any control lookup.
        if (adSlot == null || adSlot.isGuideEnabled() || getRotationType() == null) {
            return false;
        }
        switch (getRotationType()) {
            case SHAKE_ROTATION_TURN:
                // Only the pair's first element, the control string, is used; the splash
                // sensitivity goes in as an input to the lookup.
                Pair<String, ?> pair = adSlot.getTurnControlParams(adSourceType, adContent.splashScreenSensitivity);
                String controlTurn = (pair != null) ? pair.first : null;
                return SplashUtil.isControlEnabled(controlTurn);
            case SHAKE_ROTATION_TWIST:
                String controlTwist = adSlot.getShakeTwistControlAdSource(adSourceType);
                return SplashUtil.isControlEnabled(controlTwist);
            case SHAKE_ROTATION_FALL:
                String controlFall = adSlot.getShakeFallControl(adSourceType);
                return SplashUtil.isControlEnabled(controlFall);
            default:
                break;
        }
        return false;

    }

    /**
     * Available only when a slot exists, its guide is off, the style is MULTI_SLIDE_WITH_TURN and
     * the slot's turn control is enabled. It uses the same turn lookup as the SHAKE_ROTATION_TURN
     * case.
     */
    public boolean isMultiSlideAvailable() {
        if (adSlot == null || adSlot.isGuideEnabled()) {
            return false;
        }
        String interactionStyleValue = getInteractionStyleValue();
        if (AdConstant.InteractionStyle.MULTI_SLIDE_WITH_TURN.value.equals(interactionStyleValue)) {
            Pair<String, ?> pair = adSlot.getTurnControlParams(adSourceType, adContent.splashScreenSensitivity);
            String controlTurn = (pair != null) ? pair.first : null;
            return SplashUtil.isControlEnabled(controlTurn);
        }
        return false;
    }

    /**
     * Counts the characters of getTitle, so a null title and an empty title both give 0.
     */
    public int getTitleLength() {
        String title = getTitle();
        return title == null ? 0 : title.length();
    }

    public boolean isDownloadAction() {
        return adAction != null && TextUtils.equals("download", adAction.action);
    }

    public boolean isTabAction() {
        return adAction != null && TextUtils.equals("tab", adAction.action);
    }

    /**
     * @return 是否有深链
     */
    public boolean hasScheme() {
        return adContent != null && !TextUtils.isEmpty(adContent.scheme);
    }

    /**
     * Only the exact string "1" turns live support on; null, "true" or "01" give false.
     */
    public boolean isSupportLive() {
        if (adContent == null) {
            return false;
        }
        return "1".equals(adContent.supportLive);
    }

    public boolean isIncentiveAd() {
        return adContent != null && TextUtils.equals("6001", adContent.incentiveType);
    }

    /**
     * 获取下载开始回传链接
     *
     * @return murlStr
     */
    @Nullable
    public String getDownloadStartMurl() {
        // Null when adContent is missing, and also when the field is unset; the three getters
        // below follow the same rule.
        if (adContent != null) {
            return adContent.downloadStartMurl;
        }
        return null;
    }

    /**
     * 获取下载完成回传链接
     *
     * @return murlStr
     */
    @Nullable
    public String getDownloadFinishMurl() {
        if (adContent != null) {
            return adContent.downloadFinishMurl;
        }
        return null;
    }

    /**
     * 获取上传deeplink成功回传链接
     *
     * @return murlStr
     */
    @Nullable
    public String getAppcallSuccessMurl() {
        if (adContent != null) {
            return adContent.appcallSuccessMurl;
        }
        return null;
    }

    /**
     * 获取deeplink备用链接
     *
     * @return murlStr
     */
    @Nullable
    public String getDeeplinkBackupUrl() {
        if (adContent != null) {
            return adContent.deeplinkBackupUrl;
        }
        return null;
    }

    /**
     * 获取开屏灵敏度
     */
    public int getSplashScreenSensitivity() {
        // -1 marks a missing adContent; an adContent whose JSON lacks the key gives the int
        // default 0 instead.
        return adContent != null ? adContent.splashScreenSensitivity : -1;
    }

    public double getAdnBidFloor() {
        // -1 when adContent is missing or the floor text is empty; otherwise the string goes to
        // FloatParser.parseDouble.
        return adContent != null && StringUtils2.isNotEmpty(adContent.adnBidFloor) ? FloatParser.parseDouble(adContent.adnBidFloor) : -1;
    }

    @NonNull
    public String getInteractionStyleValue() {
        // Returns canShake as is when adContent exists, and it may be null there; callers compare
        // with constant.value.equals(...), so null simply matches no style.
        return adContent != null ? adContent.canShake : AdConstant.InteractionStyle.DEFAULT.value;
    }

    @Nullable
    public String getLandingPageUrl() {
        // Unlike getTargetUrl, this returns null for a null or empty list and ignores
        // newOriginTargetUrl.
        if (clickUrls == null || clickUrls.isEmpty()) {
            return null;
        }
        return clickUrls.get(0);
    }

    @Nullable
    public String getTitle() {
        // Empty titles become null, so callers see a single "no title" value.
        if (adContent != null && !TextUtils.isEmpty(adContent.title)) {
            return adContent.title;
        }
        return null;
    }

    /**
     * @return 返回视频时长，单位ms
     */
    public int getVideoDuration() {
        if (adContent != null && adContent.videoDuration != null) {
            // Treats the text as whole seconds and multiplies by 1000, so "15" gives 15000 ms;
            // values above 2147483 seconds overflow the int product.
            return FloatParser.parseInt(adContent.videoDuration, 0) * 1000;
        }
        return 0;
    }

    /**
     * 支持图标互动的样式
     */
    @JSONField(deserialize = false, name = "hc_icon_interactive_support_styles", serialize = false)
    private static final List<String> interactionSupportStyles = Arrays.asList("85", "87", "92", "6055", "6056");

}
