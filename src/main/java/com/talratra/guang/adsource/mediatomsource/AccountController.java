/*
 * Keeps the account's logout state: a cached flag in the "scene_adk_account" preference store that
 * is refreshed from the server through AccountNetworkClient. checkAccountStatus answers from the
 * cached flag when it is already true; otherwise it queries the server, saves the reply with
 * saveLogoutState and then reports it. showLogoutTipIfNeeded registers a listener with
 * AccountListenerHub that runs this check on status changes and opens LogoutTipActivity when the
 * answer is logged out.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.content.Context;

import com.talratra.guang.pack.activity.LogoutTipActivity;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class AccountController {
    private static final String TAG = "AccountController";
    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    private static volatile AccountController instance;
    private final AccountNetworkClient repository;

    private AccountController(Context context) {
        // The application context is taken so that the long-lived singleton does not keep the
        // passed Activity reachable.
        this.repository = new AccountNetworkClient(context.getApplicationContext());
    }

    /**
     * Only the context of the first call is used; later calls ignore their argument and return the
     * same instance.
     */
    public static AccountController getInstance(Context context) {
        if (instance == null) {
            synchronized (AccountController.class) {
                if (instance == null) {
                    instance = new AccountController(context);
                }
            }
        }
        return instance;
    }

    public void showLogoutTipIfNeeded(Activity context) {
        // Held weakly so that the listener kept by the hub does not keep the Activity alive. Each
        // call registers one more listener.
        final WeakReference<Activity> contextRef = new WeakReference<>(context);
        AccountListenerHub.getInstance().addListener(new AccountStateListener() {
            @Override
            public void onReset() {
            }

            @Override
            public void onStatusChanged(boolean isLogout) {
                // An event that already reports logout triggers neither a check nor a tip.
                if (isLogout) {
                    return;
                }
                checkAccountStatus(isLogoutNow -> {
                    Activity activity = contextRef.get();
                    // The tip opens only if the Activity is still reachable, not finishing and not
                    // destroyed when the possibly asynchronous check returns.
                    if (isLogoutNow && activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        LogoutTipActivity.start(activity);
                    }
                });
            }
        });
    }

    public void checkAccountStatus(LogoutCallback callback) {
        // A cached true returns at once without a network call. A cached false always queries the
        // server, so a logout made elsewhere is picked up on the next check.
        if (isLoggedOut()) {
            callback.onResult(true);
            return;
        }
        repository.queryAccountStatus(response -> handleAccountStatus(callback, response), null);
    }

    public boolean isLoggedOut() {
        // A new store handle is opened on each call, and false is returned when nothing was ever
        // saved.
        PreferenceStore preferenceStore = new PreferenceStore(AdSdk.getApplication(), "scene_adk_account");
        return preferenceStore.getBoolean("ACCOUNT_IS_LOGOUT", false);
    }

    public void fetchAccountInfo(Callbacks.ResponseListener<JSONObject> callback, Callbacks.ErrorCallback errorCallback) {
        repository.queryAccountInfo(callback, errorCallback);
    }

    /**
     * 保存用户登出状态
     *
     * @param isCanceled        是否注销
     * @param isCanCancelLogout 是否可以取消注销
     * @param applyCancelTime   申请注销时间
     */
    public void saveLogoutState(boolean isCanceled, boolean isCanCancelLogout, long applyCancelTime) {
        // Writes the same store and key that isLoggedOut reads, so the next check sees this state.
        PreferenceStore pref = new PreferenceStore(AdSdk.getApplication(), "scene_adk_account");
        pref.putBoolean("ACCOUNT_IS_LOGOUT", isCanceled);
        pref.putBoolean("ACCOUNT_IS_CAN_CANCEL_LOGOUT", isCanCancelLogout);
        pref.putLong("ACCOUNT_CANCEL_TIME", applyCancelTime);
    }

    private void handleAccountStatus(LogoutCallback callback, JSONObject response) {
        boolean status = response.optBoolean("status", false);
        boolean isCanCancelLogout = response.optBoolean("isCanCancel", false);
        // Missing fields read as false, and the cancel time is kept only when status is true. For
        // example, {"status":false,"applyCancelTime":123} saves false, false and 0.
        long applyCancelTime = status ? response.optLong("applyCancelTime", 0L) : 0L;
        saveLogoutState(status, isCanCancelLogout, applyCancelTime);
        // The state is saved before the callback runs, so code inside the callback that calls
        // isLoggedOut sees the new value.
        callback.onResult(status);
    }

    // Interface definitions
    public interface LogoutCallback {
        void onResult(boolean isLogout);
    }
}
