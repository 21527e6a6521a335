/*
 * Wraps the listing id in a reply, which Gson parses from JSON and toJson writes back.
 */
package com.lorvotro.mobile.items;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class OfferResultItem {

    public static OfferResultItem newInstance(String json) {
        // TextUtils.isEmpty catches both null and empty text and returns null before Gson is
        // called.
        if (TextUtils.isEmpty(json)) return null;
        return new Gson().fromJson(json, OfferResultItem.class);
    }

    public String toJson() {
        return new Gson().toJson(this);
    }

    @SerializedName("listingID")
    private String listingID;

    public String getListingID() {
        return listingID;
    }

    public void setListingID(String listingID) {
        this.listingID = listingID;
    }
}
