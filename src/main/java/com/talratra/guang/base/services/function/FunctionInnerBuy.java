package com.talratra.guang.base.services.function;

import android.app.Activity;

import com.talratra.guang.adsource.mediatomsource.BooleanCallback;
import com.talratra.guang.adsource.mediatomsource.FailureCallback;

/**
 * 内购能力
 */
public interface FunctionInnerBuy {

    /**
     * 发起购买；成功回调订单，失败回调错误码与说明
     */
    void startPurchase(Activity activity, int payMode, PurchaseParams params,
                       BooleanCallback<PurchaseResult> onSuccess, FailureCallback onFailure);

    /**
     * 为支付账号绑定手机号
     */
    void bindPhone(String phone, BooleanCallback<String> onSuccess, FailureCallback onFailure);

    class PurchaseParams {
        private String commodityId;
        private int commodityNum;
        private String extra;

        public void setCommodityId(String commodityId) {
            this.commodityId = commodityId;
        }

        public String getCommodityId() {
            return commodityId;
        }

        public void setCommodityNum(int commodityNum) {
            this.commodityNum = commodityNum;
        }

        public int getCommodityNum() {
            return commodityNum;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    class PurchaseResult {
        private final String orderId;

        public PurchaseResult(String orderId) {
            this.orderId = orderId;
        }

        public String getOrderId() {
            return orderId;
        }
    }
}
