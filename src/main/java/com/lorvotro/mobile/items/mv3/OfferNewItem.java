package com.lorvotro.mobile.items.mv3;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.lorvotro.mobile.items.OfferDetailItem;

import java.util.List;

/**
 * A page of the listings search (v3 listings): the listings and how many match in all.
 */
public class OfferNewItem {

    @SerializedName("listings")
    private List<OfferDetailItem.Listing> listings;

    @SerializedName("totalCount")
    private int totalCount;

    public List<OfferDetailItem.Listing> getListings() {
        return listings;
    }

    public int getTotalCount() {
        return totalCount;
    }

    /** Why a shop's listings page came back empty; the shop's empty row carries it through a Parcel. */
    public static class ShopOfferError implements Parcelable {

        public static final Creator<ShopOfferError> CREATOR = new Creator<ShopOfferError>() {
            @Override
            public ShopOfferError createFromParcel(Parcel source) {
                return new ShopOfferError();
            }

            @Override
            public ShopOfferError[] newArray(int size) {
                return new ShopOfferError[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
