/* STAND-IN for the Mediatom (Yd) ad SDK's template-ad event callbacks (com.fl.saas, not served): called members only. */
package com.fl.saas.base.interfaces;

import android.view.View;

import java.util.List;

public interface AdViewTemplateListener extends AdViewListener {
    void onReceived(List<View> views);

    void onAdShow(int vendorId);

    void onAdClick(int vendorId, String msg);

    void onClosed(View view);
}
