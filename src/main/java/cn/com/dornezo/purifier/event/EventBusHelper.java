/*
 * Forwards registration, removal and posting to the default EventBus, so every caller shares one
 * bus.
 */
package cn.com.dornezo.purifier.event;

import de.greenrobot.event.EventBus;

public class EventBusHelper {

    public static void register(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public static void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
