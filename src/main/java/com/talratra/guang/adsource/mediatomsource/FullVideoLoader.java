package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;
import com.talratra.guang.adcore.global.AdSourceType;

public class FullVideoLoader extends FullVideoBaseLoader {

    public FullVideoLoader(
            Context context, AdConfig config, PositionConfigBean.PositionConfigItem item,
            AdLoadListener listener, AdLoaderConfig options, String sdkName
    ) {
        super(context, config, item, listener, options, sdkName);
    }

    /**
     * Only the source type differs; loading and showing come from the parent class.
     */
    @Override
    public AdSourceType getSourceType() {
        return AdSourceType.FULL_VIDEO;
    }
}
