/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. */
package com.tmall.android.dai.tasks;

import com.tmall.android.dai.internal.compute.TaskDispatcher;

public class ExceptionAlarmTask implements TaskDispatcher.Task {
}
