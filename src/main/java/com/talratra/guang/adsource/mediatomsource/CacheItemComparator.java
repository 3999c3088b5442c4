package com.talratra.guang.adsource.mediatomsource;

import java.util.Comparator;

public class CacheItemComparator extends BaseCacheComparator implements Comparator<CacheItem> {

    @Override
    public int compare(CacheItem lhs, CacheItem rhs) {
        double lhsScore = lhs.score;
        double rhsScore = rhs.score;
        if (lhs == rhs) {
            return 0;
        }
        return compareValues(lhsScore, rhsScore);
    }

}
