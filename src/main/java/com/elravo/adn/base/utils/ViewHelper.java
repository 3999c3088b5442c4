package com.elravo.adn.base.utils;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

/**
 * View 工具。
 */
public final class ViewHelper {

    private ViewHelper() {
    }

    public static void removeFromParent(@Nullable View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }
}
