/*
 * Labels an ad as operator-type or insurance-type by checking whether keywords occur as substrings
 * of the cached ad's headline, and then of its app developer name. classifyAdOwner drives the
 * lookup and calls two private matchers. The matchers share two static keyword sets, which
 * initKeywords builds the first time either matcher finds its set null. For each text, operator
 * matching runs before insurance matching, and the headline is tried before the developer name, so
 * the first hit in that order decides the label. When nothing matches, or the loader or its cached
 * ad is missing, the result is null; getAdOwnerName just forwards to classifyAdOwner.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.concurrent.CopyOnWriteArraySet;

public class AdOwnerClassifier {
    /**
     * Returned only when a text matched no operator keyword but did match an insurance keyword;
     * callers receive this exact string, so editing it changes the category they see.
     */
    private static final String insuranceLabel = "保险";
    /**
     * Returned on the first operator-keyword hit; because operator matching runs first, it wins
     * over insuranceLabel when a text holds words from both sets.
     */
    private static final String operatorLabel = "运营商";

    /**
     * Stays null until initKeywords runs; the matchers test it for null to decide whether to build
     * both sets.
     */
    private static CopyOnWriteArraySet<String> insuranceKeywords;
    /**
     * Built together with insuranceKeywords, so whichever matcher runs first fills both sets.
     */
    private static CopyOnWriteArraySet<String> operatorKeywords;

    /**
     * Example: if the headline matches nothing and the developer name contains 中国联通, the headline
     * pass falls through and the developer-name pass returns operatorLabel.
     */
    public static String classifyAdOwner(AdLoader adLoader) {
        if(adLoader == null){
            return null;
        }
        // With no cached ad there is nothing to inspect, so this returns null instead of letting
        // the getters below throw.
        if(adLoader.getCachedValue() == null){
            return null;
        }
        String headLine = adLoader.getCachedValue().getHeadline();
        // Logging happens before the emptiness check, so null and empty headlines are logged as
        // well.
        Logger4.info("ygsdk_AD_LOAD", "BaiduUtils-headline=" + headLine);
        // A null or empty headline skips straight to the developer-name check.
        if(!TextUtils.isEmpty(headLine)){
            // Any Throwable from matching is swallowed, and control falls through to the
            // developer-name check rather than returning.
            try {
                // Operator first: a headline containing 中国移动 and also 元保 yields operatorLabel,
                // never insuranceLabel.
                if (containsOperatorKeyword(headLine)) {
                    return operatorLabel;
                }
                if (containsInsuranceKeyword(headLine)) {
                    return insuranceLabel;
                }
            } catch (Throwable e) {
            }
        }
        // Reached only when the headline was empty, matched neither set, or made matching throw.
        String adAppDevName = adLoader.getCachedValue().getAppDeveloperName();
        // Logged under the same tag as the headline, again before the emptiness check.
        Logger4.info("ygsdk_AD_LOAD", "BaiduUtils-adAppDevName=" + adAppDevName);
        if(!TextUtils.isEmpty(adAppDevName)){
            try {
                if (containsOperatorKeyword(adAppDevName)) {
                    return operatorLabel;
                }
                if (containsInsuranceKeyword(adAppDevName)) {
                    return insuranceLabel;
                }
            } catch (Throwable e) {
            }
        }
        // Null means neither text matched either set, so callers must treat null as
        // "unclassified".
        return null;
    }

    /**
     * Returns true as soon as any insurance keyword occurs anywhere in s; for example, any
     * headline containing 元保 returns true.
     */
    private static boolean containsInsuranceKeyword(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // First use builds the sets; this call also rebuilds operatorKeywords, because
        // initKeywords always replaces both.
        if (insuranceKeywords == null) {
            initKeywords();
        }
        if (insuranceKeywords != null) {
            // The set iterates in insertion order, but order only affects which keyword hits
            // first, not the boolean result.
            for (String e: insuranceKeywords) {
                if (s.contains(e)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Works like containsInsuranceKeyword, but uses the operator set. Matching is exact
     * String.contains, so punctuation must match exactly: "—" and "——" are different entries.
     */
    private static boolean containsOperatorKeyword(String s) {
        if (TextUtils.isEmpty(s)) {
            return false;
        }
        // Either matcher triggering the build leaves both fields non-null, so later calls skip
        // initKeywords entirely.
        if (operatorKeywords == null) {
            initKeywords();
        }
        if (operatorKeywords != null) {
            for (String e: operatorKeywords) {
                if (s.contains(e)) {
                    return true;
                }
            }
        }
        return false;
    }

    // Fills both keyword sets; called lazily on first lookup
    private static void initKeywords() {
        // A fresh set is assigned on every call, discarding whatever the field held before; adding
        // a repeated entry to a set has no effect.
        insuranceKeywords = new CopyOnWriteArraySet<>();
        insuranceKeywords.add("蚂蚁保");
        insuranceKeywords.add("元保");

        // Entries are only ever matched by substring, so adding a word here widens matching for
        // both headlines and developer names.
        operatorKeywords = new CopyOnWriteArraySet<>();
        operatorKeywords.add("天翼音乐经销商");
        operatorKeywords.add("南京易充网络权益包");
        operatorKeywords.add("中国移动网信吉通");
        // A short entry like this one already covers every entry that contains it, such as
        // 南京易充网络权益包 and 易充网络科技, so those longer entries never change the outcome.
        operatorKeywords.add("易充");
        operatorKeywords.add("中智无线");
        operatorKeywords.add("中国移动——快付");
        // This entry alone makes every longer entry containing 中国移动 redundant. Removing it would
        // narrow operator matching far more than removing any one of those longer entries.
        operatorKeywords.add("中国移动");
        operatorKeywords.add("联通在线");
        operatorKeywords.add("动动幺科技");
        operatorKeywords.add("中国移动经销商");
        operatorKeywords.add("小歪会员福利中心");
        operatorKeywords.add("中国联通授权店");
        operatorKeywords.add("中国联通");
        operatorKeywords.add("中国移动易尊");
        operatorKeywords.add("小歪彩铃权益中心");
        operatorKeywords.add("中国移动官方联胜");
        operatorKeywords.add("众联华数福利中心");
        operatorKeywords.add("联通在线福利中心");
        operatorKeywords.add("赤金传媒");
        operatorKeywords.add("小歪");
        operatorKeywords.add("众联华数福利平台");
        operatorKeywords.add("视频彩铃福利");
        operatorKeywords.add("小歪视频彩铃中心");
        operatorKeywords.add("权益领取助手");
        operatorKeywords.add("中国联通官方联胜");
        operatorKeywords.add("易充网络科技");
        operatorKeywords.add("中国电信");
        operatorKeywords.add("中国联通经销商");
        operatorKeywords.add("赤金文化传媒");
        operatorKeywords.add("骏伯科技");
        operatorKeywords.add("中国移动官方");
        operatorKeywords.add("中国移动官方纵横");
        operatorKeywords.add("易充网络");
        operatorKeywords.add("众联华数");
        operatorKeywords.add("小歪会员权益中心");
        operatorKeywords.add("欣网网络");
        operatorKeywords.add("小歪_彩铃专区");
        operatorKeywords.add("欣网互联");
        operatorKeywords.add("欣网科技");
        operatorKeywords.add("众联华数会员中心");
        operatorKeywords.add("小歪会员中心");
        operatorKeywords.add("众联华数彩铃中心");
        operatorKeywords.add("中国联通官方弘瑞");
        operatorKeywords.add("中国移动骏伯");
        operatorKeywords.add("众联手机权益中心");
        operatorKeywords.add("小歪科技");
        operatorKeywords.add("赤金文化");
        operatorKeywords.add("华数会员中心");
        operatorKeywords.add("联通在线权益中心");
        operatorKeywords.add("中国联通官方纵横");
        operatorKeywords.add("派米·中国联通");
        operatorKeywords.add("欣网");
        operatorKeywords.add("韭黄");
        operatorKeywords.add("众联华数会员权益中心");
        operatorKeywords.add("厦门小歪");
        operatorKeywords.add("赤金文化科技");
        operatorKeywords.add("中国移动运营商");
        operatorKeywords.add("赤金网络");
        operatorKeywords.add("中国移动营业厅");
        operatorKeywords.add("热门会员权益包");
        operatorKeywords.add("韭黄移动福利中心");
        operatorKeywords.add("天智欣网");
        operatorKeywords.add("流量果");
        operatorKeywords.add("酷阅联通会员中心");
        operatorKeywords.add("领视频会员");
        operatorKeywords.add("领热门视频彩铃");
        operatorKeywords.add("中国移动小歪营业厅");
        operatorKeywords.add("中国联通授权经销商");
        operatorKeywords.add("中国移动权益超市");
        operatorKeywords.add("众联华数.会员中心");
        operatorKeywords.add("热门会员权益");
        operatorKeywords.add("热门会员月月领");
        operatorKeywords.add("电獭");
        operatorKeywords.add("百分百会员权益包");
        operatorKeywords.add("骏伯");
        operatorKeywords.add("中国联通官方小歪");
        operatorKeywords.add("联通翔羽会员中心");
        operatorKeywords.add("中国移动授权经销商");
        operatorKeywords.add("中国移动—快付");
        operatorKeywords.add("会员福利中心");
        operatorKeywords.add("中国通信");
        operatorKeywords.add("小歪流量中心");
        operatorKeywords.add("联通在线权益领取入口");
        operatorKeywords.add("中国联通官方易充");
        operatorKeywords.add("众联华数会员福利");
        operatorKeywords.add("律动彩铃");
        operatorKeywords.add("中国联通官方经销商");
        operatorKeywords.add("中国联通官方华数");
        operatorKeywords.add("中国移动中智无线");
        operatorKeywords.add("中国移动会员授权店");
        operatorKeywords.add("会员天天领");
        operatorKeywords.add("会员福利任领");
        operatorKeywords.add("韭黄·中国移动");
        operatorKeywords.add("会员权益官方");
        operatorKeywords.add("中国移动—欣网");
        operatorKeywords.add("小歪移动移动厅");
        operatorKeywords.add("中国联通杭州酷阅");
        operatorKeywords.add("丛茂会员卡");
        operatorKeywords.add("中国电信经销商");
        operatorKeywords.add("小歪移动");
        operatorKeywords.add("中国移动官方中智");
        operatorKeywords.add("厦门华数会员卡");
        operatorKeywords.add("移动韭黄");
        operatorKeywords.add("中国移动官方众联华数");
        operatorKeywords.add("积分时代中国移动");
        operatorKeywords.add("赤金");
        operatorKeywords.add("中国移动专卖店");
        operatorKeywords.add("易尊网络");
        operatorKeywords.add("易尊");
        operatorKeywords.add("酷阅联通营业厅");
        operatorKeywords.add("众联华数·权益中心");
        operatorKeywords.add("中国联通号码网专卖店");
        operatorKeywords.add("领海量视频彩铃");
        // Generic entries like this one match any text that contains them, whatever else the
        // headline says, so they strongly bias results toward operatorLabel.
        operatorKeywords.add("会员权益");
        operatorKeywords.add("中国移动品牌授权店");
        operatorKeywords.add("中国移动代理商");
        operatorKeywords.add("热播视频彩铃");
        operatorKeywords.add("小歪流量权益中心");
        operatorKeywords.add("重庆移动");
        operatorKeywords.add("慧网视频会员");
        operatorKeywords.add("厦门小歪科技");
        operatorKeywords.add("动动幺移动营业厅");
        operatorKeywords.add("小歪·中国移动");
        operatorKeywords.add("联通号码网号卡专营店");
        operatorKeywords.add("权益中心");
        operatorKeywords.add("小歪权益包");
        operatorKeywords.add("诺宇权益包");
        operatorKeywords.add("会员福利月月领");
        operatorKeywords.add("热门会员任选");
        operatorKeywords.add("中国联通营业厅");
        operatorKeywords.add("小歪会员卡");
        operatorKeywords.add("嘉兴电信");
        operatorKeywords.add("小歪福利中心");
        operatorKeywords.add("移动网上营业厅");
        operatorKeywords.add("众联华数科技");
        operatorKeywords.add("中国联通代理商");
        operatorKeywords.add("中国移动: 点击凭手机号获取！");
        operatorKeywords.add("众联华数/铂金");
        operatorKeywords.add("众联华数/云盘");
        operatorKeywords.add("韭黄科技");
        operatorKeywords.add("众联华数权益中心");
        operatorKeywords.add("流量果集合包");
        operatorKeywords.add("韭黄移动服务中心");
        operatorKeywords.add("视频会员月月领");
        operatorKeywords.add("南京易充");
        operatorKeywords.add("中国移动天枢营业厅");
        operatorKeywords.add("新年会员福利包");
        operatorKeywords.add("华数会员权益包");
        operatorKeywords.add("中国电信授权店");
        operatorKeywords.add("众联华数权益包");
        operatorKeywords.add("华数科技");
        operatorKeywords.add("中国联通流量卡专营店");
        operatorKeywords.add("中国移动霍尔果斯骏伯");
        operatorKeywords.add("众联华数.中国移动");
        operatorKeywords.add("电獭权益");
        operatorKeywords.add("派米");
        operatorKeywords.add("中国电信营业厅");
        operatorKeywords.add("中国联通通信专卖店");
        operatorKeywords.add("福利随便领");
        // Long sentence-like entries only match when the text contains them verbatim, including
        // full-width punctuation.
        operatorKeywords.add("中国移动：点击凭手机号登陆获取，立即生效！");
        operatorKeywords.add("中国移动*易尊");
        operatorKeywords.add("小歪·权益中心");
        operatorKeywords.add("权益月月领");
        operatorKeywords.add("立即领取视频会员，马上使用！");
        operatorKeywords.add("华数福利中心");
        operatorKeywords.add("中国移动//易尊");
        operatorKeywords.add("小歪彩铃中心");
        operatorKeywords.add("华数会员权益");
        operatorKeywords.add("热门视频会员");
        operatorKeywords.add("热门会员任意选");
        operatorKeywords.add("中国移动—易尊");
        operatorKeywords.add("中国移动白驹营业厅");
        operatorKeywords.add("领取20元话费—小沃");
        operatorKeywords.add("中国电信流量卡专营店");
        operatorKeywords.add("动动幺.福利中心");
        operatorKeywords.add("赤金视频权益中心");
        operatorKeywords.add("凭本人手机号：月月领会员");
        operatorKeywords.add("中国移动##易尊");
        operatorKeywords.add("中国移动会员经销商");
        operatorKeywords.add("中国移动官方授权营业厅");
        operatorKeywords.add("中国联通号卡专营店");
        operatorKeywords.add("中国移动授权营业厅");
        operatorKeywords.add("小歪会员");
        operatorKeywords.add("填写手机号，任意领热门视频会员");
        operatorKeywords.add("众联华数/云盘福利");
        operatorKeywords.add("超值福利放送");
        operatorKeywords.add("韭黄电信");
        operatorKeywords.add("湖南电信官方");
        operatorKeywords.add("天翼音乐授权店");
        operatorKeywords.add("中国联通品牌经销商");
        operatorKeywords.add("中国联通品牌专营店");
        operatorKeywords.add("丛茂网厅");
        operatorKeywords.add("快付");
        operatorKeywords.add("官方授权");
        operatorKeywords.add("小沃");
        operatorKeywords.add("联胜");
        operatorKeywords.add("通茂");
        operatorKeywords.add("游游乐");
        // This three-character entry alone makes every entry ending in it redundant; for example,
        // any developer name containing it is labelled operator.
        operatorKeywords.add("经销商");
        operatorKeywords.add("众联");
        operatorKeywords.add("联胜互联");
        operatorKeywords.add("韭黄通信");
        operatorKeywords.add("小歪福利");
        operatorKeywords.add("弘瑞");
        operatorKeywords.add("盛鑫营业厅");
        operatorKeywords.add("天枢");
        operatorKeywords.add("天枢通讯");
        operatorKeywords.add("同上");
        operatorKeywords.add("同上科技");
        operatorKeywords.add("彩铃会员礼包");
        operatorKeywords.add("酷阅");
        operatorKeywords.add("联通流量包");
        operatorKeywords.add("流量福利包");
        operatorKeywords.add("中智");
        operatorKeywords.add("视频会员");
        operatorKeywords.add("领话费");
        operatorKeywords.add("网信中智");
        operatorKeywords.add("丛茂营业厅");
        operatorKeywords.add("爱音乐");
        operatorKeywords.add("翔羽");
        operatorKeywords.add("创搜");
        operatorKeywords.add("丛茂盛鑫");
        operatorKeywords.add("天轩");
        operatorKeywords.add("视频会员礼包");
        operatorKeywords.add("视频会员权益");
        operatorKeywords.add("领取流量");
        operatorKeywords.add("派米科技");
        operatorKeywords.add("领取权益");
        operatorKeywords.add("山东聚协");
        operatorKeywords.add("彩铃会员");
        operatorKeywords.add("福利中心");
        operatorKeywords.add("马上登录");
        operatorKeywords.add("杭州卡赛");
        operatorKeywords.add("欣网信息11");
        operatorKeywords.add("会员随心领");
        operatorKeywords.add("派米营业厅");
        operatorKeywords.add("灵机坊");
        operatorKeywords.add("联保天下");
        operatorKeywords.add("宽带特惠");
        operatorKeywords.add("领50购物券");
        operatorKeywords.add("专营店");
        operatorKeywords.add("天智互联");
        operatorKeywords.add("律动");
        operatorKeywords.add("众蓝授权");
        operatorKeywords.add("天智");
        operatorKeywords.add("小歪通信");
        operatorKeywords.add("新疆流量包");
        operatorKeywords.add("卡赛");
        operatorKeywords.add("权益领取");
        operatorKeywords.add("电獭彩铃");
        // Very short entries like this one match many unrelated headlines that merely contain the
        // two characters.
        operatorKeywords.add("三网");
        operatorKeywords.add("霍果骏伯");
        operatorKeywords.add("白驹营业厅");
        operatorKeywords.add("欣网信息");
        operatorKeywords.add("谷本");
        operatorKeywords.add("可当");
        operatorKeywords.add("意启");
        operatorKeywords.add("新疆福利包");
        // Each add on a CopyOnWriteArraySet copies its backing array. That cost is paid only while
        // the sets are being built, not on each lookup.
        operatorKeywords.add("吉通");
    }

    /** 广告来源公司类别（百度竞败回传的 ad_n），同 {@link #classifyAdOwner} */
    public static String getAdOwnerName(AdLoader adLoader) {
        // Delegates directly, so null results and the operator-before-insurance ordering are
        // exactly those of classifyAdOwner.
        return classifyAdOwner(adLoader);
    }
}
