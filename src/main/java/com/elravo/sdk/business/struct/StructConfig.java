package com.elravo.sdk.business.struct;

import androidx.annotation.NonNull;

import com.elravo.sdk.business.ad.AdData;
import com.elravo.sdk.business.engine.AdRequest;
import com.elravo.sdk.service.StructCacheManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 结构化内容的开关与动态加载。动态加载用广告自带的结构（adn 已解析出的 AdStruct），没有的位置为 null。
 */
public class StructConfig {

    private static final StructConfig INSTANCE = new StructConfig();

    public static StructConfig getInstance() {
        return INSTANCE;
    }

    /** 广告位配置 ad_struct_parse_enable（缺省开启）。 */
    public boolean isParseAdStructContentEnable(@NonNull AdRequest request) {
        return request.getAdContext().getConfig().getInt(request.getSlotKey(), "ad_struct_parse_enable", 1) == 1;
    }

    public void loadDynamicStructs(@NonNull AdRequest request, @NonNull List<AdData> ads,
                                   @NonNull StructCacheManager.DynamicCallback callback) {
        List<AdStruct> result = new ArrayList<>();
        for (AdData ad : ads) {
            result.add(ad.getAdStruct());
        }
        callback.onDynamicResult(result);
    }
}
