/*
 * Callbacks for a dialog being shown or dismissed and for login success or failure, plus a factory
 * for the BaseAntiDialog itself.
 */
package com.talratra.guang.adsource.mediatomsource;

import com.talratra.guang.pack.dialog.BaseAntiDialog;

public interface DialogHost {

    void onDialogShown();

    void onDialogDismissed();


    void onLoginSuccess();

    void onLoginFailed();

    BaseAntiDialog createDialog();
}
