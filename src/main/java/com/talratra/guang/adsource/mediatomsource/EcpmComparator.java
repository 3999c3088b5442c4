package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.loader.AdLoader;

import java.util.Comparator;

/**
 * 按 ecpm 从高到低排序，null 排在最后。
 */
public class EcpmComparator implements Comparator<AdLoader> {
    @Override
    public int compare(AdLoader a, AdLoader b) {
        if (a == b) return 0;
        if (a == null) return 1;
        if (b == null) return -1;
        return Double.compare(b.getEcpm(), a.getEcpm());
    }
}
