/*
 * Passes one WeChat login result on to groups of callbacks: getCallback returns the list
 * dispatcher for type 1 or any unknown type, and the chained one, which notifies a single callback
 * before the list, for type 2. Both handle a result the same way: a failed or null result is sent
 * straight on, a success already bound before is sent directly, and otherwise the account is bound
 * through UserService.loginWithWx and the bind outcome decides what is sent. After each login
 * dispatch the list is cleared, so the callbacks registered at that time are notified once; onResp
 * forwards without clearing.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.android.volley.VolleyError;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.talratra.guang.base.beans.UserInfo;
import com.talratra.guang.base.beans.wx.WxLoginResult;
import com.talratra.guang.base.net.YGServerError;

import java.util.List;

/**
 * 微信登录结果分发到各个 Callback 中
 */
public class WxLoginResultDispatcher {

    private final WxLoginCallback listCallback;

    private final WxLoginCallback chainCallback;

    /**
     * The lists are stored by reference, so callbacks the caller adds later are included, and
     * clearing empties the caller's own list.
     */
    public WxLoginResultDispatcher(List<WxLoginCallback> chainList, List<WxLoginCallback> tempList, WxLoginCallback justOne) {
        listCallback = new ListWxLoginCallback(tempList);
        chainCallback = new ChainedWxLoginCallback(justOne, chainList);
    }

    public WxLoginCallback getCallback(int dispatchType) {
        if (dispatchType == 1) {
            return listCallback;
        } else if (dispatchType == 2) {
            return chainCallback;
        }
        // Any type other than 1 or 2 also gets the list dispatcher.
        return listCallback;
    }

    /**
     * 登录结果分发一次后即清空回调列表
     */
    public static final class ListWxLoginCallback implements WxLoginCallback {

        private final List<WxLoginCallback> callbacks;

        public ListWxLoginCallback(List<WxLoginCallback> eleList) {
            callbacks = eleList;
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {

        }

        @Override
        public void onWxLogin(WxLoginResult result) {
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    dispatchResult(result);
                    return;
                }
                // A separate final copy is needed for the lambda, because result is reassigned in
                // the failure branch.
                WxLoginResult loginResult = result;
                UserService service = EnvironmentManager.getService(UserService.class);
                // The dispatch for an unbound success happens later, from the bind callback, not
                // during this call.
                service.loginWithWx(result,
                        userInfo -> onBindSuccess(loginResult, userInfo),
                        error -> onBindError(error));
            } else {
                if (result == null) {
                    // A null result becomes a failure with code -1 and message "unknown", so
                    // callbacks never receive null.
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg("unknown");
                }
                dispatchResult(result);
            }
        }

        private void onBindSuccess(WxLoginResult result, UserInfo userInfo) {
            Logger4.log(null, "bindWeChatInfoToAccount " + userInfo);
            dispatchResult(result);
        }

        private void onBindError(VolleyError volleyError) {
            WxLoginResult wxLoginResult = new WxLoginResult();
            // The server's own error code is kept when available; any other network error becomes
            // -1.
            if (volleyError instanceof YGServerError) {
                YGServerError serverError = (YGServerError) volleyError;
                wxLoginResult.setResultCode(serverError.getErrorCode());
            } else {
                wxLoginResult.setResultCode(-1);
            }
            wxLoginResult.setErrMsg(volleyError.getMessage());
            dispatchResult(wxLoginResult);
        }

        private void dispatchResult(WxLoginResult result) {
            for (WxLoginCallback callback : callbacks) {
                if (callback != null) {
                    callback.onWxLogin(result);
                }
            }
            // Cleared after the loop, so every callback present at dispatch time is notified
            // before the list empties.
            callbacks.clear();
        }

        @Override
        public void onResp(BaseResp resp) {
            // Forwarded without clearing, so these callbacks can still receive the later login
            // result.
            for (WxLoginCallback callback : callbacks) {
                if (callback != null) {
                    callback.onResp(resp);
                }
            }
        }

    }

    public static final class ChainedWxLoginCallback implements WxLoginCallback {

        private final List<WxLoginCallback> callbacks;

        /**
         * Notified before the list on every dispatch and never cleared, unlike the list.
         */
        private WxLoginCallback just;

        public ChainedWxLoginCallback(WxLoginCallback justOne, List<WxLoginCallback> chained) {
            callbacks = chained;
            just = justOne;
        }

        @Override
        public void onUserInfo(UserInfo userInfo) {

        }

        @Override
        public void onWxLogin(WxLoginResult result) {
            if (result != null && result.isSuccess()) {
                if (result.isHasBindBefore()) {
                    dispatchResult(result);
                    return;
                }
                // Final copy for the lambda, for the same reason as in the list dispatcher.
                WxLoginResult loginResult = result;
                UserService service = EnvironmentManager.getService(UserService.class);
                service.loginWithWx(result,
                        userInfo -> onBindSuccess(loginResult, userInfo),
                        error -> onBindError(error));
            } else {
                if (result == null) {
                    result = new WxLoginResult();
                    result.setResultCode(-1);
                    result.setErrMsg("unknown");
                }
                dispatchResult(result);
            }
        }

        private void onBindSuccess(WxLoginResult result, UserInfo userInfo) {
            Logger4.log(null, "bindWeChatInfoToAccount " + userInfo);
            dispatchResult(result);
        }

        private void onBindError(VolleyError volleyError) {
            WxLoginResult wxLoginResult = new WxLoginResult();
            if (volleyError instanceof YGServerError) {
                YGServerError serverError = (YGServerError) volleyError;
                wxLoginResult.setResultCode(serverError.getErrorCode());
            } else {
                wxLoginResult.setResultCode(-1);
            }
            wxLoginResult.setErrMsg(volleyError.getMessage());
            dispatchResult(wxLoginResult);
        }

        /**
         * The single callback hears the result first; the list is cleared afterwards while the
         * single callback stays.
         */
        private void dispatchResult(WxLoginResult result) {
            if (just != null) {
                just.onWxLogin(result);
            }
            for (WxLoginCallback callback : callbacks) {
                if (callback != null) {
                    callback.onWxLogin(result);
                }
            }
            callbacks.clear();
        }

        @Override
        public void onResp(BaseResp resp) {
            // Forwarded to the single callback and the list without clearing either.
            if (just != null) {
                just.onResp(resp);
            }
            for (WxLoginCallback callback : callbacks) {
                if (callback != null) {
                    callback.onResp(resp);
                }
            }
        }

    }


}
