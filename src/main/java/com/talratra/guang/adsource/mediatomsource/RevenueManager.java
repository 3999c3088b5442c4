package com.talratra.guang.adsource.mediatomsource;

import java.math.BigDecimal;

/**
 * 广告收益累计
 */
public class RevenueManager {
    private static final RevenueManager INSTANCE = new RevenueManager();
    private BigDecimal revenue = BigDecimal.ZERO;

    public static RevenueManager getInstance() {
        return INSTANCE;
    }

    private RevenueManager() {
    }

    public synchronized void addRevenue(double ecpm) {
        revenue = revenue.add(BigDecimal.valueOf(ecpm));
    }

    public synchronized BigDecimal getRevenue() {
        return revenue;
    }
}
