/*
 * Loader for full-screen video ads: it passes every constructor argument to BaseAdLoader unchanged
 * and only overrides the source type, reporting FULL_VIDEO.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoLoader extends BaseAdLoader {

    public FullVideoLoader(
            Context context, AdConfig config, PositionConfigBean.AdConfigItem item,
            AdCallback listener, AdLoadOptions options, String sdkName
    ) {
        super(context, config, item, listener, options, sdkName);
    }

    @Override
    public AdSourceType getAdSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
