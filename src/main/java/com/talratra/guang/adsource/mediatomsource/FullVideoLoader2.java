/*
 * Loads ads entirely through BaseAdLoader, differing only in setting adType to 45 after the base
 * constructor has run.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public class FullVideoLoader2 extends BaseAdLoader {

    public FullVideoLoader2(Context context, AdConfig adSource, PositionConfigBean.AdConfigItem adPosition, AdCallback callback, AdLoadOptions loadOptions, String reason) {
        super(context, adSource, adPosition, callback, loadOptions, reason);
        adType = 45;
    }

}
