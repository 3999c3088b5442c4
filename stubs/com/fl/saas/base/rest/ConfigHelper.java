/*
 * STAND-IN for the Mediatom (Yd) ad SDK's placement-config request to its server (com.fl.saas, not served):
 * no network. requestConfig answers at once with the placement a test has put in, or onFailed when there is none.
 */
package com.fl.saas.base.rest;

import com.fl.saas.common.listener.ApiSaaSListener;
import com.fl.saas.common.saas.bean.AdPlace;

import java.util.HashMap;
import java.util.Map;

public class ConfigHelper {
    private static final ConfigHelper INSTANCE = new ConfigHelper();

    private final Map<String, AdPlace> places = new HashMap<>();

    public static ConfigHelper getInstance() {
        return INSTANCE;
    }

    /** The placement the server would answer for key (tests). */
    public synchronized void putPlace(String key, AdPlace place) {
        places.put(key, place);
    }

    public void requestConfig(String key, ApiSaaSListener listener, long startTime) {
        AdPlace place;
        synchronized (this) {
            place = places.get(key);
        }
        if (place == null) {
            listener.onFailed("no config for " + key);
        } else {
            listener.onSuccess(place);
        }
    }
}
