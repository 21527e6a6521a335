/*
 * Extends the posted offer with state kept on the device: local ids, the chosen region, city,
 * district and category objects, and the unconverted image and attribute lists. It round-trips as
 * a JSON string through plain Gson and through Parcel, writing the parent's fields first. Its
 * extra fields lack Expose, so the inherited toJsonString leaves them out while toJson here
 * includes them.
 */
package com.lorvotro.mobile.items.mv3;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.lorvotro.mobile.items.NewOfferImageItem;

import java.util.ArrayList;
import java.util.List;

public class PostOfferDetailLocal extends PostOfferDetail implements Parcelable {

    private long id;
    private long ownerId;
    private FilterItem.Location region;
    private FilterItem.Location city;
    private FilterItem.Location district;
    private FilterItem.Category category;
    private ArrayList<NewOfferImageItem> localImages;
    private List<CategoryAttribute> localAttributes;


    /**
     * Returns null for a null or empty string; otherwise Gson fills this class's fields and the
     * parent's from the JSON.
     */
    public static PostOfferDetailLocal newInstance(String extrasLocalPostOfferDetail) {
        if (!TextUtils.isEmpty(extrasLocalPostOfferDetail)) {
            return new Gson().fromJson(extrasLocalPostOfferDetail, PostOfferDetailLocal.class);
        }

        return null;
    }

    /**
     * Plain Gson with no Expose filter, so every non-transient field, inherited ones included, is
     * written, and null fields are left out.
     */
    public String toJson() {
        return new Gson().toJson(this);
    }

    public PostOfferDetailLocal() {
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(long ownerId) {
        this.ownerId = ownerId;
    }

    public FilterItem.Location getRegion() {
        return region;
    }

    public void setRegion(FilterItem.Location region) {
        this.region = region;
    }

    public FilterItem.Location getCity() {
        return city;
    }

    public void setCity(FilterItem.Location city) {
        this.city = city;
    }

    public FilterItem.Location getDistrict() {
        return district;
    }

    public void setDistrict(FilterItem.Location district) {
        this.district = district;
    }

    public FilterItem.Category getCategory() {
        return category;
    }

    /**
     * Also copies the category's id into the parent's categoryID so the posted data matches;
     * category must be non-null or the getId call throws.
     */
    public void setCategory(FilterItem.Category category) {
        this.category = category;
        setCategoryID(this.category.getId());
    }

    public ArrayList<NewOfferImageItem> getLocalImages() {
        return localImages;
    }

    public void setLocalImages(ArrayList<NewOfferImageItem> localImages) {
        this.localImages = localImages;
    }

    public List<CategoryAttribute> getLocalAttributes() {
        return localAttributes;
    }

    public void setLocalAttributes(List<CategoryAttribute> localAttributes) {
        this.localAttributes = localAttributes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parent fields come first, matching the super(in) call in the Parcel constructor; the
        // extra fields must follow in this same order.
        super.writeToParcel(dest, flags);
        dest.writeLong(this.id);
        dest.writeLong(this.ownerId);
        dest.writeParcelable(this.region, flags);
        dest.writeParcelable(this.city, flags);
        dest.writeParcelable(this.district, flags);
        dest.writeParcelable(this.category, flags);
        // writeList tags each element with its type, so elements must be values Parcel can write,
        // such as Parcelable objects.
        dest.writeList(this.localImages);
        dest.writeList(this.localAttributes);
    }

    protected PostOfferDetailLocal(Parcel in) {
        super(in);
        this.id = in.readLong();
        this.ownerId = in.readLong();
        this.region = in.readParcelable(FilterItem.Location.class.getClassLoader());
        this.city = in.readParcelable(FilterItem.Location.class.getClassLoader());
        this.district = in.readParcelable(FilterItem.Location.class.getClassLoader());
        this.category = in.readParcelable(FilterItem.Category.class.getClassLoader());

        // readList appends into the fresh list, so a list written as null comes back as an empty
        // list rather than null.
        this.localImages = new ArrayList<>();
                in.readList(this.localImages, NewOfferImageItem.class.getClassLoader());
        this.localAttributes = new ArrayList<>();
                in.readList(this.localAttributes, CategoryAttribute.class.getClassLoader());

    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostOfferDetailLocal> CREATOR = new Creator<PostOfferDetailLocal>() {
        @Override
        public PostOfferDetailLocal createFromParcel(Parcel source) {
            return new PostOfferDetailLocal(source);
        }

        @Override
        public PostOfferDetailLocal[] newArray(int size) {
            return new PostOfferDetailLocal[size];
        }
    };
}
