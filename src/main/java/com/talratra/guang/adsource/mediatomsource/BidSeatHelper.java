package com.talratra.guang.adsource.mediatomsource;

/**
 * 竞价回传中竞胜方的席位（seat）编号。
 */
public final class BidSeatHelper {

    private BidSeatHelper() {
    }

    /**
     * 与广点通加载器回传竞胜来源的编号一致：广点通为 "1"，其他广告源为 "2"。
     */
    public static String getSeatId(String sourceType) {
        return "GDT".equals(sourceType) ? "1" : "2";
    }
}
