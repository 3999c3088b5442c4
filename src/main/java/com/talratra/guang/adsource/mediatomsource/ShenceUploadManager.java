/*
 * Lazily created process-wide singleton that forwards tracked events and user properties to an
 * upload controller. uploadActivityChannel reports progress through the event bus as
 * ChannelUploadEvent 1 before sending, then 2 on a successful response or 3 on a request error.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.android.volley.VolleyError;

import org.json.JSONException;
import org.json.JSONObject;

public class ShenceUploadManager {

    public static final String TAG = "UploadShenceController";
    /**
     * volatile makes the double-checked locking in getInstance publish the instance only once
     * fully constructed.
     */
    private static volatile ShenceUploadManager instance;
    private Context appContext;
    private ShenceUploadController uploader;

    /**
     * The field keeps the application context, while the controller receives the context exactly
     * as passed in.
     */
    private ShenceUploadManager(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        this.uploader = new ShenceUploadController(appContext);
    }

    /**
     * Only the first caller's context is used; later calls return the existing instance and ignore
     * their argument.
     */
    public static ShenceUploadManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ShenceUploadManager.class) {
                if (instance == null) {
                    instance = new ShenceUploadManager(context);
                }
            }
        }
        return instance;
    }

    public void trackEvent(String eventName, JSONObject eventProperties) {
        uploader.recordEvent(eventName, eventProperties);
    }

    public void uploadActivityChannel(String activityChannel){
        EventBusHelper.getDefault().post(new ChannelUploadEvent(1));

        // A JSONException while building the properties is logged and no 2 or 3 event follows the
        // 1 already posted.
        try {
            JSONObject properties = new JSONObject();
            properties.put("activity_channel", activityChannel);
            uploader.uploadUserProperty(properties,new Callbacks.ResponseListener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    EventBusHelper.getDefault().post(new ChannelUploadEvent(2));

                 }
            },new Callbacks.ErrorCallback(){

                @Override
                public void onError(VolleyError error) {
                    EventBusHelper.getDefault().post(new ChannelUploadEvent(3));

                }
            });
        } catch (JSONException e) {
            Logger4.error(TAG,e);
            e.printStackTrace();
        }


    }
}
