/*
 * Carries one favourite listing between the app and FavoriteModelDao, which stores every field in
 * a column of its own. listingID is the row key and is always supplied by the caller. The String
 * fields may be null and are stored as NULL, while status, sync and saveTime are primitives that
 * always hold a value. The DAO fills a new object through the full constructor, or an existing one
 * through the setters.
 */
package com.lorvotro.mobile.items.logic;

/**
 * A favourite offer kept on the device; sync tells whether the server holds it too.
 */
public class FavoriteModel {

    /**
     * Bound as-is on every insert, so inserting a second favourite with the same listingID runs
     * into the table's primary-key constraint.
     */
    private long listingID;
    private String title;
    private String thumbImageURL;
    /**
     * Stored as one TEXT value with the elements joined by line breaks. An element containing a
     * line break comes back as two elements, and an empty array comes back as one empty string.
     */
    private String[] locations;
    private String locationName;
    private String attributes;
    /**
     * Kept as text and never parsed here, so any format passes through unchanged.
     */
    private String lastModifiedDate;
    private String separatorMessage;
    /**
     * status and sync are stored as 1 or 0 and read back as true for any nonzero value.
     */
    private boolean status;
    private boolean sync;
    private String contactInfo;
    private String priceString;
    private String shopLogoUrl;
    private long saveTime;

    public FavoriteModel() {
    }

    public FavoriteModel(long listingID, String title, String thumbImageURL, String[] locations, String locationName, String attributes, String lastModifiedDate, String separatorMessage, boolean status, boolean sync, String contactInfo, String priceString, String shopLogoUrl, long saveTime) {
        this.listingID = listingID;
        this.title = title;
        this.thumbImageURL = thumbImageURL;
        // Stores the caller's array itself, so later changes to that array show up here and in the
        // next save.
        this.locations = locations;
        this.locationName = locationName;
        this.attributes = attributes;
        this.lastModifiedDate = lastModifiedDate;
        this.separatorMessage = separatorMessage;
        this.status = status;
        this.sync = sync;
        this.contactInfo = contactInfo;
        this.priceString = priceString;
        this.shopLogoUrl = shopLogoUrl;
        this.saveTime = saveTime;
    }

    public long getListingID() {
        return listingID;
    }

    public void setListingID(long listingID) {
        this.listingID = listingID;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getThumbImageURL() {
        return thumbImageURL;
    }

    public void setThumbImageURL(String thumbImageURL) {
        this.thumbImageURL = thumbImageURL;
    }

    public String[] getLocations() {
        return locations;
    }

    public void setLocations(String[] locations) {
        this.locations = locations;
    }

    public String getLocationName() {
        return locationName;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public String getAttributes() {
        return attributes;
    }

    public void setAttributes(String attributes) {
        this.attributes = attributes;
    }

    public String getLastModifiedDate() {
        return lastModifiedDate;
    }

    public void setLastModifiedDate(String lastModifiedDate) {
        this.lastModifiedDate = lastModifiedDate;
    }

    public String getSeparatorMessage() {
        return separatorMessage;
    }

    public void setSeparatorMessage(String separatorMessage) {
        this.separatorMessage = separatorMessage;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public boolean getSync() {
        return sync;
    }

    public void setSync(boolean sync) {
        this.sync = sync;
    }

    public String getContactInfo() {
        return contactInfo;
    }

    public void setContactInfo(String contactInfo) {
        this.contactInfo = contactInfo;
    }

    public String getPriceString() {
        return priceString;
    }

    public void setPriceString(String priceString) {
        this.priceString = priceString;
    }

    public String getShopLogoUrl() {
        return shopLogoUrl;
    }

    public void setShopLogoUrl(String shopLogoUrl) {
        this.shopLogoUrl = shopLogoUrl;
    }

    public long getSaveTime() {
        return saveTime;
    }

    public void setSaveTime(long saveTime) {
        this.saveTime = saveTime;
    }

}
