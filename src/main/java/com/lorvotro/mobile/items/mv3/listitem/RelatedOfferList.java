/*
 * Wraps a list of related offer listings for JSON: newInstance parses text, or a JSONObject turned
 * to text, through Gson, and toJson writes it back under the field name mOffers.
 */
package com.lorvotro.mobile.items.mv3.listitem;

import com.google.gson.Gson;
import com.lorvotro.mobile.items.OfferDetailItem;

import java.util.ArrayList;

import org.json.JSONObject;

public class RelatedOfferList {

    ArrayList<OfferDetailItem.Listing> mOffers;

    public static RelatedOfferList newInstance(JSONObject jsonObject) {
        if (jsonObject == null) {
            return null;
        }
        return newInstance(jsonObject.toString());
    }

    public static RelatedOfferList newInstance(String jsonString) {
        if (jsonString == null || jsonString.equals("")) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(jsonString, RelatedOfferList.class);
    }

    public RelatedOfferList(ArrayList<OfferDetailItem.Listing> mOffers) {
        this.mOffers = mOffers;
    }

    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * On the first call with no parsed or set list, creates and stores an empty list, so later
     * calls return that same list.
     */
    public ArrayList<OfferDetailItem.Listing> getOffers() {
        if (mOffers == null) {
            mOffers = new ArrayList<>();
        }
        return mOffers;
    }

    public void setOffers(ArrayList<OfferDetailItem.Listing> offers) {
        this.mOffers = offers;
    }
}
