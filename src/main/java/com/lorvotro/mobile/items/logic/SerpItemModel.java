/*
 * Holds one search-result row as plain fields with getters and setters and no logic of its own.
 * SerpItemModelDao reads and writes every field: listingID is the _id key, locations is stored as
 * newline-joined text, and isBumped as 0 or 1.
 */
package com.lorvotro.mobile.items.logic;

/** A search-result row as the oldest version stored it locally. */
public class SerpItemModel {
    /**
     * Primary key, column _id; as an int it can never be null.
     */
    private int listingID;
    private String title;
    private String thumbImageURL;
    /**
     * The array is kept as given, not copied; the DAO joins it with newlines to store it, so an
     * element must not contain a newline.
     */
    private String[] locations;
    private String priceString;
    private String sortInfo;
    /**
     * Stored as 1 or 0 in IS_BUMPED, a NOT NULL column.
     */
    private boolean isBumped;
    private String separatorMessage;
    private String contactInfo;

    public SerpItemModel() {
    }

    /**
     * Argument order matches the column order in which SerpItemModelDao.readEntity passes the
     * values.
     */
    public SerpItemModel(int listingID, String title, String thumbImageURL, String[] locations, String priceString, String sortInfo, boolean isBumped, String separatorMessage, String contactInfo) {
        this.listingID = listingID;
        this.title = title;
        this.thumbImageURL = thumbImageURL;
        this.locations = locations;
        this.priceString = priceString;
        this.sortInfo = sortInfo;
        this.isBumped = isBumped;
        this.separatorMessage = separatorMessage;
        this.contactInfo = contactInfo;
    }

    public void setListingID(int listingID) {
        this.listingID = listingID;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbImageURL(String thumbImageURL) {
        this.thumbImageURL = thumbImageURL;
    }

    public void setLocations(String[] locations) {
        this.locations = locations;
    }

    public void setPriceString(String priceString) {
        this.priceString = priceString;
    }

    public void setSortInfo(String sortInfo) {
        this.sortInfo = sortInfo;
    }

    public void setIsBumped(boolean isBumped) {
        this.isBumped = isBumped;
    }

    public void setSeparatorMessage(String separatorMessage) {
        this.separatorMessage = separatorMessage;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public int getListingID() {
        return listingID;
    }

    public String getTitle() {
        return title;
    }

    public String getThumbImageURL() {
        return thumbImageURL;
    }

    /**
     * Returns the held array itself, so changes made by the caller change this model.
     */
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
