package com.talratra.guang.support.login.dialogs;

/**
 * 登录类弹窗的公共回调
 */
public final class BaseMinWidthDialog {
    private BaseMinWidthDialog() {
    }

    /**
     * 协议条目点击：0 用户协议，1 隐私政策
     */
    public interface ItemClickListener {
        void onItemClick(int position);
    }
}
