/*
 * Request body carrying a single listing id, which Gson writes under the key listingId. toString
 * wraps the number in quotes even though it is an int.
 */
package com.lorvotro.mobile.items;

import com.google.gson.annotations.SerializedName;

public class BumpListRequestModel {
    @SerializedName(value = "listingId")
    private int listingId;

    public BumpListRequestModel(int listingId) {
        this.listingId = listingId;
    }

    public void setListingId(int listingId) {
        this.listingId = listingId;
    }

    public int getListingId() {
        return this.listingId;
    }

    @Override
    public String toString() {
        return
                "BumpListRequestModel{" +
                        "listingId = '" + listingId + '\'' +
                        "}";
    }
}
