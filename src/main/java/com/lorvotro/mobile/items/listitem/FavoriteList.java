/*
 * Holds a list of FavoriteModel. The list is either parsed by Gson from JSON, where its key is the
 * field name "mOffers", or built from offer listings by getFavorites, and toJson writes the same
 * shape back. getOffers swaps a null list for an empty one that it keeps, and getTotalCount
 * reports the list size, or 0 when the list is null.
 */
package com.lorvotro.mobile.items.listitem;

import com.google.gson.Gson;
import com.lorvotro.mobile.items.OfferDetailItem;
import com.lorvotro.mobile.items.OfferDetailItem.Listing;
import com.lorvotro.mobile.items.logic.FavoriteModel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import proguard.annotation.KeepClassMembers;

@KeepClassMembers
public class FavoriteList {
  List<FavoriteModel> mOffers;

  public static FavoriteList newInstance(JSONObject json) {
    if (json == null) return null;
    return newInstance(json.toString());
  }

  /**
   * Null or empty text returns null rather than an empty list.
   */
  public static FavoriteList newInstance(String json) {
    if (json == null || json.equals("")) return null;
    return new Gson().fromJson(json, FavoriteList.class);
  }

  public FavoriteList(List<FavoriteModel> offers) {
    mOffers = offers;
  }

  public String toJson() {
    return new Gson().toJson(this);
  }

  public List<FavoriteModel> getOffers() {
    if (mOffers == null)
      mOffers = new ArrayList<>();
    return mOffers;
  }

  public void setOffers(ArrayList<FavoriteModel> offers) {
    mOffers = offers;
  }

  public long getTotalCount() {
    if (mOffers == null) return 0;
    return mOffers.size();
  }

  /**
   * listings must not be null. Each listing maps to one model in the same order, so an empty input
   * gives an empty result.
   */
  public static List<FavoriteModel> getFavorites(List<OfferDetailItem.Listing> listings) {
    List<FavoriteModel> favoriteModels = new ArrayList<>();
    for (OfferDetailItem.Listing listing : listings) {
      favoriteModels.add(changeType(listing));
    }
    return favoriteModels;
  }

  /**
   * Both attributes and priceString receive the listing's price string, and lastModifiedDate takes
   * its sort info. Status and sync are always set to true.
   */
  private static FavoriteModel changeType(OfferDetailItem.Listing listing) {
    FavoriteModel favoriteModel = new FavoriteModel();
    favoriteModel.setListingID(listing.getListingID());
    favoriteModel.setTitle(listing.getTitle());
    favoriteModel.setThumbImageURL(listing.getThumbImageURL());
    favoriteModel.setLocations(listing.getLocations());
    favoriteModel.setAttributes(listing.getPriceString());
    favoriteModel.setLastModifiedDate(listing.getSortInfo());
    favoriteModel.setSeparatorMessage(listing.getSeparatorMessage());
    favoriteModel.setStatus(true);
    favoriteModel.setSync(true);
    favoriteModel.setContactInfo(listing.getContactInfo());
    favoriteModel.setPriceString(listing.getPriceString());
    favoriteModel.setShopLogoUrl(listing.getShopLogo());
    return favoriteModel;
  }
}
