package com.lorvotro.mobile.feature.useroffer.model;

import com.google.gson.annotations.SerializedName;
import com.lorvotro.mobile.feature.offer.model.OfferImageUpload;
import com.lorvotro.mobile.items.mv3.Attribute;

import java.util.Collections;
import java.util.List;

/**
 * One of the user's own listings as the older API's listing-details call returns it for editing
 * (user/listing/{id}): the fields the post form is filled from.
 */
public class UserOfferDetail {

    @SerializedName("listingID")
    private long id;
    private String title;
    @SerializedName("ownerID")
    private long ownerId;
    private String description;
    private int userType;
    private Category category;
    private Location location;
    private List<OfferImageUpload> images;
    private Attribute[] attributes;

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public String getDescription() {
        return description;
    }

    public int getUserType() {
        return userType;
    }

    public Category getCategory() {
        return category;
    }

    public Location getLocation() {
        return location;
    }

    /** The listing's images; none when the reply has no list. */
    public List<OfferImageUpload> getImages() {
        return images == null ? Collections.<OfferImageUpload>emptyList() : images;
    }

    /** The listing's filled attributes; none when the reply has no list. */
    public Attribute[] getAttributes() {
        return attributes == null ? new Attribute[0] : attributes;
    }

    /** The listing's category. */
    public static class Category {
        @SerializedName("categoryID")
        private long id;
        private String title;

        public long getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }
    }

    /** The listing's place: its city and, where given, its district. */
    public static class Location {
        @SerializedName("districtID")
        private long districtId;
        @SerializedName("cityID")
        private long cityId;
        private String districtName;

        public long getDistrictId() {
            return districtId;
        }

        public long getCityId() {
            return cityId;
        }

        public String getDistrictName() {
            return districtName;
        }
    }
}
