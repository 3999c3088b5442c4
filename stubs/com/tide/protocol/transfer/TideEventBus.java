/*
 * Stand-in for the Tide plug-in framework (com.tide.protocol, private, not served).
 * Minimal in-process event bus: subscribers per event class, post delivers synchronously.
 */
package com.tide.protocol.transfer;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TideEventBus {

    public interface Subscriber<T> {
        void onEvent(T event);
    }

    private static final Map<Class<?>, List<Subscriber<?>>> SUBSCRIBERS = new ConcurrentHashMap<>();

    private TideEventBus() {
    }

    public static <T> void subscribe(Class<T> type, Subscriber<T> subscriber) {
        List<Subscriber<?>> list = SUBSCRIBERS.get(type);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            SUBSCRIBERS.put(type, list);
        }
        list.add(subscriber);
    }

    @SuppressWarnings("unchecked")
    public static <T> void post(T event) {
        List<Subscriber<?>> list = SUBSCRIBERS.get(event.getClass());
        if (list != null) {
            for (Subscriber<?> s : list) {
                ((Subscriber<T>) s).onEvent(event);
            }
        }
    }
}
