/* STAND-IN for the Noah (HuiChuan) ad SDK's slide-touch renderer (not served): it draws no slide guide and no scroll view; vibrate does nothing. */
package com.elravo.sdk.service;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.elravo.api.ISdkViewTouchService;
import com.elravo.sdk.business.cache.RemoteConfigResult;

import java.util.List;

public class SlideTouchService implements ISdkViewTouchService {

    public SlideTouchService(Context context, int enableVerScroll, boolean enableVibrate, int minIntervalVer, int minIntervalHor,
                             RemoteConfigResult horConfig, int slideRockStyle, int scrollAnimeSwitch) {
    }

    @Override
    public List<View> getTouchServiceView(Context context) {
        return null;
    }

    @Override
    public ViewGroup getTouchScrollView(Context context) {
        return null;
    }

    @Override
    public void vibrate(Context context, String vibrateConfig) {
    }
}
