package com.lorvotro.mobile.utils;

/** Categories and actions of the events the older screens log through EventLogger. */
public final class EventKeys {

    public static final String CATEGORY_NICKNAME = "Nickname";
    public static final String CATEGORY_CHAT_SETTINGS = "Chat_Setting";
    public static final String ACTION_VIEW = "View";
    public static final String NICKNAME_START = "Start";
    public static final String NICKNAME_SKIP = "Skip";
    public static final String CHAT_ENABLED = "Chat_Enabled";
    public static final String NOTIFICATION_ENABLED = "Notification_Enabled";

    private EventKeys() {
    }
}
