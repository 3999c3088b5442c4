/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. */
package com.tmall.android.dai.tasks;

import android.content.Context;

import com.tmall.android.dai.internal.compute.TaskDispatcher;

public class DeviceInfoTask implements TaskDispatcher.Task {

    public DeviceInfoTask(Context context) {
    }
}
