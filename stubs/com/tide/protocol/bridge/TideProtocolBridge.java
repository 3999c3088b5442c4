/*
 * Stand-in for the Tide plug-in framework (com.tide.protocol, private, not served).
 * Service registry between the host and its plug-ins.
 */
package com.tide.protocol.bridge;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class TideProtocolBridge {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private TideProtocolBridge() {
    }

    public static <T> void putService(Class<T> type, T impl) {
        if (type != null && impl != null) {
            SERVICES.put(type, impl);
        }
    }

    @SuppressWarnings("unchecked")
    public static <T> T getService(Class<T> type) {
        return (T) SERVICES.get(type);
    }
}
