/*
 * Stand-in for the elravo ad SDK's fetch task (the request to the ad network's servers,
 * not rebuilt here). Sending a plan does nothing; no ads come back.
 */
package com.elravo.sdk.business.fetchad;

import java.util.List;

public class AdFetchTask {
    private final Object request;
    private final int type;

    public AdFetchTask(Object request, Object callback, int type) {
        this.request = request;
        this.type = type;
    }

    /** 按计划向 adn 追加请求（替身：不发请求）。 */
    public void send(List<?> plans) {
    }
}
