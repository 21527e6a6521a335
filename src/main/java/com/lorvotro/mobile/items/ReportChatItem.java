/*
 * Holds a chat report's comment, reason, listing and user chat ids.
 */
package com.lorvotro.mobile.items;

public class ReportChatItem {

    String comment;
    int listingId;
    int reasonId;
    String userChatId;


    /**
     * The argument order puts reasonId before listingId, unlike the field order.
     */
    public ReportChatItem(String comment, int reasonId, int listingId, String userChatId) {
        this.comment = comment;
        this.listingId = listingId;
        this.reasonId = reasonId;
        this.userChatId = userChatId;
    }
}
