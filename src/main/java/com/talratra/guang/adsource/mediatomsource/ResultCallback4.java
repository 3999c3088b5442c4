package com.talratra.guang.adsource.mediatomsource;

import androidx.annotation.Nullable;

/**
 * 结果回调
 */
public interface ResultCallback4 {

    /**
     * 结果回调
     *
     * @param result 结果，可能为 null
     */
    void onResult(@Nullable AdResult result);
}
