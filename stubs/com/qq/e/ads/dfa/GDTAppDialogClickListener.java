/* STAND-IN for the GDT (Tencent) ad SDK's app-dialog listener (com.qq.e, not served). */
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    void onButtonClick(int buttonResult);
}
