package com.lorvotro.mobile.items.mv3;

import com.google.gson.annotations.SerializedName;

/** One of the user's own listings as the old API lists them. */
public class MyOfferDetailItem {
    @SerializedName("listingID")
    private long listingID;
    @SerializedName("title")
    private String title;
    @SerializedName("imageURL")
    private String imageUrl;
    @SerializedName("priceString")
    private String priceString;
    @SerializedName("sortInfo")
    private String sortInfo;
    @SerializedName("moderationStatus")
    private int moderationStatus;

    public long getListingID() {
        return listingID;
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getPriceString() {
        return priceString;
    }

    public String getSortInfo() {
        return sortInfo;
    }

    public int getModerationStatus() {
        return moderationStatus;
    }
}
