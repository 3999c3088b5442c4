package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

/**
 * 请求结果回调：isSuccess 为 false 时 resultData 为 null，errorCode/errorMsg 说明原因
 */
public interface ResultCallback<T> {
    void onResult(boolean isSuccess, @Nullable T resultData, @Nullable String errorCode, @Nullable String errorMsg);
}
