/*
 * Stand-in for the Tide plug-in framework (com.tide.protocol, private, not served).
 */
package com.tide.protocol.host.model;

public enum PluginEventType {
    CHECK_FAILED, LOAD_SUCCESS, LOAD_FAILED, RUN_SUCCESS, RUN_FAILED
}
