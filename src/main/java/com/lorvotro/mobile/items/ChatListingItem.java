package com.lorvotro.mobile.items;

/**
 * A listing as the chat's listing-detail call answers it: what a conversation shows of the listing
 * it is about.
 */
public class ChatListingItem {
    private long listingID;
    private int userId;
    private String title;
    private String image;
    private String priceString;

    public long getListingID() {
        return listingID;
    }

    public int getUserId() {
        return userId;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getPriceString() {
        return priceString;
    }
}
