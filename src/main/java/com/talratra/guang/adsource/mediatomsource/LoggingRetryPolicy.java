/*
 * Volley DefaultRetryPolicy that also logs each retry.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.VolleyError;

public class LoggingRetryPolicy extends DefaultRetryPolicy {
    public LoggingRetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }

    @Override
    public void retry(VolleyError error) throws VolleyError {
        // super.retry runs first and throws once retries are used up, so no log appears then;
        // otherwise the logged count already includes this retry.
        super.retry(error);
        LogUtils.d("ygsdk_NET_REQUEST", "接口开始重试，次数：" + getCurrentRetryCount());
    }
}
