package com.lorvotro.mobile.events;

/**
 * Posted on the EventBus to have the chat service stop once it is unused (stop), or to cancel such
 * a stop (not stop).
 */
public class StopServiceEvent {

    public final boolean stop;

    public StopServiceEvent(boolean stop) {
        this.stop = stop;
    }
}
