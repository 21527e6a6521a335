package com.lorvotro.mobile.events.bus;

import org.greenrobot.eventbus.EventBus;

/**
 * The older screens' app-wide event bus: events go to the subscribers registered on EventBus's
 * default bus.
 */
public final class AppEventBus {

    private AppEventBus() {
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
