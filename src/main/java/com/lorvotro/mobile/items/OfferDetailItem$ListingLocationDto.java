package com.lorvotro.mobile.items;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The fields are package-private so Listing can fill them directly.
 */
public class OfferDetailItem$ListingLocationDto implements Parcelable {
    @SerializedName("region")
    String region;
    @SerializedName("city")
    String city;
    /**
     * The JSON key uses the spelling "neighbourhood" while the field is "neighborhood". To follow
     * a different server key, change only the annotation.
     */
    @SerializedName("neighbourhood")
    String neighborhood;

    public String getRegion() {
        return region;
    }

    public String getCity() {
        return city;
    }

    public String getNeighborhood() {
        return neighborhood;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Written as region, city, neighborhood. The Parcel constructor reads them in the same order,
     * and nulls come back as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.region);
        dest.writeString(this.city);
        dest.writeString(this.neighborhood);
    }

    public OfferDetailItem$ListingLocationDto() {
    }

    protected OfferDetailItem$ListingLocationDto(Parcel in) {
        this.region = in.readString();
        this.city = in.readString();
        this.neighborhood = in.readString();
    }

    public static final Creator<OfferDetailItem$ListingLocationDto> CREATOR = new Creator<OfferDetailItem$ListingLocationDto>() {
        @Override
        public OfferDetailItem$ListingLocationDto createFromParcel(Parcel source) {
            return new OfferDetailItem$ListingLocationDto(source);
        }

        @Override
        public OfferDetailItem$ListingLocationDto[] newArray(int size) {
            return new OfferDetailItem$ListingLocationDto[size];
        }
    };
}
