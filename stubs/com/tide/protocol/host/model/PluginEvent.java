/*
 * Stand-in for the Tide plug-in framework (com.tide.protocol, private, not served).
 * A plug-in lifecycle event.
 */
package com.tide.protocol.host.model;

public class PluginEvent {
    private final String pluginName;
    private final PluginEventType type;

    public PluginEvent(String pluginName, PluginEventType type) {
        this.pluginName = pluginName;
        this.type = type;
    }

    public String getPluginName() {
        return pluginName;
    }

    public PluginEventType getType() {
        return type;
    }
}
