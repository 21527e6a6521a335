/*
 * A list of offers read from JSON by Gson, either from an object with an "offers" array or from a
 * bare array, and written back to JSON with toJson. Each factory returns null for null input, and
 * builds a new Gson on each call.
 */
package com.lorvotro.mobile.items.mv3;

import com.google.gson.Gson;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

import org.json.JSONObject;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class MyOffersList {
    @Expose
    private ArrayList<MyOfferDetailItem> offers;

    /**
     * Converts the JSONObject to text and parses it, so the object must hold the offers under the
     * "offers" key.
     */
    public static MyOffersList newInstance(JSONObject object) {
        if (object == null || object.equals(""))
            return null;
        Gson gson = new Gson();
        return gson.fromJson(object.toString(), MyOffersList.class);
    }

    /**
     * Expects the text of a JSON object such as {"offers":[...]}, not a bare array.
     */
    public static MyOffersList newInstanceWithJsonObject(String response) {
        if (response == null || response.equals(""))
            return null;
        Gson gson = new Gson();
        return gson.fromJson(response, MyOffersList.class);
    }

    /**
     * Parses a top-level JSON array of offers and wraps it in a new list object. The type token
     * carries the ArrayList<MyOfferDetailItem> element type, which Java erases at runtime, so Gson
     * builds the right element objects.
     */
    public static MyOffersList newInstanceWithArrayObject(String response) {
        if (response == null || response.equals(""))
            return null;
        MyOffersList myOffersList = new MyOffersList();
        Gson gson = new Gson();
        myOffersList.setOffers((ArrayList<MyOfferDetailItem>) gson.fromJson(response, new MyOffersListTypeToken().getType()));
        return myOffersList;
    }

    public MyOffersList() {
    }

    public MyOffersList(ArrayList<MyOfferDetailItem> offers) {
        this.offers = offers;
    }

    /**
     * The output has the form {"offers":[...]}, which newInstanceWithJsonObject can read back.
     */
    public String toJson() {
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    public ArrayList<MyOfferDetailItem> getOffers() {
        return offers;
    }

    public void setOffers(ArrayList<MyOfferDetailItem> offers) {
        this.offers = offers;
    }
}
