/*
 * Permission checker that reports every permission as missing, whatever context or scope it
 * receives.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

public class AlwaysDeniedChecker extends BasePermissionChecker {

    public AlwaysDeniedChecker() {
    }

    @Override
    public boolean hasPermission(Context context, String scope) {
        return false;
    }
}
