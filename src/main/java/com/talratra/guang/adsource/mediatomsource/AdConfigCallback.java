/*
 * Receives the outcome of a position-config load: either a failure code with a message, or the
 * loaded PositionConfigBean.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.adcore.ad.data.PositionConfigBean;

public interface AdConfigCallback {
    void onFailed(int code, String msg);
    void onConfigLoaded(PositionConfigBean config);
}
