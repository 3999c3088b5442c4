/*
 * Shows the anti-addiction login dialog and forwards its buttons to a LoginActionListener supplied
 * through create. Login passes the typed account, password and privacy checkbox state, together
 * with this dialog as the AdRequest. The listener can then call onComplete to close the dialog, or
 * onFailed, onIdReceived or onPrivacyError to show a toast. The tourist button appears only while
 * the manager reports an exit pending. Every click handler reports the click to SensorsData after
 * its own work.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.DialogInterface;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.talratra.guang.antiaddictionsdk.R;
import com.talratra.guang.pack.dialog.BaseAntiDialog;
import com.talratra.guang.pack.view.PrivacyCheckBox;
import com.talratra.guang.support.login.dialogs.BaseMinWidthDialog;

public class LoginDialog extends BaseAntiDialog implements AdRequest {

    /**
     * Set only through create; each handler checks it for null before calling it.
     */
    private LoginActionListener listener;

    public interface LoginActionListener extends BaseMinWidthDialog.ItemClickListener {

        void onLoginRequested(AdRequest request, String account, String password, boolean privacyAccepted);

        void onTouristLogin();

        void onRegisterRequested();

        void onCloseRequested();
    }

    /**
     * The listener is set only here; a LoginDialog built any other way has none, so its buttons do
     * nothing beyond dismissing and tracking.
     */
    public static BaseAntiDialog create(final LoginActionListener listener) {
        final LoginDialog loginDialog = new LoginDialog();
        loginDialog.listener = listener;
        return loginDialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.antiaddiction_dialog_login;
    }

    @Override
    public void initDialog(View view) {
        // getInstance must return an AntiAddictionManager2 here, otherwise the cast throws.
        AntiAddictionManager2 logic = (AntiAddictionManager2) AntiAddictionManager2.getInstance();
        final TextView touristBtn = view.findViewById(R.id.btn_tourist_mode);
        if (logic.isExitPending()) {
            touristBtn.setText("游客模式登录");
            touristBtn.setVisibility(View.VISIBLE);
            touristBtn.setOnClickListener(view2 -> onTouristClick(view2));
        } else {
            touristBtn.setVisibility(View.GONE);
        }
        EditText accountInput = view.findViewById(R.id.edt_account);
        EditText pwdInput = view.findViewById(R.id.edt_password);
        PrivacyCheckBox acceptCb = view.findViewById(R.id.checkbox);
        // The lambda captures the three views, so their values are read at click time rather than
        // when the dialog is built.
        view.findViewById(R.id.btn_login).setOnClickListener(s -> onLoginClick(accountInput, pwdInput, acceptCb, s));
        view.findViewById(R.id.btn_register).setOnClickListener(this::onRegisterClick);
        view.findViewById(R.id.iv_close).setOnClickListener(this::onCloseClick);
        ((TextView) view.findViewById(R.id.tv_title)).setText("游戏登录");
        // The listener also extends ItemClickListener, so the privacy checkbox's item clicks go to
        // the same object.
        acceptCb.setItemClickListener(listener);
    }

    /**
     * Guards against the underlying dialog not having been created yet.
     */
    @Override
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onComplete() {
        dismissDialog();
    }

    /**
     * Shows the password-error string from resources and logs it.
     */
    @Override
    public void onFailed() {
        String fail = AdSdk.getApplication().getString(R.string.module_anti_addiction_dialog_login_password_error);
        LogUtils.logw("yzh", "onLoginFail " + fail);
        SingleToast.getInstance().showToast(fail);
    }

    /**
     * Shows the given reason text as it is, unlike onFailed, which uses a fixed resource string.
     */
    @Override
    public void onIdReceived(String reason) {
        LogUtils.logw("yzh", "onLoginFail " + reason);
        SingleToast.getInstance().showToast(reason);
    }

    @Override
    public void onPrivacyError() {
        String error = AdSdk.getApplication().getString(R.string.module_anti_addiction_dialog_login_not_accept_privacy_error);
        LogUtils.logw("yzh", "onLoginFail " + error);
        SingleToast.getInstance().showToast(error);
    }

    /**
     * Returns an empty string for a null or empty Editable, so the listener never receives null.
     */
    private String readText(EditText input) {
        Editable editable = input.getText();
        if (editable != null && editable.length() > 0) {
            return editable.toString();
        }
        return "";
    }

    /**
     * Closes the dialog before telling the listener to start tourist login.
     */
    @SensorsDataInstrumented
    private void onTouristClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onTouristLogin();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Does not dismiss; the dialog stays open until the listener reports back through onComplete
     * or one of the failure callbacks.
     */
    @SensorsDataInstrumented
    private void onLoginClick(EditText accountInput, EditText pwdInput, PrivacyCheckBox acceptCb, View view) {
        if (listener != null) {
            listener.onLoginRequested(this, readText(accountInput), readText(pwdInput), acceptCb
                    .isChecked());
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @SensorsDataInstrumented
    private void onRegisterClick(View view) {
        dialog.dismiss();
        if (listener != null) {
            listener.onRegisterRequested();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    /**
     * Uses the null-checked dismissDialog and then notifies the listener, unlike the tourist and
     * register handlers, which call dialog.dismiss directly.
     */
    @SensorsDataInstrumented
    private void onCloseClick(View view) {
        dismissDialog();
        if (listener != null) {
            listener.onCloseRequested();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
