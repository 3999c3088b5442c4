package com.talratra.guang.adsource.mediatomsource;

/**
 * 一次竞价的结果。
 */
public final class BidResultHolder {

    private BidResultHolder() {
    }

    public static class Result {
        public String sourceId;
        public String sourceName;
        public double ecpm;
        public double price;
        public String extra;
        /** 竞胜方信息，未竞胜时为 null */
        public Winner winner;
    }

    public static class Winner {
        private final String winResult;
        private final double firstPrice;
        private final double secondPrice;

        public Winner(String winResult, double firstPrice, double secondPrice) {
            this.winResult = winResult;
            this.firstPrice = firstPrice;
            this.secondPrice = secondPrice;
        }

        public String getWinResult() {
            return winResult;
        }

        public double getFirstPrice() {
            return firstPrice;
        }

        public double getSecondPrice() {
            return secondPrice;
        }
    }
}
