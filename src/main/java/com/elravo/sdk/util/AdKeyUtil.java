package com.elravo.sdk.util;

/**
 * 广告 key / 汇川 adn 判断。汇川的 adn id 为 1、14、16（见 AdRemoteConfigHelper 的 dsp 条件）。
 */
public final class AdKeyUtil {

    private AdKeyUtil() {
    }

    public static boolean isHcAdn(int adnId) {
        return adnId == 1 || adnId == 14 || adnId == 16;
    }

    public static boolean isHcAd(int adnId) {
        return isHcAdn(adnId);
    }

    /** 媒体的广告 key：全局配置 ad_key，没有配置时为空串。 */
    public static String getAdKey(com.elravo.sdk.business.engine.AdContext adContext) {
        return adContext.getConfig().getString("ad_key", "");
    }

    /** 素材 key：adn + 标题 + 描述 的 MD5（没有素材 id 时用）。 */
    public static String getAdKey(com.elravo.sdk.business.ad.AdData ad) {
        if (ad == null) {
            return "";
        }
        int adnId = ad.getAdnInfo() != null ? ad.getAdnInfo().getAdnId() : 0;
        String raw = adnId + "|" + ad.getTitle() + "|" + ad.getDescription();
        String md5 = com.elravo.sdk.business.subscribe.utils.Md5Utils.getMd5(raw);
        return md5 == null ? "" : md5;
    }
}
