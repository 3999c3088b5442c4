/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. */
package com.tmall.android.dai.internal.compute;

import org.tensorflow.contrib.tmall.task.TaskManager;

public class ServiceListener implements TaskManager.Listener {
}
