/*
 * Builds request URLs for the indicator collection service; the base URL is the first host when
 * EnvConfig's timeout is 0 and the second otherwise.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

public class IndicatorApi extends BaseNetController {
    @Override
    public String getServiceName() {
        return "publish_indicator_collect_service";
    }

    public IndicatorApi(Context context) {
        super(context);
    }

    public String getBaseUrl() {
        return EnvironmentManager.getService(EnvConfig.class).getTimeout() == 0 ? "https://commerce-test.adservice.example/" : "https://indicator.adservice.example/";
    }

    @Override
    public String buildRequestUrl(String str) {
        return UrlBuilder.buildUrl(getBaseUrl(), getServiceName(), str);
    }
}
