package com.talratra.guang.adsource.mediatomsource;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 默认弹窗管理：弹窗交给宿主的 PopupListener 展示，同一时间只展示一个
 */
public class DefaultPopupManager implements PopupManager {
    private static final String PATH_QUERY_USER = "api/antiAddiction/queryUser";
    private PopupListener listener;
    private boolean showing;

    @Override
    public void setListener(PopupListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean isShowing() {
        return showing;
    }

    @Override
    public void showLoginPopup(PopupInfo info) {
        if (!canShow()) return;
        showing = true;
        AntiAddictionManager2.getInstance().setLoginPopupShown(true);
        listener.onShowLoginPopup(info);
    }

    @Override
    public void showVerifiedPopup(PopupInfo info) {
        if (!canShow()) return;
        showing = true;
        listener.onShowVerifiedPopup(info);
    }

    @Override
    public void onPopupClosed() {
        showing = false;
    }

    @Override
    public void queryUser(SupplierListener supplierListener, String deviceId, String loginDeviceId, PopupInfo info) {
        JSONObject data = new JSONObject();
        try {
            data.put("deviceId", deviceId);
            data.put("loginDeviceId", loginDeviceId);
        } catch (JSONException ignored) {
        }
        supplierListener.onStarted();
        SdkHttp.post(PATH_QUERY_USER, data, response -> {
            JSONObject user = response.optJSONObject("data");
            String userId = user == null ? "" : user.optString("userId", "");
            supplierListener.onIdReceived(TextUtils.isEmpty(userId) ? "用户不存在" : userId);
            supplierListener.onComplete();
        }, error -> supplierListener.onFailed());
    }

    private boolean canShow() {
        return listener != null && !showing && AntiAddictionManager2.getInstance().isPopupAllowed();
    }
}
