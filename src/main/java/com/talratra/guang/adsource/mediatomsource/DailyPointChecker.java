/*
 * Answers whether a point is available, caching a successful answer for the rest of the current
 * day. queryPoint returns the stored value when it was saved on the same day. Otherwise it asks
 * PointRequest, and handleResult stores the answer. A failed request reports false without
 * caching, and reset clears the cached state and PointStore.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import org.json.JSONObject;

public class DailyPointChecker implements PointQueryable {
    private boolean hasResult = false;
    private long lastQueryTime = 0;
    private Boolean cachedResult;

    private boolean isSameDay(long target) {
        long now   = System.currentTimeMillis();
        // Floors both timestamps to a multiple of 86,400,000 ms, which is a UTC day. A result
        // stored at 23:59 UTC goes stale one minute later, whatever the local time zone.
        long today = now - (now % 86400000L);
        long day   = target - (target % 86400000L);
        return today == day;
    }

    private void handleResult(BooleanCallback callback, JSONObject response) {
        // A response without the hasPoint key counts as false.
        boolean result     = response.has("hasPoint")
                            && response.optBoolean("hasPoint", false);
        hasResult    = true;
        lastQueryTime = System.currentTimeMillis();
        cachedResult  = result;

        if (callback != null) {
            callback.onSuccess(result);
        }
    }

    @Override
    public void reset(Context context) {
        hasResult     = false;
        lastQueryTime = 0;
        cachedResult  = null;
        PointStore.clear(context);
    }

    @Override
    public void queryPoint(BooleanCallback<Boolean> callback) {
        // Return cached result if still today
        if (hasResult && cachedResult != null
                && lastQueryTime > 0 && isSameDay(lastQueryTime) && callback != null) {
            callback.onSuccess(cachedResult);
            return;
        }

        // Reached on a cache miss and also whenever callback is null, so a call without a callback
        // still sends a request and refreshes the cache.
        PointRequest request = new PointRequest(AdSdk.getApplication());
        request.queryHasPoint(
            response -> handleResult(callback, response),
            error -> {
                if (callback != null) {
                    callback.onSuccess(false);
                }
            }
        );
    }
}
