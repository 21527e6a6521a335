/*
 * Holds chat identity data for a listing: the listing's chat id and nickname, a blocked flag, and
 * a user chat id that is set separately.
 */
package com.lorvotro.mobile.items;

public class UserJidItem {
    private String userChatId;
    private String listingChatId;
    private String listingNickname;
    private boolean isBlocked;

    /**
     * userChatId is not a constructor argument and stays null until setUserChatId is called.
     */
    public UserJidItem(String listingChatId, String listingNickname, boolean isBlocked) {
        this.listingChatId = listingChatId;
        this.listingNickname = listingNickname;
        this.isBlocked = isBlocked;
    }

    public String getUserChatId() {
        return userChatId;
    }

    public void setUserChatId(String userChatId) {
        this.userChatId = userChatId;
    }

    public String getListingChatId() {
        return listingChatId;
    }

    public void setListingChatId(String listingChatId) {
        this.listingChatId = listingChatId;
    }

    public String getListingNickname() {
        return listingNickname;
    }

    public void setListingNickname(String listingNickname) {
        this.listingNickname = listingNickname;
    }

    public boolean isBlocked() {
        return isBlocked;
    }

    public void setBlocked(boolean blocked) {
        isBlocked = blocked;
    }
}
