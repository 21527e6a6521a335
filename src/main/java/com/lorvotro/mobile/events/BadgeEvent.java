package com.lorvotro.mobile.events;

/**
 * A badge count changed: type 0 notifications, 1 favorites, 2 chat. hasNewItems tells whether any badge is
 * non-zero.
 */
public class BadgeEvent {
    public static final int TYPE_NOTIFICATIONS = 0;
    public static final int TYPE_FAVORITES = 1;
    public static final int TYPE_CHAT = 2;

    private final int type;
    private final int count;
    private final boolean newItems;

    public BadgeEvent(int type, int count, boolean newItems) {
        this.type = type;
        this.count = count;
        this.newItems = newItems;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public boolean hasNewItems() {
        return newItems;
    }
}
