/*
 * STAND-IN for the in-app billing service (InnerBuyService; the real pay backend cannot be had).
 * No payment can be made: every purchase and phone binding answers unpaid / failed, nothing is
 * granted. Register it with EnvironmentManager.registerService(InnerBuyService name, BillingStandIn.class).
 */
package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;
import android.app.Application;

public class BillingStandIn implements InnerBuyService {
    public static final int CODE_UNPAID = -2;

    @Override
    public void init(Application application) {
    }

    @Override
    public void startPurchase(Activity activity, int payMode, PurchaseParams params,
                              BooleanCallback<PurchaseResult> onSuccess, FailureCallback onFailure) {
        if (onFailure != null) onFailure.onFailure(new BuyFailure(CODE_UNPAID, "未支付"));
    }

    @Override
    public void bindPhone(String phone, BooleanCallback<String> onSuccess, FailureCallback onFailure) {
        if (onFailure != null) onFailure.onFailure(new BuyFailure(CODE_UNPAID, "支付服务不可用"));
    }
}
