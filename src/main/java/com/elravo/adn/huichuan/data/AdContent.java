/*
 * Binds the ad content JSON object to public fields through fastjson @JSONField key names, keeping
 * nearly every value as a raw string, so callers read and parse numbers, flags and URLs
 * themselves. A few members derive values. getOpportunitySecondPrice turns opportunityCost into a
 * double with -1 as the fallback, and isOpportunityAd tests opportunityGid. The two video getters
 * parse JSON text held in videoAliyun and horizontalVideoAliyun into VideoInfo objects on first
 * use and cache them in private fields, and setVideoAliyunInfo can preset the first of these
 * caches.
 */
package com.elravo.adn.huichuan.data;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 广告内容
 */
public class AdContent {
    private VideoInfo videoAliyunInfo;

    /**
     * Presets the cache so getVideoAliyunInfo returns this object without touching videoAliyun;
     * passing null empties it, and the next get parses the string again.
     */
    public void setVideoAliyunInfo(VideoInfo videoAliyunInfo) {
        this.videoAliyunInfo = videoAliyunInfo;
    }

    @JSONField(name = "account_id")
    public String accountId;
    /**
     * 应用名称
     */
    @JSONField(name = "app_name")
    public String appName;

    /**
     * 应用logo
     */
    @JSONField(name = "app_logo")
    public String appLogo;

    /**
     * app 权限地址
     */
    @JSONField(name = "permission")
    public String permission;

    /**
     * 广告创建时间
     */
    @JSONField(name = "create_time")
    public String createTime;

    /**
     * 广告发布时间
     */
    @JSONField(name = "publish_time")
    public String publishTime;

    /**
     * Deep link string; AdInfo2.hasScheme treats any non-empty value here as a deep link being
     * present.
     */
    @JSONField(name = "scheme")
    public String scheme;

    /**
     * 封面图
     */
    @JSONField(name = "img_1")
    public String img1;

    /**
     * 封面缩略图
     */
    @JSONField(name = "img_1_t")
    public String img1Thumb;

    /**
     * 封面图片宽
     */
    @JSONField(name = "img_1_w")
    public String img1Width;

    /**
     * 封面图片高
     */
    @JSONField(name = "img_1_h")
    public String img1Height;

    /**
     * 下载类型
     */
    @JSONField(name = "download_type")
    public String downloadType;

    /**
     * 广告logo 地址
     */
    @JSONField(name = "logo_url")
    public String logoUrl;

    /**
     * 广告视频logo 地址
     */
    @JSONField(name = "v_logo_url")
    public String vLogoUrl;

    /**
     * Marked deprecated yet still bound from the description key, so JSON that carries it keeps
     * filling this field.
     */
    @JSONField(name = "description")
    @Deprecated
    public String description;

    @JSONField(name = "source")
    public String source;

    /**
     * 样式
     */
    @JSONField(name = "style")
    public String style;

    @JSONField(name = "category_name")
    public String categoryName;

    @JSONField(name = "channel_id")
    public String channelId;

    @JSONField(name = "package_key")
    public String packageKey;

    @JSONField(name = "package_name")
    public String packageName;

    /**
     * 商品评论星级
     */
    @JSONField(name = "rating")
    public String rating;

    /**
     * 商品评论数
     */
    @JSONField(name = "rating_count")
    public String ratingCount;

    @JSONField(name = "tag_id")
    public String tagId;

    @JSONField(name = "tag_name")
    public String tagName;

    /**
     * Bid price kept as text; unlike opportunityCost here and adnBidFloor in AdInfo2, no helper
     * parses it, so callers convert it themselves.
     */
    @JSONField(name = "dsp_bid_price")
    public String dspBidPrice;

    /**
     * 展示时间
     */
    @JSONField(name = "show_time")
    public String showTime;

    @JSONField(name = "close_text")
    public String closeText;

    /**
     * 下载地址
     */
    @JSONField(name = "download_url")
    public String downloadUrl;

    /**
     * 禁止下载应用列表
     */
    @JSONField(name = "forbid_download_app")
    public String forbidDownloadApp;

    /**
     * 是否开播 1为开播
     */
    @JSONField(name = "support_live")
    public String supportLive;

    /**
     * 开播直播间描述
     */
    @JSONField(name = "live_room_desc")
    public String liveRoomDesc;

    /**
     * 开播直播间关注按钮名称
     */
    @JSONField(name = "follow_btn_name")
    public String followBtnName;

    /**
     * 开播直播间主播 ID
     */
    @JSONField(name = "anchor_id")
    public String anchorId;

    /**
     * 开播视频链接
     */
    @JSONField(name = "video_url")
    public String videoUrl;

    /**
     * 开播视频封面图
     */
    @JSONField(name = "live_poster_img")
    public String livePosterImg;

    /**
     * 开播直播间关注按钮描述
     */
    @JSONField(name = "follow_btn_desc")
    public String followBtnDesc;

    /**
     * 背景图缩略图
     */
    @JSONField(name = "bimg_1_t")
    public String bimg1Thumb;

    /**
     * 背景图宽
     */
    @JSONField(name = "bimg_1_w")
    public String bimg1Width;

    /**
     * 背景图高
     */
    @JSONField(name = "bimg_1_h")
    public String bimg1Height;

    /**
     * 点击区域
     */
    @JSONField(name = "click_zone")
    public String clickZone;

    /**
     * 按钮附加文案
     */
    @JSONField(name = "btn_attached_label")
    public String btnAttachedLabel;

    /**
     * 搜索 id
     */
    @JSONField(name = "search_id")
    public String searchId;

    /**
     * dspPriority
     */
    @JSONField(name = "dsp_priority")
    public String dspPriority;

    /**
     * 优化价值观测id
     */
    @JSONField(name = "opportunity_gid")
    public String opportunityGid;

    /**
     * 优化价值二价
     */
    @JSONField(name = "opportunity_cost")
    public String opportunityCost;

    /**
     * 优化价值二价，解析失败或为空时返回 -1
     */
    public double getOpportunitySecondPrice() {
        // Reads the field once into a local, so the empty check and the parse see the same value.
        String opportunitySecondPriceStr = this.opportunityCost;

        // Null or empty text skips parsing and falls through to the -1 return below.
        if (!TextUtils.isEmpty(opportunitySecondPriceStr)) {
            try {
                // Double.parseDouble trims surrounding whitespace and accepts forms such as "0.35"
                // (0.35) or "1e2" (100.0).
                return Double.parseDouble(opportunitySecondPriceStr);
            } catch (Throwable throwable) {
                // Unparseable text such as "abc" throws NumberFormatException and maps to -1;
                // catching Throwable also absorbs any other error raised by the parse.
                return -1;
            }
        }
        // Reached only when opportunityCost is null or empty.
        return -1;
    }

    /**
     * 按钮交互类型
     */
    @JSONField(name = "button_interaction_type")
    public String buttonInteractionType;

    /**
     * 应用版本
     */
    @JSONField(name = "version_name")
    public String versionName;

    /**
     * 开发者
     */
    @JSONField(name = "developer")
    public String developer;

    /**
     * 隐私政策
     */
    @JSONField(name = "privacy")
    public String privacy;

    /**
     * 功能
     */
    @JSONField(name = "function_desc")
    public String functionDesc;

    /**
     * 版本更新时间
     */
    @JSONField(name = "update_time")
    public String updateTime;

    /**
     * AdInfo2.getTitle returns this only when it is non-empty, and AdInfo2.getTitleLength counts
     * its characters.
     */
    @JSONField(name = "title")
    public String title;

    @JSONField(name = "app_key")
    public String appKey;

    /**
     * 应用来源
     */
    @JSONField(name = "app_source")
    public String appSource;

    /**
     * 应用类型
     */
    @JSONField(name = "app_type")
    public String appType;

    /**
     * 是否需要预加载
     */
    @JSONField(name = "need_preload")
    public String needPreload;

    /**
     * 原始落地页url
     */
    @JSONField(name = "origin_url")
    public String originUrl;

    /**
     * 媒体 ID
     */
    @JSONField(name = "site_id")
    public String siteId;

    /**
     * 媒体类型
     */
    @JSONField(name = "site_type")
    public String siteType;

    /**
     * 当前媒体的 URL
     */
    @JSONField(name = "site_url")
    public String siteUrl;

    @JSONField(name = "img_2")
    public String img2;

    @JSONField(name = "img_3")
    public String img3;

    /**
     * 视频 url
     */
    @JSONField(name = "1_video")
    public String video;

    /**
     * 视频时长
     */
    @JSONField(name = "1_video_duration")
    public String videoDuration;

    /**
     * 视频大小
     */
    @JSONField(name = "1_video_size")
    public String videoSize;

    /**
     * mc素材视频 ID
     */
    @Deprecated
    @JSONField(name = "1_video_mc")
    public String videoMc;

    /**
     * 阿里云视频地址
     */
    @JSONField(name = "1_video_aliyun")
    @Nullable
    public String videoAliyun;

    /**
     * Parses videoAliyun on the first call and returns the cached VideoInfo after that; the result
     * can be null.
     */
    public VideoInfo getVideoAliyunInfo() {
        // Parsing runs only while the cache is empty, so a value given to setVideoAliyunInfo takes
        // precedence over the string.
        if (videoAliyunInfo == null) {
            try {
                // videoAliyun is itself a JSON document nested inside a string; malformed text
                // makes fastjson throw, and the catch below absorbs it.
                videoAliyunInfo = com.alibaba.fastjson.JSON.parseObject(videoAliyun, VideoInfo.class);
            } catch (Exception exception) {
                // The failure is only printed. The cache stays null, so every later call retries
                // the parse, and callers must handle a null result.
                exception.printStackTrace();
            }
        }
        return videoAliyunInfo;
    }

    /**
     * 分类 ID
     */
    @JSONField(name = "category_id")
    public String categoryId;

    /**
     * 开始倒计时文案
     */
    @JSONField(name = "countdown_start_text")
    public String countdownStartText;

    /**
     * 结束倒计时文案
     */
    @JSONField(name = "countdown_end_text")
    public String countdownEndText;

    /**
     * 背景色
     */
    @JSONField(name = "countdown_bg_color")
    public String countdownBgColor;

    /**
     * 文案色
     */
    @JSONField(name = "countdown_text_color")
    public String countdownTextColor;

    /**
     * Raw text from countdown_start_time; no time format is applied to it in this class.
     */
    @JSONField(name = "countdown_start_time")
    public String countdownStartTime;

    @JSONField(name = "mini_app_id")
    public String miniAppId;

    @JSONField(name = "mini_app_path")
    public String miniAppPath;

    /**
     * Boxed Integer, so a missing or null hc_raise_up_type key leaves null rather than 0, and
     * unboxing it without a check throws NullPointerException.
     */
    @JSONField(name = "hc_raise_up_type")
    public Integer hcRaiseUpType;

    /**
     * 按钮文案
     */
    @JSONField(name = "button_words")
    public String buttonWords;

    /**
     * 激励类型
     */
    @JSONField(name = "incentive_type")
    public String incentiveType;

    /**
     * 奖励
     */
    @JSONField(name = "incentive")
    public String incentive;

    /**
     * 下载开始回传链接
     */
    @JSONField(name = "download_start_murl")
    public String downloadStartMurl;

    /**
     * 下载完成回传链接
     */
    @JSONField(name = "download_finish_murl")
    public String downloadFinishMurl;

    /**
     * 上传deeplink成功回传链接
     */
    @JSONField(name = "appcall_success_murl")
    public String appcallSuccessMurl;


    /**
     * 作为deeplink失败时的兜底链接
     */
    @JSONField(name = "deeplink_backup_url")
    public String deeplinkBackupUrl;

    /**
     * adn 出价底价
     */
    @JSONField(name = "adn_bid_floor")
    public String adnBidFloor;

    /**
     * 推广类型
     */
    @JSONField(name = "deal_marketing_type")
    public String dealMarketingType;

    /**
     * 微信扩展信息
     */
    @JSONField(name = "wechat_ext_info")
    public String wechatExtInfo;

    /**
     * 直播来源
     */
    @JSONField(name = "live_source")
    public String liveSource;

    /**
     * 直播在线人数
     */
    @JSONField(name = "live_online_num")
    public String liveOnlineNum;

    /**
     * 直播账号名称
     */
    @JSONField(name = "live_account_name")
    public String liveAccountName;

    /**
     * 关注人数
     */
    @JSONField(name = "live_fans_count")
    public String liveFansCount;

    /**
     * 广告扣费类型
     */
    @JSONField(name = "hc_charge")
    public String hcCharge;

    /**
     * 开屏灵敏度
     */
    @JSONField(name = "splash_screen_sensitivity")
    public int splashScreenSensitivity;

    @JSONField(name = "incentive_template_id")
    public String incentiveTemplateId;

    public String extraFieldA;

    /**
     * Like extraFieldA, matched by its own field name when parsed.
     */
    public String extraFieldB;

    /**
     * 端上交互样式
     */
    @JSONField(name = "can_shake")
    public String canShake;

    /**
     * 左滑文案
     */
    @JSONField(name = "btn_label_1")
    public String btnLabel1;

    /**
     * 右滑文案
     */
    @JSONField(name = "btn_label_2")
    public String btnLabel2;

    /**
     * 按钮兜底文案
     */
    @JSONField(name = "btn_label_3")
    public String btnLabel3;

    /**
     * 右划按钮跳转url
     */
    @JSONField(name = "target_url_2")
    public String targetUrl2;

    /**
     * 按钮兜底打开地址
     */
    @JSONField(name = "target_url_3")
    public String targetUrl3;

    /**
     * 左侧点击按钮打开地址
     */
    @JSONField(name = "curl_1")
    public String curl1;

    /**
     * 右侧侧点击按钮打开地址
     */
    @JSONField(name = "curl_2")
    public String curl2;

    /**
     * 中间按钮点击兜底打开地址
     */
    @JSONField(name = "curl_3")
    public String curl3;


    /**
     * 背景底图
     */
    @JSONField(name = "bimg_1")
    public String bimg1;

    /**
     * 副标题
     */
    @JSONField(name = "sub_title_text")
    public String subTitleText;

    /**
     * 按钮文案
     */
    @JSONField(name = "button_text")
    public String buttonText;

    /**
     * topview 标识
     */
    @JSONField(name = "topview")
    public String topView;

    /**
     * 广告策略类型
     */
    @JSONField(name = "strategy_type")
    public String strategyType;

    /**
     * 横版图片
     */
    @JSONField(name = "horizontal_img")
    public String horizontalImg;

    /**
     * 横版视频广告视频时长
     */
    @JSONField(name = "horizontal_video_duration")
    public String horizontalVideoDuration;

    @JSONField(name = "horizontal_video_size")
    public String horizontalVideoSize;

    /**
     * 横版阿里云视频地址
     */
    @JSONField(name = "horizontal_video_aliyun")
    public String horizontalVideoAliyun;

    /**
     * Cache for the parsed form of horizontalVideoAliyun; unlike videoAliyunInfo it has no setter,
     * so only getHorizontalVideoAliyunInfo fills it.
     */
    @Nullable
    private VideoInfo horizontalVideoAliyunInfo;

    /**
     * Uses the same lazy scheme as getVideoAliyunInfo: it parses horizontalVideoAliyun on first
     * use and keeps a non-null result. It returns null while the parse fails or yields nothing.
     */
    public VideoInfo getHorizontalVideoAliyunInfo() {
        if (horizontalVideoAliyunInfo == null) {
            try {
                horizontalVideoAliyunInfo = com.alibaba.fastjson.JSON.parseObject(horizontalVideoAliyun, VideoInfo.class);
            } catch (Exception exception) {
                // The error is printed and dropped, and the next call tries the parse again.
                exception.printStackTrace();
            }
        }
        return horizontalVideoAliyunInfo;
    }

    /**
     * 应用市场直达链接
     */
    @JSONField(name = "market_direct_url")
    public String marketDirectUrl;

    /**
     * scheme 链接
     */
    @JSONField(name = "scheme_url_ad")
    public String schemeUrlAd;

    /**
     * 新的落地页原始跳转链接，用于Uclink
     */
    @JSONField(name = "new_origin_target_url")
    public String newOriginTargetUrl;

    /**
     * AdInfo2.getFloatImg returns this, and AdInfo2.isInteractiveSupported requires it to be
     * non-empty.
     */
    @JSONField(name = "float_img")
    public String floatImg;

    /**
     * 是否为优化价值广告
     */
    public boolean isOpportunityAd() {
        //含有优化价值观测Id，且不为0，则为优化价值
        return !TextUtils.isEmpty(opportunityGid) && !"0".equals(opportunityGid);
    }

    @JSONField(name = "red_envelope_style")
    public String redEnvelopeStyle;
}
