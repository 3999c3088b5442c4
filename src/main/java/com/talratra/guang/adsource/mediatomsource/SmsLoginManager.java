/*
 * Runs SMS phone login through one shared instance. sendSmsCode asks the server for a code and, on
 * success, stores the send time in the "USER" storage for the cooldown. loginWithSms submits the
 * code; on success it stores the phone, which isLoggedIn and getLoginPhone read back, answers the
 * callback and reports the result. Failures are mapped by handleError into a callback with success
 * false, then reported. Each network call builds a new SmsLoginNetController.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.talratra.guang.base.net.YGServerError;
import com.talratra.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsLoginManager {

    private static final String KEY_LOGIN_PHONE = "SMS_LOGIN_PHONE";

    private static final String KEY_LAST_SMS_TIME = "SMS_LAST_SMS_TIME";

    /**
     * The JVM initializes SingletonHolder once, on first access, so every caller gets the same
     * instance.
     */
    public static SmsLoginManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public boolean isLoggedIn() {
        // Being logged in only means a non-empty phone is stored; nothing is checked with the
        // server.
        return !TextUtils.isEmpty(getLoginPhone());
    }

    public void sendSmsCode(String phone, AccountManager.ResultCallback callback) {
        SmsLoginNetController net = new SmsLoginNetController(AdSdk.getApplication());
        net.sendSmsCode(phone, (JSONObject response) -> {
            // 记录发送时间，供冷却计算使用
            LocalStorage.getStorage("USER").encode(KEY_LAST_SMS_TIME, SystemClock.elapsedRealtime());
            if (callback != null) {
                callback.onResult(true, "0", "成功", response);
            }
        }, error -> handleError(error, callback));
    }

    /**
     * 短信登录成功后保存手机号并上报登录结果。
     */
    public void loginWithSms(String phone, String code, final AccountManager.ResultCallback callback) {
        SmsLoginNetController net = new SmsLoginNetController(AdSdk.getApplication());
        net.login(phone, code, (JSONObject response) -> {
            onLoginSuccess(phone, callback, response);
        }, error -> {
            onLoginError(callback, error);
        });
    }

    public long getCooldownSeconds() {
        // Uses a fixed 60-second window.
        return getRemainingCooldown(60);
    }

    public String getLoginPhone() {
        return LocalStorage.getStorage("USER").decodeString(KEY_LOGIN_PHONE, "");
    }

    private void onLoginSuccess(String phone, AccountManager.ResultCallback callback, JSONObject response) {
        FunctionInnerBuy inBuy = AdSdk.getInnerBuy();
        // The phone is bound to the inner-buy service only when it exists; both bind callbacks
        // ignore the outcome, so login success does not wait on or depend on binding.
        if (inBuy != null) {
            inBuy.bindPhone(phone, new BooleanCallback<String>() {
                @Override
                public void onSuccess(String s) {

                }
            }, new FailureCallback() {
                @Override
                public void onFailure(BuyFailure buyFailure) {

                }
            });
        }
        // Stored before the callback runs, so a callback that checks isLoggedIn already sees true.
        LocalStorage.getStorage("USER").encode(KEY_LOGIN_PHONE, phone);
        if (callback != null) {
            callback.onResult(true, "0", "成功", response);
        }
        reportLoginResult(true);
    }

    private void onLoginError(AccountManager.ResultCallback callback, VolleyError error) {
        handleError(error, callback);
        reportLoginResult(false);
    }

    private void reportLoginResult(boolean success) {
        JSONObject logObject = new JSONObject();
        try {
            logObject.put("login_method", "1");
            logObject.put("login_state", success ? "成功" : "失败");
            EnvConfig envConfig = EnvironmentManager.getService(EnvConfig.class);
            if (envConfig != null) {
                // The event is sent only when an EnvConfig service is registered; if a put throws,
                // tracking is skipped but the debug log below still prints the partly filled
                // object.
                envConfig.trackEvent("app_login", logObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (AdSdk.isDebugMode()) {
            String eventName = "app_login";
            Logger4.log("ygsdk_USER_SMS", "登录结果埋点" + "eventName=" + eventName + " : " + logObject.toString());
        }
    }

    private long getRemainingCooldown(long period) {
        // A zero or negative period falls back to 60 seconds.
        long effectivePeriod = period > 0 ? period : 60;
        long lastTime = LocalStorage.getStorage("USER").decodeLong(KEY_LAST_SMS_TIME);
        // A stored 0 is treated as no code ever sent, so there is no cooldown.
        if (lastTime == 0) {
            return 0;
        }
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - lastTime;
        // elapsedRealtime restarts at boot, so after a reboot the stored time can exceed now; a
        // non-positive gap then counts as no cooldown.
        if (elapsed <= 0) {
            return 0;
        }
        // Rounds up to whole seconds: 12,300 ms after sending, (60000 - 12300) / 1000 = 47.7 gives
        // 48; after 60 s the value turns negative and max returns 0.
        long remaining = (long) Math.ceil((effectivePeriod * 1000.0 - elapsed) / 1000.0);
        return Math.max(remaining, 0);
    }

    private void handleError(VolleyError error, AccountManager.ResultCallback callback) {
        // Defaults for any error that is not a YGServerError, such as a network failure; a server
        // error supplies its own code and message.
        String errorCode = "-1";
        String errorMsg = "网络或数据异常，请稍后重试";
        if (error instanceof YGServerError) {
            YGServerError serverError = (YGServerError) error;
            errorCode = String.valueOf(serverError.getErrorCode());
            errorMsg = serverError.getMessage();
        }
        if (callback != null) {
            // Failures pass an empty JSONObject, not null, as the payload.
            callback.onResult(false, errorCode, errorMsg, new JSONObject());
        }
    }

    private SmsLoginManager() {
        // 禁止外部实例化
    }

    private static final class SingletonHolder {
        private static final SmsLoginManager INSTANCE = new SmsLoginManager();
    }

}
