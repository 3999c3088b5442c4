package com.elravo.sdk.dg.adapter.base;

import android.content.Context;
import android.view.View;

/**
 * 列表行的 ViewHolder，挂在行 View 的 tag 上复用。
 */
public class SupperListHolder {
    public final View itemView;

    public SupperListHolder(View itemView) {
        this.itemView = itemView;
    }

    public Context getContext() {
        return itemView.getContext();
    }
}
