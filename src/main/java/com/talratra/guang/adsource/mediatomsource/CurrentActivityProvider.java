package com.talratra.guang.adsource.mediatomsource;

import android.app.Activity;

/**
 * 提供当前前台 Activity
 */
public interface CurrentActivityProvider {
    Activity getCurrentActivity();
}
