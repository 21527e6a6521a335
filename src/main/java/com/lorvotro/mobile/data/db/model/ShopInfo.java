/*
 * A Parcelable holder of one shop's fields, filled by the all-field constructor or read back from
 * a Parcel, and read only through getters. writeToParcel and the Parcel constructor must keep the
 * same order: the id as a nullable value, then sixteen strings, then a presence byte and the
 * social list. Adding or reordering a field on one side only would shift every later read.
 */
package com.lorvotro.mobile.data.db.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A shop as the older shop screens show it; the shop page hands it to its tabs through their
 * arguments. The page reads its header (title, logo, cover, category, city, neighbourhood, date of
 * registration) and share link (slug), the offers tab its id, the about tab its tag line and
 * description, the contact tab its place, hours, phone, website, e-mail and social links.
 */
public class ShopInfo implements Parcelable {

    /**
     * Boxed so the id may be absent; writeValue records the value's type, so a null id survives
     * the Parcel.
     */
    private Long id;
    private String slug;
    private String title;
    private String image;
    private String coverImage;
    private String categoryName;
    private String cityName;
    private String neighbourhoodName;
    private String registeredAt;
    private String tagLine;
    private String description;
    /**
     * Coordinates are kept as text and are not parsed here.
     */
    private String latitude;
    private String longitude;
    private String workingTime;
    private String primaryPhone;
    private String website;
    private String email;
    private List<ShopSocialNetwork> socialNetworks;

    /**
     * Leaves every field null.
     */
    public ShopInfo() {
    }

    public ShopInfo(Long id, String slug, String title, String image, String coverImage,
                    String categoryName, String cityName, String neighbourhoodName, String registeredAt,
                    String tagLine, String description, String latitude, String longitude,
                    String workingTime, String primaryPhone, String website, String email,
                    List<ShopSocialNetwork> socialNetworks) {
        this.id = id;
        this.slug = slug;
        this.title = title;
        this.image = image;
        this.coverImage = coverImage;
        this.categoryName = categoryName;
        this.cityName = cityName;
        this.neighbourhoodName = neighbourhoodName;
        this.registeredAt = registeredAt;
        this.tagLine = tagLine;
        this.description = description;
        this.latitude = latitude;
        this.longitude = longitude;
        this.workingTime = workingTime;
        this.primaryPhone = primaryPhone;
        this.website = website;
        this.email = email;
        this.socialNetworks = socialNetworks;
    }

    protected ShopInfo(Parcel in) {
        // Pairs with writeValue in writeToParcel; a null id comes back null.
        id = (Long) in.readValue(Long.class.getClassLoader());
        slug = in.readString();
        title = in.readString();
        image = in.readString();
        coverImage = in.readString();
        categoryName = in.readString();
        cityName = in.readString();
        neighbourhoodName = in.readString();
        registeredAt = in.readString();
        tagLine = in.readString();
        description = in.readString();
        latitude = in.readString();
        longitude = in.readString();
        workingTime = in.readString();
        primaryPhone = in.readString();
        website = in.readString();
        email = in.readString();
        // The byte written before the list says whether one follows; when it is 0 the field stays
        // null, so readers must allow a null list.
        if (in.readByte() != 0) {
            socialNetworks = new ArrayList<>();
            // Elements are rebuilt with ShopSocialNetwork's class loader.
            in.readList(socialNetworks, ShopSocialNetwork.class.getClassLoader());
        }
    }

    public Long getId() {
        return id;
    }

    public String getSlug() {
        return slug;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getCoverImage() {
        return coverImage;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCityName() {
        return cityName;
    }

    public String getNeighbourhoodName() {
        return neighbourhoodName;
    }

    public String getRegisteredAt() {
        return registeredAt;
    }

    public String getTagLine() {
        return tagLine;
    }

    public String getDescription() {
        return description;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getWorkingTime() {
        return workingTime;
    }

    public String getPrimaryPhone() {
        return primaryPhone;
    }

    public String getWebsite() {
        return website;
    }

    public String getEmail() {
        return email;
    }

    public List<ShopSocialNetwork> getSocialNetworks() {
        // Returns the held list itself, so changes made through it show in this object.
        return socialNetworks;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeString(slug);
        dest.writeString(title);
        dest.writeString(image);
        dest.writeString(coverImage);
        dest.writeString(categoryName);
        dest.writeString(cityName);
        dest.writeString(neighbourhoodName);
        dest.writeString(registeredAt);
        dest.writeString(tagLine);
        dest.writeString(description);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(workingTime);
        dest.writeString(primaryPhone);
        dest.writeString(website);
        dest.writeString(email);
        // A null list comes back null, an empty one empty.
        dest.writeByte((byte) (socialNetworks == null ? 0 : 1));
        if (socialNetworks != null) {
            dest.writeList(socialNetworks);
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    /**
     * Parcel rebuilds a ShopInfo through this, reading fields in the order writeToParcel wrote
     * them.
     */
    public static final Creator<ShopInfo> CREATOR = new Creator<ShopInfo>() {
        @Override
        public ShopInfo createFromParcel(Parcel in) {
            return new ShopInfo(in);
        }

        @Override
        public ShopInfo[] newArray(int size) {
            return new ShopInfo[size];
        }
    };
}
