package com.fl.saas.base.innterNative;

/**
 * 信息流广告上的动作区（摇一摇、倾斜等），按所在广告的类型区分。
 */
public final class ActionView {

    private ActionView() {
    }

    public enum Type {
        Spread, Template, Interstitial
    }
}
