package com.talratra.guang.adsource.mediatomsource;

import org.json.JSONObject;

/**
 * 账号服务（查询、鉴定、绑定状态、服务端时间）
 */
public interface AccountManager extends AppService {

    long getServerTime();

    void queryAccount(String query, ResultCallback callback);

    void authenticate(String mobile, String idCard, ResultCallback callback);

    boolean isAccountBound();

    String getAccountInfo();

    interface ResultCallback {
        void onResult(boolean success, String code, String msg, JSONObject data);
    }
}
