/*
 * Turns an ad loader into a coarse AdSourceType using a two-level table built once in the static
 * initializer. The first level is keyed by the source's type string, and the second by the
 * loader's integer ad type. A null source, a placeholder source, an unregistered source type or an
 * unmapped ad type all end in OTHER, so the result is never null.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;
import com.talratra.guang.adcore.global.AdSourceType;

import java.util.HashMap;
import java.util.Map;

public class AdSourceTypeMapper {

    /**
     * Outer key is the string returned by the source's getSourceType(), compared exactly and
     * case-sensitively. Inner key is the loader's ad type code. The table is filled only by the
     * static block below.
     */
    public static final Map<String, Map<Integer, AdSourceType>> SOURCE_TYPE_MAPPING = new HashMap<>();

    static {
        // Each block stores its inner map under its key before filling it. This order works
        // because the outer map holds that same map instance, so later puts are visible through
        // it.
        Map<Integer, AdSourceType> gdt = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("GDT", gdt);
        // Several codes can share one type: under this key, 3, 5 and 7 all resolve to FEED.
        gdt.put(3, AdSourceType.FEED);
        gdt.put(5, AdSourceType.FEED);
        gdt.put(6, AdSourceType.REWARD_VIDEO);
        gdt.put(7, AdSourceType.FEED);
        gdt.put(8, AdSourceType.SPLASH);
        gdt.put(9, AdSourceType.INTERACTION);
        gdt.put(10, AdSourceType.BANNER);
        gdt.put(11, AdSourceType.INTERACTION);
        gdt.put(12, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> csj = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("CSJ", csj);
        csj.put(1, AdSourceType.INTERACTION);
        csj.put(2, AdSourceType.REWARD_VIDEO);
        csj.put(4, AdSourceType.FEED);
        csj.put(5, AdSourceType.FULL_VIDEO);
        csj.put(6, AdSourceType.INTERACTION);
        csj.put(7, AdSourceType.SPLASH);
        csj.put(8, AdSourceType.FEED);
        csj.put(12, AdSourceType.INTERACTION);
        csj.put(15, AdSourceType.INTERACTION);
        csj.put(16, AdSourceType.FEED);
        csj.put(17, AdSourceType.FEED);
        csj.put(20, AdSourceType.BANNER);
        csj.put(21, AdSourceType.BANNER);
        csj.put(23, AdSourceType.BANNER);

        Map<Integer, AdSourceType> baidu = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("baidu", baidu);
        baidu.put(2, AdSourceType.SPLASH);
        baidu.put(3, AdSourceType.FEED);
        baidu.put(9, AdSourceType.FEED);
        // Insertion order inside a HashMap has no effect on lookups, so putting 9 before 4 changes
        // nothing.
        baidu.put(4, AdSourceType.FEED);
        baidu.put(5, AdSourceType.FEED);
        baidu.put(6, AdSourceType.REWARD_VIDEO);
        baidu.put(7, AdSourceType.BANNER);
        baidu.put(8, AdSourceType.INTERACTION);
        baidu.put(10, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> mobvista = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("mobvista", mobvista);
        mobvista.put(1, AdSourceType.REWARD_VIDEO);
        mobvista.put(2, AdSourceType.FEED);
        mobvista.put(3, AdSourceType.INTERACTION);
        mobvista.put(4, AdSourceType.BANNER);
        mobvista.put(5, AdSourceType.FULL_VIDEO);
        mobvista.put(6, AdSourceType.SPLASH);
        mobvista.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> hudong = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("HuDong", hudong);
        hudong.put(1, AdSourceType.FEED);

        Map<Integer, AdSourceType> commonad = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("commonad", commonad);
        commonad.put(1, AdSourceType.FEED);
        commonad.put(2, AdSourceType.INTERACTION);
        commonad.put(3, AdSourceType.FEED);
        commonad.put(4, AdSourceType.SPLASH);
        commonad.put(5, AdSourceType.REWARD_VIDEO);
        commonad.put(6, AdSourceType.FULL_VIDEO);

        Map<Integer, AdSourceType> ks = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("KuaiShou", ks);
        ks.put(1, AdSourceType.REWARD_VIDEO);
        ks.put(2, AdSourceType.FULL_VIDEO);
        ks.put(3, AdSourceType.FEED);
        ks.put(4, AdSourceType.FEED);
        ks.put(5, AdSourceType.FEED);
        // Mapping a code explicitly to OTHER gives the same result resolveAdSourceType returns for
        // a code absent from the map.
        ks.put(6, AdSourceType.OTHER);
        ks.put(7, AdSourceType.SPLASH);

        Map<Integer, AdSourceType> vlovePlay = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("Vloveplay", vlovePlay);
        vlovePlay.put(1, AdSourceType.REWARD_VIDEO);
        vlovePlay.put(2, AdSourceType.INTERACTION);
        vlovePlay.put(3, AdSourceType.FEED);
        vlovePlay.put(4, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> sigmob = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("Sigmob", sigmob);
        sigmob.put(1, AdSourceType.SPLASH);
        sigmob.put(2, AdSourceType.REWARD_VIDEO);
        sigmob.put(3, AdSourceType.FULL_VIDEO);
        sigmob.put(5, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> csjMediation = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("CSJMediation", csjMediation);
        csjMediation.put(1, AdSourceType.SPLASH);
        csjMediation.put(2, AdSourceType.REWARD_VIDEO);
        csjMediation.put(3, AdSourceType.FULL_VIDEO);
        csjMediation.put(4, AdSourceType.INTERACTION);
        csjMediation.put(5, AdSourceType.BANNER);
        csjMediation.put(6, AdSourceType.FEED);
        csjMediation.put(7, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> bingomobi = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("bingomobi", bingomobi);
        bingomobi.put(1, AdSourceType.SPLASH);
        bingomobi.put(2, AdSourceType.REWARD_VIDEO);
        bingomobi.put(4, AdSourceType.INTERACTION);
        bingomobi.put(5, AdSourceType.BANNER);
        bingomobi.put(8, AdSourceType.FEED);

        Map<Integer, AdSourceType> meteor = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("meteor", meteor);
        meteor.put(6, AdSourceType.REWARD_VIDEO);
        meteor.put(4, AdSourceType.FULL_VIDEO);
        meteor.put(3, AdSourceType.INTERACTION);
        meteor.put(5, AdSourceType.SPLASH);
        meteor.put(1, AdSourceType.FEED);
        meteor.put(8, AdSourceType.FEED);

        Map<Integer, AdSourceType> feiSuo = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("FeiSuo", feiSuo);
        feiSuo.put(1, AdSourceType.SPLASH);
        feiSuo.put(2, AdSourceType.REWARD_VIDEO);
        feiSuo.put(3, AdSourceType.INTERACTION);

        Map<Integer, AdSourceType> huiChuan = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("HuiChuan", huiChuan);
        huiChuan.put(1, AdSourceType.FEED);
        huiChuan.put(2, AdSourceType.FEED);
        huiChuan.put(3, AdSourceType.SPLASH);
        huiChuan.put(4, AdSourceType.REWARD_VIDEO);

        Map<Integer, AdSourceType> mediatom = new HashMap<>();
        SOURCE_TYPE_MAPPING.put("Mediatom", mediatom);
        mediatom.put(1, AdSourceType.SPLASH);
        mediatom.put(2, AdSourceType.INTERACTION);
        mediatom.put(3, AdSourceType.REWARD_VIDEO);
        mediatom.put(4, AdSourceType.FULL_VIDEO);
        mediatom.put(5, AdSourceType.FEED);
        mediatom.put(6, AdSourceType.FEED);
        mediatom.put(7, AdSourceType.BANNER);

        // This key is registered with an empty inner map. A source of this type therefore finds a
        // map, but every ad type lookup in it misses, and the result is OTHER.
        SOURCE_TYPE_MAPPING.put("EMPTY", new HashMap<>());
    }

    /**
     * Example: if the source type's inner map holds 5 → FEED, a loader with ad type 5 gets FEED.
     * Ad type 9 gets OTHER if that map has no entry for 9. A source type with no registered map
     * also gets OTHER.
     */
    public static AdSourceType resolveAdSourceType(AdLoader loader) {
        AdSource source = loader.getSource();
        Map<Integer, AdSourceType> map;
        AdSourceType result = null;
        // Placeholder sources are not looked up at all and fall through to OTHER.
        if (source != null && !(source instanceof PlaceholderAdSource)) {
            // A missing outer map short-circuits to null instead of dereferencing it, and the
            // final return turns that null into OTHER.
            result = (((map = SOURCE_TYPE_MAPPING.get(loader.getSource().getSourceType())) != null ? map.get(loader.getAdType()) : null));
        }
        return result == null ? AdSourceType.OTHER : result;
    }
}
