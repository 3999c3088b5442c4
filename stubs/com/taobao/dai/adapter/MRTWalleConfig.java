/* STAND-IN for Alibaba/Taobao's on-device compute engine (DAI/Walle/MRT, not served): only what WalleDaiProxy calls, nothing native. The raw JSON is only kept; no core lib and no tasks are read from it. */
package com.taobao.dai.adapter;

import com.taobao.mrt.task.MRTTaskDescription;

import java.util.ArrayList;
import java.util.List;

public class MRTWalleConfig {

    public final String rawConfig;
    public MRTTaskDescription coreLib;
    public List<MRTTaskDescription> tasks = new ArrayList<>();

    public MRTWalleConfig(String rawConfig) {
        this.rawConfig = rawConfig;
    }
}
