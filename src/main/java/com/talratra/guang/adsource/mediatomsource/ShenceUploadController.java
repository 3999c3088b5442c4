/*
 * Hands analytics events to the StatCacheManager for the app context and posts user properties to
 * the uploadShenceUserProperty endpoint through the base controller's request builder. Each upload
 * wraps the given properties under a params key and reports through the supplied success and error
 * callbacks.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.talratra.guang.statistics.cache.StatCacheManager;

import org.json.JSONException;
import org.json.JSONObject;

public class ShenceUploadController extends BaseNetController {

    private final String logTag = "UploadShenceNetController";

    public ShenceUploadController(Context context) {
        super(context);
    }

    public void recordEvent(String jsonObject, JSONObject properties) {
        // The event name and its properties go to the cache manager for the application context
        // held by the base controller.
        StatCacheManager.getInstance(this.appContext).addEvent(jsonObject, properties);
    }

    public void uploadUserProperty(JSONObject jsonObject, Callbacks.ResponseListener<JSONObject> responseListener, Callbacks.ErrorCallback errorCallback) {
        String path = this.buildUrl("/api/common/uploadShenceUserProperty");
        try {
            JSONObject request = new JSONObject();
            // The request body has the form {"params": {...}}, with the caller's object nested
            // inside it.
            request.put("params", jsonObject);
            // method 1 is POST
            NetRequest request2 = (NetRequest) this.requestBuilder().url(path).json(request).success(responseListener).fail(errorCallback).method(1).build();
            request2.request();
        } catch (JSONException e) {
            Logger4.error(logTag, e);
            e.printStackTrace();
        }
    }

    @Override
    public String getServiceName() {
        return "scenead_shence_service";
    }

}
