package com.talratra.guang.adsource.mediatomsource;

/**
 * 订单/积分查询能力
 */
public interface PointQueryable {
    /** Forgets the answer held so far. */
    void reset(android.content.Context context);

    /** Answers whether the user has points. */
    void queryPoint(BooleanCallback<Boolean> callback);
}
