/*
 * A placeholder loader for ad sources that have no component. Loading after init only writes a
 * log. A failure only writes an error log asking the developer to check that the ad module
 * dependency is added or that its appId is configured.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;
import android.text.TextUtils;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

import java.util.Locale;

public class EmptyComponentLoader extends BaseAdLoader {

    public EmptyComponentLoader(Context context,
                                AdConfig adConfig,
                                PositionConfigBean.AdConfigItem positionConfigItem,
                                AdLoadListener innerAdLoadListener,
                                AdLoaderConfig adLoaderConfig,
                                String positionId) {
        super(context, adConfig, positionConfigItem, innerAdLoadListener, adLoaderConfig, positionId);
    }

    @Override
    public void loadAfterInit() {
        // The parent's loadAfterInit runs first, and nothing is requested afterwards.
        super.loadAfterInit();
        Logger4.d("devtag", " EmptyComponentLoader loadAfterInit " + adSource);
        String msg = "adSource : " + adSource + ", adPlatform : " + adPlatform + ", EmptyComponentLoader";
    }

    @Override
    public void onLoadFailed(String msg) {
        // Reports the platform when the source is empty or the literal "EMPTY", and the source
        // itself otherwise; e.g. adSource "EMPTY" with adPlatform "X" reports X.
        String temp = TextUtils.isEmpty(adSource) || "EMPTY".equals(adSource) ? adPlatform : adSource;
        String errorMsg = String.format(Locale.CHINA,
                "%s sceneAdId: %s, positionId: %s, 调用第三方接口失败：请检查是否添加相应广告模块的依赖 : %s, 或检查是否正确配置该模块的appId",
                EmptyComponentLoader.class.getSimpleName(),
                sceneId,
                positionId,
                temp
        );
        Logger4.e(logTag, errorMsg);
    }
}
