package cn.com.dornezo.purifier.event;

import de.greenrobot.event.c;

/**
 * Callers use these three static methods instead of touching the event bus classes directly.
 */
public class EventBusHelper {

    public static void register(Object subscriber) {
        c.a().a(subscriber);
    }

    public static void unregister(Object subscriber) {
        c.a().c(subscriber);
    }

    public static void post(Object event) {
        c.a().b(event);
    }
}
