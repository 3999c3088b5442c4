package com.talratra.guang.adsource.mediatomsource;

import com.android.volley.DefaultRetryPolicy;

/**
 * 请求的超时与重试策略（超时毫秒、最多重试次数、退避倍数）。
 */
public class RetryPolicy extends DefaultRetryPolicy {

    public RetryPolicy(int initialTimeoutMs, int maxNumRetries, float backoffMultiplier) {
        super(initialTimeoutMs, maxNumRetries, backoffMultiplier);
    }
}
