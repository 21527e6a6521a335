/*
 * Mutable holder of a message number, a listing id and a user JID string. Its private fields are
 * read and written only through these getters and setters.
 */
package com.lorvotro.mobile.items;

public class UsersMessages {

    private int messageNo;
    private int listingID;
    private String userJid;

    public int getMessageNo() {
        return this.messageNo;
    }

    public void setMessageNo(int messageNo) {
        this.messageNo = messageNo;
    }

    public int getListingID() {
        return this.listingID;
    }

    public void setListingID(int listingID) {
        this.listingID = listingID;
    }

    public String getUserJid() {
        return this.userJid;
    }

    public void setUserJid(String userJid) {
        this.userJid = userJid;
    }

}
