package com.lorvotro.mobile.items.mv3;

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
}
