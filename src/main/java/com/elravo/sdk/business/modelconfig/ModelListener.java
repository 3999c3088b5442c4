package com.elravo.sdk.business.modelconfig;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * 模型信息变更
 */
public interface ModelListener {

    /**
     * 模型信息监听
     *
     * @param slotKey   广告位 key
     * @param model     模型值，为 null 代表此广告位信息已删除
     * @param fromCache 是否是缓存数据（区分此模型值是接口还是缓存)
     */
    void onModelChanged(@NonNull String slotKey, @Nullable String model, int fromCache);

    /**
     * Field name in ModelInfo that this listener follows, such as "walle" or "analyze_engine".
     */
    @NonNull
    String getModelKey();
}
