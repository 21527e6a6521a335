package com.lorvotro.mobile.utils;

/**
 * One row of the chat preview list (used by ChatPreviewAdapter): the room's
 * title, image, unread count, other side's nickname, last message and whether it is blocked.
 */
public class ChatPreviewItem {
    public String title;
    public String imageUrl;
    public int newMessageCount;
    public String lastMessage;
    public boolean blocked;
    private String nickname;

    public String getNickname() {
        return nickname;
    }
}
