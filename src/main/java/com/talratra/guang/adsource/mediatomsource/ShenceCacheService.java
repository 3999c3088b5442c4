/*
 * Network controller that stores analytics events in StatCacheManager, either on the calling
 * thread or posted to TaskExecutor. It can also request an ad's show-callback URL with no body.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONObject;

/**
 * 神策数据缓存模块
 */
public class ShenceCacheService extends BaseNetController {
    public ShenceCacheService(Context context) {
        super(context);
    }

    @Override
    public String getServiceName() {
        return "scenead_shence_service";
    }

    private void recordAsync(String eventKey, JSONObject properties) {
        // The same call as record, run from the task that recordInBackground posts.
        record(eventKey, properties);
    }

    /**
     * 记录数据
     *
     * @param eventKey   数据的key
     * @param properties 要上传的data
     */
    public void record(String eventKey, JSONObject properties) {
        StatCacheManager.getInstance(appContext).addEvent(eventKey, properties);
    }

    /**
     * 异步记录数据
     *
     * @param eventKey   数据的key
     * @param properties 要上传的data
     */
    public void recordInBackground(String eventKey, JSONObject properties) {
        // The lambda captures the JSONObject reference, so any changes made to it before the task
        // runs are what gets stored.
        TaskExecutor.post(() -> recordAsync(eventKey, properties));
    }

    /**
     * 请求广告展示的回传地址
     *
     * @param url 广告展示后需要回传的地址
     */
    public void reportAdShown(String url) {
        ((NetRequest) requestBuilder()
                .url(url)
                .method(0)
                .json(null)
                .success(response -> {
                    // Only success is logged; this request is given no fail listener.
                    Logger4.info(null, "回传广告展示给广告成功");
                })
                .build())
                .request();
    }

}
