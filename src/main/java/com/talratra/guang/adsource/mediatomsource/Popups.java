package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

/**
 * 弹窗的构建入口：{@link Builder} 交给 {@link PopupFactory.PopupBuilder} 构建
 */
public final class Popups {

    private Popups() {
    }

    public static final class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public PopupFactory.PopupBuilder dismissOnBackPressed(boolean dismiss) {
            return new PopupFactory.PopupBuilder(context).dismissOnBackPressed(dismiss);
        }
    }
}
