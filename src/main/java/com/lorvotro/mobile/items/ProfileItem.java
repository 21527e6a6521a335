package com.lorvotro.mobile.items;

public class ProfileItem {

    public String nickname;
    public boolean isNotificationEnabled;
    public boolean isChatEnabled;

    /**
     * Only nickname is set here. Both flags start false whatever is passed.
     */
    public ProfileItem(String nickname, boolean isNotificationEnabled) {
        this.nickname = nickname;
    }
}
