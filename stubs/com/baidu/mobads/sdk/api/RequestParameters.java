/*
 * Stand-in for the Baidu Mobads SDK's ad request parameters (com.baidu.mobads.sdk.api, an ad
 * network SDK, not rebuilt here): only the builder's custom-extension call the app makes; the
 * stand-in sends no request, so the values go nowhere.
 */
package com.baidu.mobads.sdk.api;

public final class RequestParameters {

    public static class Builder {
        /** 请求附带的自定义扩展参数 */
        public Builder addCustExt(String key, String value) {
            return this;
        }
    }
}
