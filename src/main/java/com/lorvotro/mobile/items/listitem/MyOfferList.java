/*
 * Wraps a list of MyOfferEntity that Gson reads from and writes to JSON under the field name
 * "mOffers". getOffers replaces a null list with an empty one and keeps it.
 */
package com.lorvotro.mobile.items.listitem;

import com.google.gson.Gson;
import com.lorvotro.mobile.items.entities.MyOfferEntity;

import java.util.ArrayList;

import org.json.JSONObject;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class MyOfferList {
  ArrayList<MyOfferEntity> mOffers;

  public static MyOfferList newInstance(JSONObject json) {
    if (json == null) return null;
    return newInstance(json.toString());
  }

  /**
   * Null or empty text yields null; the JSONObject overload reaches this one after its own null
   * check.
   */
  public static MyOfferList newInstance(String json) {
    if (json == null || json.equals("")) return null;
    return new Gson().fromJson(json, MyOfferList.class);
  }

  public MyOfferList(ArrayList<MyOfferEntity> offers) {
    mOffers = offers;
  }

  public String toJson() {
    return new Gson().toJson(this);
  }

  public ArrayList<MyOfferEntity> getOffers() {
    if (mOffers == null)
      mOffers = new ArrayList<>();
    return mOffers;
  }

  public void setOffers(ArrayList<MyOfferEntity> offers) {
    mOffers = offers;
  }
}
