package com.talratra.guang.adsource.mediatomsource;

/**
 * 结果回调：带回一个结果对象。
 */
public interface ResultCallback3<T> {
    void onResult(T result);
}
