package com.lorvotro.mobile.items;

public class ProfileItem {

    public String nickname;
    public boolean isNotificationEnabled;
    public boolean isChatEnabled;

    /**
     * Sets nickname and the notification flag. The chat flag starts false.
     */
    public ProfileItem(String nickname, boolean isNotificationEnabled) {
        this.nickname = nickname;
        this.isNotificationEnabled = isNotificationEnabled;
    }
}
