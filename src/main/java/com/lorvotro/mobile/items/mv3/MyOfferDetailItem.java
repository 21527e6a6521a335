package com.lorvotro.mobile.items.mv3;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.lorvotro.mobile.R;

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
    @SerializedName("canBeBumped")
    private boolean canBeBumped;
    @SerializedName("bumpStatus")
    private String bumpStatus;
    @SerializedName("expirationDateString")
    private String expirationDateString;
    @SerializedName("location")
    private Location location;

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

    public boolean isCanBeBumped() {
        return canBeBumped;
    }

    /** The bump line's text; empty when the listing has none. */
    public String getBumpStatus() {
        return bumpStatus == null ? "" : bumpStatus;
    }

    public String getExpirationDateString() {
        return expirationDateString;
    }

    /** Where the listing is; null when the answer names no location. */
    public Location getLocation() {
        return location;
    }

    /** The label of a moderation status code (see utils.ModerationStatus); empty for a code it doesn't know. */
    public String getStatusText(Context context, int status) {
        switch (status) {
            case 1:
                return context.getString(R.string.moderation_status_published);
            case 2:
                return context.getString(R.string.moderation_status_rejected);
            case 3:
                return context.getString(R.string.moderation_status_deleted);
            case 6:
                return context.getString(R.string.moderation_status_inactive);
            case 9:
                return context.getString(R.string.moderation_status_expired);
            default:
                return "";
        }
    }

    /** The listing's location as the old API gives it: its id and type (region, city or neighbourhood). */
    public static class Location {
        @SerializedName("id")
        private int id;
        @SerializedName("type")
        private int type;

        public int getId() {
            return id;
        }

        public int getType() {
            return type;
        }
    }
}
