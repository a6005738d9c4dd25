// Stand-in: the event bus under its short name, handing on to EventBus 2.4.0.
package de.greenrobot.event;

public class c {

    private static final c DEFAULT = new c();

    public static c a() {
        return DEFAULT;
    }

    public void a(Object subscriber) {
        EventBus.getDefault().register(subscriber);
    }

    public void b(Object event) {
        EventBus.getDefault().post(event);
    }

    public void c(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
