/*
 * Builds the body of an offer being posted: location, user type, category, text fields, phone,
 * coordinates, image keys and attributes. Setters fill it, setLocation picks the most specific
 * location, and the setImages and setAttributes overloads turn local items into the nested Image
 * and Attribute forms. toJsonString and toJson produce JSON from only the fields marked with
 * Expose, and the Parcelable methods let it and its nested Image cross Android component
 * boundaries.
 */
package com.lorvotro.mobile.items.mv3;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.GsonBuilder;
import com.google.gson.annotations.Expose;
import com.lorvotro.mobile.items.NewOfferImageItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import proguard.annotation.KeepClassMembers;

/**
 * KeepClassMembers keeps field names through shrinking, so Gson, which reads them by reflection,
 * still emits the expected JSON keys.
 */
@KeepClassMembers
public class PostOfferDetail implements Parcelable {

    @Expose
    private int locationID;
    @Expose
    private int userType;
    @Expose
    private int categoryID;
    @Expose
    private String description;
    @Expose
    private String title;
    @Expose
    private String districtName;
    /**
     * Callers see this as the mobile number, but the JSON key still follows this field name.
     */
    @Expose
    private String telephone;
    @Expose
    private int locationType;
    @Expose
    private String latitude;
    @Expose
    private String longitude;
    @Expose
    private List<Image> images;
    @Expose
    private List<Attribute> attributes;

    /**
     * Fields without Expose are left out, including fields added by subclasses, which matters
     * because Gson serializes the runtime class. With serializeNulls true a null title appears as
     * "title":null; with false the key is dropped.
     */
    public String toJsonString(boolean serializeNulls) {
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.excludeFieldsWithoutExposeAnnotation();
        if (serializeNulls) {
            gsonBuilder.serializeNulls();
        }
        return  gsonBuilder.create().toJson(this);
    }

    /**
     * Parses the Gson output into an org.json object and returns null instead of throwing if that
     * parse fails.
     */
    @Nullable
    public JSONObject toJson(boolean serializeNulls) {
        try {
            return new JSONObject(toJsonString(serializeNulls));
        } catch (JSONException e) {
            return null;
        }
    }

    public int getLocationID() {
        return locationID;
    }

    public void setLocationID(int locationID) {
        this.locationID = locationID;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getCategoryID() {
        return categoryID;
    }

    public void setCategoryID(int categoryID) {
        this.categoryID = categoryID;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDistrictName() {
        return districtName;
    }

    public void setDistrictName(String districtName) {
        this.districtName = districtName;
    }

    public String getMobileNumber() {
        return telephone;
    }

    public void setMobileNumber(String mobileNumber) {
        telephone = mobileNumber;
    }

    public int getLocationType() {
        return locationType;
    }

    public void setLocationType(int locationType) {
        this.locationType = locationType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    /**
     * Sets related location info.
     *
     * @param region   the region location
     * @param city     the city location
     * @param district the district location
     */
    public void setLocation(FilterItem.Location region, FilterItem.Location city, FilterItem.Location district) {
        // Checks the most specific level first and stops at the first with an id: district gives
        // type 2, city 1, region 0. For example, a null district and a city with id 7 set
        // locationID 7 and locationType 1. If none has an id, both fields keep their old values.
        if (district != null && district.getId() != null) {
            setLocationID(district.getId());
            setLocationType(2);
        } else if (city != null && city.getId() != null) {
            setLocationID(city.getId());
            setLocationType(1);
        } else if (region != null && region.getId() != null) {
            setLocationID(region.getId());
            setLocationType(0);
        }
    }

    public List<Image> getImages() {
        return images;
    }

    /**
     * The overloads are chosen by the argument's declared type; this one stores the given list
     * itself.
     */
    public void setImages(ArrayList<Image> images) {
        this.images = images;
    }

    /**
     * Replaces images with a new list built from each item's key and primary flag, in the same
     * order; an empty input gives an empty list, and a null input throws when the loop starts.
     */
    public void setImages(List<NewOfferImageItem> imageItems) {
        images = new ArrayList<>();
        for (NewOfferImageItem imageItem : imageItems) {
            images.add(new Image(imageItem.getKey(), imageItem.isPrimary()));
        }
    }

    public List<Attribute> getAttributes() {
        return attributes;
    }

    /**
     * Replaces attributes with one Attribute per CategoryAttribute, in order; as with setImages, a
     * null input throws.
     */
    public void setAttributes(List<CategoryAttribute> localAttributes) {
        attributes = new ArrayList<>();
        for (CategoryAttribute categoryAttribute : localAttributes) {
            attributes.add(new Attribute(categoryAttribute));
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public PostOfferDetail() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This field order is the wire format read back by the Parcel constructor and extended by
        // subclasses that write the parent first; changing it breaks both.
        dest.writeInt(this.locationID);
        dest.writeInt(this.userType);
        dest.writeInt(this.categoryID);
        dest.writeString(this.description);
        dest.writeString(this.title);
        dest.writeString(this.districtName);
        dest.writeString(this.telephone);
        dest.writeInt(this.locationType);
        dest.writeString(this.latitude);
        dest.writeString(this.longitude);
        // Null image or attribute lists are written as a marker and come back as null.
        dest.writeTypedList(this.images);
        dest.writeTypedList(this.attributes);
    }

    protected PostOfferDetail(Parcel in) {
        this.locationID = in.readInt();
        this.userType = in.readInt();
        this.categoryID = in.readInt();
        this.description = in.readString();
        this.title = in.readString();
        this.districtName = in.readString();
        this.telephone = in.readString();
        this.locationType = in.readInt();
        this.latitude = in.readString();
        this.longitude = in.readString();
        this.images = in.createTypedArrayList(Image.CREATOR);
        this.attributes = in.createTypedArrayList(Attribute.CREATOR);
    }

    public static final Creator<PostOfferDetail> CREATOR = new Creator<PostOfferDetail>() {
        @Override
        public PostOfferDetail createFromParcel(Parcel source) {
            return new PostOfferDetail(source);
        }

        @Override
        public PostOfferDetail[] newArray(int size) {
            return new PostOfferDetail[size];
        }
    };

    /**
     * Each image is reduced to its key and a primary flag, both exposed for JSON.
     */
    @KeepClassMembers
    public static class Image implements Parcelable {

        @Expose
        private String imageKey;
        @Expose
        private boolean isPrimary;

        public Image(String imageKey, boolean isPrimary) {
            this.imageKey = imageKey;
            this.isPrimary = isPrimary;
        }

        public String getImageKey() {
            return imageKey;
        }

        public void setImageKey(String imageKey) {
            this.imageKey = imageKey;
        }

        public boolean isPrimary() {
            return isPrimary;
        }

        public void setPrimary(boolean primary) {
            isPrimary = primary;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.imageKey);
            // The flag is stored as a byte, 1 or 0, and read back as true for any nonzero byte.
            dest.writeByte(this.isPrimary ? (byte) 1 : (byte) 0);
        }

        protected Image(Parcel in) {
            this.imageKey = in.readString();
            this.isPrimary = in.readByte() != 0;
        }

        public static final Creator<Image> CREATOR = new Creator<Image>() {
            @Override
            public Image createFromParcel(Parcel source) {
                return new Image(source);
            }

            @Override
            public Image[] newArray(int size) {
                return new Image[size];
            }
        };
    }
}
