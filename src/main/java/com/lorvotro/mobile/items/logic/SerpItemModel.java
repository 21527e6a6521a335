package com.lorvotro.mobile.items.logic;

/** A search-result row as the oldest version stored it locally. */
public class SerpItemModel {
    private int listingID;
    private String title;
    private String thumbImageURL;
    private String[] locations;
    private String priceString;
    private String sortInfo;
    private boolean isBumped;
    private String separatorMessage;
    private String contactInfo;

    public int getListingID() {
        return listingID;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbImageURL() {
        return thumbImageURL;
    }

    public String[] getLocations() {
        return locations;
    }

    public String getPriceString() {
        return priceString;
    }

    public String getSortInfo() {
        return sortInfo;
    }

    public boolean getIsBumped() {
        return isBumped;
    }

    public String getSeparatorMessage() {
        return separatorMessage;
    }

    public String getContactInfo() {
        return contactInfo;
    }
}
