package com.lorvotro.mobile.register;

/**
 * Posted on the EventBus when the number of unread notifications changes; the home list marks
 * its navigation icon while some are unread.
 */
public class BadgeUpdateEvent {

    private final int unreadCount;

    public BadgeUpdateEvent(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public boolean hasUnread() {
        return unreadCount > 0;
    }
}
