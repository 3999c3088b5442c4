package com.elravo.sdk.util;

import android.view.View;

import androidx.annotation.Nullable;

/**
 * 在 View 树中按整型 tag（点击区域编号，如 600）查找 View。
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    @Nullable
    public static View findView(@Nullable View root, int tag) {
        return root == null ? null : root.findViewWithTag(tag);
    }
}
