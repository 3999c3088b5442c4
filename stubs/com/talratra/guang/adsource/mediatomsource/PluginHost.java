/*
 * Stand-in for the Tide plug-in host (private plug-in framework, not served).
 * No plug-in is available here: preload reports LOAD_FAILED for the plug-in on the event bus.
 */
package com.talratra.guang.adsource.mediatomsource;

import android.content.Context;

import com.tide.protocol.host.model.PluginEvent;
import com.tide.protocol.host.model.PluginEventType;
import com.tide.protocol.transfer.TideEventBus;

public class PluginHost {
    private static final PluginHost INSTANCE = new PluginHost();

    private HostConfigs hostConfig;

    public static PluginHost getInstance() {
        return INSTANCE;
    }

    public void setHostConfig(HostConfigs config) {
        this.hostConfig = config;
    }

    public void preload(Context context, String pluginName) {
        TideEventBus.post(new PluginEvent(pluginName, PluginEventType.LOAD_FAILED));
    }

    public void initPlugin(String pluginName) {
        TideEventBus.post(new PluginEvent(pluginName, PluginEventType.RUN_FAILED));
    }
}
