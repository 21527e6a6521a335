package com.lorvotro.mobile.mvp.model;

/**
 * The chat settings screen's values: the chat nickname and whether chat and its notifications are
 * on (used by ChatSettingFragment).
 */
public class ChatSetting {

    private String nickname;
    private boolean chatEnabled;
    private boolean notificationEnabled;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public boolean isNotificationEnabled() {
        return notificationEnabled;
    }

    public void setNotificationEnabled(boolean notificationEnabled) {
        this.notificationEnabled = notificationEnabled;
    }
}
