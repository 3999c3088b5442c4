/*
 * Handles Alipay account binding and Alipay payment behind the AdLoader2 entry points. showAd
 * returns the stored aliUserId when the user is already bound. Otherwise startLogin fetches a sign
 * from the server through AlipayNetController and runAuth runs the SDK's authV2 on a posted task.
 * The resulting ids are bound directly, or first looked up on the server from the auth code, and
 * then saved. loadAd runs payV2 the same way and maps its resultStatus to callback codes. Each
 * stage is tracked through AdSdk.track, and init must run first because every network step uses
 * the controller it creates.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.alipay.sdk.app.AuthTask;
import com.alipay.sdk.app.PayTask;
import com.talratra.guang.base.beans.ali.AliLoginResult;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类描述 阿里登录服务
 */
public class AlipayAuthService extends BaseModuleService implements AdLoader2 {

    private static final String TAG = "xm_AliLoginService";

    /**
     * Created in init; startLogin, queryAuthUser, bindAlipayUser and reportPayFailure all
     * dereference it.
     */
    private AlipayNetController authService;

    /**
     * Time in milliseconds of the last accepted startLogin call; 0 means there has been none yet.
     */
    private long lastLoginTime = 0;

    @Override
    public void init(Application application) {
        super.init(application);
        authService = new AlipayNetController(this.context);
    }

    @Override
    public void showAd(Activity activity, boolean halfScreenAuth, LoginCallback callback) {
        // 已绑定过支付宝时直接返回成功
        UserService userService = EnvironmentManager.getService(UserService.class);
        // A logged-in user with a stored aliUserId counts as already bound. Success is returned
        // from the stored aliUserId without contacting Alipay.
        if (userService.isLoggedIn() && !TextUtils.isEmpty(userService.getUserInfo().getAliUserId())) {
            // The openId argument is null here, so reportBinding leaves Alipayopenid out of the
            // event.
            reportBinding(true, "已绑定过支付宝，直接返回成功", userService.getUserInfo().getAliUserId(), null);
            AliLoginResult result = new AliLoginResult();
            result.setAliUserId(userService.getUserInfo().getAliUserId());
            callback.onSuccess(result);
            return;
        }
        //登录
        startLogin(activity, halfScreenAuth, callback);
    }

    @Override
    public void loadAd(Activity activity, String orderString, String orderId, AdLoadCallback2 callback) {
        //支付宝支付
        payAlipay(activity, orderString, callback, orderId);
    }

    @Override
    public void init2(Context context, String openIdUrl) {
        // 打开链接
        Uri uri = Uri.parse(openIdUrl);
        // ACTION_VIEW hands the URL to whatever app handles it. FLAG_ACTIVITY_NEW_TASK is needed
        // because context may not be an Activity, and Android rejects startActivity from a
        // non-Activity context without it.
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private void startLogin(Activity activity, boolean halfScreenAuth, LoginCallback callback) {
        // A call within 1000 ms of the previous accepted one returns here without calling the
        // callback, so the caller gets neither success nor failure. For example, a call at t=5000
        // after one at t=4400 is dropped and lastLoginTime stays 4400.
        if (lastLoginTime != 0 && System.currentTimeMillis() - lastLoginTime < 1000) {
            Logger4.log(TAG, "请不要过于频繁登录");
            return;
        }
        lastLoginTime = System.currentTimeMillis();
        // The first lambda receives the server JSON and the second a Volley error; every failure
        // path reports stage 3.
        authService.requestAuthSign(jsonObject -> {
                    try {
                        if (jsonObject != null && jsonObject.has("sign")) {
                            // The raw sign from the server goes through SignDecoder.decode before
                            // use.
                            String sign = SignDecoder.decode(jsonObject.getString("sign"));
                            // 如果现在认证凭证本身不含有表示是否使用半屏授权的字段，那么就手动拼接上
                            if (!sign.contains("halfScreenAuth=")) {
                                // Example: a decoded sign "a=1" with halfScreenAuth true becomes
                                // "a=1&halfScreenAuth=true". A sign that already carries the key
                                // is left unchanged.
                                if (halfScreenAuth) {
                                    sign = sign + "&halfScreenAuth=true";
                                } else {
                                    sign = sign + "&halfScreenAuth=false";
                                }
                            }
                            // optString yields an empty string for a missing appId rather than
                            // throwing. appId is only used later if the auth result has no user
                            // id.
                            runAuth(activity, sign, jsonObject.optString("appId"), callback);
                        } else {
                            String showMsg = "获取指定参数失败，出现空指针";
                            callback.onFailure(showMsg);
                            reportAuthorize(3, showMsg, null, null);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        String showMsg = "获取指定参数失败，解析json出现异常";
                        callback.onFailure(showMsg);
                        reportAuthorize(3, showMsg, null, null);
                    }
                }, volleyError -> {
                    callback.onFailure("获取指定参数失败");
                    reportAuthorize(3, "获取指定参数失败", null, null);
                }
        );
    }

    private void runAuth(Activity activity, String sign, String appId, LoginCallback callback) {
        TaskExecutor.post(() -> {
            try {
                // Probes for the Alipay SDK class, so a missing SDK reaches the
                // ClassNotFoundException branch before AuthTask is touched.
                Class.forName("com.alipay.sdk.app.AuthTask");
                // Stage 1 is tracked before launch, and the reason records whether the Alipay app
                // is installed.
                if (ProcessHelper.isAlipayInstalled(activity.getApplicationContext())) {
                    reportAuthorize(1, "拉起支付宝授权API-app版本", null, null);
                } else {
                    reportAuthorize(1, "拉起支付宝授权API-H5版本", null, null);
                }
                AuthTask authTask = new AuthTask(activity);
                // authV2 blocks until the user finishes or cancels, which is why it runs inside
                // the TaskExecutor task; the result map is then handed to AdThreadRunner.
                Map<String, String> result = authTask.authV2(sign, true);
                AdThreadRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        AliAuthResult auth2Result = new AliAuthResult(result, true);
                        String resultStatus = auth2Result.getResultStatus();
                        Logger4.log(TAG, "收到支付宝回调 " + resultStatus);
                        // Only "9000" counts as success. Any other status, including null, goes to
                        // the failure branch, and the tracked reason also carries the memo.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            String alipayOpenId = auth2Result.getAlipayOpenId();
                            String aliUserId = auth2Result.getAliUserId();
                            if (!TextUtils.isEmpty(aliUserId)) {
                                // 调用服务器接口，告知服务器支付宝登录成功
                                bindAlipayUser(alipayOpenId, aliUserId, callback);
                            } else {
                                // 通过服务器查询用户信息
                                queryAuthUser(appId, auth2Result.getAuthCode(), callback);
                            }
                        } else {
                            String showMsg = String.format("支付宝授权失败 resultStatus = %s  memo = %s", resultStatus, auth2Result.getMemo());
                            callback.onFailure("支付宝授权失败 resultStatus = " + resultStatus);
                            reportAuthorize(3, showMsg, null, null);
                        }
                    }
                });
            } catch (ClassNotFoundException e) {
                AdThreadRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        String showMsg = "没有携带支付宝sdk";
                        callback.onFailure(showMsg);
                        reportAuthorize(3, showMsg, null, null);
                    }
                });
            }
        });
    }

    private void queryAuthUser(String appId, String utdId, LoginCallback callback) {
        // The auth code is passed as the second argument. openId and userId are read with
        // optString, so missing fields become empty strings that are still passed to
        // bindAlipayUser.
        authService.queryAuthUserInfo(appId, utdId, jsonObject -> {
            if (jsonObject != null) {
                String alipayOpenId = jsonObject.optString("openId");
                String aliUserId = jsonObject.optString("userId");
                bindAlipayUser(alipayOpenId, aliUserId, callback);
            } else {
                String showMsg = "支付宝授权失败 拿不到aliUserId";
                callback.onFailure(showMsg);
                reportAuthorize(3, showMsg, null, null);
            }
        }, volleyError -> {
            String showMsg = "支付宝授权失败 拿不到aliUserId";
            callback.onFailure(showMsg);
            reportAuthorize(3, showMsg, null, null);
        });
    }

    private void bindAlipayUser(String alipayOpenId, String aliUserId, LoginCallback callback) {
        // Stage 2 is tracked before the server call, so it does not mean binding succeeded;
        // reportBinding records the outcome.
        reportAuthorize(2, "支付宝授权成功，进行服务器绑定", aliUserId, alipayOpenId);
        // On success the id is saved through UserService before the callback fires, which lets a
        // later showAd take the already-bound shortcut.
        authService.bindAliUser(alipayOpenId, aliUserId, jsonObject -> {
                    // 保存支付宝用户id
                    EnvironmentManager.getService(UserService.class)
                            .saveAliUserId(aliUserId);
                    AliLoginResult result = new AliLoginResult();
                    result.setAliUserId(aliUserId);
                    callback.onSuccess(result);
                    Logger4.log(TAG, "服务器绑定成功");
                    reportBinding(true, "服务器绑定成功", aliUserId, alipayOpenId);
                },
                volleyError -> {
                    String showMsg = "服务器绑定支付宝失败原因 " + volleyError.toString();
                    Logger4.log(TAG, showMsg);
                    callback.onFailure(showMsg);
                    reportBinding(false, showMsg, aliUserId, alipayOpenId);
                });
    }

    /**
     * "9000" calls onSuccess, and a numeric status such as "6001" calls onFailed(6001, memo). A
     * non-numeric or missing status gives 500, a null result map gives 502, and a missing SDK
     * gives 501.
     */
    private void payAlipay(Activity context, String orderString, AdLoadCallback2 callback, String orderId) {
        // 异步调用
        TaskExecutor.post(() -> {
            //判断是否导入支付宝SDK
            try {
                Class.forName("com.alipay.sdk.app.AuthTask");
                PayTask alipay = new PayTask(context);
                // 调用支付接口，获取支付结果
                Map<String, String> result = alipay.payV2(orderString, true);
                AdThreadRunner.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (result != null) {
                            String resultStatus = result.get("resultStatus");
                            String resultMsg = result.get("memo");
                            if (TextUtils.equals(resultStatus, "9000")) {
                                callback.onSuccess();
                            } else {
                                try {
                                    int code = Integer.parseInt(resultStatus);
                                    callback.onFailed(code, resultMsg);
                                } catch (Exception e) {
                                    callback.onFailed(500, "支付宝其他错误");
                                }
                                // Any exception while reporting is swallowed, so it cannot disturb
                                // the callback already delivered above.
                                try {
                                    reportPayFailure(result.get("result"), orderId);
                                } catch (Exception ignored) {

                                }
                            }
                        } else {
                            callback.onFailed(502, "支付宝返回结果为null");
                        }
                    }
                });
            } catch (ClassNotFoundException e) {
                // This callback runs directly in the posted task rather than through
                // AdThreadRunner like the other outcomes.
                callback.onFailed(501, "没有携带支付宝sdk");
            }
        });
    }

    /**
     * Builds one withdraw_Authorize event. Stage is 1 on launch, 2 on auth success and 3 on each
     * failure path in this class, and empty or null ids are left out.
     */
    private void reportAuthorize(int stage, String des, String aliUserId, String alipayOpenId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Authorize_State", stage);
            jsonObject.put("Authorize_Reason", des);
            jsonObject.put("Authorize_Platform", "支付宝");
            if (!TextUtils.isEmpty(aliUserId)) {
                jsonObject.put("Aliuserid", aliUserId);
            }
            if (!TextUtils.isEmpty(alipayOpenId)) {
                jsonObject.put("Alipayopenid", alipayOpenId);
            }
        } catch (JSONException e) {
            // If a put fails, the partly filled object is still tracked below.
            e.printStackTrace();
        }
        AdSdk.track("withdraw_Authorize", jsonObject);
    }

    /**
     * Builds one withdraw_binding event with the boolean outcome and reason; ids are added only
     * when non-empty.
     */
    private void reportBinding(boolean success, String des, String aliUserId, String alipayOpenId) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("Is_Binding", success);
            jsonObject.put("Binding_Reason", des);
            if (!TextUtils.isEmpty(aliUserId)) {
                jsonObject.put("Aliuserid", aliUserId);
            }
            if (!TextUtils.isEmpty(alipayOpenId)) {
                jsonObject.put("Alipayopenid", alipayOpenId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AdSdk.track("withdraw_binding", jsonObject);
    }

    /**
     * The server is told only when alipay_trade_app_pay_response holds a code other than "10000".
     * An empty result sends nothing. A missing object or code raises JSONException, which is
     * printed, and nothing is sent.
     */
    private void reportPayFailure(String result, String orderId) {
        // 交易返回码不是10000时，把结果和订单号上报给服务器
        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject jsonResult = new JSONObject(result);
                JSONObject response = jsonResult.getJSONObject("alipay_trade_app_pay_response");
                String code = response.getString("code");
                if (!"10000".equals(code)) {
                    authService.reportPayResult(result, orderId);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
}
